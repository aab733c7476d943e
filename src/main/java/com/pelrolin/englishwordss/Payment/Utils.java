/*
 * Shows the premium dialog, at most one at a time, and keeps the dialog and its countdown in
 * static fields. showPaymentDialog takes the price from the stored SKU detail, then the stored
 * server product, then the built-in string. It then counts down what is left of the 24-hour offer.
 * A successful purchase closes the dialog, every result goes to
 * BaseActivity.UpdateActivityAfterPayment, and dismissal by any route cancels the timer.
 */
package com.pelrolin.englishwordss.Payment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelrolin.englishwordss.Activities.BaseActivity;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.DialogPaymentBinding;

import java.util.Locale;

/**
 * The premium offer dialog. Prices follow ProfileActivity.setupPrices; the timer counts down the
 * offer that SharedManager.startOfferTimer began and is hidden when none runs.
 */
public class Utils {
    /**
     * 24 hours in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long OFFER_DURATION = 24 * 60 * 60 * 1000L;
    /**
     * Static, so it keeps a reference to the dialog until hidePaymentDialog clears it.
     */
    private static AlertDialog paymentDialog;
    private static CountDownTimer offerTimer;

    /**
     * A device counts as registered once a non-empty token is stored.
     */
    public static boolean isRegisteredDevice(Context context) {
        String token = new PrefManager(context).getToken();
        return !token.isEmpty();
    }

    public static void showPaymentDialog(Activity activity) {
        // Skips when the activity is finishing or a dialog is already showing, so repeated taps do
        // not stack dialogs.
        if (activity.isFinishing() || (paymentDialog != null && paymentDialog.isShowing())) {
            return;
        }
        DialogPaymentBinding binding = DialogPaymentBinding.inflate(activity.getLayoutInflater());
        paymentDialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).setCancelable(true).create();
        paymentDialog.setOnDismissListener(d -> stopTimer());
        paymentDialog.show();
        // A transparent window background, so only the layout's own shape shows.
        paymentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.dialogTitle.setText(activity.getString(R.string.premium));
        PrefManager pref = new PrefManager(activity);
        String price = activity.getString(R.string.price_premium);
        // The SKU detail price wins; the server product price is used only when no SKU detail or
        // SKU price is stored.
        if (pref.getSkuDetailObj() != null && pref.getSkuDetailObj().getPrice() != null) {
            price = mUtil.formatPrice(pref.getSkuDetailObj().getPrice());
        } else if (pref.getGoogleProductObj() != null && pref.getGoogleProductObj().getProductPrice() != null) {
            price = mUtil.formatPrice(pref.getGoogleProductObj().getProductPrice());
        }
        // The struck-through old price comes only from the server product's discount field.
        String discount = activity.getString(R.string.discount_premium);
        if (pref.getGoogleProductObj() != null && pref.getGoogleProductObj().getProductDiscount() != null) {
            discount = mUtil.formatPrice(pref.getGoogleProductObj().getProductDiscount());
        }
        binding.newPrice.setText(price);
        binding.oldPrice.setText(discount);
        // ORs in the strike-through flag and keeps the other paint flags.
        binding.oldPrice.setPaintFlags(binding.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        startTimer(binding, SharedManager.getInstance(activity).getOfferTimer());

        binding.btnClose.setOnClickListener(v -> hidePaymentDialog(activity));
        binding.btnPurchase.setOnClickListener(v -> PaymentDialog.doPurchase(activity, isSuccess -> {
            // On failure the dialog stays open; both outcomes are passed on.
            if (isSuccess) hidePaymentDialog(activity);
            BaseActivity.UpdateActivityAfterPayment(isSuccess, activity);
        }));
    }

    public static void hidePaymentDialog(Activity activity) {
        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }
        stopTimer();
        // Cleared so the next showPaymentDialog builds a fresh dialog.
        paymentDialog = null;
    }

    /**
     * Cancels any earlier timer first, so only one countdown drives the dialog.
     */
    private static void startTimer(DialogPaymentBinding binding, long start) {
        stopTimer();
        // For example, an offer started 23 hours ago leaves 86,400,000 − 82,800,000 = 3,600,000
        // ms, shown as 01:00:00.
        long left = start + OFFER_DURATION - System.currentTimeMillis();
        // A start of 0 or less means no offer began, and left ≤ 0 means the offer has run out;
        // both hide the timer.
        if (start <= 0 || left <= 0) {
            binding.timerContainer.setVisibility(View.GONE);
            return;
        }
        binding.timerContainer.setVisibility(View.VISIBLE);
        offerTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long ms) {
                long s = ms / 1000;
                // Hours are not wrapped, and Locale.US keeps ASCII digits. For example, 5,025 s
                // gives 01:23:45.
                binding.txtTimer.setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            }

            @Override
            public void onFinish() {
                binding.timerContainer.setVisibility(View.GONE);
            }
        }.start();
    }

    private static void stopTimer() {
        if (offerTimer != null) offerTimer.cancel();
        offerTimer = null;
    }
}
