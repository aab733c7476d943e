/*
 * Base for the app's screens. On creation it loads the SharedManager helper and the stored ad
 * object, and makes sure the AdMob and AppBrain managers exist, so subclasses can call the ad
 * helpers at once. showInterstitialAd chains the ad sources as fallbacks: AdMob first when
 * enabled, then image ads, then AppBrain. Each route ends by passing the callback a boolean
 * telling whether an ad was shown and closed, and records the same outcome in the shared
 * interFlag. checkSplashAd reloads a failed AdMob interstitial within a time limit, and
 * UpdateActivityAfterPayment returns to the main screen after a purchase.
 */
package com.pelrolin.englishwordss.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrolin.englishwordss.Models.Ad;
import com.pelrolin.englishwordss.Payment.PrefManager;
import com.pelrolin.englishwordss.Utils.AdMobManager;
import com.pelrolin.englishwordss.Utils.AppBrainManager;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.ImageAdListener;
import com.pelrolin.englishwordss.Utils.ImageAdsManager;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.ShowInterListener;
import com.pelrolin.englishwordss.Utils.mUtil;

public class BaseActivity extends AppCompatActivity {
    /**
     * Same object as this. It is kept because, inside the anonymous listeners below, this would
     * mean the listener, not the activity.
     */
    BaseActivity activity;
    /**
     * Set in onCreate, and every helper below reads purchase state and ad flags from it, so none
     * of them may run before super.onCreate in a subclass.
     */
    SharedManager shared;
    /**
     * Created by checkAdmob in onCreate. setupBanner uses it without a null check, and
     * checkSplashAd re-creates it if it is null.
     */
    AdMobManager adMobManager;
    AppBrainManager appBrainManager;
    /** The stored ad/configuration object (links, ad ids), null until the splash has saved one. */
    Ad networkResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activity = this;
        shared = SharedManager.getInstance(this);
        // Read once here, and null until a stored ad object exists.
        networkResponse = shared.getAdObj();
        checkAdmob();
        checkAppBrain();
    }

    /**
     * Builds a device key from the secure ANDROID_ID and the model name joined by an underscore,
     * so an ID "x" on model "M" gives "x_M". It stores the key through PrefManager and also
     * returns it, so callers need not read it back.
     */
    public static String setAndroidID(Context ctx) {
        String androidId = Settings.Secure.getString(ctx.getContentResolver(),
                Settings.Secure.ANDROID_ID) + "_" + Build.MODEL;
        PrefManager prefManager = new PrefManager(ctx);
        prefManager.setAndroidId(androidId);
        return androidId;
    }

    public void checkAppBrain() {
        // Only the first call fetches the instance; later calls keep the one already held.
        if (appBrainManager == null) {
            appBrainManager = AppBrainManager.getInstance(activity);
        }
    }

    public void checkAdmob() {
        if (adMobManager == null) {
            adMobManager = AdMobManager.getInstance(activity);
        }
    }

    /**
     * Tries to show one interstitial and calls callBack with true once an ad was shown and closed,
     * or false when none was shown. A user who has paid gets false at once, with no dialog and no
     * change to interFlag. On the other routes interFlag ends true after a closed ad and false
     * when the chain runs out. The progress dialog opened by the first two routes is hidden again
     * when an ad is shown or the chain ends.
     */
    public void showInterstitialAd(ViewGroup container, ShowInterListener callBack) {
        if (shared.isPurchased()) {
            callBack.onShowInterResult(false);
            return;
        }
        // AdMob route. After 800 ms the AdMob interstitial is asked for. If none is loaded, image
        // ads get another 800 ms, and AppBrain comes after them, so a full miss waits at least 1.6
        // s plus the networks' own responses before reporting false.
        if (Constants.IS_GOOGLE_ADMOB) {
            //for admob !
            mUtil.showProgressDialog(activity);
            new Handler().postDelayed(() -> AdMobManager.getInstance(activity).showInterstitialAd(new AdMobManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    mUtil.hideProgressDialog(activity);
                    shared.setInterFlag(true);
                    if (callBack != null) {
                        callBack.onShowInterResult(true);
                    }
                }

                @Override
                public void onAdNotLoaded() {
                    // Image ads are tried only when Constants.is_valid_ads is set and this screen
                    // still exists, since the ad is drawn into container, a view of this activity.
                    if (Constants.is_valid_ads && !isDestroyed()) {
                        new Handler().postDelayed(() -> ImageAdsManager.getInstance(activity).displayImageAd(activity, container, new ImageAdListener() {
                            @Override
                            public void onShowAd(boolean state) {
                                mUtil.hideProgressDialog(activity);
                                shared.setInterFlag(false);
                            }

                            @Override
                            public void onCloseAd(boolean state) {
                                // true means an image ad was shown and closed, so the caller
                                // continues right away. false falls through to AppBrain, or to a
                                // plain false result.
                                if (state) {
                                    callBack.onShowInterResult(state);
                                } else {
                                    if (Constants.IS_GOOGLE_APPBRAIN) {
                                        appBrainManager = AppBrainManager.getInstance(activity);
                                        appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                                            @Override
                                            public void onAdClosed() {
                                                mUtil.hideProgressDialog(activity);
                                                shared.setInterFlag(true);
                                                if (callBack != null) {
                                                    callBack.onShowInterResult(true);
                                                }
                                            }

                                            @Override
                                            public void onAdNotLoaded() {
                                                mUtil.hideProgressDialog(activity);
                                                shared.setInterFlag(false);
                                                if (callBack != null) {
                                                    callBack.onShowInterResult(false);
                                                }
                                            }
                                        }, activity);
                                    } else {
                                        mUtil.hideProgressDialog(activity);
                                        callBack.onShowInterResult(state);
                                    }
                                }
                            }
                        }), 800);
                    } else {
                        // With image ads unavailable, AppBrain is the last fallback on the AdMob
                        // route.
                        if (Constants.IS_GOOGLE_APPBRAIN) {
                            appBrainManager = AppBrainManager.getInstance(activity);
                            appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                                @Override
                                public void onAdClosed() {
                                    mUtil.hideProgressDialog(activity);
                                    shared.setInterFlag(true);
                                    if (callBack != null) {
                                        callBack.onShowInterResult(true);
                                    }
                                }

                                @Override
                                public void onAdNotLoaded() {
                                    mUtil.hideProgressDialog(activity);
                                    shared.setInterFlag(false);
                                    if (callBack != null) {
                                        callBack.onShowInterResult(false);
                                    }
                                }
                            }, activity);
                        } else {
                            if (callBack != null) {
                                mUtil.hideProgressDialog(activity);
                                shared.setInterFlag(false);
                                callBack.onShowInterResult(false);
                            }
                        }
                    }
                }
            }), 800);
        } else if (Constants.is_valid_ads && !activity.isDestroyed()) {
            //for image ads !
            mUtil.showProgressDialog(activity);
            // Image-ad route, used when AdMob is off. It uses the same 800 ms delay and falls back
            // to AppBrain when the close reports false.
            new Handler().postDelayed(() -> ImageAdsManager.getInstance(activity)
                    .displayImageAd(activity, container, new ImageAdListener() {
                        @Override
                        public void onShowAd(boolean state) {
                            mUtil.hideProgressDialog(activity);
                            shared.setInterFlag(false);
                        }

                        @Override
                        public void onCloseAd(boolean state) {
                            if (state) {
                                callBack.onShowInterResult(state);
                                // The flag is written after the callback, so code inside
                                // onShowInterResult still sees the false left by onShowAd.
                                shared.setInterFlag(true);
                            } else {
                                if (Constants.IS_GOOGLE_APPBRAIN) {
                                    appBrainManager = AppBrainManager.getInstance(activity);
                                    appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                                        @Override
                                        public void onAdClosed() {
                                            mUtil.hideProgressDialog(activity);
                                            shared.setInterFlag(true);
                                            if (callBack != null) {
                                                callBack.onShowInterResult(true);
                                            }
                                        }

                                        @Override
                                        public void onAdNotLoaded() {
                                            mUtil.hideProgressDialog(activity);
                                            shared.setInterFlag(false);
                                            if (callBack != null) {
                                                callBack.onShowInterResult(false);
                                            }
                                        }
                                    }, activity);
                                } else {
                                    mUtil.hideProgressDialog(activity);
                                    shared.setInterFlag(false);
                                    callBack.onShowInterResult(state);
                                }
                            }
                        }
                    }), 800);
        } else {
            //for appBrain !
            if (Constants.IS_GOOGLE_APPBRAIN) {
                // AppBrain-only route. No delay is added and no progress dialog is opened on this
                // route.
                appBrainManager = AppBrainManager.getInstance(activity);
                appBrainManager.showAppBrainInterstitialAd(new AppBrainManager.IInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        mUtil.hideProgressDialog(activity);
                        shared.setInterFlag(true);
                        if (callBack != null) {
                            callBack.onShowInterResult(true);
                        }
                    }

                    @Override
                    public void onAdNotLoaded() {
                        mUtil.hideProgressDialog(activity);
                        shared.setInterFlag(false);
                        if (callBack != null) {
                            callBack.onShowInterResult(false);
                        }
                    }
                }, activity);
            } else {
                // No ad source is enabled, so false is reported straight away.
                shared.setInterFlag(false);
                if (callBack != null) {
                    callBack.onShowInterResult(false);
                }
            }
        }
    }

    /**
     * Requests a new AdMob interstitial only when the last load ended with FAILED_INTER_STS and
     * mUtil.requestAdmobTimeLast allows another request. Otherwise the request is skipped and only
     * logged.
     */
    public void checkSplashAd() {
        if (shared.getLoadingInter() == Constants.FAILED_INTER_STS) {
            if (mUtil.requestAdmobTimeLast(this)) {
                Log.e("request_admob", "start request");
                if (adMobManager == null) {
                    adMobManager = AdMobManager.getInstance(this);
                }
                adMobManager.loadInterstitialAd();
            } else {
                Log.e("request_admob", "can not request : time limit");
            }
        }
    }

    /**
     * Shows the AdMob banner in the container, reusing a loaded one or requesting it; none for paid
     * users.
     */
    public void setupBanner(Activity activity, RelativeLayout container) {
        if (shared.isPurchased()) return;
        // The container is set before showing or requesting, so whichever happens places the
        // banner in this screen's layout.
        adMobManager.set_banner_layout(container);
        if (!adMobManager.setAdMobBanner()) adMobManager.requestAdMobBanner(null);
    }

    /**
     * This is the same guard the subclasses use in onResume: AdMob must be enabled and the user
     * must not have paid.
     */
    public void checkInterstitialAd() {
        if (Constants.IS_GOOGLE_ADMOB && !shared.isPurchased()) checkSplashAd();
    }

    /**
     * When state is true, it opens MainActivity and finishes the current screen, so the user lands
     * on a fresh main screen. When state is false, nothing happens.
     */
    public static void UpdateActivityAfterPayment(boolean state, Activity current) {
        if (state) {
            //user purchased..
            Intent intent = new Intent(current, MainActivity.class);
            current.startActivity(intent);
            current.finish();
        }
    }
}
