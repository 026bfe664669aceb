package com.elvatix.adunion.banner.api;

import android.app.Activity;

import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.listener.BannerListener;

/**
 * BannerPlatform
 */
public interface BannerPlatform {
    /**
     * 加载Banner广告
     */
    void loadBanner(Activity activity, AdConfig positionData, BannerListener listener);
}
