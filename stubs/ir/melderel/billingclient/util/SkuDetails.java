// Stand-in for the Melderel in-app billing client (not served here): setup succeeds, nothing is ever bought.
package ir.melderel.billingclient.util;

public class SkuDetails {
    private final String sku, price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() { return sku; }

    public String getPrice() { return price; }
}
