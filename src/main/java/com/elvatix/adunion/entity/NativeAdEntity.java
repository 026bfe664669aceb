/*
 * Flat public-field record of one native ad; the tests match each field against the platform bean
 * by name, so names must stay equal to the bean's public fields.
 */
package com.elvatix.adunion.entity;

/**
 * The data of one native ad, copied from the platform's own bean.
 */
public class NativeAdEntity {

    public String platformName;
    public String ourBlockId;
    public String title;
    public String desc;
    public String iconUrl;
    public String imageUrl;
    public String clickUrl;
    public String adId;

    public float score;
    public String actionText;
    public String icon;
    public String appName;
    public String appDesc;
    public int red;
    public int green;
    public int blue;
}
