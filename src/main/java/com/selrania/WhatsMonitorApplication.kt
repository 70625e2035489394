/*
 * Sets up process-wide services when the app starts. onCreate builds the dependency component and
 * injects this application, then initialises the databases and Realm with the schema version and
 * migration below. After that it starts payments and Firebase and registers three notification
 * channels. Last, it sends the user to the lockdown screen when no license is present. The channel
 * identifiers in the companion object must stay unchanged, or posts stop reaching the channels
 * already registered.
 */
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
import androidx.multidex.MultiDex
import droids.wmwh.com.payments.PaymentsManager
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration
import java.util.Date

class WhatsMonitorApplication : Application() {
    lateinit var rxDataService: RxRealDataService
    lateinit var licenseProvider: DataStore

    /**
     * Does nothing below API 26, where channels do not exist. Running this on every start with an
     * existing identifier is harmless, since the system then updates only the name and
     * description.
     */
    private fun createNotificationChannel(channelName : String, descriptionContent : String, identifier : String) {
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
     * Picks the string resources and the identifier as one set, so online and offline presence
     * notifications get separate channels that a user can silence independently.
     */
    private fun createPresenceChannel(online: Boolean) {
        val channelNameRes = if (online) R.string.channel_name_online else R.string.channel_name_offline
        val descriptionRes = if (online) R.string.channel_description_online else R.string.channel_description_offline
        val channelIdentifier = if (online) presenceOnlineChannelId else presenceOfflineChannelId
        createNotificationChannel(getString(channelNameRes), getString(descriptionRes), channelIdentifier)
    }

    /**
     * Reads licenseProvider, so it must run after inject. The lockdown screen is started from the
     * application context, which needs NEW_TASK, and CLEAR_TASK drops any activities already in
     * that task.
     */
    private fun enforceLicense() {
        if (!licenseProvider.isLicensed()) {
            val licenseIntent = Intent(this, LockdownActivity::class.java)
            licenseIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            licenseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(licenseIntent)
        }
    }

    companion object ChannelNames {
        val presenceOnlineChannelId = "presenceOnlineNotificationsChannel"
        val generalChannelId = "generalMessageChannel"
        val presenceOfflineChannelId = "presenceOfflineNotificationsChannel"
    }

    /**
     * Every step is guarded by oldVersion below its target, so a database at version 3 skips the
     * first two steps and then runs the steps for below 4, 5, 6, 11 and 15, in that order. A new
     * step must use the next number, and the schemaVersion in onCreate must be raised to match.
     */
    object DatabaseMigration : RealmMigration {
        override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
            if (oldVersion < 2) {
                // realm!! throws if Realm passes null. The steps below use schema.get with ?., so
                // a missing class is skipped instead of failing.
                val schema = realm!!.schema
                schema
                        .create("Transaction")
                        .addField("orderId", String::class.java)
                        .addField("purchaseId", String::class.java)
                        .addField("transactionToken", String::class.java)
                        .addField("userNumberId", java.lang.Long.TYPE, FieldAttribute.REQUIRED)
                        .addPrimaryKey("orderId")
            }

            if (oldVersion < 3) {
                val schema = realm!!.schema
                schema.get("Transaction")?.removeField("purchaseId")
                schema.get("Transaction")?.addField("productId", String::class.java)
            }

            if (oldVersion < 4) {
                val schema = realm!!.schema
                schema.get("Transaction")?.setRequired("orderId", true)
            }

            if (oldVersion < 5) {
                val schema = realm!!.schema
                schema.get("Transaction")?.addField("createdAt", Date::class.java)
            }

            if (oldVersion < 6) {
                val schema = realm!!.schema
                schema.get("Contact")?.addField("nickname", String::class.java)
            }
            if (oldVersion < 11) {
                val schema = realm!!.schema
                schema.get("User")?.setRequired("appVersion", false)
            }

            // This step checks each field and creates the class only when it is absent, so it
            // succeeds whatever state the class is in, including a fresh empty class.
            if (oldVersion < 15) {
                var schema = realm!!.schema
                if (schema.get("InitialConfigurationResponse") == null) {
                    schema.create("InitialConfigurationResponse")
                }

                schema = realm.schema
                val table = schema.get("InitialConfigurationResponse")
                if (table != null) {
                    if (table.hasField("enforceVersionCode")) {
                        table.removeField("enforceVersionCode")
                    }
                    if (table.hasField("paymentModulePackage")) {
                        table.removeField("paymentModulePackage")
                    }
                    if (table.hasField("minimumVersionCode")) {
                        table.removeField("minimumVersionCode")
                    }
                    if (table.hasField("appModulePackage")) {
                        table.removeField("appModulePackage")
                    }
                    if (table.hasField("newUpdateLink")) {
                        table.removeField("newUpdateLink")
                    }
                    if (table.hasField("firebaseApiKey")) {
                        table.removeField("firebaseApiKey")
                    }
                    if (table.hasField("firebaseApplicationId")) {
                        table.removeField("firebaseApplicationId")
                    }
                    if (table.hasField("firebaseSenderId")) {
                        table.removeField("firebaseSenderId")
                    }
                    if (table.hasField("minVersionCode")) {
                        table.removeField("minVersionCode")
                    }
                    if (table.hasField("supportEmail")) {
                        table.removeField("supportEmail")
                    }
                    if (table.hasField("updateLink")) {
                        table.removeField("updateLink")
                    }
                    if (!table.hasField("modulePackage")) {
                        table.addField("modulePackage", String::class.java)
                    }
                    if (!table.hasField("paymentLink")) {
                        table.addField("paymentLink", String::class.java)
                    }
                    if (!table.hasField("paymentMethod")) {
                        table.addField("paymentMethod", String::class.java)
                    }
                }
            }
        }
    }

    /**
     * MultiDex.install must run here, before onCreate, so that classes in secondary dex files can
     * load on systems without native multidex support.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Injection comes first, because enforceLicense at the end uses licenseProvider, which is
        // lateinit and must be set by then.
        val builder = ApplicationComponent.builder()
                .dataModule(DataModule())
                .rxRealModule(RxRealModule())
                .build()
        builder.inject(this)
        DatabaseIntializer.initDb(this)
        // init Realm
        Realm.init(this)
        // Realm.init must run before this configuration is built and set as the default.
        val config = RealmConfiguration.Builder()
                .schemaVersion(15L)
                .migration(DatabaseMigration)
                .build()
        Realm.setDefaultConfiguration(config)
        PaymentsManager.instance.init()
        FirebaseApp.initializeApp(this)
        createPresenceChannel(true)
        createPresenceChannel(false)
        createNotificationChannel("General announcements", "This channel is dedicated to public service announcements", generalChannelId)
        // Runs last, after every service and channel is ready, so the app is fully initialised
        // even when the lockdown screen is shown.
        enforceLicense()
    }
}
