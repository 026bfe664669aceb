/*
 * Stand-in for the GDT ad SDK (no reachable registry serves it): the banner view. It fills with a
 * placeholder (a click on it is the ad's click, a long click its close), or has no ad for an empty
 * position id.
 */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.Placeholder;

public class BannerView extends FrameLayout {

    private final String posId;
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.posId = posId;
    }

    /** The placeholder always closes on a long click. */
    public void setShowClose(boolean showClose) {
    }

    /** The placeholder does not rotate. */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        Placeholder.fill(posId, () -> {
            removeAllViews();
            addView(Placeholder.view(getContext(), "Banner ad " + posId, listener::onADClicked, () -> {
                removeAllViews();
                listener.onADClosed();
            }));
            listener.onADReceiv();
        }, () -> listener.onNoAD(new AdError(AdError.NO_AD, "no banner for an empty position id")));
    }
}
