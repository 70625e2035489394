// Stand-in for com.lamudi.phonefield.Country of lamudi's android-phone-field (not served), written
// for this app: one entry of the phone field's country list: ISO region code, name and dial code.
// Not the library.
package com.lamudi.phonefield;

import java.util.Locale;

public class Country {
    private final String code;
    private final int dialCode;

    Country(String code, int dialCode) {
        this.code = code;
        this.dialCode = dialCode;
    }

    /** The ISO 3166 region code, e.g. "DE". */
    public String getCode() {
        return code;
    }

    /** The country's name in English. */
    public String getName() {
        return new Locale("", code).getDisplayCountry(Locale.ENGLISH);
    }

    /** The country's name in the device's language. */
    public String getDisplayName() {
        return new Locale("", code).getDisplayCountry();
    }

    /** The international dialling code, e.g. 49. */
    public int getDialCode() {
        return dialCode;
    }

    /** The text of the country's row in the phone field's spinner. */
    @Override
    public String toString() {
        return getDisplayName() + " (+" + dialCode + ")";
    }
}
