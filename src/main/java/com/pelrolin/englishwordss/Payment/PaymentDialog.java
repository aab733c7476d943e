/*
 * Entry point for buying the subscription. It marks that the purchase page was shown, asks
 * MelderelPaymentManager to run the purchase, and reports a single boolean to the listener.
 */
package com.pelrolin.englishwordss.Payment;

import android.app.Activity;

import com.pelrolin.englishwordss.Payment.DirectPayment.PaymentManager;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.SharedManager;

/**
 * Buys the "sub1" subscription through Melderel. Only a successful result carrying a purchase of
 * that SKU marks the user as paid; anything else leaves the stored state as it was.
 */
public class PaymentDialog {
    public static final String SKU = "sub1";

    public interface PurchaseListener {
        void onPurchaseFinished(boolean isSuccess);
    }

    public static void doPurchase(Activity activity, PurchaseListener listener) {
        // Set before the flow starts, so it stays set even when the purchase fails or is
        // cancelled.
        Constants.isShownPurchasePage = true;
        MelderelPaymentManager.getInstance().purchase(activity, SKU, (result, purchase) -> {
            boolean paid = result.isSuccess() && purchase != null && SKU.equals(purchase.getSku());
            if (paid) {
                // On success the purchase is saved, the paid flag is set and the device is
                // reported to the payment service, in that order; the listener runs after all
                // three.
                new PrefManager(activity).setPurchaseObj(purchase);
                SharedManager.getInstance(activity).setPurchased(true);
                PaymentManager.getInstance(activity).storeDeviceId(SKU);
            }
            listener.onPurchaseFinished(paid);
        });
    }
}
