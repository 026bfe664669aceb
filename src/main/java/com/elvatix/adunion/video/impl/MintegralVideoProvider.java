/*
 * Loads and plays a Mintegral rewarded video, turning the SDK's listener callbacks into
 * VideoAdListener events. preloadVideoAd stores the listener, builds a new handler for
 * adConfig.positionId, attaches the callbacks and starts the load. show later plays the ad only if
 * that handler reports ready. The stored listener is what show uses to report a missing SDK.
 */
package com.elvatix.adunion.video.impl;

import android.app.Activity;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.error.ErrorFactory;
import com.elvatix.adunion.listener.VideoAdListener;
import com.elvatix.adunion.video.api.VideoAdApi;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ObjectUtils;

public class MintegralVideoProvider implements VideoAdApi {

  /**
   * Also serves as the argument of the platform no-ad error in both methods.
   */
  public static final String CLASS_NAME = "com.mintegral.msdk.out.MTGRewardVideoHandler";
  private MTGRewardVideoHandler rewardVideoHandler;
  private VideoAdListener videoListener;

  @Override
  public void preloadVideoAd(Activity activity, AdConfig adConfig, final VideoAdListener listener) {

    // Stored before the class check so show can report a missing SDK to the same listener.
    videoListener = listener;
    if (ClassUtils.isClassNotExists(CLASS_NAME)) {
      if (ObjectUtils.checkObjectNotNull(listener)) {
        listener.onVideoAdFailed(ErrorFactory.getPlatformNoAd(CLASS_NAME));
      }
    } else {
      // Each preload builds a new handler and drops the previous one.
      rewardVideoHandler = new MTGRewardVideoHandler(activity, adConfig.positionId);

      // set listen
      rewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
        @Override
        public void onVideoLoadSuccess(String placementId) {
          if(ObjectUtils.checkObjectNotNull(listener)) {
            listener.onVideoAdLoaded();
          }
        }

        // Left empty; the loaded event comes from onVideoLoadSuccess.
        @Override
        public void onLoadSuccess(String placementId) {

        }

        @Override
        public void onVideoLoadFail(String errorMsg) {
          if(ObjectUtils.checkObjectNotNull(listener)) {
            listener.onVideoAdFailed(errorMsg);
          }
        }

        @Override
        public void onAdShow() {
          if(ObjectUtils.checkObjectNotNull(listener)) {
            listener.onVideoAdShow();
          }
        }

        // The completion flag and reward amount are not passed on; the listener only learns that
        // the ad closed.
        @Override
        public void onAdClose(boolean isCompleteView, String placementId, float rewardAmount) {
          if(ObjectUtils.checkObjectNotNull(listener)) {
            listener.onVideoAdClosed();
          }
        }

        @Override
        public void onShowFail(String errorMsg) {
          // Show failures reach the same onVideoAdFailed as load failures, so the listener cannot
          // tell them apart by method.
          if(ObjectUtils.checkObjectNotNull(listener)) {
            listener.onVideoAdFailed(errorMsg);
          }
        }

        @Override
        public void onVideoAdClicked(String placementId) {
          if(ObjectUtils.checkObjectNotNull(listener)) {
            listener.onVideoAdClicked();
          }
        }
      });

      // load data
      rewardVideoHandler.load();
    }
  }

  @Override
  public void show(Activity activity, AdConfig adConfig) {
    // With the SDK missing, the failure goes to the listener from the last preload. With no
    // handler, or one not yet ready, show returns without any callback.
    if (ClassUtils.isClassNotExists(CLASS_NAME)) {
      if(ObjectUtils.checkObjectNotNull(videoListener)){
        videoListener.onVideoAdFailed(ErrorFactory.getPlatformNoAd(CLASS_NAME));
      }
    } else if (ObjectUtils.checkObjectNotNull(rewardVideoHandler)
        && rewardVideoHandler.isReady()) {
      rewardVideoHandler.show("1");
    }
  }
}
