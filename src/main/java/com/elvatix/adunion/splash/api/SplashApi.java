/*
 * Contract for loading a splash ad into a container and reporting its outcome to a SplashListener,
 * with AdLifecycle hooks.
 */
package com.elvatix.adunion.splash.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.listener.SplashListener;
import com.elvatix.adunion.platform.AdLifecycle;

public interface SplashApi extends AdLifecycle{

  void loadSplash(Activity activity, ViewGroup container, AdConfig adConfig,
      SplashListener listener);
}
