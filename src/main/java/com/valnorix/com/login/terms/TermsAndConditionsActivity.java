package com.valnorix.com.login.terms;

import android.os.Bundle;
import android.raywenderlich.com.login.Ids;
import android.raywenderlich.com.login.Layouts;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public class TermsAndConditionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_terms);
        // Only adds the fragment on first creation; after recreation the fragment manager restores
        // it, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(Ids.fragment_container, TermsAndConditionsFragment.FACTORY.newInstance());
            ft.commit();
        }
    }
}
