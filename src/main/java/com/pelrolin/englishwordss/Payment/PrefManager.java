/*
 * Thin wrapper over the private payment_preference SharedPreferences file. Each instance only
 * looks the file up, so any number of instances read and write the same values.
 */
package com.pelrolin.englishwordss.Payment;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelrolin.englishwordss.Payment.DirectPayment.Product;

import ir.melderel.billingclient.util.Purchase;
import ir.melderel.billingclient.util.SkuDetails;

/**
 * Payment preferences: the device ids, the server token and user id, and the last purchase, SKU
 * detail and server product stored as Gson JSON. Strings read "" until set; objects read null.
 */
public class PrefManager {
    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences("payment_preference", Context.MODE_PRIVATE);
    }

    public String getAndroidId() { return pref.getString("android_id", ""); }

    /**
     * apply writes to disk in the background, but the in-memory values change at once, so a get
     * right after, on any instance, already sees the new value.
     */
    public void setAndroidId(String id) { pref.edit().putString("android_id", id).apply(); }

    public String getDeviceId() { return pref.getString("device_id", ""); }

    public void setDeviceId(String id) { pref.edit().putString("device_id", id).apply(); }

    public String getToken() { return pref.getString("token", ""); }

    public void setToken(String token) { pref.edit().putString("token", token).apply(); }

    public String getUserId() { return pref.getString("user_id", ""); }

    public void setUserId(String id) { pref.edit().putString("user_id", id).apply(); }

    /**
     * Only a setter exists for purchase_obj; this class never reads the stored JSON back.
     */
    public void setPurchaseObj(Purchase purchase) { putObj("purchase_obj", purchase); }

    public SkuDetails getSkuDetailObj() { return getObj("sku_detail_obj", SkuDetails.class); }

    public void setSkuDetailObj(SkuDetails details) { putObj("sku_detail_obj", details); }

    public Product getGoogleProductObj() { return getObj("google_product_obj", Product.class); }

    public void setGoogleProductObj(Product product) { putObj("google_product_obj", product); }

    /**
     * A new Gson is made per call; a null obj is stored as the text "null", which getObj turns
     * back into null.
     */
    private void putObj(String key, Object obj) { pref.edit().putString(key, new Gson().toJson(obj)).apply(); }

    /**
     * A missing key gives fromJson a null string, and Gson then returns null. Stored text that
     * does not match the type makes Gson throw.
     */
    private <T> T getObj(String key, Class<T> type) { return new Gson().fromJson(pref.getString(key, null), type); }
}
