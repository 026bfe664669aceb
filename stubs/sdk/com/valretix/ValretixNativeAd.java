/*
 * Stand-in for the Valretix ad SDK core (no reachable registry serves it):  the native ad. It fills a bean
 * from the block id (none for an empty one); a click opens the click URL, a close hides the view,
 * an exposure is logged.
 */
package com.valretix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.valretix.adutil.parser.NativeAdBeanPro;
import com.valretix.common.utils.LogUtil;

public class ValretixNativeAd {

    private static final String TAG = "ValretixNativeAd";

    public ValretixNativeAd(Activity activity) {
    }

    public NativeAdBeanPro getNativeAdBeanPro(String blockId) {
        if (TextUtils.isEmpty(blockId)) {
            return null;
        }
        NativeAdBeanPro bean = new NativeAdBeanPro();
        bean.platformName = "Valretix";
        bean.ourBlockId = blockId;
        bean.title = "Title " + blockId;
        bean.desc = "Description " + blockId;
        bean.iconUrl = "https://ads.example/icon/" + blockId;
        bean.imageUrl = "https://ads.example/image/" + blockId;
        bean.clickUrl = "https://ads.example/click/" + blockId;
        bean.adId = "ad-" + blockId;
        bean.score = 4.5f;
        bean.actionText = "Open";
        bean.icon = "icon-" + blockId;
        bean.appName = "App " + blockId;
        bean.appDesc = "About app " + blockId;
        bean.red = 1;
        bean.green = 2;
        bean.blue = 3;
        return bean;
    }

    public void onAdExposure(View view, NativeAdBeanPro bean) {
        LogUtil.i(TAG, "exposure " + bean.adId);
    }

    public void onAdClick(View view, NativeAdBeanPro bean) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.clickUrl))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void onAdClose(View view, NativeAdBeanPro bean) {
        view.setVisibility(View.GONE);
    }
}
