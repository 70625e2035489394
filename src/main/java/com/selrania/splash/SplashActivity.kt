package com.selrania.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.core.SessionValidator
import com.selrania.initialconfig.UpdateInitialConfigService
import com.selrania.login.LoginActivity
import com.selrania.mynumbers.MyNumbersActivity

/**
 * The launcher: queues the initial configuration's fetch, then opens My numbers when a user is
 * stored in Realm, Login otherwise. It finishes at once, so Back never returns here.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(UpdateInitialConfigService::class.java))
        val next = if (SessionValidator.isConfigured()) MyNumbersActivity::class.java else LoginActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
