/*
 * Shows the terms and conditions by hosting a TermsAndConditionsFragment in this screen's fragment
 * container.
 */
package com.valnorix.com.login.terms;

import android.os.Bundle;
import android.raywenderlich.com.login.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public class TermsAndConditionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another one only on first creation avoids stacking two copies.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container, TermsAndConditionsFragment.FACTORY.newInstance());
            ft.commit();
        }
    }
}
