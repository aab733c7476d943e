/*
 * Runs MainActivity against a local Backend that serves the ads configuration. Most tests edit the
 * JsonObject from AppRunner.adsConfig, install it with Backend.setConfig and start the app with
 * AppRunner.start. They then inspect the dialogs Robolectric recorded, the intents the activity
 * started, and the view and click counters the backend keeps. After each test, null is set as the
 * package's configuration so edits do not carry over. Helpers find the one showing dialog of a
 * type, drain the record of started activities, trigger the image ad with clicks on the useful
 * list, and leave the app with the two-press back.
 */
package com.pelrolin.englishwordss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrolin.englishwordss.Activities.CategoryActivity;
import com.pelrolin.englishwordss.Activities.MainActivity;
import com.pelrolin.englishwordss.Models.Ad;
import com.pelrolin.englishwordss.Utils.AdMobManager;
import com.pelrolin.englishwordss.Utils.AutoUpdateDialog;
import com.pelrolin.englishwordss.Utils.CustomDialog;
import com.pelrolin.englishwordss.Utils.SharedManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import backend.Backend;

/** What the ad configuration drives on the home screen, and its back button. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {
    /**
     * The package name is the backend's configuration key and also ends the store link that the
     * update and rate dialogs are expected to open.
     */
    private static final String PKG = "com.pelrolin.englishwordss";
    private static final String STORE = "market://details?id=" + PKG;

    @After
    public void serveAdsJson() {
        Backend.setConfig(PKG, null);
    }

    @Test
    public void newerVersionOfTypeTwoShowsUpdateDialogWithItsTexts() throws IOException {
        JsonObject c = AppRunner.adsConfig();
        JsonObject au = c.getAsJsonObject("autoUpdate");
        au.addProperty("lv", "2");
        au.addProperty("dt", "Version 2");
        au.addProperty("dd", "Faster lessons");
        au.addProperty("bo", "Get it");
        au.addProperty("bc", "Quit");
        au.addProperty("auf", true);
        c.addProperty("cir", false);
        // The edited configuration must be installed before AppRunner.start, since the app reads
        // it while starting.
        Backend.setConfig(PKG, c.toString());
        AppRunner.setSimCountry("ir");

        MainActivity main = AppRunner.start();
        AutoUpdateDialog update = showing(AutoUpdateDialog.class);
        assertEquals("Version 2", AppRunner.text(update, R.id.title_auto_update));
        assertEquals("Faster lessons", AppRunner.text(update, R.id.desc_auto_update));
        assertEquals("Get it", AppRunner.text(update, R.id.title_btn_ok_auto_update));
        assertEquals("Quit", AppRunner.text(update, R.id.title_btn_cancel_auto_update));
        // Back leaves the forced update dialog open.
        update.onBackPressed();
        assertTrue("a forced update is not dismissed by back", update.isShowing());
        // Called only to empty the record, so the next call returns what the update button
        // started.
        lastStarted(main);
        update.findViewById(R.id.lUpdate_force).performClick();
        // The update button opens the app's own store page.
        assertEquals(STORE, lastStarted(main).getDataString());

        // A fresh start shows the update dialog again; its cancel closes the dialog and finishes
        // this activity.
        MainActivity again = AppRunner.start();
        AutoUpdateDialog forced = showing(AutoUpdateDialog.class);
        forced.findViewById(R.id.lCancel_force_update).performClick();
        assertFalse(forced.isShowing());
        assertTrue(again.isFinishing());
    }

    @Test
    public void customDialogShowsOnEveryThirdHomeVisit() throws IOException {
        // The link points to the backend on loopback and must come back unchanged as the data of
        // the intent started by the yes button.
        String link = "https://127.0.0.1:" + Backend.PORT + "/content/ads/ad1.html";
        JsonObject c = AppRunner.adsConfig();
        c.getAsJsonObject("autoUpdate").addProperty("lv", "");
        JsonObject d = c.getAsJsonObject("dialog");
        d.addProperty("dltp", "1");
        d.addProperty("dlt", "News");
        d.addProperty("dld", "New lessons are out");
        d.addProperty("dliu", link);
        d.addProperty("dlbto", "Show me");
        d.addProperty("dlbtc", "Leave");
        d.addProperty("dlsc", 3);
        d.addProperty("dlfc", true);
        Backend.setConfig(PKG, c.toString());

        // Visits one and two show no CustomDialog; the third start shows it, matching dlsc 3.
        for (int visit = 1; visit <= 2; visit++) {
            AppRunner.start();
            assertTrue(shown(CustomDialog.class).isEmpty());
        }
        MainActivity main = AppRunner.start();
        CustomDialog dialog = showing(CustomDialog.class);
        assertEquals("News", AppRunner.text(dialog, R.id.title));
        assertEquals("New lessons are out", AppRunner.text(dialog, R.id.update_text));
        assertEquals("Show me", AppRunner.text(dialog, R.id.yes_up));
        assertEquals("Leave", AppRunner.text(dialog, R.id.no_up));
        lastStarted(main);
        dialog.findViewById(R.id.yes_up).performClick();
        assertEquals(link, lastStarted(main).getDataString());
        // no_up on the same dialog closes it and also finishes the activity.
        dialog.findViewById(R.id.no_up).performClick();
        assertFalse(dialog.isShowing());
        assertTrue("a forced dialog's cancel closes the app", main.isFinishing());
    }

    @Test
    public void customDialogShowsWhenTheConfigurationHasNoUpdateSection() throws IOException {
        // The app is started only to get an activity; the configuration without autoUpdate is
        // stored with setAdObj before checkCustomDialogPermitted runs.
        MainActivity main = AppRunner.start();
        JsonObject c = AppRunner.adsConfig();
        c.remove("autoUpdate");
        c.getAsJsonObject("dialog").addProperty("dltp", "1");
        Ad ad = new Gson().fromJson(c, Ad.class);
        SharedManager.getInstance(main).setAdObj(ad);
        // where the Play Store page's version check ends when the stored configuration has no autoUpdate
        main.checkCustomDialogPermitted(ad);
        assertTrue(showing(CustomDialog.class).isShowing());
    }

    @Test
    public void imageAdAfterNoAdMobAdShowsReportsAndCloses() throws IOException {
        JsonObject c = AppRunner.adsConfig();
        c.addProperty("google_admob", true);
        Backend.setConfig(PKG, c.toString());
        AppRunner.setSimCountry("ir");
        MainActivity main = AppRunner.start();
        ViewGroup root = main.findViewById(R.id.main_layout);
        // Snapshot of the backend's view counter; the wait below needs a further view to be
        // reported after the image ad appears.
        int views = Backend.getViewCount();

        ImageButton close = showImageAd(main);
        ImageView image = adImage(root);
        // The ad image must have a drawable loaded before the view report is awaited.
        assertNotNull(image.getDrawable());
        AppRunner.waitFor(() -> Backend.getViewCount() > views, 10);
        main.onBackPressed();
        main.onBackPressed();
        // Idling the main looper for a second lets any delayed handling of the two back presses
        // run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse("back does nothing while the ad shows", main.isFinishing());
        assertFalse(exitHint(main));
        lastStarted(main);
        close.performClick();
        // Close detaches its own button and the ad layer: the image's parent is the layer, and
        // that layer now has no parent.
        assertNull(close.getParent());
        assertNull(image.getParent().getParent());
        // After the ad closes, the CategoryActivity that the useful-item click leads to is
        // started.
        assertEquals(CategoryActivity.class.getName(), lastStarted(main).getComponent().getClassName());

        // Snapshot of the click counter before the second ad is tapped.
        int clicks = Backend.getClickCount();
        showImageAd(main);
        ImageView second = adImage(root);
        lastStarted(main);
        second.performClick();
        // Tapping the image opens the action of the first item in the configuration's ads list and
        // removes the layer.
        assertEquals(c.getAsJsonObject("ads").getAsJsonArray("items").get(0).getAsJsonObject().get("action").getAsString(),
                lastStarted(main).getDataString());
        assertNull(second.getParent().getParent());
        AppRunner.waitFor(() -> Backend.getClickCount() > clicks, 10);
    }

    @Test
    public void thirdExitBringsRateDialogAndFourStarsOpenTheStore() {
        // Two full exits come first; on the third visit back shows the rate dialog instead of
        // finishing.
        exitApp();
        exitApp();
        MainActivity main = AppRunner.start();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        Dialog rate = ShadowDialog.getLatestDialog();
        RatingBar bar = rate.findViewById(R.id.ratingbar);
        View submit = rate.findViewById(R.id.btn_submit);
        submit.performClick();
        // Submit with no stars set leaves the dialog open.
        assertTrue("no rating, no submit", rate.isShowing());
        bar.setRating(4);
        lastStarted(main);
        submit.performClick();
        assertFalse(rate.isShowing());
        assertEquals(STORE, lastStarted(main).getDataString());
        // Later exits still follow the plain two-press route, because exitApp asserts the exit
        // hint on the first press.
        for (int i = 0; i < 3; i++) exitApp();
    }

    @Test
    public void rateBannerWhoseReloadFailsStopsItsSpinner() {
        MainActivity main = AppRunner.start();
        AdMobManager ads = AdMobManager.getInstance(main);
        // The banner is requested and the main looper idled before showRateBanner, so the spinner
        // is handed over only after the request step.
        ads.requestRateBanner(main);
        AppRunner.idle();
        ProgressBar spinner = new ProgressBar(main);
        ads.showRateBanner(new RelativeLayout(main), main, spinner);
        AppRunner.idle();
        // The spinner ends GONE after its reload fails.
        assertEquals(View.GONE, spinner.getVisibility());
    }

    /** Starts the app and leaves it by back: the first press only shows the exit hint. */
    private static void exitApp() {
        // The hint is the exit_app string found anywhere in the window; only the second press
        // finishes and starts a HOME-category intent.
        MainActivity main = AppRunner.start();
        main.onBackPressed();
        AppRunner.waitFor(() -> exitHint(main), 5);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(lastStarted(main).hasCategory(Intent.CATEGORY_HOME));
    }

    /** The third click on a useful item asks for an interstitial; waits for the image ad's close button. */
    private static ImageButton showImageAd(MainActivity main) {
        RecyclerView useful = main.findViewById(R.id.useful_list);
        // The item at position 0 is clicked three times, and then the helper waits, with limit 30,
        // until AppRunner finds the image ad's close button.
        for (int i = 0; i < 3; i++) useful.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRunner.waitFor(() -> AppRunner.imageAdClose(main) != null, 30);
        return AppRunner.imageAdClose(main);
    }

    /** The image of the ad layer ImageAdsManager puts over the screen. */
    private static ImageView adImage(ViewGroup root) {
        // The ad layer is taken to be the first RelativeLayout child of main_layout, with the
        // image as its first child.
        int i = 0;
        while (!(root.getChildAt(i) instanceof RelativeLayout)) i++;
        return (ImageView) ((ViewGroup) root.getChildAt(i)).getChildAt(0);
    }

    private static boolean exitHint(Activity a) {
        // Searches every text in the window's view tree, not only the activity content, for the
        // exit_app string.
        return AppRunner.texts(a.getWindow().getDecorView()).contains(a.getString(R.string.exit_app));
    }

    private static <T extends Dialog> List<T> shown(Class<T> type) {
        // Keeps only dialogs of the requested type that Robolectric recorded as shown and that are
        // still showing.
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).map(type::cast)
                .filter(Dialog::isShowing).collect(Collectors.toList());
    }

    private static <T extends Dialog> T showing(Class<T> type) {
        List<T> dialogs = shown(type);
        // Exactly one must be showing, so a duplicate dialog fails the test just as a missing one
        // does.
        assertEquals(1, dialogs.size());
        return dialogs.get(0);
    }

    /** The last screen started since the previous call, which empties the record (the newest comes first). */
    private static Intent lastStarted(Activity a) {
        // The newest started intent is popped first; the wait then pops until none remain, so a
        // later call sees only newer starts.
        Intent last = shadowOf(a).getNextStartedActivity();
        AppRunner.waitFor(() -> shadowOf(a).getNextStartedActivity() == null, 5);
        return last;
    }
}
