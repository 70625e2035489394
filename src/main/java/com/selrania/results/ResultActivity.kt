package com.selrania.results

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.droidsoft.onfwa.R
import com.selrania.WhatsMonitorApplication
import com.selrania.drawer.DrawerActivity
import com.selrania.drawer.NavigationItem
import com.selrania.utils.AppUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The user's numbers as GET api/v2/user_numbers_for_results answers them, in their sort order.
 * Opened from a result notification, it also shows that result's number and time and marks the
 * number in the list.
 */
class ResultActivity : DrawerActivity() {

    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The drawer screen layout; its container takes this screen's views.
        setContentView(R.layout.activity_news)
        super.onCreate(savedInstanceState)
        val panel = LinearLayout(this)
        panel.orientation = LinearLayout.VERTICAL
        val number = intent.getStringExtra("intent_number")
        if (number != null) {
            val header = TextView(this)
            header.text = getString(R.string.result_from_notification, number, intent.getStringExtra("intent_timestamp"))
            panel.addView(header)
        }
        val empty = TextView(this)
        empty.setText(R.string.results_empty)
        empty.visibility = View.GONE
        panel.addView(empty)
        val list = ListView(this)
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        panel.addView(list)
        findViewById<ViewGroup>(R.id.container).addView(panel)
        if (checkLoggedIn()) {
            loadResults(list, empty, number)
        }
    }

    private fun loadResults(list: ListView, empty: TextView, number: String?) {
        if (!hasNetworkConnection()) {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_LONG).show()
            return
        }
        showProgress(true, getString(R.string.getting_contacts_string))
        subscription = (application as WhatsMonitorApplication).rxDataService.getUserNumbersForResults(userModel.authorizationToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contacts ->
                    setLoading(false)
                    val sorted = ArrayList(contacts)
                    AppUtils.sortContacts(sorted)
                    list.emptyView = empty
                    list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_activated_1, sorted.map {
                        if (it.nickname.isNullOrEmpty()) it.phoneNumber else "${it.nickname} (${it.phoneNumber})"
                    })
                    val index = sorted.indexOfFirst { it.phoneNumber == number }
                    if (index >= 0) {
                        list.setItemChecked(index, true)
                    }
                }, { error ->
                    setLoading(false)
                    AppUtils.handleUnauthorized(error, this)
                    Toast.makeText(this, R.string.numbers_error, Toast.LENGTH_LONG).show()
                })
    }

    override fun onResume() {
        super.onResume()
        highlightMenuItem(NavigationItem.RESULTS)
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }
}
