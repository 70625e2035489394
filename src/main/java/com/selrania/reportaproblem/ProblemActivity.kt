package com.selrania.reportaproblem

import android.content.Intent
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

        var type: Int? = null
        var number: String? = null
        var name: String? = null
        val intent: Intent = this.intent
        val b = intent.extras
        // Without extras, all three stay null and the fragment gets nulls.
        if (b != null) {
            // A missing "param1" with extras present yields -9999, not null.
            type = b.getInt("param1", -9999)
            number = b.getString("param2")
            name = b.getString("param3")
        }

        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.report_fragment, ReportProblemFragment.newInstance(
                type,
                number,
                name
            )
        )
        transaction.commit()
    }
}
