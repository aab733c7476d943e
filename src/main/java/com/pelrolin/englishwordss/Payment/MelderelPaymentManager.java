/*
 * Single process-wide holder of the store billing helper and of whether its setup succeeded. start
 * replaces the helper, runs setup and queries the inventory only when setup succeeds. purchase
 * reuses a ready helper, or calls start first and launches the flow from its callback.
 * disposeIabHelper clears both the helper and the flag, so the next purchase or check_mHelper
 * starts over.
 */
package com.pelrolin.englishwordss.Payment;

import android.app.Activity;
import android.content.Context;

import ir.melderel.billingclient.IabHelper;

/**
 * Holds the one Melderel IabHelper of the process: start sets it up and queries the inventory,
 * purchase launches the store's purchase flow, disposeIabHelper releases it.
 */
public class MelderelPaymentManager {
    /**
     * The request code the purchase flow is launched with.
     */
    private static final int RC_REQUEST = 10001;
    private static MelderelPaymentManager mInstance;
    private IabHelper mHelper;
    /**
     * True only after a successful startSetup of the current mHelper; disposeIabHelper resets it.
     */
    private boolean setupDone;

    public static MelderelPaymentManager getInstance() {
        if (mInstance == null) {
            mInstance = new MelderelPaymentManager();
        }
        return mInstance;
    }

    public IabHelper getmHelper() {
        return mHelper;
    }

    /**
     * A failed setup reports its result with a null inventory. The store's public key is not part
     * of this tree, so none is given here.
     */
    public void start(Context context, IabHelper.QueryInventoryFinishedListener listener) {
        mHelper = new IabHelper(context, null);
        // Captures the helper being set up, so the callbacks use it even if a later start replaces
        // mHelper.
        final IabHelper helper = mHelper;
        helper.startSetup(result -> {
            setupDone = result.isSuccess();
            if (!setupDone) {
                if (listener != null) listener.onQueryInventoryFinished(result, null);
                return;
            }
            // The inventory is queried only after a successful setup, and its result, success or
            // not, is passed on as given.
            helper.queryInventoryAsync((r, inventory) -> {
                if (listener != null) listener.onQueryInventoryFinished(r, inventory);
            });
        });
    }

    /** Sets the helper up again when it was disposed. */
    public void check_mHelper(Activity activity) {
        if (mHelper == null) {
            // The listener is null here, so the inventory result is discarded and only setupDone
            // records the outcome.
            start(activity.getApplicationContext(), null);
        }
    }

    /** Launches the purchase flow, setting the helper up first when it is not ready. */
    public void purchase(Activity activity, String sku, IabHelper.OnIabPurchaseFinishedListener listener) {
        if (mHelper != null && setupDone) {
            mHelper.launchPurchaseFlow(activity, sku, RC_REQUEST, listener, "");
            return;
        }
        // Starts afresh and retries inside the inventory callback. The flow launches whenever
        // setup succeeded, even if the inventory query failed; if setup failed, the purchase
        // listener gets the setup result with a null purchase.
        start(activity.getApplicationContext(), (result, inventory) -> {
            if (mHelper != null && setupDone) {
                mHelper.launchPurchaseFlow(activity, sku, RC_REQUEST, listener, "");
            } else {
                listener.onIabPurchaseFinished(result, null);
            }
        });
    }

    public void disposeIabHelper() {
        // Clearing both fields makes purchase and check_mHelper treat the helper as absent.
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
        setupDone = false;
    }
}
