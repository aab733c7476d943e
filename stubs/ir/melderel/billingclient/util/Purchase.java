// Stand-in for the Melderel in-app billing client (not served here): setup succeeds, nothing is ever bought.
package ir.melderel.billingclient.util;

/** Only a test makes one (see IabHelper.setTestInventory). */
public class Purchase {
    private final String sku;

    public Purchase(String sku) { this.sku = sku; }

    public String getSku() { return sku; }
}
