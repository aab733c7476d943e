// Stand-in for the Melderel in-app billing client (not served here): setup succeeds, nothing is ever bought.
package ir.melderel.billingclient.util;

public class SkuDetails {
    private String price;

    /**
     * Always null here.
     */
    public String getPrice() { return price; }
}
