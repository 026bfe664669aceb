/*
 * Shows a Valretix splash ad in a container, forwarding its events to a SplashListener and the
 * host's lifecycle calls to the SDK object. loadSplash keeps the created ValretixSplashAd in a
 * field. Each lifecycle method passes through to that object and does nothing while it is null,
 * that is, before loading or when the SDK class check fails. Every listener call is posted through
 * ThreadUtils.runOnMainThread, while logging happens directly in the SDK callback.
 */
package com.elvatix.adunion.splash.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.error.ErrorFactory;
import com.elvatix.adunion.listener.SplashListener;
import com.elvatix.adunion.splash.api.SplashApi;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ObjectUtils;
import com.elvatix.library.util.ThreadUtils;
import com.valretix.IValretixAdsListener;
import com.valretix.ValretixAds;
import com.valretix.ValretixAdsError;
import com.valretix.ValretixSplashAd;

public class ValretixSplashProvider implements SplashApi {

  /**
   * Set by each loadSplash call, replacing any earlier one, and read by every lifecycle hook.
   */
  private ValretixSplashAd splashAd;

  @Override
  public void loadSplash(Activity activity, final ViewGroup container,
      AdConfig adConfig, final SplashListener listener) {
    if (ClassUtils.isClassNotExists("com.valretix.ValretixSplashAd")) {
      if (listener != null) {
        listener.onSplashLoadFailed(ErrorFactory.getPlatformNoAd("com.valretix.ValretixSplashAd"));
      }
    } else {
      // Only the position id is passed to this SDK, not adConfig.appId; adConfig must be non-null.
      splashAd = new ValretixSplashAd(activity, container,
          adConfig.positionId, new IValretixAdsListener() {
        @Override
        public void onAdsReady(String blockId) {
          // Readiness is only logged; the listener first hears of the ad through onAdsPresent, as
          // an exposure.
          LogUtils.i("LeDouSplash", "-onAdsReady-" + blockId);
        }

        @Override
        public void onAdsPresent(String blockId) {
          LogUtils.i("LeDouSplash", "-onAdsPresent-" + blockId);
          ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
              // The listener is checked inside the Runnable, when the posted task runs, not when
              // the SDK callback fires.
              if(ObjectUtils.checkObjectNotNull(listener)) {
                listener.onSplashExposure();
              }
            }
          });
        }

        @Override
        public void onAdsClick(String blockId) {
          ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
              if(ObjectUtils
                  .checkObjectNotNull(listener)) {
                listener.onSplashClicked();
              }
            }
          });
          LogUtils.i("LeDouSplash", "-onAdsClick-"+blockId);
        }

        @Override
        public void onAdsDismissed(String blockId, ValretixAds.FinishState finishState) {
          LogUtils.i("LeDouSplash", "-onAdsDismissed-" + blockId);
          ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
              if(ObjectUtils.checkObjectNotNull(listener)) {
                listener.onSplashDismissed();
              }
            }
          });
        }

        @Override
        public void onAdsFailure(String blockId, ValretixAdsError valretixAdsError,
            final String message) {
          ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
              if(ObjectUtils.checkObjectNotNull(listener)) {
                listener.onSplashLoadFailed(message);
              }
            }
          });
          LogUtils.i("LeDouSplash", "-onAdsFailure-"+blockId);
        }
      });
    }
  }

  @Override
  public void onRestart() {
    // Does nothing before loadSplash has created the SDK object; the other lifecycle hooks follow
    // the same rule.
    if(ObjectUtils.checkObjectNotNull(splashAd)){
      splashAd.onRestart();
    }
  }

  @Override
  public void onResume() {
    if(ObjectUtils.checkObjectNotNull(splashAd)){
      splashAd.onResume();
    }
  }

  @Override
  public void onPause() {
    if(ObjectUtils.checkObjectNotNull(splashAd)){
      splashAd.onPause();
    }
  }

  @Override
  public void onStop() {
    if(ObjectUtils.checkObjectNotNull(splashAd)){
      splashAd.onStop();
    }
  }

  @Override
  public void onDestroy() {
    if(ObjectUtils.checkObjectNotNull(splashAd)){
      splashAd.onDestroy();
    }
  }
}
