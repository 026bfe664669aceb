/*
 * Splash callbacks: exposure when shown, failure with a message, click, and dismissal at the end.
 */
package com.elvatix.adunion.listener;

public interface SplashListener {

    void onSplashExposure();

    void onSplashLoadFailed(String message);

    void onSplashClicked();

    void onSplashDismissed();
}
