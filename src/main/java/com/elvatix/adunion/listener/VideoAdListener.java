/*
 * Callbacks over a video ad's life: loaded, failed with a message, shown, clicked and closed.
 */
package com.elvatix.adunion.listener;

public interface VideoAdListener {

    void onVideoAdLoaded();

    void onVideoAdFailed(String message);

    void onVideoAdShow();

    void onVideoAdClicked();

    void onVideoAdClosed();
}
