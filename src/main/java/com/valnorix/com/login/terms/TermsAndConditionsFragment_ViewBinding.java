/*
 * Finds the terms WebView in the given root view and stores it in the fragment's field.
 * findRequiredViewAsType fails if the view is missing or has another type.
 */
package com.valnorix.com.login.terms;

import android.raywenderlich.com.login.R;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class TermsAndConditionsFragment_ViewBinding implements Unbinder {

    public TermsAndConditionsFragment_ViewBinding(TermsAndConditionsFragment target, View source) {
        target.termsAndConditionsWebView = Utils.findRequiredViewAsType(source, R.id.terms_web_view, "field 'termsAndConditionsWebView'",
                WebView.class);
    }

    /**
     * Does nothing, so the fragment keeps its WebView reference after unbinding.
     */
    @Override
    public void unbind() {
    }

}
