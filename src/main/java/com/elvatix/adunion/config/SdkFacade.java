package com.elvatix.adunion.config;

import com.elvatix.adunion.listener.InitListener;

/**
 * Entry point for loading the SDK configuration and reading platform data.
 */
public class SdkFacade {
    /**
     * Delegates to ConfigInitializer; the outcome reaches the caller only through the listener,
     * never as a return value.
     */
    public static void initConfig(String appId, final InitListener listener) {
        ConfigInitializer.initConfig(appId, listener);
    }

    public static AdConfig getPlatformData(String appId, String type) {
        return PlatformDataProvider.getPlatformData(appId, type);
    }

}
