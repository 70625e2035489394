package com.selrania.helpcenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.droidsoft.onfwa.R;
import com.selrania.FaqFragment;
import com.selrania.reportaproblem.ProblemActivity;
import com.valnorix.com.login.terms.TermsAndConditionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

/** The help centre's FAQ and terms tabs and its support button. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest extends AppTest {

    @Test
    public void theTabsShowTheFaqAndTheTermsAndTheSupportButtonOpensReportAProblem() {
        storeSession("anna@example.com");
        HelpCenterActivity help = start(HelpCenterActivity.class, new Intent(app(), HelpCenterActivity.class));
        Fragment shown = help.getSupportFragmentManager().findFragmentById(R.id.help_center_container);
        assertTrue(shown instanceof FaqFragment);
        assertEquals(help.getString(R.string.faq_text), visibleTexts(shown.requireView()).get(0));

        help.findViewById(R.id.tc_button).performClick();
        settle();
        shown = help.getSupportFragmentManager().findFragmentById(R.id.help_center_container);
        assertTrue(shown instanceof TermsAndConditionsFragment);
        WebView terms = shown.requireView().findViewById(R.id.terms_web_view);
        assertTrue(shadowOf(terms).getLastLoadedUrl().startsWith("http://www.appserver.example/api/v1/terms_mobile?lang="));
        assertTrue(help.findViewById(R.id.tc_button).isSelected());

        help.findViewById(R.id.faq_button).performClick();
        settle();
        assertTrue(help.getSupportFragmentManager().findFragmentById(R.id.help_center_container) instanceof FaqFragment);

        help.findViewById(R.id.contact_support).performClick();
        Intent report = nextStarted();
        assertEquals(ProblemActivity.class.getName(), report.getComponent().getClassName());
        assertNull(report.getExtras());
    }
}
