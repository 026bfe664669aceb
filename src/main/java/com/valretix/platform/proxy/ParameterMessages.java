/*
 * Builds the log text for a rejected parameter; e.g. the name "appKey" gives "Parameter appKey is
 * empty".
 */
package com.valretix.platform.proxy;

/**
 * Log and error messages for a rejected parameter.
 */
public class ParameterMessages {

    public static String getParameterEmptyLogger(String name) {
        return "Parameter " + name + " is empty";
    }

    public static String getParameterInvalidLogger(String name) {
        return "Parameter " + name + " is invalid";
    }
}
