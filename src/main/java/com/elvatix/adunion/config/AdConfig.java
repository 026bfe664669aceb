/*
 * Plain holder of a platform app id and position id; fields are public and mutable, and the tests
 * use an empty position id to force a failed load.
 */
package com.elvatix.adunion.config;

/**
 * One ad position on one platform: the platform's app id and position id.
 */
public class AdConfig {

    public String appId;

    public String positionId;

    public AdConfig(String appId, String positionId) {
        this.appId = appId;
        this.positionId = positionId;
    }
}
