/*
 * Gson target for the payments answer: a list of transactions, each carrying only a product id.
 */
package com.pelrolin.englishwordss.Payment.DirectPayment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The payments the service holds for this device. */
public class TransactionsResponse {
    @SerializedName("list")
    private ArrayList<Transaction> list;

    /**
     * Never returns null: a missing list key yields a new empty list, so callers can loop without
     * a check.
     */
    public ArrayList<Transaction> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static class Transaction {
        @SerializedName("product_id")
        private String productId;

        public String getProductId() { return productId; }
    }
}
