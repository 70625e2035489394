package com.selrania.lockdown

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.droidsoft.onfwa.R
import com.drasabex.database.DatabaseIntializer
import com.drasabex.database.model.RoomConfiguration
import com.selrania.databinding.UpdateDialogBinding
import com.selrania.login.LoginActivity
import com.selrania.utils.AppUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LockdownActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<UpdateDialogBinding>(this, R.layout.activity_lockdown)
        val configurationDao = DatabaseIntializer.db?.configurationDao()
        // The buttons work before any configuration is stored: the Flowable emits nothing until a
        // row exists, and a fresh install opens this screen first.
        var modulePackage: String? = null

        // Leaving goes to login and finishes this screen, so back from login does not return
        // here.
        binding?.laterButton?.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }

        binding?.updateButton?.setOnClickListener {
            var packageName = modulePackage
            // Null or empty appModulePackage falls back to this app's own package name.
            if (TextUtils.isEmpty(packageName)) {
                packageName = "com.droidsoft.onfwa"
            }
            AppUtils.openUrl(this, "market://details?id=" + packageName)
        }

        // Each emitted configuration re-applies the visibility and the package to update, so they
        // always reflect the latest row. Errors only reach ErrorLogger.
        configurationDao?.getConfigurationObs()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ configuration: RoomConfiguration? ->
                    binding?.laterButton?.visibility =
                            if (configuration?.enforceVersionCode == true) View.GONE
                            else View.VISIBLE
                    modulePackage = configuration?.appModulePackage
                }, ErrorLogger)
    }

    /**
     * Left empty so the back key never dismisses this screen. The only ways out are the two
     * buttons.
     */
    override fun onBackPressed() {
        // Stop the user leaving this screen.
    }

    /**
     * Only prints the stack trace. The subscription ends and the buttons keep their last state.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }
}
