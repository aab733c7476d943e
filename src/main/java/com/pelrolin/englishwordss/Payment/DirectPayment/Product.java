/*
 * Gson target for one entry of the products list. The SerializedName keys map the snake_case JSON
 * onto these fields, and with no setters the fields change only through parsing.
 */
package com.pelrolin.englishwordss.Payment.DirectPayment;

import com.google.gson.annotations.SerializedName;

/** A product of the payment service; prices are strings as the service formats them. */
public class Product {
    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_price")
    private String productPrice;
    @SerializedName("product_discount")
    private String productDiscount;

    public String getProductId() { return productId; }

    public String getProductPrice() { return productPrice; }

    public String getProductDiscount() { return productDiscount; }
}
