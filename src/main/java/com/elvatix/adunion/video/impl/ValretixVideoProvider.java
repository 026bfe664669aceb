/*
 * Loads and plays a Valretix rewarded video, with the provider itself acting as the SDK listener.
 * preloadVideoAd stores the app's VideoAdListener and creates one ValretixVideoAd bound to this
 * object. Each IValretixAdsListener callback then becomes the matching VideoAdListener call. show
 * plays the ad for adConfig.positionId only when the SDK says that position is ready.
 */
package com.elvatix.adunion.video.impl;

import android.app.Activity;

import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.error.ErrorFactory;
import com.elvatix.adunion.listener.VideoAdListener;
import com.elvatix.adunion.video.api.VideoAdApi;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ObjectUtils;
import com.valretix.IValretixAdsListener;
import com.valretix.ValretixAds;
import com.valretix.ValretixAdsError;
import com.valretix.ValretixVideoAd;

public class ValretixVideoProvider implements VideoAdApi, IValretixAdsListener {

  private ValretixVideoAd videoAd;
  /**
   * Replaced on every preload, so callbacks from the shared SDK object go to the most recent
   * listener.
   */
  private VideoAdListener videoListener;

  @Override
  public void preloadVideoAd(Activity activity,AdConfig adConfig, VideoAdListener listener) {
    this.videoListener = listener;
    if(ClassUtils.isClassNotExists("com.valretix.ValretixVideoAd")){
      if(listener != null){
        listener.onVideoAdFailed(ErrorFactory.getPlatformNoAd("com.valretix.ValretixVideoAd"));
      }
    } else {
      // Created once and reused by later preloads; the position id is not given here, only to
      // isReady and show.
      if (videoAd == null) {
        videoAd = new ValretixVideoAd(activity, this);
      }
    }
  }

  @Override
  public void show(Activity activity, AdConfig adConfig) {
    if (ClassUtils.isClassNotExists("com.valretix.ValretixVideoAd")) {
      if(videoListener != null){
        videoListener.onVideoAdFailed(ErrorFactory.getPlatformNoAd("com.valretix.ValretixVideoAd"));
      }
    } else if (videoAd != null && videoAd.isReady(adConfig.positionId)) {
      videoAd.show(activity, adConfig.positionId);
    }
  }

  /**
   * blockId is ignored in every callback, so events for any position reach the one stored
   * listener.
   */
  @Override
  public void onAdsReady(String blockId) {
    if(ObjectUtils.checkObjectNotNull(videoListener)){
      videoListener.onVideoAdLoaded();
    }
  }

  @Override
  public void onAdsPresent(String blockId) {
    if(ObjectUtils.checkObjectNotNull(videoListener)){
      videoListener.onVideoAdShow();
    }
  }

  @Override
  public void onAdsClick(String blockId) {
    if(ObjectUtils.checkObjectNotNull(videoListener)){
      videoListener.onVideoAdClicked();
    }
  }

  /**
   * finishState is not passed on; every dismissal reports only a close.
   */
  @Override
  public void onAdsDismissed(String blockId, ValretixAds.FinishState finishState) {
    if(ObjectUtils.checkObjectNotNull(videoListener)){
      videoListener.onVideoAdClosed();
    }
  }

  @Override
  public void onAdsFailure(String blockId, ValretixAdsError valretixAdsError, String message) {
    if(ObjectUtils.checkObjectNotNull(videoListener)){
      videoListener.onVideoAdFailed(message);
    }
  }
}
