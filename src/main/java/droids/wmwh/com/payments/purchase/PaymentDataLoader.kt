package droids.wmwh.com.payments.purchase

import android.content.Context
import app.analytics.TrackerFactory
import com.drasabex.network.rxcalls.RxRealDataService
import com.drasabex.network.rxcalls.RxRealModule
import javax.inject.Inject

class PaymentDataLoader(private val context: Context) {
    @Inject lateinit var dataService: RxRealDataService
    @Inject lateinit var trackerFactory: TrackerFactory
    /**
     * Injection runs in init, so dataService and trackerFactory are set once the constructor returns.
     */
    init {
        DaggerPaymentComponentImpl.builder()
            .trackerFactory(TrackerFactory(context))
            .rxRealModule(RxRealModule())
            .build().injectDataLoader(this)
    }
}
