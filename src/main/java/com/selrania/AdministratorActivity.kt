/*
 * Shows the admin configuration of the signed-in user on a drawer screen. onCreate binds the
 * switch, the timestamp label and the refresh button, then calls loadDeadCheckStatus. That method
 * asks the repository for the config with the user's authorization token, and its callback fills
 * the views. The refresh button repeats the same request.
 */
package com.selrania

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import app.core.data.callback.Callback
import app.model.AdminConfig
import app.network.ServerRepository
import com.droidsoft.onfwa.R
import com.selrania.drawer.DrawerActivity
import com.selrania.drawer.NavigationItem
import java.text.SimpleDateFormat
import java.util.Locale

class AdministratorActivity : DrawerActivity() {

    lateinit var dataServiceInterface: ServerRepository
    lateinit var numbersAllowed: Switch
    lateinit var lastDeadCheck: TextView
    lateinit var refreshButton: Button

    private val logTag = "AdministratorActivity"

    /**
     * A failure is only logged. A null config, or a null last-check time, leaves the views showing
     * whatever they held before.
     */
    private fun loadDeadCheckStatus() {
        val apiKey = userModel.authorizationToken
        dataServiceInterface.getAdminConfiguration(apiKey, object : Callback<AdminConfig?> {
            override fun onError(error: Throwable, code: Int) {
                Log.d(logTag, "Call failed")
            }

            override fun onSuccess(param: AdminConfig?) {
                if (null != param) {
                    numbersAllowed.isChecked = param.canAddNewNumbers
                    val lastCheck = param.lastDeadDevicesCheck
                    if (null != lastCheck) {
                        // Formats the time as day-month-year, a space, then 24-hour time with
                        // seconds.
                        val sdf = SimpleDateFormat("dd-MM-yyyy' 'HH:mm:ss", Locale.US)
                        lastDeadCheck.text = sdf.format(lastCheck)
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, as in HelpCenterActivity. The views below are
        // looked up only after both calls.
        setContentView(R.layout.activity_administrator)
        super.onCreate(savedInstanceState)
        // The drawer's injected service is the one this screen uses.
        dataServiceInterface = dataService
        numbersAllowed = findViewById(R.id.switch1)
        lastDeadCheck = findViewById(R.id.last_dead_check)
        refreshButton = findViewById(R.id.refresh_button)
        refreshButton.setOnClickListener {
            loadDeadCheckStatus()
        }
        loadDeadCheckStatus()
    }

    override fun onResume() {
        super.onResume()
        highlightMenuItem(NavigationItem.ADMINISTRATOR)
    }

}
