/*
 * Keeps one AppBrain interstitial preloaded for the process and shows it on request, and adds a
 * helper that puts an AppBrain banner into a container. The constructor builds the interstitial
 * once and starts a preload. The static isLoaded flag follows the builder's callbacks: it is set
 * on load and cleared on dismissal. The done callback starts the next preload. Callers pass a
 * listener to showAppBrainInterstitialAd, and the builder's callbacks report close or failure
 * through it.
 */
package com.pelrolin.englishwordss.Utils;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.appbrain.AdId;
import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;
import com.appbrain.InterstitialBuilder;
import com.appbrain.InterstitialListener;

public class AppBrainManager {

    private static String TAG = "AppBrainManager";
    private static AppBrainManager mInstance = null;
    /**
     * showAppBrainInterstitialAd shows an ad only while this is true.
     */
    private static boolean isLoaded = false;
    /**
     * Null until the first show call, so every callback checks it before use.
     */
    public IInterstitialListener mInterstitialListener;
    private InterstitialBuilder interstitialBuilder;


    public static AppBrainManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppBrainManager(context);
        }
        return mInstance;
    }

    /**
     * The Context is captured so that the done callback can preload again with it.
     */
    private AppBrainManager(final Context context) {
        interstitialBuilder = InterstitialBuilder.create()
                .setAdId(AdId.LEVEL_COMPLETE)
                .setListener(new InterstitialListener() {
                    @Override
                    public void onPresented() {
                        Log.e(TAG, "onPresented: ");
                    }

                    @Override
                    public void onDismissed(boolean b) {
                        Log.e(TAG, "onDismissed: ");
                        if (mInterstitialListener != null) {
                            Log.e(TAG, "onDismissed1: ");
                            mInterstitialListener.onAdClosed();
                        }
                        isLoaded = false;
                    }

                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onAdLoaded() {
                        Log.e(TAG, "onAdLoaded: ");
                        isLoaded = true;
                    }


                    @Override
                    public void onAdFailedToLoad(InterstitialError interstitialError) {
                        Log.e(TAG, "onAdFailedToLoad: ");
                        if (mInterstitialListener != null) {
                            mInterstitialListener.onAdNotLoaded();
                            isLoaded = false;
                        }
                    }
                })
                .setOnDoneCallback(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "OnDoneCallback: ");
                        // Starts the next preload with the constructor's Context.
                        interstitialBuilder.preload(context);
                    }
                })
                .preload(context);
    }


    /**
     * When an ad is preloaded, asks the builder to show it. When show returns false, or nothing is
     * loaded, onAdNotLoaded is called at once. onAdClosed comes later, from onDismissed.
     */
    public void showAppBrainInterstitialAd(IInterstitialListener listener, Context context) {
        this.mInterstitialListener = listener;
        Log.d(TAG, "loaded is= " + isLoaded);
        if (isLoaded) {
            boolean isShowing = interstitialBuilder.show(context);
            if (!isShowing) {
                if (mInterstitialListener != null)
                    mInterstitialListener.onAdNotLoaded();
            }
            Log.d(TAG, "showAd, isShowing? " + isShowing);

        } else {
            if (mInterstitialListener != null)
                mInterstitialListener.onAdNotLoaded();
        }
    }

    public interface IInterstitialListener {
        void onAdClosed();

        void onAdNotLoaded();
    }

    /**
     * Replaces the container's contents with a new AppBrain banner. Both listener callbacks are
     * empty, so the caller is not told whether an ad arrived.
     */
    public void showAppBrainBanner(Context context, ViewGroup container) {
        container.removeAllViews();
        AppBrainBanner banner = new AppBrainBanner(context);
        container.addView(banner);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onAdRequestDone(boolean adReceived) {

            }

            @Override
            public void onClick() {

            }
        });
    }

    /**
     * The next getInstance then builds a new builder and preloads again.
     */
    public void empty_instance() {
        mInstance = null;
    }
}
