/*
 * Sets the problem-report layout, then reads three values from the intent's extras and passes them
 * to a ReportProblemFragment placed in the report_fragment container.
 */
package com.selrania.reportaproblem

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction
import com.droidsoft.onfwa.R
import com.selrania.BaseActivity

class ProblemActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_problem)

        // All three stay null when the intent has no extras.
        var numberId: Int? = null
        var phoneNumber: String? = null
        var nickname: String? = null
        val extras = intent.extras
        if (extras != null) {
            // When extras exist but lack param1, numberId becomes -9999 rather than null.
            numberId = extras.getInt("param1", -9999)
            phoneNumber = extras.getString("param2")
            nickname = extras.getString("param3")
        }

        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in the container before adding this one; nothing
        // happens until commit.
        transaction.replace(
            R.id.report_fragment, ReportProblemFragment.newInstance(
                numberId,
                phoneNumber,
                nickname
            )
        )
        transaction.commit()
    }
}
