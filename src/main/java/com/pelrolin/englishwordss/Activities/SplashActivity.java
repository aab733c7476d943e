/*
 * Runs the launch screen: it applies the saved language, fetches an encrypted ad configuration
 * from a server, enables ad networks from it, gathers ad consent when needed and may show an
 * app-open or image ad before opening MainActivity and finishing. Alongside this, onCreate starts
 * purchase checks: device registration and server transactions through PaymentManager, and an
 * inventory query through MelderelPaymentManager, each of which can set the purchased flag in
 * SharedManager. The progress bar is animated to 40, 60, 75 and 100 as the ad path advances.
 * Settings persist through SharedManager and PrefManager, and ad switches through static Constants
 * flags.
 */
package com.pelrolin.englishwordss.Activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;
import android.widget.SeekBar;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Models.Ad;
import com.pelrolin.englishwordss.Models.AdList;
import com.pelrolin.englishwordss.Network.APIClient;
import com.pelrolin.englishwordss.Network.APIInterface;
import com.pelrolin.englishwordss.Payment.DirectPayment.PaymentManager;
import com.pelrolin.englishwordss.Payment.DirectPayment.Product;
import com.pelrolin.englishwordss.Payment.DirectPayment.TransactionsResponse;
import com.pelrolin.englishwordss.Payment.MelderelPaymentManager;
import com.pelrolin.englishwordss.Payment.PrefManager;
import com.pelrolin.englishwordss.Payment.Utils;
import com.pelrolin.englishwordss.Utils.AdMobManager;
import com.pelrolin.englishwordss.Utils.AppBrainManager;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.CryptoHandler;
import com.pelrolin.englishwordss.Utils.ImageAdListener;
import com.pelrolin.englishwordss.Utils.ImageAdsManager;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.ActivitySplashBinding;

import ir.melderel.billingclient.IabHelper;
import ir.melderel.billingclient.util.IabResult;
import ir.melderel.billingclient.util.Inventory;
import ir.melderel.billingclient.util.Purchase;
import ir.melderel.billingclient.util.SkuDetails;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launch activity; it assigns the activity field it inherits from BaseActivity in initViews, and
 * the other steps use that field.
 */
public class SplashActivity extends BaseActivity {

  ActivitySplashBinding binding;
  AdMobManager adMobManager;
  private ConsentInformation consentInformation;
  /**
   * Consent state shared by the requestAdMobUMP callbacks and its timer: 0 while waiting, 1 once a
   * consent callback has run, -1 once the timer gave up. It is static, so it keeps its value for
   * later splash instances in the same process, and a later consent success goes straight to
   * setupAdmobAds without showing the form.
   */
  static int gdprResponse;
  AppBrainManager appBrainManager;
  PrefManager pref;
  SharedManager shared;
  private final String TAG = "SplashActivity" + ".tag.";
  String lang;
  /**
   * Set when an app-open ad starts showing; the fallback timer in openMainActivity reads it so it
   * does not open a second route to MainActivity.
   */
  boolean isAppOpenShown = false;
  MelderelPaymentManager melderelPaymentManager;
  /**
   * Consent success, consent error and the consent timer can each call setupAdmobAds; this flag
   * makes ad loading and openMainActivity run only for the first call.
   */
  boolean isAdmobSet = false;
  /**
   * Stays 0 if the package lookup in checkFirstInstall fails.
   */
  int versionCode = 0;
  /**
   * androidID and deviceID are filled in checkFirstInstall or setDeviceId and then passed to
   * DoRegister.
   */
  String androidID = "";
  String deviceID = "";
  PaymentManager paymentManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivitySplashBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    initViews();

    checkFirstInstall();

    Constants.FROM_SPLASH = true;
    setupLanguage();

    // Server purchases are checked only for registered devices. Melderel is checked whenever the
    // stored purchase flag is false.
    if (Utils.isRegisteredDevice(this)) {
      getServerPaymentProducts();
    }
    if (!shared.isPurchased()) {
      setupMelderel();
    }
  }

  private void initViews() {
    activity = this;
    shared = SharedManager.getInstance(activity);
    pref = new PrefManager(activity);
    paymentManager = PaymentManager.getInstance(activity);
    melderelPaymentManager = MelderelPaymentManager.getInstance();
    // The existing IAB helper is disposed before setupMelderel starts a new one.
    MelderelPaymentManager.getInstance().disposeIabHelper();
    // A cached ad object keeps its settings but gets an empty ad list and an interstitial index of
    // 0. If the server request then fails, setupAd sees no items and leaves image ads off.
    Ad adObj = shared.getAdObj();
    if (adObj != null) {
      AdList adList = new AdList(new ArrayList<>());
      adObj.setAds(adList);
      shared.setAdObj(adObj);
      shared.setInterIndex(0);
    }
  }

  private void checkFirstInstall() {
    try {
      // If this lookup throws, versionCode stays 0, so a stored version is not lower and the
      // launch is not treated as first use.
      versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    int loadVersionCode = shared.loadVersionCode();

    // A stored version lower than the installed one, e.g. 11 against 12, saves 12 and leaves the
    // first-use flag as stored; an equal or higher stored version clears first use.
    if (loadVersionCode < versionCode) {
      shared.setVersionCode(versionCode);
    } else {
      shared.setFirstUse(false);
    }


    // An empty value and the text "null" both count as unset; setAndroidID then supplies the id.
    if (pref.getAndroidId().isEmpty() || pref.getAndroidId().equals("null")) {
      androidID = setAndroidID(this);
    } else {
      androidID = pref.getAndroidId();
    }

    // Without a stored device id, setDeviceId fetches one asynchronously and registers from
    // onPostExecute; with one, registration runs here only when no token is stored.
    if (pref.getDeviceId().isEmpty() || pref.getDeviceId().equals("null")) {
      setDeviceId();
    } else {
      deviceID = pref.getDeviceId();
      if (pref.getToken().isEmpty() || pref.getToken().equals("null")) {
        DoRegister(androidID, deviceID);
      }
    }
  }

  public void setDeviceId() {
    // The advertising id lookup runs on a background thread because
    // AdvertisingIdClient.getAdvertisingIdInfo blocks and must not run on the main thread.
    new AsyncTask<Void, Void, String>() {
      @Override
      protected String doInBackground(Void... params) {
        AdvertisingIdClient.Info adInfo;
        String token = null;
        try {
          adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
          token = adInfo.getId();
          PrefManager pref = new PrefManager(activity);
          pref.setDeviceId(token);
          Log.e(TAG, "getDeviceId: " + token);
        } catch (Exception e) {
        }
        // Any exception leaves token null, and onPostExecute still runs with null, passing it to
        // DoRegister when no auth token is stored.
        return token;
      }

      @Override
      protected void onPostExecute(String token) {
        Log.i(TAG, "Access token retrieved:" + token);

        deviceID = token;
        // With a token already stored the device counts as registered, so only the server purchase
        // check is repeated, and only while the purchased flag is false.
        if (pref.getToken().isEmpty() || pref.getToken().equals("null")) {
          DoRegister(androidID, deviceID);
        } else {
          if (!shared.isPurchased()) {
            Log.e(TAG, "purchased = false from shared ");
            getServerPaymentProducts();
          } else {
            Log.e(TAG, "purchased = true from shared ");
          }
        }
      }
    }.execute();

  }

  /**
   * Starts the Melderel billing helper and queries its inventory. The listener records a "sub1"
   * purchase in PrefManager and as purchased, or caches the "sub1" SKU details when there is no
   * purchase.
   */
  private void setupMelderel() {

    melderelPaymentManager.start(getApplicationContext(), new IabHelper.QueryInventoryFinishedListener() {
      @Override
      public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

        if (melderelPaymentManager.getmHelper() == null) {
          Log.e("SETUP_MELDEREL", "mHelper is null");
          melderelPaymentManager.check_mHelper(SplashActivity.this);
        }
        if (result != null) {
          if (!result.isFailure() && inventory != null) {
            Log.d("SETUP_MELDEREL", "onSuccess: " + result.getMessage());
            Purchase premiumPurchase = inventory.getPurchase("sub1");

            if (premiumPurchase == null) {
              Log.d("SETUP_MELDEREL", "There is no purchase.");
              getSkuDetail(inventory);
            } else {
              pref.setPurchaseObj(premiumPurchase);
              Log.d("SETUP_MELDEREL", "User  paid the app.");
              Log.e(TAG, "purchased in melderel");
              shared.setPurchased(true);
              // storeDeviceId runs only while the report payment flag is false.
              if (!shared.getReportPaymentFlag()) {
                paymentManager.storeDeviceId("sub1");
              }
            }

          } else {
            Log.e("SETUP_MELDEREL", "onFailure: " + result.getMessage());
            // After a failed query, SKU details are looked up only if none are cached;
            // getSkuDetail does nothing for a null inventory.
            if (pref.getSkuDetailObj() == null) {
              Log.d("Payment_Status", "There is no purchase.");
              getSkuDetail(inventory);
            }
          }
        }
      }
    });

  }

  private void getSkuDetail(Inventory inventory) {
    if (inventory != null) {
      SkuDetails skuDetails = inventory.getSkuDetails("sub1");
      if (skuDetails != null) {
        pref.setSkuDetailObj(skuDetails);
      }
    }
  }

  /**
   * On success the token and user name are saved, the current version code is stored, server
   * products are fetched and the offer timer starts at the current time in milliseconds. On error
   * it only logs, so no token is saved and the next launch with a stored device id registers
   * again.
   */
  private void DoRegister(String androidID, String deviceID) {
    paymentManager.registerDevice(androidID, deviceID, new PaymentManager.RegisterDeviceListener() {
      @Override
      public void onRegistered(String userName, String token) {
        Log.d("PAYMENT", "device registered. ");
        shared.setVersionCode(versionCode);
        pref.setToken(token);
        pref.setUserId(userName);
        getServerPaymentProducts();
        shared.startOfferTimer(System.currentTimeMillis());
      }

      @Override
      public void onErrorListener(String error) {
        Log.d("PAYMENT", "register error -> " + error);
      }
    });
  }

  ////////////////////////////////////
  private void setupLanguage() {
    lang = shared.getCurrentLanguage();
    LanguageUtil.changeLanguage(this, lang);
    // The ad path starts here; everything after it runs from the request's callbacks.
    makeApiRequest();
  }

  private void makeApiRequest() {
    setProgressAnimate(binding.progressBar, 40, 500);
    Log.e(TAG, "makeApiRequest:");

    new DatabaseRepository(getApplication());

    String u = null;
    // tn encrypts the package name joined by "_" to the signing certificate's SHA-1 fingerprint;
    // if encryption throws, u stays null and the map holds null for tn.
    try {
      u = CryptoHandler.getInstance().encrypt(getPackageName() + "_"
              + CryptoHandler.getInstance().getCertificateSHA1Fingerprint(this), this);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (NoSuchPaddingException e) {
      e.printStackTrace();
    } catch (IllegalBlockSizeException e) {
      e.printStackTrace();
    } catch (BadPaddingException e) {
      e.printStackTrace();
    } catch (InvalidKeyException e) {
      e.printStackTrace();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (InvalidAlgorithmParameterException e) {
      e.printStackTrace();
    }

    HashMap<String, String> params = new HashMap<>();
    params.put("pc1", CryptoHandler.getInstance().getCertificateSHA1Fingerprint(this));
    params.put("tn", u);
    params.put("avc", String.valueOf(mUtil.getVersionCode(this)));
    params.put("avn", mUtil.getVersionName(this));
    params.put("s", "m");
    params.put("ads_ver", "1");

    String URL;

    // The endpoint is stored encrypted in a string resource and is decrypted at runtime.
    URL = CryptoHandler.getInstance().decrypt(getString(R.string.my_url), this);

    APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

    Call<Ad> call = apiInterface.getAdInfo((URL + "?package=" + getPackageName())
            .replace("/v3/", "/v4/")
            .replace("http://", "https://")
            , params, mUtil.getCountryBasedOnSimCardOrNetwork(this));


    call.enqueue(new Callback<Ad>() {
      @Override
      public void onResponse(Call<Ad> call, Response<Ad> response) {
        // A 400 answer shows the login error and never calls setupAd, so the splash stays on
        // screen, and the empty onBackPressed keeps the user there.
        if (400 == response.code()) {
          Log.e(TAG, "onResponse: must stay at splash");
          Log.e(TAG, "onResponse: must stay at splash " + response.code());
          mUtil.showSnackBar(binding.getRoot(), getString(R.string.login_error), SplashActivity.this);
        } else {
          // Any other code continues to setupAd, but only 200 replaces the cached ad object; other
          // codes keep the cached one whose list initViews emptied.
          if (response.code() == 200) {
            Ad ad = response.body();
            shared.setAdObj(decryptAd(ad));
            Log.e("request_admob" ,"sleep_time: "+shared.getAdObj().getInter_sleep());

          }
          setupAd();
        }
      }

      @Override
      public void onFailure(Call<Ad> call, Throwable t) {
        // A failed request continues with the cached configuration, or with none.
        Log.e(TAG, "onFailure: " + t.getMessage());
        setupAd();
      }
    });
  }

  private void setupAd() {
    Log.e(TAG, "setupAd: ");
    setProgressAnimate(binding.progressBar, 60, 500);
    // Network plus a stored purchase skips all ads.
    if ((mUtil.isNetworkValid(this) && shared.isPurchased())) {
      start_next_activity();
    } else {

      Ad adObj = shared.getAdObj();

      if (adObj != null) {

        // Image ads need a working network, the cir flag and at least one ad item.
        if (mUtil.isNetworkValid(this) && adObj.isCir() && !adObj.getAds().getItems().isEmpty()) {
          Constants.is_valid_ads = true;
          ImageAdsManager.getInstance(getApplicationContext()).getAdImages();
        } else {
          Constants.is_valid_ads = false;
        }
        if (adObj.isGoogle_apbrain()) {
          Constants.IS_GOOGLE_APPBRAIN = true;
          appBrainManager = AppBrainManager.getInstance(this);
        } else {
          Constants.IS_GOOGLE_APPBRAIN = false;
        }
        // With AdMob on, consent comes first and openMainActivity follows from setupAdmobAds; with
        // it off, openMainActivity runs now.
        if (adObj.isGoogle_admob()) {
          Constants.IS_GOOGLE_ADMOB = true;
          requestAdMobUMP();
        } else {
          Constants.IS_GOOGLE_ADMOB = false;
          openMainActivity();
        }
      } else {
        // Without any cached configuration, AppBrainManager and AdMob are both enabled and image
        // ads are turned off.
        Constants.IS_GOOGLE_APPBRAIN = true;
        appBrainManager = AppBrainManager.getInstance(this);
        Constants.is_valid_ads = false;

        Constants.IS_GOOGLE_ADMOB = true;
        requestAdMobUMP();
      }
    }
  }

  private void openMainActivity() {
    Log.e(TAG, "showAppOpen ");
    long timeout;
    Ad adObj = shared.getAdObj();
    // The wait is the server's timeout when it is nonzero, else the timeout string resource in
    // milliseconds; e.g. 4000 animates the bar to 100 over 4000 ms and delays the fallback by 4000
    // ms.
    if (adObj != null && adObj.getTimeout() != 0) {
      timeout = adObj.getTimeout();
    } else {
      timeout = Long.parseLong(getString(R.string.timeout));
    }

    setProgressAnimate(binding.progressBar, 100, (int) timeout);
    // Because && binds tighter than ||, either a purchase with network or a disallowed app-open ad
    // leads straight on; the disallowed case first waits 5000 ms.
    if (mUtil.isNetworkValid(this) && shared.isPurchased() || !isAppOpenShownPermitted()) {
      if (!isAppOpenShownPermitted()) {
        new Handler().postDelayed(() -> start_next_activity(), 5000);
      } else {
        start_next_activity();
      }
    } else {
      if (Constants.IS_GOOGLE_ADMOB) {
        if (adMobManager == null)
          adMobManager = AdMobManager.getInstance(this);
        // The ready listener shows the app-open ad only while appOpenLoaded is set and the
        // activity is not finishing.
        adMobManager.setOnReadyListener(() -> {
          if (adMobManager != null && AdMobManager.appOpenLoaded && !isFinishing()) {
            // Set before showing so that the fallback timer below does nothing once an app-open
            // ad is on screen.
            isAppOpenShown = true;
            adMobManager.showAppOpenAd(new AdMobManager.IAppOpenListener() {
              @Override
              public void onShowAdState(boolean isSuccess) {
                // A shown ad records the interstitial flag and moves on; a failed show falls back
                // to a valid image ad, else records the flag and moves on.
                if (isSuccess) {
                  Log.e("sleep_time: ", "dismiss app open");
                  shared.setInterFlag(isSuccess);
                  start_next_activity();
                } else {
                  if (Constants.is_valid_ads && !isDestroyed()) {
                    mUtil.showProgressDialog(activity);
                    ImageAdsManager.getInstance(SplashActivity.this).displayImageAd(SplashActivity.this, binding.adContainer, new ImageAdListener() {
                      @Override
                      public void onCloseAd(boolean b) {
                        start_next_activity();
                      }

                      @Override
                      public void onShowAd(boolean b) {
                      }
                    });
                  } else {
                    shared.setInterFlag(isSuccess);
                    start_next_activity();
                  }
                }
              }

              @Override
              public void onShowFullScreen() {
                Log.e(TAG, "onShowFullScreen appOpen: ");

              }
            });

          }
        });

        // Fallback when no app-open ad is shown before the timeout. Clearing adMobManager and
        // appOpenLoaded makes a late ready callback fail its appOpenLoaded check above, so it
        // cannot show an ad after the image ad or the next activity has started.
        new Handler().postDelayed(() -> {
          if (!isAppOpenShown) {
            AdMobManager.appOpenLoaded = false;
            adMobManager = null;
            Log.e(TAG, "showAppOpen: drop appOpen");
            if (Constants.is_valid_ads && !isDestroyed()) {
              mUtil.showProgressDialog(activity);
              ImageAdsManager.getInstance(this).displayImageAd(this, binding.adContainer, new ImageAdListener() {
                @Override
                public void onCloseAd(boolean b) {
                  start_next_activity();
                }

                @Override
                public void onShowAd(boolean b) {

                }
              });
            } else {
              start_next_activity();
            }
          }
        }, timeout);
      } else {
        // Without AdMob, a valid image ad is shown at once, and closing it starts the next
        // activity.
        if (Constants.is_valid_ads && !isDestroyed()) {
          mUtil.showProgressDialog(activity);
          ImageAdsManager.getInstance(this).displayImageAd(this, binding.adContainer, new ImageAdListener() {
            @Override
            public void onCloseAd(boolean b) {
              start_next_activity();
            }

            @Override
            public void onShowAd(boolean b) {
            }
          });
        } else {
          start_next_activity();
        }
      }
    }
  }

  /**
   * App-open ads are permitted after first use and when no configuration is cached; on first use
   * the configuration's show_appopen_firsttime meta value decides.
   */
  private boolean isAppOpenShownPermitted() {
    if (shared.isFirstUse() && shared.getAdObj() != null) {
      return shared.getAdObj().getMeta().getShow_appopen_firsttime();
    }
    return true;
  }

  /**
   * When consent already allows ads, setup starts at once. Otherwise a consent info update is
   * requested; success may show the consent form, and success and error both lead to
   * setupAdmobAds. A timer gives up after the timeout if no callback has set gdprResponse.
   */
  private void requestAdMobUMP() {
    Log.e(TAG, "requestAdMobUMP ");
    // Requests are not tagged as coming from users under the age of consent.
    ConsentRequestParameters params = new ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build();

    consentInformation = UserMessagingPlatform.getConsentInformation(this);
    if (consentInformation.canRequestAds()) {
      Log.e(TAG, "requestAdMobUMP: canRequestAds");
      setupAdmobAds();
    } else {
      consentInformation.requestConsentInfoUpdate(
              this,
              params, () -> {
                Log.e(TAG, "requestAdMobUMP: loadAndShow gdprResponse -> " + gdprResponse);
                // Only the first callback seen while gdprResponse is 0 shows the form; setting it
                // to 1 first also makes the timer skip its own setup call.
                if (gdprResponse == 0) {
                  gdprResponse = 1;
                  UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                          this, loadAndShowError -> {
                            if (loadAndShowError != null) {
                              Log.e("requestAdMobUMP", " failed "
                                      + String.format("%s: %s", loadAndShowError.getErrorCode(),
                                      loadAndShowError.getMessage()));
                            }
                            // Consent has been gathered.
                            gdprResponse = 1;
                            setupAdmobAds();
                            Log.e(TAG, "requestAdMobUMP: gathered admob");
                          }
                  );
                } else {
                  setupAdmobAds();
                }
              },
              requestConsentError -> {
                //Handle the error.
                if (gdprResponse == 0) {
                  // A consent error still continues to ad setup, so ads are loaded without updated
                  // consent information.
                  gdprResponse = 1;
                  Log.e(TAG, " failed "
                          + String.format("%so: %s", requestConsentError.getErrorCode(),
                          requestConsentError.getMessage()));
                  setupAdmobAds();

                } else {
                  setupAdmobAds();
                }
              }
      );

      int timeout;
      // The delay comes from the cached ad object when it gives one, otherwise from the timeout
      // string resource, which must parse as an int. A timeout of 0 would give up at once.
      int drop_time = Integer.parseInt(getString(R.string.timeout));
      Ad cachedAd = SharedManager.getInstance(activity).getAdObj();
      if (cachedAd != null && cachedAd.getTimeout() > 0) {
        timeout = cachedAd.getTimeout();
      } else {
        timeout = drop_time;
      }

      new Handler().postDelayed(() -> {
        // Give up waiting for consent and continue with ads setup
        Log.e(TAG, "drop AdMobUMP gdprResponse -> " + gdprResponse);
        if (gdprResponse == 0) {
          // -1 makes a consent callback that arrives later skip the form and call setupAdmobAds,
          // which isAdmobSet then turns into a no-op.
          gdprResponse = -1;
          Log.e(TAG, "drop gdpr ");
          setupAdmobAds();
        }
      }, timeout);
    }
  }

  private void setupAdmobAds() {
    if (!isAdmobSet) {
      // Ads load unless the user has a stored purchase and a working network; either way
      // openMainActivity then decides whether to wait for the app-open ad.
      if (!shared.isPurchased() || !mUtil.isNetworkValid(this)) {
        setProgressAnimate(binding.progressBar, 75, 500);
        initAdmob();
        adMobManager = AdMobManager.getInstance(activity);
        adMobManager.fetchAppOpenAd(activity);
        adMobManager.loadNativeAd();
        adMobManager.loadInterstitialAd();
      }

      isAdmobSet = true;
      openMainActivity();
    }
  }

  private void initAdmob() {
    // Completion only logs; the loads in setupAdmobAds start right after this call without waiting
    // for it.
    MobileAds.initialize(getApplication(), new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.e("TAAAG", "initial admob completed");
      }
    });
  }

  /**
   * Decodes each listed Base64 string field of the response in place and returns the same object;
   * fields not listed keep their received values.
   */
  private Ad decryptAd(Ad ad) {
    ad.setId(mUtil.decodeBase64(ad.getId()));
    ad.setPackagename(mUtil.decodeBase64(ad.getPackagename()));
    ad.setApp_id(mUtil.decodeBase64(ad.getApp_id()));
    ad.setBanner_id(mUtil.decodeBase64(ad.getBanner_id()));
    ad.setOpen_app_id(mUtil.decodeBase64(ad.getOpen_app_id()));
    ad.setInter_id(mUtil.decodeBase64(ad.getInter_id()));
    ad.setRate_id(mUtil.decodeBase64(ad.getRate_id()));
    ad.setNative_id(mUtil.decodeBase64(ad.getNative_id()));
    ad.setReward_id(mUtil.decodeBase64(ad.getReward_id()));
    ad.setPrivacy_google(mUtil.decodeBase64(ad.getPrivacy_google()));
    ad.setPrivacy_cafe(mUtil.decodeBase64(ad.getPrivacy_cafe()));
    ad.setPrivacy_melderel(mUtil.decodeBase64(ad.getPrivacy_melderel()));
    return ad;
  }

  @Override
  public void onBackPressed() {

  }

  private void start_next_activity() {
    startActivity(new Intent(this, MainActivity.class));
    // finish removes the splash from the back stack, so back from MainActivity does not return
    // here.
    finish();
  }

  public long getDifferenceTime() {
    // Whole seconds since the stored splash time; abs keeps the result positive if the stored time
    // is ahead of the clock, e.g. 90500 ms apart gives 90.
    return Math.abs(System.currentTimeMillis() - shared.getSplashTime()) / 1000;
  }

  private void setProgressAnimate(SeekBar pb, int progressTo, int timeMs) {
    // Animates the bar's progress from its current value to progressTo over timeMs, slowing toward
    // the end.
    ObjectAnimator animation = ObjectAnimator.ofInt(pb, "progress", progressTo);
    animation.setDuration(timeMs);
    animation.setInterpolator(new DecelerateInterpolator());
    animation.start();
  }


///////////////////// payment   ///////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////////////////

  private void getServerPaymentProducts() {
    // Fetches server products, keeps the first as the product to match, then fetches this device's
    // transactions; a transaction with the same product id sets the purchased flag. A failed or
    // empty product fetch only logs, with no Melderel fallback.
    paymentManager.getProducts(new PaymentManager.GetProductsListener() {


      @Override
      public void onGetProducts(ArrayList<Product> products) {

        // Only the first product is compared; e.g. with products A and B, a transaction for B is
        // not counted as a purchase.
        if (products.size() > 0) {
          pref.setGoogleProductObj(products.get(0));

          paymentManager.requestGetPayments(new PaymentManager.GetPaymentsListener() {


            @Override
            public void onSuccessGetPayments(TransactionsResponse results) {
              Log.e("PAYMENT", "payments= success");
              // An empty transaction list, like a failed transaction fetch, falls back to the
              // Melderel check.
              if (results.getList().size() > 0) {
                // The first matching transaction marks the purchase and ends the loop. Each
                // earlier non-matching transaction falls back to a Melderel check.
                for (int i = 0; i < results.getList().size(); i++) {
                  if (pref.getGoogleProductObj() != null) {
                    if (results.getList().get(i).getProductId().equals(pref.getGoogleProductObj().getProductId())) {
                      shared.setPurchased(true);
                      if (!shared.getReportPaymentFlag()) {
                        paymentManager.storeDeviceId("sub1");
                      }
                      Log.e("PAYMENT", "user paid the app");
                      Log.e(TAG, "purchased = true from server");
                      return;
                    } else {
                      Log.e("PAYMENT", "user not paid the app");
                      setupMelderel();
                    }
                  } else {
                    setupMelderel();
                    Log.e("PAYMENT", "product obj is null");
                  }
                }
              } else {
                setupMelderel();
                Log.e("PAYMENT", "result transactions is null");
              }
            }


            @Override
            public void onErrorListener(String error) {
              Log.e("PAYMENT", "get payments failed  " + error);
              setupMelderel();
            }
          });
        } else {
          Log.e(TAG, "onGetProducts: empty");
        }
        Log.e("PAYMENT", "get product successful.");
      }


      @Override
      public void onErrorListener(String error) {
        Log.e("PAYMENT", "get product failed -> " + error);
      }
    });
  }
}
