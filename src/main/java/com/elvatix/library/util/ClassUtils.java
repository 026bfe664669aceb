/*
 * Probes for a class by name with Class.forName, turning ClassNotFoundException into a boolean.
 */
package com.elvatix.library.util;

public class ClassUtils {

    /**
     * True when the class cannot be loaded, e.g. an optional SDK left out of the app.
     */
    public static boolean isClassNotExists(String className) {
        try {
            // forName also runs the class's static initialisers; errors such as
            // ExceptionInInitializerError are not caught here.
            Class.forName(className);
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }
}
