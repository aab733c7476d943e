// Stand-in for the Melderel in-app billing client (not served here): setup succeeds, nothing is ever bought.
package ir.melderel.billingclient.util;

public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }


    public String getMessage() { return message; }

    public boolean isSuccess() { return response == 0; }

    public boolean isFailure() { return !isSuccess(); }
}
