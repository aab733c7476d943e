// Stand-in for the Melderel in-app billing client (not served here): setup succeeds, nothing is ever bought.
package ir.melderel.billingclient;

import android.app.Activity;
import android.content.Context;

import ir.melderel.billingclient.util.IabResult;
import ir.melderel.billingclient.util.Inventory;
import ir.melderel.billingclient.util.Purchase;

/** Listeners hear at once. A purchase flow always ends cancelled, without a Purchase. */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    private static Inventory testInventory;

    public IabHelper(Context context, String base64PublicKey) {}

    /** For tests only: the inventory later queries report; null (the default, restore it after the test) means empty. */
    public static void setTestInventory(Inventory inventory) { testInventory = inventory; }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
                testInventory != null ? testInventory : new Inventory());
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) {
        // The sku, request code and extra data are ignored, no purchase screen opens, and the
        // Purchase is always null.
        listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User cancelled."), null);
    }


    /**
     * Nothing is held here, so there is nothing to release.
     */
    public void dispose() {}

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }
}
