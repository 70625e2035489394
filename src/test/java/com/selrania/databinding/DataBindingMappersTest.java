package com.selrania.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.wmwh.com.payments.binding.AddPaymentFragmentBindingImpl;

import androidx.databinding.DataBindingUtil;

import com.droidsoft.onfwa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.raywenderlich.com.login.binding.LoginWithEmailFragmentBindingImpl;

/** DataBindingUtil finds, through the app's mapper and the modules' mappers, each layout's binding. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingMappersTest {

    @Test
    public void eachBoundLayoutGetsItsBindingClass() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Object[][] layouts = {
                {R.layout.activity_login, LoginProgressBindingImpl.class},
                {R.layout.login_fragment, WelcomeBinding.class},
                {R.layout.activity_lockdown, UpdateDialogBindingImpl.class},
                {R.layout.activity_help_center, HelpDrawerBindingImpl.class},
                {R.layout.activity_my_numbers, MyNumbersBindingImpl.class},
                {R.layout.add_a_number_empty_view, AddContactBindingImpl.class},
                {R.layout.fragment_report_problem, ChooseNumberBinding.class},
                {R.layout.contact_problem_item, PhoneNumberItemBindingImpl.class},
                {R.layout.activity_problem, ReportBindingImpl.class},
        };
        for (Object[] layout : layouts) {
            assertEquals(layout[1], DataBindingUtil.inflate(inflater, (Integer) layout[0], null, false).getClass());
        }
        // The modules' fragments bind an inflated view: found by its root's tag.
        View login = inflater.inflate(R.layout.login_with_email_fragment, null, false);
        assertEquals(LoginWithEmailFragmentBindingImpl.class, DataBindingUtil.bind(login).getClass());
        View payment = inflater.inflate(R.layout.add_payment_fragment, null, false);
        assertEquals(AddPaymentFragmentBindingImpl.class, DataBindingUtil.bind(payment).getClass());
    }
}
