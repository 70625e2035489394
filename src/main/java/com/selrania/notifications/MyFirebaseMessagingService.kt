package com.selrania.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics.TrackerFactory
import app.core.data.callback.Callback
import app.model.ContactRecord
import app.model.UserProfile
import app.network.AppModule
import app.network.ServerRepository
import com.droidsoft.onfwa.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selrania.WhatsMonitorApplication
import com.selrania.initialconfig.UpdateInitialConfigService
import com.selrania.news.SystemStatusActivity
import com.selrania.results.ResultActivity
import com.selrania.settings.NotificationPrefs
import com.selrania.utils.AppUtils
import io.realm.Realm
import java.math.BigInteger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

/**
 * Incoming push messages are routed by their "type" field to a notification, a result broadcast or
 * a config refresh.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    lateinit var dataServiceInterface: ServerRepository
    private var offlineSoundUri: Uri? = null
    private var onlineSoundUri: Uri? = null
    private val tag = MyFirebaseMessagingService::class.java.simpleName

    /**
     * Dependencies, including dataServiceInterface, are injected at construction, before any
     * message or token callback reads them.
     */
    init {
        val componentBuilder = ServiceComponent.builder()
        componentBuilder.setAppModule(AppModule())
        componentBuilder.setAppComponent(TrackerFactory(this))
        componentBuilder.build().inject(this)
    }

    private fun showLinkNotification(data: Map<String, String?>) {
        val link = data["link"]

        if (!TextUtils.isEmpty(link)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            val requestID = 234
            val flags = 0
            // A fixed request code of 234 with flags 0 means successive link notifications share
            // one PendingIntent.
            val pendingIntent = PendingIntent.getActivity(applicationContext, requestID, intent, flags)
            val message = data["message"]
            val title = data["title"]
            // Every link and dead notification uses this same id, so a new one replaces the
            // previous one.
            val notifyID = android.R.attr.id

            val builder = NotificationCompat.Builder(this, WhatsMonitorApplication.generalChannelId)
            builder.setSmallIcon(R.mipmap.ic_launcher)
            builder.setContentTitle(title)
            // The colour comes from the hex preference; lights are on for 1000 ms and off for 1000
            // ms.
            builder.setLights(notificationColor, 1000, 1000)
            builder.setGroup("WDONLINE")
            builder.setAutoCancel(true)
            builder.setContentIntent(pendingIntent)
            builder.setContentText(message)
            builder.setSound(onlineSoundUri)
            // Vibration pattern of five 1000 ms steps, alternating pause and vibrate.
            builder.setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager != null) {
                notificationManager.notify(notifyID, builder.build())
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Update cached URIs
        onlineSoundUri = AppUtils.resourceUri(applicationContext, NotificationPrefs.getRingtone(applicationContext))
        offlineSoundUri = AppUtils.resourceUri(applicationContext, NotificationPrefs.getOfflineRingtone(applicationContext))

        // The sound URIs are refreshed first so that a changed ringtone preference applies to this
        // message.
        val dataMap = remoteMessage.data
        if (dataMap != null)
            // A missing "type" skips the message. A non-numeric value throws
            // NumberFormatException. Values outside 0 to 4 are ignored.
            when (dataMap["type"]?.toInt()) {
                0 -> handleResultMessage(dataMap)
                1 -> showSystemStatusNotification(dataMap)
                2 -> showDeadNotification(dataMap)
                3 -> WorkManager.getInstance(applicationContext).enqueue(OneTimeWorkRequest.from(UpdateInitialConfigService::class.java))
                4 -> showLinkNotification(dataMap)
            }
    }

    private fun showSystemStatusNotification(data: Map<String, String?>) {
        val message = data["message"]
        val text = data["start_date"]
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        try {
            val date = simpleDateFormat.parse(text)
            // The id comes from the start date in milliseconds truncated to Int, so the same date
            // maps to the same id and replaces that notification.
            val notificationId = date.time.toInt()
            if (NotificationPrefs.isNotificationEnabled(applicationContext)) {
                val intent = Intent(this, SystemStatusActivity::class.java)
                val notificationTitle = simpleDateFormat.format(date)
                showNotification(notificationTitle, message, onlineSoundUri, intent, notificationId, true)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun handleResultMessage(dataMap: Map<String, String?>) {
        // Stays today's date unless the timestamp parses.
        var date = AppUtils.today()

        val phoneNumber = dataMap["number"]
        val timestamp: String? = dataMap["timestamp"]
        val message = dataMap["message"]
        val isOnline = "true" == dataMap["online"]

        // Expects ISO-like timestamps with millis and an offset, for example
        // 2020-01-02T03:04:05.000+01:00.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US)
        try {
            val parsedDate = sdf.parse(timestamp)
            date = AppUtils.formatDateOf(parsedDate)
            Log.d(tag, "Initial timestamp: $timestamp actual date: $date")
        } catch (e: ParseException) {
            Log.d(tag, "Parse Exception on date received from server: $timestamp")
            e.printStackTrace()
        }

        val mustNotify = shouldNotifyContact(phoneNumber, isOnline)
        if (mustNotify) {
            val intent = Intent(this, ResultActivity::class.java)
            intent.putExtra("intent_timestamp", timestamp)
            intent.putExtra("intent_number", phoneNumber)

            // The id is the phone number truncated to Int, so each number keeps one notification.
            // The number must be all digits, or BigInteger throws.
            if (isOnline) showNotification("Contact online!", message, onlineSoundUri, intent, BigInteger(phoneNumber).toInt(), true)
            else showNotification("Contact offline!", message, offlineSoundUri, intent, BigInteger(phoneNumber).toInt(), false)
        }
        // The broadcast is sent whether or not a notification was shown, so open screens can
        // refresh.
        val broadCastIntent = Intent()
        broadCastIntent.action = "result_from_server"
        broadCastIntent.putExtra("ResultDate", date)
        broadCastIntent.putExtra("ResultPhoneNumber", phoneNumber)
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadCastIntent)
    }

    private val notificationColor: Int
        get() {
            val notificationColor = NotificationPrefs.getNotificationColor(applicationContext)
            // A leading '#' is stripped before parsing as hex, so "#FF0000" gives 0xFF0000. A null
            // preference throws.
            return Integer.parseInt(notificationColor!!.replaceFirst("^#".toRegex(), ""), 16)
        }

    private fun showDeadNotification(dataMap: Map<String, String?>) {
        val phoneNumber = dataMap["number"]
        val message = dataMap["message"]
        val notifyID = android.R.attr.id

        val builder = NotificationCompat.Builder(this, WhatsMonitorApplication.presenceOnlineChannelId)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentTitle("${phoneNumber!!} is dead!")
        builder.setLights(notificationColor, 1000, 1000)
        builder.setGroup("WDONLINE")
        builder.setAutoCancel(true)
        builder.setContentText(message)
        builder.setSound(onlineSoundUri)
        builder.setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationManager != null)
            notificationManager.notify(notifyID, builder.build())
    }

    /**
     * The channel depends on online or offline state. Sound is skipped when the ringtone
     * preference of that state is empty.
     */
    private fun showNotification(title: String?, message: String?, uri: Uri?, intent: Intent, notificationId: Int, isOnline: Boolean) {
        val channelId = if (isOnline) WhatsMonitorApplication.presenceOnlineChannelId else WhatsMonitorApplication.presenceOfflineChannelId

        val builder = NotificationCompat.Builder(this, channelId)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentTitle(title)
        builder.setLights(notificationColor, 1000, 1000)
        builder.setGroup("WDONLINE")
        builder.setAutoCancel(true)
        builder.setContentText(message)
        val ringtone = if (isOnline) NotificationPrefs.getRingtone(applicationContext) else NotificationPrefs.getOfflineRingtone(applicationContext)
        if ("" != ringtone) {
            builder.setSound(uri)
        }
        if (NotificationPrefs.isVibrateEnabled(applicationContext)) {
            builder.setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
        }
        // The request code is the notification id, so each notification keeps its own
        // PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras of that notification only.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT

        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, flags)
        builder.setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationManager != null) {
            notificationManager.notify(notificationId, builder.build())
        }
    }

    /**
     * A number not seen before gets a stored record, so the result depends on that new record's
     * notify defaults and on the global notification setting.
     */
    private fun shouldNotifyContact(phoneNumber: String?, online: Boolean): Boolean {
        val realm = Realm.getDefaultInstance()
        var contactRecord: ContactRecord? = realm.where(ContactRecord::class.java).equalTo("phoneNumber", phoneNumber).findFirst()
        val shouldNotify: Boolean

        if (contactRecord == null) {
            val uuid = UUID.randomUUID()
            realm.beginTransaction()
            // random non-negative primary key
            contactRecord = realm.createObject(ContactRecord::class.java, uuid.mostSignificantBits and Long.MAX_VALUE)
            contactRecord.setPhoneNumber(phoneNumber)
            realm.commitTransaction()
        }
        shouldNotify = (online && contactRecord!!.isNotifyOnline() || !online && contactRecord!!.isNotifyOffline()) && NotificationPrefs.isNotificationEnabled(applicationContext)
        // The Realm instance is closed only after the record has been read.
        realm.close()
        return shouldNotify
    }

    private fun isNetworkAvailable(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * A new push token is sent only when a profile with a non-empty auth token exists and the
     * network is connected. Otherwise nothing is sent and nothing is retried here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val realm = Realm.getDefaultInstance()
        val userProfile = realm.where(UserProfile::class.java).findFirst()
        if (userProfile != null) {
            val authToken = userProfile.authorizationToken
            if (authToken != null && authToken.isNotEmpty()) {
                if (isNetworkAvailable()) {
                    dataServiceInterface.updateFireBasePushToken(authToken, token, object : Callback<UserProfile?> {

                        override fun onError(error: Throwable, code: Int) {
                            Log.d(this@MyFirebaseMessagingService.tag, getString(R.string.server_error_at_updateFireBasePushToken))
                        }

                        override fun onSuccess(result: UserProfile?) {
                            if (result != null) {
                                // The callback opens its own Realm instance because the outer one
                                // is already closed when the callback runs.
                                val realmM = Realm.getDefaultInstance()
                                realmM.beginTransaction()
                                // The returned profile is written inside a transaction that is
                                // committed before close.
                                realmM.copyToRealmOrUpdate(result)
                                realmM.commitTransaction()
                                realmM.close()
                            }
                        }
                    })
                }
            }
        }
        realm.close()
    }
}
