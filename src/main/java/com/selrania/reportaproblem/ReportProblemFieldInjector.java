/*
 * Writes the reactive data service directly into the report fragment's rxServerService field,
 * which therefore needs package access.
 */
package com.selrania.reportaproblem;

import com.drasabex.network.rxcalls.RxRealDataService;

public final class ReportProblemFieldInjector {

	public static void setRxDataService(
			final ReportProblemFragment reportProblemFragment,
			final RxRealDataService rxDataService
	)
	{
		reportProblemFragment.rxServerService = rxDataService;
	}

}
