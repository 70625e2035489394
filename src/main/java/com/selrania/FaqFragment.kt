package com.selrania

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.droidsoft.onfwa.R

/**
 * The help centre's FAQ tab: the questions and answers of the faq_text string, scrollable.
 */
class FaqFragment : Fragment() {

    companion object {
        fun newInstance(): FaqFragment = FaqFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        text.setText(R.string.faq_text)
        val padding = (16 * resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        val scroll = ScrollView(requireContext())
        scroll.addView(text)
        return scroll
    }
}
