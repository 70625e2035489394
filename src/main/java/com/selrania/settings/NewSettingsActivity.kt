package com.selrania.settings

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import com.droidsoft.onfwa.R
import com.selrania.drawer.DrawerActivity
import com.selrania.drawer.NavigationItem
import com.selrania.utils.AppUtils
import droids.wmwh.com.payments.pending.PendingPaymentsActivity

/**
 * The notification settings NotificationPrefs returns: notifications on or off, vibration, the
 * online and offline sounds (the system's sound picker; "silent" stores "") and the colour; and
 * the entry to the pending payments.
 */
class NewSettingsActivity : DrawerActivity() {

    private val colors = arrayOf(NotificationPrefs.DEFAULT_COLOR, "#FF0000", "#0000FF", "#FFFF00", "#FFFFFF")
    private val soundKeys = mapOf(1 to NotificationPrefs.KEY_RINGTONE, 2 to NotificationPrefs.KEY_OFFLINE_RINGTONE)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The drawer screen layout; its container takes this screen's views.
        setContentView(R.layout.activity_news)
        super.onCreate(savedInstanceState)
        val panel = LinearLayout(this)
        panel.orientation = LinearLayout.VERTICAL
        panel.addView(prefSwitch(R.string.settings_notifications, NotificationPrefs.KEY_ENABLED, NotificationPrefs.isNotificationEnabled(this)))
        panel.addView(prefSwitch(R.string.settings_vibrate, NotificationPrefs.KEY_VIBRATE, NotificationPrefs.isVibrateEnabled(this)))
        panel.addView(soundButton(R.string.settings_online_sound, 1))
        panel.addView(soundButton(R.string.settings_offline_sound, 2))
        val colorLabel = TextView(this)
        colorLabel.setText(R.string.settings_color)
        panel.addView(colorLabel)
        val colorSpinner = Spinner(this)
        colorSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, colors)
        colorSpinner.setSelection(maxOf(0, colors.indexOf(NotificationPrefs.getNotificationColor(this))))
        colorSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                NotificationPrefs.prefs(this@NewSettingsActivity).edit().putString(NotificationPrefs.KEY_COLOR, colors[position]).apply()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        panel.addView(colorSpinner)
        val pendingPayments = Button(this)
        pendingPayments.setText(R.string.pending_payments)
        pendingPayments.setOnClickListener { startActivity(Intent(this, PendingPaymentsActivity::class.java)) }
        panel.addView(pendingPayments)
        val scroll = ScrollView(this)
        scroll.addView(panel)
        findViewById<ViewGroup>(R.id.container).addView(scroll)
    }

    override fun onResume() {
        super.onResume()
        highlightMenuItem(NavigationItem.SETTINGS)
    }

    private fun prefSwitch(label: Int, key: String, checked: Boolean): Switch {
        val view = Switch(this)
        view.setText(label)
        view.isChecked = checked
        view.setOnCheckedChangeListener { _, isChecked ->
            NotificationPrefs.prefs(this).edit().putBoolean(key, isChecked).apply()
        }
        return view
    }

    /**
     * Opens the system's notification sound picker on the sound stored under the request code's
     * key; the answer arrives in onActivityResult.
     */
    private fun soundButton(label: Int, requestCode: Int): Button {
        val view = Button(this)
        view.setText(label)
        view.setOnClickListener {
            val current = if (requestCode == 1) NotificationPrefs.getRingtone(this) else NotificationPrefs.getOfflineRingtone(this)
            val picker = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            picker.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            picker.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
            picker.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, if (current.isNullOrEmpty()) null else AppUtils.resourceUri(this, current))
            startActivityForResult(picker, requestCode)
        }
        return view
    }

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val key = soundKeys[requestCode]
        if (resultCode == RESULT_OK && key != null) {
            // No picked URI means "silent".
            val picked: Uri? = data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            NotificationPrefs.prefs(this).edit().putString(key, picked?.toString() ?: "").apply()
        }
    }
}
