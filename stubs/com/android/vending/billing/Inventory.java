// Stand-in for the in-app billing helper's Inventory: the purchases owned when it was queried.
package com.android.vending.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> owned) {
        purchases = new HashMap<>(owned);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
