/*
 * Shows the payment options for one phone number and starts a purchase when the user taps one,
 * using the number id, phone number and auth token that newInstance puts in the arguments. Loading
 * needs two events in either order: onStart injects the data service and calls startLoading, and
 * the host activity's purchaseSubject emission sets billingReady. Whichever comes second runs
 * fetchPaymentOptions. The fetch turns server product identifiers into ProductItems through the
 * host's getDetails and gives the list to the adapter. The three show methods each make exactly
 * one of containerLayout, subtitleText and paymentList visible.
 */
package droids.wmwh.com.payments.options

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.wmwh.com.payments.R
import android.wmwh.com.payments.binding.AbstractAddPaymentFragmentBinding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.drasabex.network.rxcalls.RxRealDataService
import com.drasabex.network.rxcalls.RxRealModule
import droids.wmwh.com.payments.products.ProductAdapter
import droids.wmwh.com.payments.products.ProductClickListener
import droids.wmwh.com.payments.products.ProductItem
import droids.wmwh.com.payments.purchase.PaymentActivity
import droids.wmwh.com.payments.purchase.PaymentStepListener
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PaymentFragment() : Fragment(), PaymentStepListener {
    /**
     * Filled by the OptionsComponent injection in onStart, so fetchPaymentOptions must not run
     * before onStart has injected it.
     */
    @Inject lateinit var rxServerService: RxRealDataService

    /**
     * Set in onAttach only when the context is a PaymentActivity; otherwise it stays null and
     * every host call here is skipped.
     */
    private var host: PaymentActivity? = null
    private var phoneNumber: String? = null
    private var authToken: String? = null
    private var adapter: ProductAdapter? = null
    private var billingReady: Boolean = false
    /**
     * Set by startLoading when billing is not ready yet, so the purchaseSubject handler knows a
     * fetch is still owed.
     */
    private var pendingLoad: Boolean = false
    private var binding: AbstractAddPaymentFragmentBinding? = null
    private var cachedViews: HashMap<Any, Any>? = null
    /**
     * onActivityCreated overwrites this with arguments?.getInt, which is 0 for a missing key but
     * null when there are no arguments at all.
     */
    private var userNumberId:Int? = 0
    /**
     * Lives as long as the fragment, so a recreated view's new adapter gets the options already
     * loaded.
     */
    private val paymentOptions = mutableListOf<ProductItem>()
    private var purchaseSubscription: Subscription? = null

    companion object Factory {
        /**
         * These keys must match the ones read back in onActivityCreated.
         */
        fun newInstance(phoneNumberId:Int, phoneNumber: String?, authToken: String?): PaymentFragment {
            return PaymentFragment().apply {
                arguments = Bundle().apply {
                    putInt("user_number_id", phoneNumberId)
                    putString("phone_number", phoneNumber)
                    putString("auth_token", authToken)
                }
            }
        }
    }

    /**
     * Used after a failed fetch and for step 6.
     */
    private fun showContent() {
        binding?.containerLayout?.visibility = View.VISIBLE
        binding?.subtitleText?.visibility = View.GONE
        binding?.paymentList?.visibility = View.GONE
    }

    private fun showMessage() {
        binding?.containerLayout?.visibility = View.GONE
        binding?.subtitleText?.visibility = View.VISIBLE
        binding?.paymentList?.visibility = View.GONE
    }

    private fun showPaymentList() {
        binding?.containerLayout?.visibility = View.GONE
        binding?.subtitleText?.visibility = View.GONE
        binding?.paymentList?.visibility = View.VISIBLE
    }

    /**
     * Work is subscribed on the computation scheduler and observed on the main thread, so both
     * handlers can touch views. Both authToken and userNumberId must be non-null here.
     */
    private fun fetchPaymentOptions() {
        rxServerService.getPaymentOptions(
            authToken!!, userNumberId!!
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .subscribe({ products ->
                Log.d("PAYMENT_PRODUCTS","Found products: $products")
                paymentOptions.clear()
                products.forEach { product ->
                    host?.getDetails(product.identifier)?.let {
                        // The name keeps the label up to the first '(', for example "Gold (App)"
                        // becomes "Gold ". A label without '(' gives indexOf -1, and substring
                        // then throws.
                        val name = it.label.substring(0, it.label.indexOf('('))
                        paymentOptions.add(ProductItem(name, it.price, it.productId))
                    }
                }
                // The adapter gets the same list instance that is cleared and refilled on the next
                // fetch.
                adapter?.replaceProducts(paymentOptions)
                showPaymentList()
            },{
                Log.d("ERROR","Error on payment methods")
                showContent()
            })
    }

    /**
     * Shows the loading message first. It fetches now only if billing has already signalled ready;
     * otherwise it leaves the fetch to the purchaseSubject handler.
     */
    private fun startLoading() {
        showMessage()
        if (!billingReady) pendingLoad = true
        else fetchPaymentOptions()
    }

    override fun onStart() {
        super.onStart()
        // Both values are required. Without them, only the summary layout is shown and nothing is
        // loaded.
        if(phoneNumber != null && authToken != null) {
            binding?.cardLayout?.visibility = View.VISIBLE
            binding?.summaryLayout?.visibility = View.GONE
            // This runs on every onStart, so each start injects a fresh data service.
            OptionsComponent.builder().rxRealModule(RxRealModule())
                .build().inject(this)
            binding?.subtitleText?.visibility = View.VISIBLE
            binding?.paymentList?.visibility = View.GONE
            binding?.titleText?.text = getString(
                R.string.payment_explanation_info,
                phoneNumber
            )
            startLoading()
        } else {
            binding?.summaryLayout?.visibility = View.VISIBLE
            binding?.cardLayout?.visibility = View.GONE
        }
    }

    override fun onStep(step: Int) {
        when (step) {
            // Only step 6 changes the view; every other step is ignored.
            6 -> showContent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelProviders.of(this)[PaymentOptionsViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PaymentActivity) {
            host = context
            host?.setListener(this)
            // An emission sets billingReady, and if onStart has already asked, the fetch starts now.
            // onDetach ends this subscription; the next attach makes a new one.
            purchaseSubscription = host?.purchaseSubject?.subscribe {
                billingReady = true
                if (pendingLoad) fetchPaymentOptions()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        purchaseSubscription?.unsubscribe()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments are read here, after onCreateView and before onStart, so onStart and the fetch
        // see them.
        userNumberId = arguments?.getInt("user_number_id")
        phoneNumber = arguments?.getString("phone_number")
        authToken = arguments?.getString("auth_token")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.add_payment_fragment, container, false)
        binding = DataBindingUtil.bind(view)
        adapter = ProductAdapter()
        adapter?.replaceProducts(paymentOptions)
        // A tap passes the chosen product id and the number id to the host's purchase flow;
        // userNumberId must be non-null by then.
        adapter?.listener = ProductClickListener { product ->
            host?.startPurchase(userNumberId!!, product.productId)
        }
        binding?.paymentList?.adapter = adapter
        binding?.paymentList?.layoutManager = LinearLayoutManager(context)
        return view
    }

    fun clearCachedViews() {
        if (cachedViews != null) cachedViews!!.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }
}
