package com.selrania.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormats {
    /**
     * Country calling codes whose numbers cannot be added.
     */
    public static final int[] restrictedCountryCodes = { 40 };

    /**
     * SimpleDateFormat is not thread-safe, so this shared instance should be used from one thread
     * only.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
}
