package com.selrania.mynumbers

import com.selrania.reportaproblem.ReportProblemFragment

/**
 * Callbacks for the numbers screen: activity ready, problem reported and contact changed.
 */
internal interface MyNumbersListener {

    fun onActivityReady(activity: MyNumbersActivity)
    fun onProblemReported(reportProblemFragment: ReportProblemFragment)
    fun onContactChanged(adapter: MyNumbersAdapter)

}
