/*
 * Mirrors a phone number field into a second TextView with its international prefix removed, and
 * switches the country of a PhoneInputLayout when a "+code" prefix is typed. onTextChanged
 * computes the stripped text. afterTextChanged rewrites a leading "00" to "+" and selects the
 * country. Both rely on parsePrefix, and the prefixLength field carries a matched prefix across
 * keystrokes, so digits typed after the code are still stripped once the exact match no longer
 * holds.
 */
package com.selrania.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import com.lamudi.phonefield.Countries;
import com.lamudi.phonefield.Country;
import com.lamudi.phonefield.PhoneInputLayout;

import java.util.Locale;

public class PhoneNumberWatcher implements TextWatcher {
    /**
     * Guards afterTextChanged against re-entry, since s.replace makes the watcher callbacks run
     * again on the same text.
     */
    private boolean updating = false;

    private TextView textView;
    /**
     * Length of the last matched "+code" prefix, '+' included, or -1 when none is remembered.
     */
    private int prefixLength = -1;
    private PhoneInputLayout phoneInput;

    /**
     * Result of parsePrefix: unmatched by default, with the default locale's country as the
     * fallback code and a prefix length of -1.
     */
    private class ParsedPhone {
        int prefixLength = -1;
        boolean matched = false;
        String countryCode = Locale.getDefault().getCountry();

        String getCountryCode() {
            return countryCode;
        }

        int getPrefixLength() {
            return prefixLength;
        }

        boolean isMatched() {
            return matched;
        }

        void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        void setPrefixLength(int prefixLength) {
            this.prefixLength = prefixLength;
        }

        void setMatched() {
            this.matched = true;
        }
    }

    public PhoneNumberWatcher(TextView textView, PhoneInputLayout phoneInput) {
        this.textView = textView;
        this.phoneInput = phoneInput;
    }

    /**
     * The branches are tried in order: an exact "+code" match, a remembered prefix, "00" or "+0"
     * (two characters dropped), a single leading '0' or '+', and otherwise the text as typed.
     * Example: if the list has a country with dial code 44, "+44" matches, prefixLength becomes 3
     * and the target shows ""; "+4471" no longer matches, so the remembered 3 yields "71".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = "";
        if (s.length() >= 1) {
            ParsedPhone parsed = parsePrefix(s.toString());
            if (parsed.isMatched()) {
                prefixLength = parsed.getPrefixLength();
                if (s.length() > parsed.getPrefixLength()) {
                    newText = s.subSequence(parsed.getPrefixLength(), s.length()).toString();
                }
            } else if (prefixLength != -1) {
                if (s.length() >= prefixLength) {
                    newText = s.subSequence(prefixLength, s.length()).toString();
                } else {
                    // The text is now shorter than the remembered prefix, for instance after
                    // deleting back to "+4", so the prefix is forgotten and the target is left
                    // empty.
                    prefixLength = -1;
                }
            } else if (s.toString().startsWith("00") || s.toString().startsWith("+0")) {
                if (s.length() > 2) {
                    newText = s.subSequence(2, s.length()).toString();
                }
            } else if (s.charAt(0) == '0' || s.charAt(0) == '+') {
                if (s.length() > 1) {
                    newText = s.subSequence(1, s.length()).toString();
                }
            } else {
                newText = s.toString();
            }
        }

        textView.setText(newText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Example: "0044" becomes "+44", which then matches a country with dial code 44 and makes it
     * the layout's default country.
     */
    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (!updating) {
            updating = true;
            if (s.toString().length() >= 1) {
                if (s.toString().startsWith("00")) {
                    // Replacing the leading two characters makes onTextChanged run again with the
                    // "+" form; the updating flag stops this method from running a second time
                    // inside itself.
                    s.replace(0, 2, "+");
                }
                ParsedPhone parsed = parsePrefix(s.toString());
                if (parsed.isMatched()) {
                    phoneInput.setDefaultCountry(parsed.getCountryCode());
                    Log.d("watcher::", ((Country) phoneInput.getSpinner().getSelectedItem()).getName());
                }
            }

            updating = false;
        }
    }
    
    /**
     * A match needs the text to be exactly '+' followed by a dial code, with nothing after it.
     * Detection therefore happens on the keystroke that completes the code, and the first country
     * in Countries.COUNTRIES order wins. The text must be non-empty, which both callers check.
     */
    private ParsedPhone parsePrefix(String text) {
        ParsedPhone result = new ParsedPhone();
        if (text.charAt(0) == '+') {
            for (int i = 0; i < Countries.COUNTRIES.size(); i++) {
                Country c = Countries.COUNTRIES.get(i);
                String itemPrefix = Integer.toString(c.getDialCode());

                if ((text.length() == itemPrefix.length() + 1) && text.substring(1, itemPrefix.length() + 1).equals(itemPrefix)) {
                    result.setMatched();
                    result.setPrefixLength(itemPrefix.length() + 1);
                    result.setCountryCode(c.getCode());
                    break;
                }
            }
        }

        return result;
    }
}
