/*
 * Callbacks for one banner load; only onBannerLoaded hands over a view, which the caller must
 * place.
 */
package com.elvatix.adunion.listener;

import android.view.View;

public interface BannerListener {

    void onBannerLoaded(View bannerView);

    void onBannerFailed(String message);

    void onBannerClicked();

    void onBannerClosed();
}
