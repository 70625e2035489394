/*
 * A class with no members, so Gson ignores every JSON key when it fills one.
 */
package com.drasabex.network.data

class ProblemReportResponse
