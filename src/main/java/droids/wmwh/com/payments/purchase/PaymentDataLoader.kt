package droids.wmwh.com.payments.purchase

import android.content.Context
import com.drasabex.network.rxcalls.RxRealDataService
import com.drasabex.network.rxcalls.RxRealModule
import javax.inject.Inject

class PaymentDataLoader(private val context: Context) {
    @Inject lateinit var dataService: RxRealDataService
    @Inject lateinit var injector: f.d.b.c
    /**
     * Injection runs in init, so dataService and injector are set once the constructor returns.
     */
    init {
        PaymentComponentImpl.builder()
            .appComponent(f.d.b.a(context))
            .rxRealModule(RxRealModule())
            .build().injectDataLoader(this)
    }
}
