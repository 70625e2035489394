// Stand-in for com.lamudi.phonefield.PhoneField of lamudi's android-phone-field (not served),
// written for this app: a horizontal LinearLayout, built in code, holding a country Spinner and a
// phone-number EditText. The number is read in the selected country, and parsed, validated and
// formatted (E.164) by libphonenumber. The field's own text watcher selects the country of a
// number typed with a leading '+'. Not the library.
package com.lamudi.phonefield;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public abstract class PhoneField extends LinearLayout {
    private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    private final Spinner spinner;
    private final EditText editText;
    private final TextWatcher ownWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().startsWith("+")) {
                Phonenumber.PhoneNumber number = parse(s.toString(), null);
                if (number != null) {
                    String region = util.getRegionCodeForNumber(number);
                    setDefaultCountry(region != null ? region : util.getRegionCodeForCountryCode(number.getCountryCode()));
                }
            }
        }
    };

    protected PhoneField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        spinner = new Spinner(context);
        ArrayAdapter<Country> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, Countries.COUNTRIES);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.addTextChangedListener(ownWatcher);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public EditText getEditText() {
        return editText;
    }

    /** Selects the country with that ISO code (any case); an unknown code changes nothing. */
    public void setDefaultCountry(String countryCode) {
        if (countryCode == null) {
            return;
        }
        for (int i = 0; i < Countries.COUNTRIES.size(); i++) {
            if (Countries.COUNTRIES.get(i).getCode().equalsIgnoreCase(countryCode)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /** Adds a watcher to the number's text, removing the field's own one when asked. */
    public void addTextChangedListener(TextWatcher watcher, boolean removeOriginal) {
        if (removeOriginal) {
            editText.removeTextChangedListener(ownWatcher);
        }
        editText.addTextChangedListener(watcher);
    }

    /** Whether the text is a valid number, read in the selected country unless it starts with '+'. */
    public boolean isValid() {
        Phonenumber.PhoneNumber number = parse(editText.getText().toString(), selectedRegion());
        return number != null && util.isValidNumber(number);
    }

    /** The number in E.164 form ("+4930123456"), or the text as typed when it cannot be read. */
    public String getPhoneNumber() {
        String text = editText.getText().toString();
        Phonenumber.PhoneNumber number = parse(text, selectedRegion());
        return number == null ? text : util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    /** Shows the message on the number's text, or clears it when null. */
    public void setError(String error) {
        editText.setError(error);
    }

    private String selectedRegion() {
        Country country = (Country) spinner.getSelectedItem();
        return country == null ? null : country.getCode();
    }

    private Phonenumber.PhoneNumber parse(String text, String region) {
        try {
            return util.parse(text, region);
        } catch (NumberParseException e) {
            return null;
        }
    }
}
