/*
 * Shows the terms and conditions page in a JavaScript-enabled web view, requesting the page in the
 * language of the device's default locale.
 */
package com.valnorix.com.login.terms

import android.os.Bundle
import android.raywenderlich.com.login.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife

import java.util.Locale

class TermsAndConditionsFragment (): Fragment() {

    companion object FACTORY {

        fun newInstance(): TermsAndConditionsFragment {

            return TermsAndConditionsFragment()
        }

    }


    /**
     * Assigned by ButterKnife.bind in onCreateView, so reading it before the view is created
     * throws, since the field is lateinit.
     */
    @BindView(R.id.terms_web_view)
    lateinit var termsAndConditionsWebView: WebView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false)
        ButterKnife.bind(this, view)

        termsAndConditionsWebView.settings.javaScriptEnabled = true
        termsAndConditionsWebView.loadUrl("about:blank")
        val  locale = Locale.getDefault()
        // The locale's language code, for example "en" for an English locale, is appended as the
        // lang query parameter.
        termsAndConditionsWebView.loadUrl("http://www.appserver.example/api/v1/terms_mobile?lang="
                + locale.language)

        return view
    }

}
