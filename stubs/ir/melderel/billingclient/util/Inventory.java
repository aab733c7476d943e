// Stand-in for the Melderel in-app billing client (not served here): setup succeeds, nothing is ever bought.
package ir.melderel.billingclient.util;

import java.util.HashMap;
import java.util.Map;

/** Lists no product details; no purchases unless a test adds one (see IabHelper.setTestInventory). */
public class Inventory {
    private final Map<String, Purchase> purchaseMap = new HashMap<>();

    public SkuDetails getSkuDetails(String sku) { return null; }

    public Purchase getPurchase(String sku) { return purchaseMap.get(sku); }

    /** For tests only. */
    public void addPurchase(Purchase purchase) { purchaseMap.put(purchase.getSku(), purchase); }
}
