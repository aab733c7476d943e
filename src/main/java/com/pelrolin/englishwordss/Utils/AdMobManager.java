/*
 * Wraps the Google Mobile Ads SDK in one process-wide object that loads and shows app-open,
 * interstitial, adaptive banner, medium-rectangle rate and native ads. Each ad type works in two
 * steps. A load or request method keeps the ad or view in a field, and a show method later puts it
 * on screen or falls back through a listener interface. Ad unit ids come from string resources,
 * and the stored Ad config from SharedManager can replace the app-open, banner and rate ids.
 * Interstitial load status and the last failure time go through SharedManager, while the other
 * readiness flags are fields, several of them public and static, that callers read directly.
 */
package com.pelrolin.englishwordss.Utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelrolin.englishwordss.Models.Ad;
import com.pelrolin.englishwordss.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdMobManager {

    private static final String TAG = "AdMobManager.class.tag";

    /**
     * Created lazily by getInstance and never cleared in this class, so it lasts as long as the
     * process.
     */
    private static AdMobManager mInstance = null;
    /**
     * Static, but set only in the constructor, which runs once, so it stays bound to the Context
     * of the first getInstance call.
     */
    private static SharedManager shared;

    /**
     * Interstitial waiting to be shown; null while none is ready and again as soon as
     * showInterstitialAd hands it to the SDK.
     */
    private InterstitialAd mInterstitialAd = null;
    /**
     * Replaced on each fetchAppOpenAd call that gets past the availability check.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Non-null means an app-open ad is ready; cleared only when a shown ad is dismissed.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Set by showInterstitialAd before it calls show, so the full-screen callbacks attached in
     * loadInterstitialAd find it when they fire.
     */
    private IInterstitialListener mInterstitialListener;
    private IBannerListener bannerListener;
    /**
     * Holds the ads of the latest loadNativeAd request; each request swaps in a new list, and
     * showNativeAd rotates through it.
     */
    public static List<NativeAd> nativeAdList = new ArrayList<>();
    /**
     * Set by either load callback; showNativeAd inflates a view only while it is true.
     */
    public static boolean isNativeLoaded = false;
    /**
     * True from the moment an app-open ad appears until it is dismissed; while it is true,
     * showAppOpenAd reports failure instead of showing a second ad.
     */
    public static boolean isShowingAppOpen = false;
    /**
     * Result of the last rate banner load; showRateBanner reloads when it is false.
     */
    public boolean rateLoaded = false;
    private Context context;
    public boolean isBannerLoaded = false;
    /**
     * Guards requestAdMobBanner so only one banner request runs at a time; both callbacks clear
     * it.
     */
    public boolean isBannerLoading;

    /**
     * Snapshot of the stored config taken at construction; only fetchAppOpenAd reads it, while the
     * banner and rate requests fetch a fresh copy each time.
     */
    public Ad response;
    /**
     * Container registered through set_banner_layout; setAdMobBanner puts the loaded banner here.
     */
    public RelativeLayout layout;

    public boolean adRequest = false;
    /**
     * Recreated by each requestRateBanner; showRateBanner moves it between containers.
     */
    AdView rateView;
    /**
     * Recreated by each banner request and set to null when that request fails.
     */
    AdView bannerView;
    
    /**
     * The Context of the first call is kept until a later call passes an Activity, which replaces
     * it, so ads show over the caller's screen and not a finished one. showAppOpenAd,
     * showInterstitialAd and getAdSize cast it to Activity, so those methods need an Activity
     * passed.
     */
    public static AdMobManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AdMobManager(context);
        } else if (context instanceof Activity) {
            mInstance.context = context;
        }
        return mInstance;
    }

    private AdMobManager(Context context) {
        this.context = context;
        shared = SharedManager.getInstance(this.context);
        // The config is read once here; later changes in SharedManager reach this field only
        // through a new instance.
        response = shared.getAdObj();
    }

    /**
     * Starts an asynchronous app-open load over the given Activity, with the id from the stored
     * config if it has one. The loaded ad is kept in appOpenAd, and the ready listener, if any, is
     * told.
     */
    public void fetchAppOpenAd(Activity activity) {
        String app_open_id = activity.getString(R.string.aoa);
        if (response != null && response.getOpen_app_id() != null) {
            app_open_id = response.getOpen_app_id();
        }
        // Have unused ad, no need to fetch another.
        if (isAppOpenAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AdMobManager.this.appOpenAd = ad;
                Log.d("LOG_TAG", "loaded app open");
                // Static and only ever set to true in this class, so it records that some app-open
                // ad has loaded at least once.
                appOpenLoaded = true;
                if (onReadyListener != null)
                    onReadyListener.onAdReady();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Only logged; appOpenAd stays null, so the next fetch call tries again.
                Log.d("LOG_TAG", "error::" + loadAdError);
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                activity, app_open_id, request,
                loadCallback);
    }

    public static boolean appOpenLoaded = false;
    /**
     * Only one listener is kept; each setOnReadyListener replaces the one before it.
     */
    ShowAppOpenListener onReadyListener;

    public interface ShowAppOpenListener {
        void onAdReady();
    }

    public void setOnReadyListener(ShowAppOpenListener listener) {
        onReadyListener = listener;
    }

    public boolean isAppOpenAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Listener from the latest showAppOpenAd call; the callbacks use the final parameter of that
     * call.
     */
    private IAppOpenListener appOpenListener;

    public interface IAppOpenListener {
        void onShowAdState(boolean isSuccess);

        void onShowFullScreen();
    }

    /**
     * Shows the held app-open ad over the stored Context, cast to Activity, when no other app-open
     * ad is showing; otherwise it reports false at once. Later results come through the listener:
     * onShowFullScreen when the ad appears, onShowAdState(true) after it is dismissed,
     * onShowAdState(false) if it cannot be shown.
     */
    public void showAppOpenAd(final IAppOpenListener appOpenListener) {
        this.appOpenListener = appOpenListener;
        if (!isShowingAppOpen && isAppOpenAdAvailable()) {
            Log.d("LOG_TAG", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAppOpenAdAvailable() returns false.
                            AdMobManager.this.appOpenAd = null;
                            isShowingAppOpen = false;
                            appOpenListener.onShowAdState(true);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenListener.onShowAdState(false);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAppOpen = true;
                            appOpenListener.onShowFullScreen();
                        }
                    };
            // The callback is attached before show so that the first event is not missed.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show((Activity) context);

        } else {
            Log.d("LOG_TAG", "Can not show ad.");
            Log.d("LOG_TAG", "isShowingAppOpen:" + isShowingAppOpen);
            Log.d("LOG_TAG", "isAvailable:" + isAppOpenAdAvailable());
            appOpenListener.onShowAdState(false);
        }
    }
    
    /**
     * Requests one interstitial from the resource id and records its status through SharedManager:
     * LOADING first, then LOADED or FAILED. This lets showInterstitialAd tell a pending request
     * from none. A success clears the stored failure time, and a failure stores the current time.
     * After a shown ad is dismissed or fails to show, the next one is requested at once.
     */
    public void loadInterstitialAd() {
        // Written before the asynchronous call, so a show made during the request sees LOADING.
        shared.setLoadingInter(Constants.LOADING_INTER_STS);
        String interstitial_id = context.getString(R.string.ain);
        Log.e("request_admob", "request InterstitialAd: ");
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, interstitial_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
                shared.setLoadingInter(Constants.LOADED_INTER_STS);
                // Zero clears the failure time after a successful load.
                shared.setLastTimeAdmobFailure(0L);
                Log.i(TAG, "onAdLoaded");
                // Attached at load time so that it covers the show started later by
                // showInterstitialAd.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        mInterstitialAd = null;
                        mInterstitialListener.onAdClosed();
                        // FAILED is written first, and the reload below changes it to LOADING at
                        // once.
                        shared.setLoadingInter(Constants.FAILED_INTER_STS);
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        mInterstitialAd = null;
                        // An ad that could not show counts as none: the caller falls back, and
                        // the next one is requested as after a dismissal.
                        mInterstitialListener.onAdNotLoaded();
                        shared.setLoadingInter(Constants.FAILED_INTER_STS);
                        loadInterstitialAd();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG, "failed error -> " + loadAdError.getMessage());
                mInterstitialAd = null;
                shared.setLoadingInter(Constants.FAILED_INTER_STS);
                // Stores milliseconds since the epoch; no retry is started here.
                shared.setLastTimeAdmobFailure(Calendar.getInstance().getTimeInMillis());
            }
        });

        Log.i(TAG, "req inter");
    }

    /**
     * Hands the queued interstitial to the SDK over the stored Activity, and later results arrive
     * through the callbacks set at load time. With no ad queued, the listener gets onAdLoading
     * while a request is running and onAdNotLoaded otherwise.
     */
    public void showInterstitialAd(IInterstitialListener listener) {
        this.mInterstitialListener = listener;
        if (mInterstitialAd != null) {
            mInterstitialAd.show((Activity) context);
            // Cleared straight after show, so a second call before dismissal takes the not-ready
            // branch.
            mInterstitialAd = null;
        } else {
            Log.d(TAG, "The interstitial ad wasn't ready yet.");
            if (shared.getLoadingInter() == Constants.LOADING_INTER_STS) mInterstitialListener.onAdLoading();
            else mInterstitialListener.onAdNotLoaded();
            mInterstitialAd = null;
        }
    }

    public interface IInterstitialListener {
        void onAdClosed();

        void onAdNotLoaded();

        /**
         * No ad yet but a request is still running. Listeners that do not tell it apart get
         * onAdNotLoaded.
         */
        default void onAdLoading() {
            onAdNotLoaded();
        }
    }

    /**
     * Builds a new adaptive banner unless Constants.IS_GOOGLE_ADMOB is false or a request is
     * already running. When it loads, setAdMobBanner moves it into the registered layout and the
     * optional listener is told. When it fails, the view is dropped and the guard reset, so the
     * next call starts over.
     */
    public void requestAdMobBanner(final AdmobBannerLoad adsListener) {
        if (Constants.IS_GOOGLE_ADMOB && !isBannerLoading) {
            isBannerLoading = true;
            Log.d("BANNERR", "request admob banner");
            String admob_banner_id = context.getString(R.string.abnt);
            Ad response = shared.getAdObj();
            // The stored config's banner id, when present, replaces the resource id.
            if (response != null && response.getBanner_id() != null) {
                admob_banner_id = response.getBanner_id();
            }
            bannerView = new AdView(context);
            bannerView.setAdUnitId(admob_banner_id);
            bannerView.setAdSize(getAdSize());
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerView.loadAd(adRequest);
            bannerView.setAdListener(new AdListener() {
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Dropping the view here makes setAdMobBanner return false until a later
                    // request succeeds.
                    bannerView = null;
                    isBannerLoaded = false;
                    isBannerLoading = false;
                    Log.d("BANNERR", "   failed.... " + loadAdError.getMessage());
                }

                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d("BANNERR", "   success.... ");
                    isBannerLoading = false;
                    isBannerLoaded = true;

                    // Placement needs a layout registered earlier through set_banner_layout;
                    // without one the banner stays detached.
                    setAdMobBanner();

                    if (adsListener != null)
                        adsListener.onLoadBanner();
                }
            });
        }
    }

    private AdSize getAdSize() {
        // Adaptive banner width in dp, taken from the current display.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The cast truncates; for example, 1080 pixels at density 2.625 gives 411.43, which
        // becomes 411 dp.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * A banner that loads later is placed into this container automatically.
     */
    public void set_banner_layout(RelativeLayout rlBanner_Layout_inside) {
        this.layout = rlBanner_Layout_inside;
    }

    /**
     * Returns true only when both a layout and a banner exist. The layout is emptied whenever it
     * exists, even if there is no banner to add.
     */
    public boolean setAdMobBanner() {
        if (layout != null) {
            layout.removeAllViews();
            if (bannerView != null) {
                // A View can have only one parent, so the banner is taken off its previous
                // screen's container before it is added here.
                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
                layout.addView(bannerView);
                return true;
            } else {
                return false;
            }
        } else
            return false;
    }

    public interface IBannerListener {
        void onBannerFailed();
    }

    /**
     * Creates a new medium-rectangle view, replacing any earlier one, and starts its load;
     * rateLoaded records the outcome. The stored config's rate id, when present, replaces the
     * resource id.
     */
    public void requestRateBanner(Context context) {
        String admob_rate_banner_id = context.getString(R.string.arbnt);
        Ad response = shared.getAdObj();
        rateView = new AdView(context);
        if (response != null && response.getRate_id() != null) {
            admob_rate_banner_id = response.getRate_id();
        }

        rateView.setAdUnitId(admob_rate_banner_id);
        rateView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        rateView.loadAd(adRequest);
        Log.d("rateBanner", "request rate bn");
        rateView.setAdListener(new AdListener() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                rateLoaded = false;
                Log.d("rateBanner", "failed" + loadAdError);
            }

            public void onAdLoaded() {
                rateLoaded = true;
                Log.d("rateBanner", "loaded");

            }
        });
    }

    /**
     * When the rate view has loaded, adds it to the given layout and hides the progress bar. When
     * it has not, a new view is requested and added once that load succeeds, with the bar hidden
     * on success or failure. With no rate view at all, nothing changes and the bar keeps showing.
     */
    public void showRateBanner(RelativeLayout linearLayoutAd, Context context, ProgressBar progressBar) {
        if (rateView != null) {
            // Detaching it first lets the same view be added to a new layout.
            if (rateView.getParent() != null) {
                ((ViewGroup) rateView.getParent()).removeView(rateView);
            }
            if (!rateLoaded) {
                Log.d("rateBanner", "req again");
                requestRateBanner(context);
                // This listener replaces the one set in requestRateBanner for the new view, so it
                // also records the load and ends the spinner when the load fails.
                rateView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        rateLoaded = true;
                        progressBar.setVisibility(View.GONE);
                        linearLayoutAd.addView(rateView);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        progressBar.setVisibility(View.GONE);
                    }
                });
                return;
            }
            progressBar.setVisibility(View.GONE);
            linearLayoutAd.addView(rateView);
        }
    }

    /**
     * Requests up to three native ads in one call from the resource id; each ad that arrives is
     * added to the list.
     */
    public void loadNativeAd() {
        Log.d("NATIVEEE", "request native ad");
        // Replaced before the request, so until ads arrive showNativeAd sees an empty list and
        // reports failure.
        nativeAdList = new ArrayList<>();
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        nativeAdLoader = new AdLoader.Builder(context, context.getString(R.string.ant))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        nativeAdList.add(nativeAd);
                        isNativeLoaded = true;
                        Log.d("NATIVEEE", "loaded native");

                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The failure is reported, and isNativeLoaded cleared unless other ads
                        // of the request arrived, only after showNativeAd has set a listener.
                        if (nativeAdListener != null) {
                            nativeAdListener.onAdFailedToLoad();
                            isNativeLoaded = !nativeAdList.isEmpty();
                            Log.d("NATIVEEE", "failed native: " + loadAdError.getMessage());

                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.d("NATIVEEE", "native loaded");

                        isNativeLoaded = true;
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build()).build();

        AdRequest adRequest = new AdRequest.Builder().build();
        // Three is the number of ads asked for in this request.
        nativeAdLoader.loadAds(adRequest, 3);
    }

    private NativeAd nativeAd;
    private NativeAdView nativeView;
    private AdLoader nativeAdLoader;
    private NativeAdListener nativeAdListener;

    /**
     * Picks the next ad from the list in turn and binds it into a small template inside
     * place_holder. An empty list reports failure at once and hides the holder. The listener is
     * stored so that a later load failure can reach it.
     */
    public void showNativeAd(Activity context, RelativeLayout place_holder, NativeAdListener adListener) {
        Log.d("NATIVEEE", "loaded::" + isNativeLoaded);

        if (nativeAdList != null && !nativeAdList.isEmpty()) {
            Constants.NATIVE_COUNT = nativeAdList.size();
            Log.d("NATIVEEE", "count::" + nativeAdList.size());
            // NATIVE_TURN rotates through the list. With 3 ads it picks indexes 0, 1 and 2, then
            // at 3 resets to 0, picks index 0 and leaves the turn at 1.
            if (Constants.NATIVE_TURN < Constants.NATIVE_COUNT) {
                nativeAd = nativeAdList.get(Constants.NATIVE_TURN);
                Constants.NATIVE_TURN++;
            } else {
                Constants.NATIVE_TURN = 0;
                nativeAd = nativeAdList.get(Constants.NATIVE_TURN);
                Constants.NATIVE_TURN++;
            }
            // Kept so that a later load failure in loadNativeAd's listener can report to this
            // caller.
            nativeAdListener = adListener;
            if (isNativeLoaded) {
                nativeView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.gnt_small_template_view, null);
                if (nativeAd != null) {
                    populateUnifiedNativeAdView(nativeView, place_holder);
                }
            } else {
                if (nativeAdLoader.isLoading())
                    Log.d("NATIVEEE", "loading native");
                // INVISIBLE, unlike GONE, keeps the holder's space in the layout.
                place_holder.setVisibility(View.INVISIBLE);
            }
        } else {
            Log.d("NATIVEEE", " empty native list");
            adListener.onAdFailedToLoad();
            place_holder.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Binds the nativeAd field, not a parameter, so it shows whichever ad showNativeAd picked
     * last. The call to action is hidden with INVISIBLE so it keeps its space, and a missing
     * rating is removed with GONE. setNativeAd comes after the asset views are registered, so the
     * SDK receives the ad with its views already set.
     */
    public void populateUnifiedNativeAdView(NativeAdView view, RelativeLayout place_holder) {
        // Set the ad assets.
        view.setHeadlineView(view.findViewById(R.id.primary));
        view.setCallToActionView(view.findViewById(R.id.cta));
        view.setStarRatingView(view.findViewById(R.id.rating_bar));
        view.setIconView(view.findViewById(R.id.icon));
        ((TextView) view.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable() != null) {
            ((ImageView) view.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }

        if (nativeAd.getCallToAction() == null) {
            view.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            view.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) view.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getStarRating() == null) {
            view.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) view.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            view.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // The animation is loaded with the manager's stored Context, not with the view's Context.
        view.getCallToActionView().startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale));
        view.setNativeAd(nativeAd);
        place_holder.removeAllViews();
        place_holder.addView(view);
    }

    /**
     * showNativeAd for screens that may be open to paid users, who get onAdFailedToLoad instead.
     */
    public void showAdmobNativeAd(Activity context, RelativeLayout place_holder, NativeAdListener adListener) {
        if (shared.isPurchased()) adListener.onAdFailedToLoad();
        else showNativeAd(context, place_holder, adListener);
    }

    /**
     * Empties the container, which no longer receives the banner.
     */
    public void removeBannerView(RelativeLayout container) {
        if (container != null) container.removeAllViews();
        // Compared by reference, so a different registered layout stays in place.
        if (layout == container) layout = null;
    }

    /**
     * Its single callback means no ad will be shown: purchased user, empty list, or a load
     * failure.
     */
    public interface NativeAdListener {
        void onAdFailedToLoad();
    }
}
