package com.selrania.mynumbers

import com.selrania.reportaproblem.ReportProblemFragment

/**
 * Fills the data services of the numbers screen, its number cards and the problem report.
 */
internal interface MyNumbersInjector {

    fun inject(activity: MyNumbersActivity)
    fun inject(reportProblemFragment: ReportProblemFragment)
    fun inject(adapter: MyNumbersAdapter)

}
