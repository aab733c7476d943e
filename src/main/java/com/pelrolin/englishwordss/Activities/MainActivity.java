/*
 * Runs the app's home screen. On creation it applies the saved language, inflates the view
 * binding, may start a version check and a payment prompt, then fills the learned-word stats, the
 * category grid and the horizontal useful list from DatabaseRepository. onResume refreshes the
 * saved-folders strip and the premium button, and rebuilds the lists after the purchase page
 * returns with a purchase. List clicks share the adsTurn counter, which decides when an
 * interstitial ad plays before CategoryActivity or SavedActivity opens. The version check reads a
 * remote Ad object and either runs a Play in-app update, shows an update dialog or goes on to
 * decide whether a custom dialog may show; without an AutoUpdate section, a background Jsoup
 * scrape supplies the version instead.
 */
package com.pelrolin.englishwordss.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.pelrolin.englishwordss.Adapters.CatAdapter;
import com.pelrolin.englishwordss.Adapters.MainFoldersAdapter;
import com.pelrolin.englishwordss.Adapters.UsefulAdapter;
import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Data.Entity.Category;
import com.pelrolin.englishwordss.Data.Entity.Folder;
import com.pelrolin.englishwordss.Models.Ad;
import com.pelrolin.englishwordss.Models.AutoUpdate;
import com.pelrolin.englishwordss.Models.Dialog;
import com.pelrolin.englishwordss.Payment.DirectPayment.PaymentManager;
import com.pelrolin.englishwordss.Payment.MelderelPaymentManager;
import com.pelrolin.englishwordss.Payment.Utils;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.AutoUpdateDialog;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.CustomDialog;
import com.pelrolin.englishwordss.Utils.ImageAdsManager;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.ActivityMainBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Handles btn_profile, btn_keep, btn_premium and more_saved through the single onClick switch
 * below; the lists set their own item click callbacks.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set by the first back press and cleared by a delayed Handler after 2000 or 2500 ms; a second
     * press while it is set leaves to the home screen.
     */
    private boolean doubleBackToExitPressedOnce = false;
    ActivityMainBinding binding;
    CatAdapter adapter;
    List<Category> categories = new ArrayList<>();
    List<Category> usefuls = new ArrayList<>();
    UsefulAdapter useAdapter;
    /**
     * Refreshed in setupSavedList; while true, folder clicks and the more-saved button show a
     * snackbar instead of opening SavedActivity.
     */
    boolean isSavedEmpty = true;
    PaymentManager paymentManager;
    /**
     * Shared by category, useful and folder clicks; starts at 1 and each direct open adds 1.
     * Category and useful clicks reset it to 1 when it reaches 3 and show an ad. Example: 1 and 2
     * open directly (becoming 2, then 3), the third click shows the ad and resets it to 1.
     */
    int adsTurn = 1;

    /**
     * Passed as the request code to startUpdateFlowForResult in both the immediate and flexible
     * flows.
     */
    private static final int RC_APP_UPDATE = 100;


    /**
     * Null until checkInAppUpdateAvailability creates it; the listener helpers and
     * checkNewAppVersionState test for null before using it.
     */
    private AppUpdateManager appUpdateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the binding is inflated, so the layout below is built after the language
        // change.
        LanguageUtil.changeLanguage(this, SharedManager.getInstance(this).getCurrentLanguage());

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // The update check is skipped while ImageAdsManager.AD_STATE is true, the same flag that
        // makes onBackPressed ignore presses.
        if (mUtil.isConnection(this) && !ImageAdsManager.AD_STATE) {
            check_update();
        }


        // The payment prompt at start is only for users who have not purchased and have a valid
        // network.
        if (mUtil.isNetworkValid(this) && !shared.isPurchased()) {
            Utils.showPaymentDialog(this);
        }

        initViews();


        setupCategories();
        setupUsefuls();


        // Starts hidden; the offset listener below swaps it with contentAppbar as the app bar
        // collapses and expands.
        binding.tbMain.setVisibility(View.INVISIBLE);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Remembers the last state so each threshold crossing starts one animation, not one
            // per offset callback.
            boolean isToolbarVisible = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int currentScrollPosition = Math.abs(verticalOffset);

                // Fully collapsed when the absolute offset reaches the scroll range; e.g. range
                // 400 and offset -400 give 400 >= 400, so the toolbar fades in.
                if (currentScrollPosition >= totalScrollRange) {
                    if (!isToolbarVisible) {
                        binding.tbMain.animate()
                                .alpha(1f)
                                .setDuration(300)
                                .withStartAction(() -> {
                                    // The toolbar is made visible at the start of the fade-in, so
                                    // the alpha change from 0 to 1 can be seen.
                                    binding.tbMain.setVisibility(View.VISIBLE);
                                    binding.contentAppbar.setVisibility(View.INVISIBLE);
                                })
                                .start();
                        isToolbarVisible = true;
                    }
                } else {
                    if (isToolbarVisible) {
                        binding.tbMain.animate()
                                .alpha(0f)
                                .setDuration(300)
                                .withEndAction(() -> {
                                    // Hidden only in the end action, after the fade-out to alpha 0
                                    // finishes; contentAppbar comes back at the same moment.
                                    binding.tbMain.setVisibility(View.INVISIBLE);
                                    binding.contentAppbar.setVisibility(View.VISIBLE);
                                })
                                .start();
                        isToolbarVisible = false;
                    }
                }
            }
        });


    }

    /**
     * Queries the saved words of Folder(1). An empty result hides the card and list and shows the
     * icon; otherwise the folder strip is built.
     */
    private void getSavedWords() {
        Folder folder = new Folder(1);
        List<?> wordList = new DatabaseRepository(getApplication()).getSavedWords(folder);


        if (wordList.isEmpty()) {
            binding.savedCard.setVisibility(View.GONE);
            binding.icoSaved.setVisibility(View.VISIBLE);
            binding.listSaved.setVisibility(View.GONE);
        } else {
            binding.savedCard.setVisibility(View.VISIBLE);
            binding.icoSaved.setVisibility(View.GONE);
            binding.listSaved.setVisibility(View.VISIBLE);
            setupSavedList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Splash ad is checked on every resume, but only when Constants.IS_GOOGLE_ADMOB is set and
        // the user has not purchased.
        if (Constants.IS_GOOGLE_ADMOB && !shared.isPurchased()) checkSplashAd();

        // Saved words are loaded only with a valid network; offline the whole saved card stays
        // hidden.
        if (mUtil.isNetworkValid(this)) {
            getSavedWords();
        } else {
            binding.savedCard.setVisibility(View.GONE);
        }

        // Uses INVISIBLE rather than GONE, overriding the GONE that initViews may have set for the
        // offline case.
        binding.btnPremium.setVisibility(shared.isPurchased() ? View.INVISIBLE : View.VISIBLE);

        // One-shot flag: if a purchase has happened, the screen reloads; the flag is cleared
        // either way so the next resume skips this.
        if (Constants.isShownPurchasePage) {
            if (shared.isPurchased()) {
                UpdateActivity();
            }
            Constants.isShownPurchasePage = false;
        }

    }

    /**
     * Shows or hides the premium button, closes the payment dialog and rebuilds both lists and
     * adapters from the database.
     */
    private void UpdateActivity() {
        binding.btnPremium.setVisibility(shared.isPurchased() ? View.INVISIBLE : View.VISIBLE);
        Utils.hidePaymentDialog(this);
        setupCategories();
        setupUsefuls();
    }

    /**
     * Builds the horizontal folder strip from every folder in the database and wires folder clicks
     * and the more-saved button.
     */
    private void setupSavedList() {
        List<Folder> folders = new DatabaseRepository(getApplication()).getFolders();
        binding.listSaved.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        MainFoldersAdapter adapter = new MainFoldersAdapter(this, folders);
        binding.listSaved.setAdapter(adapter);


        // Read after the adapter is attached; the click handlers test it at click time.
        isSavedEmpty = new DatabaseRepository(getApplication()).isSavedEmpty();

        adapter.setAdapterItemClicked((row, position) -> {
            if (isSavedEmpty) {
                mUtil.showSnackBar(binding.getRoot(), getString(R.string.saved_empty), this);
                return;
            }


            // Purchased users on a valid network open a folder directly while adsTurn is not 3,
            // adding 1 each time; at 3, or for others, the interstitial path below runs. This
            // branch does not reset adsTurn.
            if (mUtil.isNetworkValid(this) && shared.isPurchased()) {
                if (adsTurn != 3) {
                    adsTurn++;

                    Intent intent = new Intent(this, SavedActivity.class);
                    intent.putExtra("show_words", true);
                    intent.putExtra("selected_folder", folders.get(position));
                    intent.putExtra("from_home", true);
                    startActivity(intent);
                    return;
                }
            }

            // The folder opens inside the ad callback, so SavedActivity starts after the ad
            // whatever isCompleted reports.
            showInterstitialAd(binding.getRoot(), (isCompleted) -> {

                Intent intent = new Intent(this, SavedActivity.class);
                intent.putExtra("show_words", true);
                intent.putExtra("selected_folder", folders.get(position));
                intent.putExtra("from_home", true);
                startActivity(intent);
            });
        });


        // Replaces the listener initViews set on moreSaved, since a view keeps only one click
        // listener; from here on this lambda, not onClick, handles it.
        binding.moreSaved.setOnClickListener(view -> {
            if (isSavedEmpty) {
                mUtil.showSnackBar(binding.getRoot(), getString(R.string.saved_empty), this);
                return;
            }
            Intent intent = new Intent(this, SavedActivity.class);
            intent.putExtra("show_words", false);
            intent.putExtra("from_home", true);
            startActivity(intent);
        });


    }

    private void initViews() {
        // The learned-word count also selects the button label: 0 gives start_test, anything else
        // keep_study.
        int allLearned = new DatabaseRepository(getApplication()).getAllLearnedWords();
        binding.txtLearnedWords.setText(allLearned + "");


        //Btn-Text
        String text = (allLearned == 0) ? getString(R.string.start_test) : getString(R.string.keep_study);
        binding.txtBtn.setText(text);


        // Integer division by 60, so a stored 150 shows as 2 and anything under 60 shows as 0.
        binding.txtLearnedTime.setText((shared.getTimeStudy() / 60) + "");


        binding.btnProfile.setOnClickListener(this);
        // This listener stays only until setupSavedList runs with saved words and replaces it.
        binding.moreSaved.setOnClickListener(this);
        binding.btnPremium.setOnClickListener(this);
        binding.btnKeep.setOnClickListener(this);


        // Hidden when purchased or offline; onResume later resets it by purchase state alone.
        if (shared.isPurchased()) {
            binding.btnPremium.setVisibility(View.GONE);
        } else {
            if (!mUtil.isNetworkValid(this)) {
                binding.btnPremium.setVisibility(View.GONE);
            }
        }


        // On first use the keep button pulses: it scales from 0.9 to 1.0 around its centre for 700
        // ms, then reverses, with no end.
        if (shared.isFirstUse()) {
            ScaleAnimation animation = new ScaleAnimation(
                    0.9f, 1.0f, // Start and end values for the X axis scaling
                    0.9f, 1.0f, // Start and end values for the Y axis scaling
                    Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                    Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling

            animation.setDuration(700);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);

            binding.btnKeep.startAnimation(animation);
        }

    }

    /**
     * Loads categories into a two-column grid; clicks read the categories field at click time.
     */
    private void setupCategories() {
        categories = new DatabaseRepository(getApplication()).getCategories();
        binding.catList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CatAdapter(this, categories);
        binding.catList.setAdapter(adapter);

        adapter.setAdapterItemClicked((row, position) -> {

            // Online, non-purchased users get the payment dialog instead of the page, and
            // purchased users open it directly. Offline, the adsTurn rotation decides whether an
            // ad comes first.
            if (mUtil.isNetworkValid(this)) {
                //if not premium
                if (!shared.isPurchased()) {
                    Utils.showPaymentDialog(this);
                    return;
                }
                openCategoryPage(categories.get(position));

            } else {
                if (adsTurn < 3) {
                    adsTurn++;
                    openCategoryPage(categories.get(position));

                } else {
                    // Reset before the ad is shown, so the next two offline clicks open directly.
                    adsTurn = 1;
                    showInterstitialAd(binding.getRoot(), (isCompleted) ->
                            openCategoryPage(categories.get(position))
                    );

                }
            }
        });


    }

    private void setupUsefuls() {
        usefuls = new DatabaseRepository(getApplication()).getUsefuls();
        binding.usefulList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        useAdapter = new UsefulAdapter(this, usefuls);
        binding.usefulList.setAdapter(useAdapter);

        useAdapter.setAdapterItemClicked((row, position) -> {
            //if not purchased
            if (!(mUtil.isNetworkValid(this) && shared.isPurchased())) {

                if (adsTurn < 3) {
                    adsTurn++;
                    openCategoryPage(usefuls.get(position));
                } else {
                    adsTurn = 1;

                    showInterstitialAd(binding.getRoot(), (isCompleted) ->
                            openCategoryPage(usefuls.get(position)));
                }


            } else {
                // Online purchased users always open directly, and adsTurn is left unchanged.
                openCategoryPage(usefuls.get(position));
            }

        });
    }


    /**
     * Both the category grid and the useful list open CategoryActivity through here, with the item
     * stored under key_category.
     */
    private void openCategoryPage(Category category) {
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("key_category", category);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {

        // Back presses are ignored entirely while AD_STATE is true.
        if (ImageAdsManager.AD_STATE) {
            return;
        }

        // A rate state of -1 turns the rating flow off. When the state equals
        // Constants.RATE_COUNT, back shows the rate dialog and resets it to 1 instead of exiting;
        // each confirmed exit adds 1. Example with RATE_COUNT 3: exits move 1 to 2 to 3, and the
        // next back shows the dialog.
        int rateState = shared.getRateState();

        if (rateState != -1) {

            if (rateState == Constants.RATE_COUNT) {
                shared.setRateState(1);
                mUtil.showRateDialog(activity);


            } else {
                if (doubleBackToExitPressedOnce) {


                    // Counted only on a confirmed double-back exit, not on the first press.
                    shared.setRateState(rateState + 1);

                    // Disposes the payment helper before leaving so it is not kept after the
                    // screen finishes.
                    MelderelPaymentManager.getInstance().disposeIabHelper();


                    // Sends the user to the launcher home screen, then finishes this activity,
                    // instead of a plain back navigation.
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);

                    finish();


                    return;
                }

                this.doubleBackToExitPressedOnce = true;
                mUtil.showSnackBar(binding.getRoot(), getString(R.string.exit_app), this);


                // The confirmation window here is 2500 ms, while the branch without rating uses
                // 2000 ms.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;

                    }
                }, 2500);


            }


        } else {
            if (doubleBackToExitPressedOnce) {

                MelderelPaymentManager.getInstance().disposeIabHelper();


                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);

                finish();


                return;
            }

            this.doubleBackToExitPressedOnce = true;
            mUtil.showSnackBar(binding.getRoot(), getString(R.string.exit_app), this);


            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;

                }
            }, 2000);
        }


    }


    /**
     * Chooses how to check for a newer version from the stored Ad object; paths that find no newer
     * version, and the AutoUpdate path in both cases, then decide whether the custom dialog may
     * show.
     */
    private void check_update() {
        Log.e("language", "check_update...");
        // A null Ad object ends the method with no update check and no custom dialog.
        Ad adObj = shared.getAdObj();

        if (adObj == null) {
            return;
        }
        try {
            if (mUtil.isConnection(this)) {


                if (adObj.getAutoUpdate() == null) {

                    try {

                        // Without an AutoUpdate section, the Play page is scraped in the
                        // background and the result is handled in onPostExecute; this catch only
                        // covers starting the task.
                        new FetchAppVersionFromGooglePlayStore().execute();
                    } catch (Exception e) {
                        e.printStackTrace();

                        checkCustomDialogPermitted(adObj);
                    }
                } else {

                    AutoUpdate autoUpdate = adObj.getAutoUpdate();


                    String updateType = autoUpdate.getType();


                    try {
                        // An empty version skips parseInt by short-circuit. A non-numeric one
                        // makes parseInt throw, which the outer catch logs, so no custom dialog
                        // follows. Example: remote "57" against installed 56 counts as newer.
                        if (!autoUpdate.getLast_playstore_version().equalsIgnoreCase("") && Integer.parseInt(autoUpdate.getLast_playstore_version()) > getVersionCode()) {
                            // Type "1" runs the in-app update and "2" shows the update dialog; any
                            // other type does neither, but the custom dialog check below still
                            // runs.
                            if (updateType.equalsIgnoreCase("1")) {
                                //inApp
                                checkInAppUpdateAvailability();
                            } else if (updateType.equalsIgnoreCase("2")) {
                                //showDialog
                                show_auto_update_dialog(adObj);
                            }

                            checkCustomDialogPermitted(adObj);

                        } else {
                            checkCustomDialogPermitted(adObj);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }


                }

            }
        } catch (Exception e) {
            Log.e("TAG", "check_update: " + e.getMessage());
            e.printStackTrace();
        }


    }


    /**
     * A dialog type of "" or "0" turns it off. A skip count of 0 shows it on every call; otherwise
     * a stored counter rises per call and the dialog shows when it reaches the skip count.
     * Example: skip 3, stored 0 gives 1, 2, then 3, which shows it and stores 0 again.
     */
    private void prepare_custom_dialog() {
        try {
            Ad adObj = shared.getAdObj();

            if (adObj == null || adObj.getDialog() == null) {
                return;
            }

            Dialog mDialog = adObj.getDialog();

            String dialogType = mDialog.getType();

            if (dialogType.equalsIgnoreCase("") || dialogType.equalsIgnoreCase("0")) {
                return;
            }

            if (mDialog.getSkip_count() == 0) {
                show_custom_dialog(mDialog);
            } else {
                int skipCount = shared.getDialogSkipCount();
                skipCount++;
                if (skipCount >= mDialog.getSkip_count()) {
                    shared.setDialogSkipCount(0);
                    show_custom_dialog(mDialog);
                } else {
                    shared.setDialogSkipCount(skipCount);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lambda given to CustomDialog finishes this activity; the window gets a transparent
     * background so only the dialog's own layout is drawn.
     */
    private void show_custom_dialog(Dialog mDialog) {
        try {
            CustomDialog customDialog = new CustomDialog(this, mDialog,
                    () -> finish());

            customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customDialog.setOnDismissListener(dialog -> {

            });
            customDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_profile: {
                Intent intent = new Intent(this, ProfileActivity.class);
                startActivity(intent);

                break;
            }


            // Online users who have not purchased get the payment dialog unless the last lesson ID
            // equals 1178; offline or purchased users go straight to the quiz.
            case R.id.btn_keep: {


                if (mUtil.isNetworkValid(this) && !shared.isPurchased()) {
                    if (shared.getLastLessonID() != 1178) {
                        Utils.showPaymentDialog(this);
                        return;
                    }
                }

                openQuizActivity();
                break;

            }


            case R.id.btn_premium: {
                //go to purchase page
                Utils.showPaymentDialog(this);
                break;
            }


            // Runs only while initViews' listener is still on moreSaved, before setupSavedList
            // replaces it.
            case R.id.more_saved: {
                //go to Saved Page
                Intent intent = new Intent(this, SavedActivity.class);
                startActivity(intent);
                break;
            }

        }

    }


    /**
     * Opens WordActivity with view type 1 and a source tag marking the main screen.
     */
    private void openQuizActivity() {
        Intent intent = new Intent(this, WordActivity.class);
        intent.putExtra("word_view_type", 1);
        intent.putExtra("key_source_activity", "from_main_act");
        startActivity(intent);
    }


    /**
     * Ad may be null here, as the scrape path in onPostExecute passes null.
     */
    private void show_auto_update_dialog(Ad ad) {
        try {
            AutoUpdateDialog updateDialog = new AutoUpdateDialog(this, ad);

            updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            updateDialog.setOnCancelListener(dialog -> {

            });
            updateDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called from both update paths once no newer version is found, and also after a newer version
     * is acted on in the AutoUpdate path.
     */
    public void checkCustomDialogPermitted(final Ad ad) {
        if (ad == null) {
            return;
        }
        AutoUpdate autoUpdate = ad.getAutoUpdate();

        try {
            // The custom dialog is allowed when there is no remote version (no auto-update section,
            // or an empty version) or it is newer than the installed one. When the app is current,
            // it is allowed only if the dialog's dllast flag is set.
            if (autoUpdate == null || ("").equalsIgnoreCase(autoUpdate.getLast_playstore_version()) ||
                    Integer.parseInt(autoUpdate.getLast_playstore_version()) > getVersionCode()) {

                prepare_custom_dialog();

            } else {
                if (ad.getDialog() != null && ad.getDialog().isDllast()) {
                    prepare_custom_dialog();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked; both call sites sit inside catch (Exception) blocks that log it.
            throw new RuntimeException(e);
        }

    }


    /**
     * DOWNLOADED shows the install snackbar and unregisters; INSTALLED only unregisters; any other
     * status is logged, and the listener stays registered.
     */
    InstallStateUpdatedListener installStateUpdatedListener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdateAndUnregister();
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            if (appUpdateManager != null) {
                unregisterInstallStateUpdListener();
            }
        } else {
            Log.e("TAG", "InstallStateUpdatedListener: state: " + state.installStatus());
        }
    };


    private void unregisterInstallStateUpdListener() {
        if (appUpdateManager != null && installStateUpdatedListener != null)
            appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    @Override
    protected void onDestroy() {
        // A flexible update still downloading no longer reports to this screen.
        unregisterInstallStateUpdListener();
        super.onDestroy();
    }


    /**
     * Makes a new manager on each call and prefers a flexible update, falling back to an immediate
     * one when only that is allowed.
     */
    private void checkInAppUpdateAvailability() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Returns a task that provides the current update info.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {

                    // Registered before the flow starts, so a DOWNLOADED status during the
                    // flexible download reaches the listener.
                    appUpdateManager.registerListener(installStateUpdatedListener);

                    startAppUpdateFlexible(appUpdateInfo);
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    startAppUpdateImmediate(appUpdateInfo);
                }
            }
        });
        // A failed query is only logged; the custom dialog check has already run in check_update.
        appUpdateInfoTask.addOnFailureListener(e -> {
            Log.e("TAG", "checkInAppUpdateAvailability: " + e.getMessage());

        });
    }


    private void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    // Include a request code to later monitor this update request.
                    RC_APP_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }


    private void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    this,
                    // Include a request code to later monitor this update request.
                    RC_APP_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();

            // If the flexible flow cannot start, the listener registered just before is removed.
            unregisterInstallStateUpdListener();
        }
    }


    /**
     * The snackbar stays until the user taps install, which calls completeUpdate; the listener is
     * removed at once as the download is already done.
     */
    private void popupSnackBarForCompleteUpdateAndUnregister() {
        Snackbar snackbar =
                Snackbar.make(findViewById(R.id.main_layout), getString(R.string.update_done), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.install), view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.red));
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.white));
        snackbar.show();

        unregisterInstallStateUpdListener();
    }

    /**
     * Re-queries update info on an existing manager: a downloaded flexible update brings back the
     * install snackbar, and an immediate update in progress is resumed.
     */
    private void checkNewAppVersionState() {
        if (appUpdateManager == null) {
            return;
        }

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            //FLEXIBLE:
            // If the update is downloaded but not installed,
            // notify the user to complete the update.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdateAndUnregister();
            }

            //IMMEDIATE:
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                startAppUpdateImmediate(appUpdateInfo);
            }

        });
    }


    /////////////////check-out-App-Version-On-PlayStore
    private int getVersionCode() throws PackageManager.NameNotFoundException {
        // The installed version code, compared against the remote and scraped version numbers.
        return this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
    }


    /**
     * Fetches the store page off the main thread; onPostExecute compares the result on the main
     * thread and reaches the activity's methods through the inner class.
     */
    @SuppressLint("StaticFieldLeak")
    private class FetchAppVersionFromGooglePlayStore extends AsyncTask<String, Void, String> {

        /**
         * Holds the text of the last sibling found; stays null if no element matches.
         */
        private String newVersion;


        @Override
        protected String doInBackground(String... params) {
            try {


                // Times out after 5000 ms; an IOException returns whatever newVersion holds,
                // normally null.
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(5000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("https://www.google.com")
                        .get();


                if (document != null) {
                    // Every element whose own text contains the label is visited, and each
                    // sibling's text overwrites newVersion, so the last sibling of the last match
                    // wins.
                    Elements elements = document.getElementsContainingOwnText("Current Version");
                    for (Element element : elements) {
                        if (element.siblingElements() != null) {
                            Elements siblings = element.siblingElements();
                            for (Element sibling : siblings) {
                                newVersion = sibling.text();
                            }
                        }
                    }
                }


            } catch (IOException e) {
                e.printStackTrace();
                Log.e("TAG", e.getMessage());
                return newVersion;
            }

            return newVersion;
        }


        @Override
        protected void onPostExecute(String result) {
            try {

                // A null or empty result also takes the else branch below.
                if (!TextUtils.isEmpty(result) && TextUtils.isDigitsOnly(result)) {
                    // The scraped text is compared as a version code. A value like "1.2.3" is no
                    // version code and leads on to the custom dialog check below.
                    int latest = Integer.parseInt(result);
                    int currentVersion = getVersionCode();

                    // Example: scraped 57 against installed 56 shows the update dialog with a null
                    // Ad, and the custom dialog check is skipped.
                    if (currentVersion < latest) {
                        Log.e("TAG", "new Version: " + newVersion);
                        show_auto_update_dialog(null);
                    } else {

                        Log.e("TAG", "incorrect result for new version");


                        // Not newer: the custom dialog check runs with the Ad object read again
                        // from SharedManager.
                        Ad ad = shared.getAdObj();
                        checkCustomDialogPermitted(ad);


                    }

                } else {
                    Log.e("TAG", "incorrect result for new version");


                    Ad ad = shared.getAdObj();
                    checkCustomDialogPermitted(ad);
                }


            } catch (Exception e) {
                // An all-digit result beyond int range, such as eleven nines, makes parseInt throw
                // and lands here, so no dialog is shown.
                e.printStackTrace();
            }
        }
    }


}
