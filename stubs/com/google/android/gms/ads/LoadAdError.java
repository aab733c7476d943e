// Stand-in for Google Mobile Ads (not served here): loads always fail, there is no ad network.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** What every load here reports: code 3 is the SDK's "no fill". */
    public static LoadAdError noAdNetwork() { return new LoadAdError(3, "No fill: there is no ad network"); }

    public LoadAdError(int code, String message) { super(code, message); }
}
