/*
 * Worker that downloads the server's initial configuration and stores it on the device. doWork has
 * Dagger inject the Rx data service, then waits on the request; onNext saves the values to Room
 * and a ModuleConfig to Realm, registers a secondary Firebase app from the received keys and opens
 * the lock screen when the server's minimum version exceeds 35. Errors are only logged and leave
 * both stores as they were.
 */
package com.selrania.initialconfig

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.drasabex.database.DatabaseIntializer
import com.drasabex.database.dao.ConfigurationDao
import com.drasabex.database.model.RoomConfiguration
import com.drasabex.network.data.InitialConfiguration
import com.drasabex.network.rxcalls.RxRealDataService
import com.drasabex.network.rxcalls.RxRealModule
import com.selrania.lockdown.LockdownActivity

import app.model.ModuleConfig

import io.realm.Realm

import javax.inject.Inject

import rx.Observer

class UpdateInitialConfigService(private val appContext: Context, params: WorkerParameters) : Worker(appContext, params) {

    @Inject
    lateinit var rxServerService: RxRealDataService

    /**
     * Looked up once when the worker is built; if the database does not exist yet this stays null
     * and both Room calls below are skipped.
     */
    val configurationDao: ConfigurationDao? = DatabaseIntializer.db?.configurationDao()

    val context: Context
        get() = appContext

    private fun fetchInitialConfiguration() {
        // toBlocking runs the subscription on the worker's thread, so doWork does not return until
        // onError or onCompleted has been delivered.
        rxServerService.getInitialConfiguration().toBlocking().subscribe(object : Observer<InitialConfiguration> {

            override fun onError(e: Throwable) {
                Log.d("INITIAL_CONFIGURATION", "Error")
                e.printStackTrace()
            }

            override fun onNext(nextIC: InitialConfiguration) {
                Log.d("INITIAL_CONFIGURATION", "Saving to the database...")

                val configuration = RoomConfiguration()

                configuration.firebaseApiKey = nextIC.firebaseApiKey
                configuration.firebaseApplicationId = nextIC.firebaseApplicationId
                configuration.firebaseSenderId = nextIC.firebaseSenderId
                configuration.minVersionCode = nextIC.minVersionCode
                configuration.paymentLink = nextIC.paymentLink
                configuration.paymentMethod = nextIC.paymentMethod
                configuration.updateLink = nextIC.updateLink
                configuration.supportEmail = nextIC.supportEmail
                // The lock screen reads these two: the package to update and whether "later" is
                // hidden, which it is when this version is below the server's minimum.
                configuration.appModulePackage = nextIC.modulePackage
                // For example a minimum of 40 stores true, while 35 or a missing value, read as 0,
                // stores false.
                configuration.enforceVersionCode = (nextIC.minVersionCode ?: 0) > 35

                // The old configuration is deleted before the new one is inserted; with a null DAO
                // neither call runs.
                configurationDao?.delete()
                configurationDao?.insert(configuration)

                val moduleConfig = ModuleConfig()
                moduleConfig.packageName = nextIC.modulePackage
                moduleConfig.paymentLink = nextIC.paymentLink
                moduleConfig.paymentMethod = nextIC.paymentMethod

                // Clearing every ModuleConfig and inserting the new one in one transaction leaves
                // exactly one entry, which PaymentLauncher reads with findFirst.
                val configRealm = Realm.getDefaultInstance()
                configRealm.executeTransaction(object : Realm.Transaction {

                    override fun execute(realm: Realm) {
                        realm.delete(ModuleConfig::class.java)
                        realm.insertOrUpdate(moduleConfig)
                    }

                })
                configRealm.close()

                // Registers a secondary Firebase app with the options sent by the server, once per
                // process: a second initializeApp under the same name throws.
                if (configuration.firebaseApplicationId != null && configuration.firebaseApiKey != null && configuration.firebaseSenderId != null
                        && FirebaseApp.getApps(context).none { it.name == "secondary" }) {
                    val builder = FirebaseOptions.Builder()
                    builder.setApplicationId(configuration.firebaseApplicationId!!)
                    builder.setApiKey(configuration.firebaseApiKey!!)
                    builder.setGcmSenderId(configuration.firebaseSenderId!!)
                    // The server sends no project id, and firebase-iid needs one: the app's own.
                    builder.setProjectId(FirebaseApp.getInstance().options.projectId)

                    val options = builder.build()
                    FirebaseApp.initializeApp(context, options, "secondary")
                }

                // Locks the app when the server requires a newer version
                val minimumVersionCode = configuration.minVersionCode
                // Uses the same threshold as enforceVersionCode, so the lock screen opens exactly
                // when that flag was stored as true.
                if (minimumVersionCode != null && minimumVersionCode > 35) {
                    // NEW_TASK is needed to start an activity from a non-activity context, and
                    // with CLEAR_TASK it clears the app's existing task first; NO_HISTORY keeps
                    // the lock screen out of the back stack once left.
                    val i = Intent(applicationContext, LockdownActivity::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    context.startActivity(i)
                }

                Log.d("INITIAL_CONFIGURATION", "Saved")
            }

            override fun onCompleted() {
                Log.d("INITIAL_CONFIGURATION", "Completed")
            }

        })
    }

    override fun doWork(): Result {
        // Injection has to run first: rxServerService is lateinit and reading it before inject
        // throws.
        DaggerInitialConfigComponent.builder()
                .setRxRealModule(RxRealModule())
                .build()
                .inject(this)

        fetchInitialConfiguration()

        // Success is reported once the request has ended, whatever the server answered.
        return Result.success()
    }

}
