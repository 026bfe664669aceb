/*
 * Null test as a method, for callers that prefer a named check.
 */
package com.elvatix.library.util;

public class ObjectUtils {

    public static boolean checkObjectNotNull(Object object) {
        return object != null;
    }
}
