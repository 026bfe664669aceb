/*
 * Shows a GDT splash ad in the given container and relays its SDK events to a SplashListener. When
 * the SDK class check fails, the listener gets a platform no-ad failure instead. The SplashAD is
 * not kept in a field, so the lifecycle hooks have nothing to forward and are left empty.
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
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GdtSplashProvider implements SplashApi {

  @Override
  public void loadSplash(Activity activity, final ViewGroup container,
      AdConfig adConfig, final SplashListener listener) {
    // Checked first, so a build without the GDT SDK gets a failure callback and no SplashAD is
    // constructed.
    if (ClassUtils.isClassNotExists("com.qq.e.ads.splash.SplashAD")) {
      if (listener != null) {
        listener.onSplashLoadFailed(ErrorFactory.getPlatformNoAd("com.qq.e.ads.splash.SplashAD"));
      }
    } else {
      // The object is not stored; every outcome arrives through the anonymous listener below.
      // adConfig.appId and adConfig.positionId are read here, so adConfig must be non-null.
      new SplashAD(activity, container, adConfig.appId, adConfig.positionId,
          new SplashADListener() {
            @Override
            public void onADDismissed() {
              if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onSplashDismissed();
              }
            }

            @Override
            public void onNoAD(AdError adError) {
              if (ObjectUtils.checkObjectNotNull(listener)) {
                // The SDK error's message text becomes the failure reason handed to the listener.
                listener.onSplashLoadFailed(adError.getErrorMsg());
              }
            }

            @Override
            public void onADPresent() {
              // Presence and countdown ticks are only logged; the listener's exposure event comes
              // from onADExposure instead.
              LogUtils.i("GDT_SPLASH", "-onADPresent-");
            }

            @Override
            public void onADClicked() {
              if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onSplashClicked();
              }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
              LogUtils.i("GDT_SPLASH", "-onADTick-");
            }

            @Override
            public void onADExposure() {
              LogUtils.i("GDT_SPLASH", "-onADExposure-");
              if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onSplashExposure();
              }
            }
          });
    }
  }

  @Override
  public void onRestart() {

  }

  @Override
  public void onResume() {

  }

  @Override
  public void onPause() {

  }

  @Override
  public void onStop() {

  }

  @Override
  public void onDestroy() {

  }
}
