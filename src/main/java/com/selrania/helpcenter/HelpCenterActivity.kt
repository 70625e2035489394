/*
 * Shows a help screen in the drawer with two tabs, FAQ and terms and conditions, that swap
 * fragments in one container. A floating button opens the problem report screen.
 * updateTabSelection keeps exactly one tab button selected and is called after every fragment
 * swap, including after a restore.
 */
package com.selrania.helpcenter

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.droidsoft.onfwa.R
import com.valnorix.com.login.terms.TermsAndConditionsFragment
import com.selrania.FaqFragment
import com.selrania.databinding.HelpDrawerBinding
import com.selrania.drawer.DrawerActivity
import com.selrania.drawer.NavigationItem
import com.selrania.reportaproblem.ProblemActivity

class HelpCenterActivity : DrawerActivity() {
    private var binding : HelpDrawerBinding? = null

    private fun updateTabSelection(faqSelected: Boolean) {
        binding?.faqButton?.isSelected = faqSelected
        binding?.tcButton?.isSelected = !faqSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding and layout are set before super.onCreate. binding is nullable, so every use
        // below goes through ?.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_center)
        super.onCreate(savedInstanceState)
        // Only a fresh start adds the FAQ fragment. After a restore the fragment manager brings
        // back whichever fragment was shown, and adding another one would replace it.
        if (savedInstanceState == null) {
            val faqFragmentTransaction = supportFragmentManager.beginTransaction()
            faqFragmentTransaction.replace(R.id.help_center_container, FaqFragment.newInstance())
            faqFragmentTransaction.commit()
            updateTabSelection(true)
        } else {
            // The tab buttons keep no selection of their own: mark the one of the restored fragment.
            updateTabSelection(supportFragmentManager.findFragmentById(R.id.help_center_container) is FaqFragment)
        }
        binding?.fab?.setOnClickListener {
            startActivity(Intent(this@HelpCenterActivity, ProblemActivity::class.java))
        }
        binding?.faqButton?.setOnClickListener {
            // Replacements are not added to the back stack, so Back leaves the help screen instead
            // of returning to the previous tab.
            val faqFragmentTransaction = supportFragmentManager.beginTransaction()
            faqFragmentTransaction.replace(R.id.help_center_container, FaqFragment.newInstance())
            faqFragmentTransaction.commit()
            updateTabSelection(true)
        }
        binding?.tcButton?.setOnClickListener {
            val tcFragmentTransaction = supportFragmentManager.beginTransaction()
            tcFragmentTransaction.replace(R.id.help_center_container, TermsAndConditionsFragment.FACTORY.newInstance())
            tcFragmentTransaction.commit()
            updateTabSelection(false)
        }
    }

    override fun onResume() {
        super.onResume()
        highlightMenuItem(NavigationItem.HELP_CENTER)
    }
}
