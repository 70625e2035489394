package com.selrania

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import app.core.data.DataModule
import app.core.data.DataStore
import com.droidsoft.onfwa.R
import com.google.firebase.FirebaseApp
import com.drasabex.database.DatabaseIntializer
import com.drasabex.network.rxcalls.RxRealDataService
import com.drasabex.network.rxcalls.RxRealModule
import com.selrania.lockdown.LockdownActivity
import droids.wmwh.com.payments.PaymentsManager
import io.realm.c
import io.realm.e_2
import io.realm.q
import io.realm.t
import io.realm.v
import java.util.Date

class WhatsMonitorApplication : Application() {
    lateinit var rxDataService: RxRealDataService
    lateinit var licenseProvider: DataStore

    /**
     * Channels exist only from API 26 (O). On older devices this does nothing, and notifications
     * need no channel there.
     */
    private fun createNotificationChannel2(channelName : String, descriptionContent : String, identifier : String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(identifier, channelName, importance)
            channel.description = descriptionContent
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this.
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * One flag picks the name, the description and the id together, so the online and offline
     * channels never mix their texts.
     */
    private fun createPresenceChannel(online: Boolean) {
        val channelNameRes = if (online) R.string.channel_name_online else R.string.channel_name_offline
        val descriptionRes = if (online) R.string.channel_description_online else R.string.channel_description_offline
        val channelIdentifier = if (online) presenceOnlineChannelId else presenceOfflineChannelId
        createNotificationChannel2(getString(channelNameRes), getString(descriptionRes), channelIdentifier)
    }

    /**
     * When unlicensed, this opens LockdownActivity as the root of a fresh task, clearing any task
     * already there. The application context has no task of its own, so NEW_TASK is required to
     * start it from here.
     */
    private fun enforceLicense() {
        if (!licenseProvider.isLicensed()) {
            val licenseIntent = Intent(this, LockdownActivity::class.java)
            licenseIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            licenseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(licenseIntent)
        }
    }

    /**
     * These ids are the keys the channels are registered under. Changing one creates a new channel
     * and leaves the old one behind on installed devices.
     */
    companion object ChannelNames {
        val presenceOnlineChannelId = "presenceOnlineNotificationsChannel"
        val generalChannelId = "generalMessageChannel"
        val presenceOfflineChannelId = "presenceOfflineNotificationsChannel"
    }

    /**
     * Each block upgrades from every older version, so a database of any age runs all the later
     * steps in order. For example, data at version 4 runs the <5, <6, <11 and <15 blocks.
     */
    object DatabaseMigration : v {
        override fun a(realm: c?, oldVersion: Long, newVersion: Long) {
            if (oldVersion < 2) {
                val schema = realm!!.l()
                schema
                        .c("Transaction")
                        .a("orderId", String::class.java)
                        .a("purchaseId", String::class.java)
                        .a("transactionToken", String::class.java)
                        .a("userNumberId", java.lang.Long.TYPE, e_2.REQUIRED)
                        .b("orderId")
            }

            if (oldVersion < 3) {
                val schema = realm!!.l()
                schema.d("Transaction")?.l("purchaseId")
                schema.d("Transaction")?.a("productId", String::class.java)
            }

            if (oldVersion < 4) {
                val schema = realm!!.l()
                schema.d("Transaction")?.m("orderId", true)
            }

            if (oldVersion < 5) {
                val schema = realm!!.l()
                schema.d("Transaction")?.a("createdAt", Date::class.java)
            }

            if (oldVersion < 6) {
                val schema = realm!!.l()
                schema.d("Contact")?.a("nickname", String::class.java)
            }
            // There is no step for versions 7 to 10.
            if (oldVersion < 11) {
                val schema = realm!!.l()
                schema.d("User")?.m("appVersion", false)
            }

            // Each field is checked before it is dropped or added, so this step works whatever
            // state the table is in. The table is created first if it is absent.
            if (oldVersion < 15) {
                var result = realm!!.l()
                if (result.d("InitialConfigurationResponse") == null) {
                    result.c("InitialConfigurationResponse")
                }

                // The schema is fetched again after the possible table creation.
                result = realm.l()
                val table = result.d("InitialConfigurationResponse")
                if (table != null) {
                    if (table.j("enforceVersionCode")) {
                        table.l("enforceVersionCode")
                    }
                    if (table.j("paymentModulePackage")) {
                        table.l("paymentModulePackage")
                    }
                    if (table.j("minimumVersionCode")) {
                        table.l("minimumVersionCode")
                    }
                    if (table.j("appModulePackage")) {
                        table.l("appModulePackage")
                    }
                    if (table.j("newUpdateLink")) {
                        table.l("newUpdateLink")
                    }
                    if (table.j("firebaseApiKey")) {
                        table.l("firebaseApiKey")
                    }
                    if (table.j("firebaseApplicationId")) {
                        table.l("firebaseApplicationId")
                    }
                    if (table.j("firebaseSenderId")) {
                        table.l("firebaseSenderId")
                    }
                    if (table.j("minVersionCode")) {
                        table.l("minVersionCode")
                    }
                    if (table.j("supportEmail")) {
                        table.l("supportEmail")
                    }
                    if (table.j("updateLink")) {
                        table.l("updateLink")
                    }
                    if (!table.j("modulePackage")) {
                        table.a("modulePackage", String::class.java)
                    }
                    if (!table.j("paymentLink")) {
                        table.a("paymentLink", String::class.java)
                    }
                    if (!table.j("paymentMethod")) {
                        table.a("paymentMethod", String::class.java)
                    }
                }
            }
        }
    }

    /**
     * This call runs before onCreate, while only the base context is attached.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        e.p.a.l(this@WhatsMonitorApplication)
    }

    /**
     * Order matters here. Injection fills rxDataService and licenseProvider, and enforceLicense at
     * the end reads licenseProvider.
     */
    override fun onCreate() {
        super.onCreate()
        val builder = ApplicationComponent.builder()
                .dataModule(DataModule())
                .rxRealModule(RxRealModule())
                .build()
        builder.inject(this)
        DatabaseIntializer.initDb(this)
        // init Realm
        q.V(this)
        // The 15L here matches the highest threshold handled in DatabaseMigration. A new migration
        // block needs a matching bump.
        val config = t.a()
                .d(15L)
                .c(DatabaseMigration)
                .a()
        q.d0(config)
        PaymentsManager.getInstance().initialize()
        FirebaseApp.initializeApp(this)
        // Both presence channels and the general channel are registered on every start.
        // Re-registering an existing id is allowed by the platform.
        createPresenceChannel(true)
        createPresenceChannel(false)
        createNotificationChannel2("General announcements", "This channel is dedicated to public service announcements", generalChannelId)
        enforceLicense()
    }
}
