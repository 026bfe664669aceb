/*
 * Stand-in for the Valretix ad SDK core (no reachable registry serves it):  the data of one native ad.
 */
package com.valretix.adutil.parser;

public class NativeAdBeanPro {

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
