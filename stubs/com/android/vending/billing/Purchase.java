// Stand-in for the in-app billing helper's Purchase, read from the store's purchase data (JSON).
package com.android.vending.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String sku;
    private final String developerPayload;
    private final int purchaseState;

    /**
     * Unlike the helper's real Purchase, this takes no item type or signature argument.
     */
    public Purchase(String purchaseData) throws JSONException {
        JSONObject json = new JSONObject(purchaseData);
        sku = json.getString("productId");
        developerPayload = json.optString("developerPayload");
        purchaseState = json.optInt("purchaseState");
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
