// Stand-in for com.anjlab.android.iab.v3.BillingProcessor of anjlab's android-inapp-billing-v3,
// written for this app: the library binds to the Play Store's billing service, which is not
// here. This stand-in answers unpaid: it owns nothing, every subscription flow ends
// with onBillingError(ITEM_UNAVAILABLE) and no purchase, and isPurchased/isSubscribed answer
// false. Its store lists no products. Only code among the tests can change that, through the
// package-private statics {@code paid} (flows then complete with a purchase) and {@code listings}
// (products the store lists). Callbacks arrive on the main thread, as the library's do.
// Not the library.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BillingProcessor {
    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    /** Play billing's response code for a product that cannot be bought. */
    static final int ITEM_UNAVAILABLE = 4;

    /** Set by tests only: purchase and subscription flows complete with a purchase. */
    static boolean paid = false;
    /** Filled by tests only: the products the store lists, by product id. */
    static final Map<String, SkuDetails> listings = new HashMap<>();

    private final Context context;
    private final IBillingHandler handler;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Map<String, TransactionDetails> subscriptions = new HashMap<>();
    private boolean initialized;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = handler;
    }

    /** The stand-in's billing service is always there. */
    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    /** Connects to the billing service; onBillingInitialized follows on the main thread. */
    public void initialize() {
        initialized = true;
        post(() -> handler.onBillingInitialized());
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void release() {
        initialized = false;
    }

    /** Reloads what the account owns (here: what this processor bought); false when not connected. */
    public boolean loadOwnedPurchasesFromGoogle() {
        return initialized;
    }

    /** Only subscriptions are sold here, so no one-time product is ever owned. */
    public boolean isPurchased(String productId) {
        return false;
    }

    public boolean isSubscribed(String productId) {
        return subscriptions.containsKey(productId);
    }

    public TransactionDetails getSubscriptionTransactionDetails(String productId) {
        return subscriptions.get(productId);
    }

    public SkuDetails getSubscriptionListingDetails(String productId) {
        return listings.get(productId);
    }

    public boolean subscribe(Activity activity, String productId, String developerPayload) {
        return startFlow(activity, productId, developerPayload);
    }

    /** No flow of this stand-in goes through an activity result, so none is handled here. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private boolean startFlow(Activity activity, final String productId, String developerPayload) {
        if (!initialized || activity == null || productId == null || productId.isEmpty()) {
            return false;
        }
        if (paid) {
            PurchaseData data = new PurchaseData(UUID.randomUUID().toString(), context.getPackageName(), productId,
                    new Date(), developerPayload, UUID.randomUUID().toString());
            final TransactionDetails details = new TransactionDetails(new PurchaseInfo(data));
            subscriptions.put(productId, details);
            post(() -> handler.onProductPurchased(productId, details));
        } else {
            post(() -> handler.onBillingError(ITEM_UNAVAILABLE, null));
        }
        return true;
    }

    private void post(Runnable callback) {
        if (handler != null) {
            mainThread.post(callback);
        }
    }
}
