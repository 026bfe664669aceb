/*
 * Builds the error text for an absent platform SDK, naming the class that failed to load.
 */
package com.elvatix.adunion.error;

public class ErrorFactory {

    /**
     * The message for a platform whose SDK class is not in the app.
     */
    public static String getPlatformNoAd(String className) {
        return "platform SDK missing: " + className;
    }
}
