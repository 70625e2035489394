package com.google.firebase.t;

/**
 * Returns the version held by j.e_2, or null when that class is missing at runtime.
 */
public final class e_2 {

    public static String a() {
        try {
            return j.e_2.j_3.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
