/*
 * Two-step rewarded-video contract: preloadVideoAd registers a listener and starts loading, then
 * show plays the ad.
 */
package com.elvatix.adunion.video.api;

import android.app.Activity;

import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.listener.VideoAdListener;

public interface VideoAdApi {

  void preloadVideoAd(Activity activity, AdConfig adConfig, VideoAdListener listener);

  void show(Activity activity, AdConfig adConfig);
}
