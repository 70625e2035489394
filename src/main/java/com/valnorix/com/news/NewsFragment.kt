/*
 * Shows a list of messages fetched through an injected RxRealDataService, switching between list,
 * empty, error and loading states. onCreate injects the service, onCreateView binds the views and
 * adapter, and each onResume either starts a load behind a progress dialog or shows a no-network
 * error. Loads run on the computation scheduler and deliver to the main thread, where onNext
 * refills the shared messages list and onError shows the error slate with a retry button. onPause
 * cancels the current load and closes the dialog.
 */
package com.valnorix.com.news

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.droidsoft.onfwa.R

import com.drasabex.network.NetworkHelper
import com.drasabex.network.data.Messages
import com.drasabex.network.rxcalls.RxRealDataService
import com.drasabex.network.rxcalls.RxRealModule

import java.util.ArrayList

import javax.inject.Inject

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NewsFragment (): Fragment() {

    @Inject
    lateinit var rxServerService: RxRealDataService
    lateinit var recyclerView: RecyclerView
    lateinit var emptyTextView: TextView
    lateinit var errorTextView: TextView
    lateinit var errorSlate: View
    lateinit var retryButton: Button
    private var adapter: MessagesAdapter? = null
    /**
     * The latest load started by onResume or retry; onPause cancels it, and each callback checks
     * it before touching views.
     */
    private var subscription: Subscription? = null
    /**
     * Created in onResume for each networked load and closed by onCompleted, showError or onPause.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Passed unchanged to getMessages on every load; only newInstance sets it, and it is otherwise
     * false.
     */
    private var hasLoaded = false


    private val TAG = NewsFragment::class.java.getSimpleName()

    private fun fetchMessages (): Subscription {


        return rxServerService.getMessages(hasLoaded)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<Messages>> {
                    override fun onCompleted() {

                        // Returns early once the stored subscription reports it is unsubscribed,
                        // so a cancelled load leaves the views and dialog untouched.
                        if (subscription != null && subscription!!.isUnsubscribed) {
                            return
                        }
                        Log.d(TAG, "Successfully getting the new from the server!")

                        progressDialog?.dismiss()
                    }
                    override fun onError(e: Throwable) {
                        if (subscription != null && subscription!!.isUnsubscribed) {
                            return
                        }
                        val errorMessage = getString(R.string.news_error)
                        showError(errorMessage)
                        Log.d(TAG, "Server error. Could not get the news")
                    }

                    override fun onNext(response: List<Messages>) {

                        if (subscription != null && subscription!!.isUnsubscribed) {
                            return
                        }
                        errorSlate.visibility = View.GONE
                        // An empty result hides the list and shows the empty text; any non-empty
                        // result does the reverse, and both hide the error slate.
                        if (response.isEmpty()) {
                            recyclerView.visibility = View.GONE
                            emptyTextView.visibility = View.VISIBLE
                        }
                        else {
                            recyclerView.visibility = View.VISIBLE
                            emptyTextView.visibility = View.GONE
                        }
                        // Sorts the response in place in reverse of the natural ordering of
                        // Messages, so the greatest element comes first; this needs Messages to be
                        // Comparable.
                        java.util.Collections.sort(response, java.util.Collections.reverseOrder())
                        messages.clear()
                        messages.addAll(response)
                        // The adapter is set in onCreateView, which runs before onResume starts
                        // any load, so it is non-null here.
                        adapter!!.notifyDataSetChanged()
                    }
                })
    }

    /**
     * Used by the retry button; it starts a fresh load and stores its subscription, but opens no
     * progress dialog.
     */
    private fun refreshMessages () {
        subscription = fetchMessages()
    }

    protected val messages: MutableList <Messages> = ArrayList()

    /**
     * Hides the list and the empty text, shows the message in the error slate, and closes the
     * dialog if it is still showing.
     */
    private fun showError(errorMessage: String) {
        recyclerView.visibility = View.GONE
        emptyTextView.visibility = View.GONE
        errorSlate.visibility = View.VISIBLE
        errorTextView.text = errorMessage
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
        // The unsubscribed load never reaches onCompleted/onError, so its dialog is closed here.
        progressDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreateView and onCreate, so the views and the injected service are ready;
        // without a network it shows the error slate and starts no load.
        if (NetworkHelper.isNetworkAvailable(requireContext())) {
            progressDialog = ProgressDialog.show(
                    activity, getString(
                            R.string.loading_title),
                    getString(R.string.loading_message))
            subscription = fetchMessages()
        }
        else {
            val errorMessage = getString(R.string.no_network)
            showError(errorMessage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills rxServerService through the generated component; this must happen before onResume
        // calls fetchMessages.
        DaggerNewsInjector.builder().rxRealModule(RxRealModule())
            .build()
                .inject(this)
    }


        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                  savedInstanceState: Bundle?): View? {

            val view = inflater.inflate(
                    R.layout.fragment_news,
                    container,
                    false)

            ButterKnife.bind(this, view)




            // These lateinit views must be assigned here, because showError, onNext and the retry
            // path read them later.
            errorSlate = view.findViewById(R.id.error_slate)
            errorTextView = view.findViewById(R.id.error_message)
            emptyTextView = view.findViewById(R.id.news_empty_view)
            recyclerView = view.findViewById(R.id.news_recycle_view_id)
            retryButton = view.findViewById(R.id.retry_button)

            retryButton.setOnClickListener {
                refreshMessages()
            }
            // onNext refills messages and then notifies this adapter, which was built from that
            // list.
            adapter = MessagesAdapter(activity, messages)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = adapter
            return view
        }

        companion object FACTORY {

            /**
             * Sets hasLoaded on the new fragment before it is returned, so every later load passes
             * that value to getMessages.
             */
            fun newInstance(hasLoaded: Boolean): NewsFragment {

                val  newsFragment = NewsFragment()
                newsFragment.hasLoaded = hasLoaded
                return newsFragment
            }

        }


    }
