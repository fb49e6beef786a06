// Stand-in for the in-app billing helper. No store is reached and it answers as unpaid: setup
// succeeds; the inventory holds only the purchases in OWNED, which only the caller puts there;
// launchPurchaseFlow starts the store's screen for a result, and handleActivityResult turns the
// result that the store's screen returns into the purchase (its purchase data, INAPP_PURCHASE_DATA)
// or a failure. The public key is not checked. Answers come on the main thread.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

public class IabHelper {
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";

    /** The store's side: the purchases owned and not consumed yet, by sku. */
    public static final Map<String, Purchase> OWNED = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnIabPurchaseFinishedListener purchaseListener;
    private int purchaseRequestCode;

    public IabHelper(Context context, String base64PublicKey) {
    }

    public static String getResponseDesc(int code) {
        // Only 0 gets the real text, "0:OK"; the real helper describes each other code, here just
        // "code:Error".
        return code == 0 ? "0:OK" : code + ":Error";
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        handler.post(() -> listener.onIabSetupFinished(new IabResult(0, "Setup successful.")));
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        handler.post(() -> listener.onQueryInventoryFinished(new IabResult(0, "Inventory refreshed."), new Inventory(OWNED)));
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        handler.post(() -> listener.onConsumeFinished(purchase, OWNED.remove(purchase.getSku()) != null
                ? new IabResult(0, "Consumed " + purchase.getSku()) : new IabResult(8, "Not owned: " + purchase.getSku())));
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        purchaseListener = listener;
        purchaseRequestCode = requestCode;
        // Starts an activity for result; the real helper starts the store's PendingIntent with
        // startIntentSenderForResult.
        act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("ITEM_ID", sku).putExtra("DEVELOPER_PAYLOAD", extraData), requestCode);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != purchaseRequestCode)
            return false;
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        String purchaseData = data == null ? null : data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        if (resultCode != Activity.RESULT_OK || purchaseData == null) {
            listener.onIabPurchaseFinished(new IabResult(-1005, "No purchase, result code " + resultCode), null);
            return true;
        }
        try {
            Purchase purchase = new Purchase(purchaseData);
            OWNED.put(purchase.getSku(), purchase);
            listener.onIabPurchaseFinished(new IabResult(0, "Purchased " + purchase.getSku()), purchase);
        } catch (JSONException e) {
            listener.onIabPurchaseFinished(new IabResult(-1002, "Bad purchase data"), null);
        }
        return true;
    }

    public void dispose() {
        purchaseListener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
