// Stand-in for com.lamudi.phonefield.PhoneInputLayout of lamudi's android-phone-field (not
// served), written for this app: the phone field the add-number screen's layout holds. Where the
// library wraps the number in a design-library TextInputLayout, this one shows errors on the
// EditText of PhoneField. Not the library.
package com.lamudi.phonefield;

import android.content.Context;
import android.util.AttributeSet;

public class PhoneInputLayout extends PhoneField {
    public PhoneInputLayout(Context context) {
        this(context, null);
    }

    public PhoneInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
