// Stand-in for com.lamudi.phonefield.Countries of lamudi's android-phone-field (not served),
// written for this app: the country list, made from the regions libphonenumber supports with
// their dial codes, in the order of their English names. Not the library.
package com.lamudi.phonefield;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Countries {
    public static final List<Country> COUNTRIES = Collections.unmodifiableList(load());

    private Countries() {
    }

    private static List<Country> load() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<Country> countries = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            countries.add(new Country(region, util.getCountryCodeForRegion(region)));
        }
        final Collator collator = Collator.getInstance(Locale.ENGLISH);
        Collections.sort(countries, (a, b) -> collator.compare(a.getName(), b.getName()));
        return countries;
    }
}
