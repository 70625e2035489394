package com.google.firebase.t;

/**
 * Returns the version held by kotlin.KotlinVersion, or null when that class is missing at runtime.
 */
public final class KotlinDetector {

    public static String detectVersion() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
