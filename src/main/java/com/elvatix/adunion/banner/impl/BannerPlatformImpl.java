/*
 * Loads a single banner ad for one ad position and relays its outcome to a BannerListener. If the
 * ad SDK's BannerView class is missing at runtime, the listener is told at once and nothing is
 * created. Otherwise a new view is built from the config's appId and positionId, set to show a
 * close button and rotate every 30 seconds, given a listener, and then loaded. Only the success
 * path hands the view back, and it does so through ThreadUtils.runOnMainThread; failure, click and
 * close go straight to the listener.
 */
package com.elvatix.adunion.banner.impl;

import android.app.Activity;

import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.error.ErrorFactory;
import com.elvatix.adunion.listener.BannerListener;
import com.elvatix.adunion.banner.api.BannerPlatform;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ObjectUtils;
import com.elvatix.library.util.ThreadUtils;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

/**
 * GdtBannerAdapter
 */
public class BannerPlatformImpl implements BannerPlatform {

    /**
     * Tag for this class's log lines, taken from the simple class name.
     */
    private static final String logTag = BannerPlatformImpl.class.getSimpleName();

    /**
     * Each load replaces this view; the loaded callback hands over the view of its own load.
     */
    private BannerView bannerView = null;

    /**
     * Returns at once; every result arrives later through the listener, which may be null, since
     * each call is guarded.
     */
    @Override
    public void loadBanner(Activity activity, AdConfig positionData, final BannerListener listener) {
        // Checked by class name before any SDK type is touched, so an app built without that SDK
        // gets a failure callback instead of a crash.
        if (ClassUtils.isClassNotExists("com.qq.e.ads.banner.BannerView")) {
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onBannerFailed(ErrorFactory.getPlatformNoAd("com.qq.e.ads.banner.BannerView"));
            }
            return;
        }
        // 创建Banner广告
        bannerView = new BannerView(activity, ADSize.BANNER, positionData.appId, positionData.positionId);
        // 显示关闭按钮
        bannerView.setShowClose(true);
        // 设置广告轮播时间，单位为s
        bannerView.setRefresh(30);
        // A final local copy, so the anonymous listener can use it and always reports the view
        // from this call even after a later call replaces the field.
        final BannerView loadedView = bannerView;
        bannerView.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // The error code is logged only when the SDK passes an error object.
                if (adError != null) {
                    LogUtils.i(logTag, "BannerNoAD，eCode=" + adError.getErrorCode());
                }
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onBannerFailed(adError.getErrorMsg());
                }
            }

            @Override
            public void onADReceiv() {
                LogUtils.i(logTag, "ONBannerReceive");
                // Only this success callback goes through runOnMainThread; the listener then
                // receives the same BannerView instance that was loaded.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ObjectUtils.checkObjectNotNull(listener)) {
                            listener.onBannerLoaded(loadedView);
                        }
                    }
                });
            }

            @Override
            public void onADClicked() {
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onBannerClicked();
                }
            }
            @Override
            public void onADClosed() {
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onBannerClosed();
                }
            }
        });
        // 拉取广告
        bannerView.loadAD();
    }
}
