/*
 * Drives the app under Robolectric as a device would. launch first clears static state left by
 * earlier tests, then starts the local Backend, installs the manifest's providers and builds the
 * launcher activity. waitFor and next advance the main looper's clock in 100 ms steps while real
 * time passes for background threads, so screens opened after delays or network replies are
 * reached. The other helpers read texts and visibility, click views and close the offer dialog or
 * the image ad laid over an activity.
 */
package com.pelrolin.englishwordss;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import com.pelrolin.englishwordss.Activities.MainActivity;
import com.pelrolin.englishwordss.Activities.SplashActivity;
import com.pelrolin.englishwordss.Utils.ImageAdsManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Runs the app as Android does: the backend stand-in up, the launcher activity, then each next screen. */
public final class AppRunner {

    private AppRunner() {
    }

    /**
     * Sets the SIM country ISO that TelephonyManager reports in the test application. unpaidIrHome
     * calls it before start, so the launch already sees it.
     */
    public static void setSimCountry(String country) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(country);
    }

    /** Runs the main looper for 100 ms of its clock. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the main looper's clock and the background threads run until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long seconds) {
        // The deadline is in real time, not looper time. Each pass advances the looper 100 ms and
        // sleeps 10 ms, so 30 seconds allows at most about 3000 passes.
        long end = System.currentTimeMillis() + seconds * 1000;
        // The condition is checked before any idling, so one that already holds returns at once. A
        // condition with side effects runs once per pass.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The real sleep lets background threads make progress on results they post back
                // to the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another screen and starts that one as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, long seconds) {
        // A one-slot array lets the lambda hand out the intent, because captured locals must be
        // effectively final.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's queue, so each call to next
        // consumes one started screen.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, seconds);
        try {
            Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            // Built from the started intent so its extras reach the new activity. setup runs
            // create, start, post-create, resume and visible.
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Recreates the activity as Android does on a rotation: saves its state, destroys it and
     * restores a new one (with its fragments, through their empty constructors), which it returns.
     */
    public static <T extends Activity> T recreate(T activity) {
        // Reads the shadow's private controller field by reflection; the string must match that
        // field's name.
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        return controller.recreate().get();
    }

    /** The launcher activity, created and resumed, with the backend stand-in answering. */
    public static ActivityController<SplashActivity> launch() {
        // Static state is cleared first, so neither the backend nor the activity sees objects from
        // an earlier test.
        freshProcess();
        Backend.start();
        installProviders();
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** From the launcher to the home screen. */
    public static <T extends Activity> T start() {
        // Waits up to 30 seconds for the launcher to start its next screen and returns that
        // screen, already resumed.
        return next(launch().get(), 30);
    }

    /**
     * A new process for the next launch: drops the singletons and dialogs that a test leaves
     * behind in the sandbox (they hold the last test's context, database and preferences).
     */
    public static void freshProcess() {
        // Class names are relative to the app's base package; a class missing from this list keeps
        // its statics across tests.
        String[] owners = {"Utils.SharedManager", "Utils.ImageAdsManager", "Utils.AdMobManager", "Utils.AppBrainManager",
                "Utils.mUtil", "Payment.Utils", "Payment.MelderelPaymentManager", "Payment.DirectPayment.PaymentManager",
                "Data.DataBase", "Data.DatabaseRepository"};
        try {
            for (String owner : owners) {
                for (java.lang.reflect.Field f : Class.forName("com.pelrolin.englishwordss." + owner).getDeclaredFields()) {
                    int m = f.getModifiers();
                    String type = f.getType().getName();
                    // Only static, non-final fields of app, android or appcompat types are nulled.
                    // Final fields cannot be set this way, and setting null on a primitive field
                    // would throw IllegalArgumentException.
                    if (java.lang.reflect.Modifier.isStatic(m) && !java.lang.reflect.Modifier.isFinal(m)
                            && (type.startsWith("com.pelrolin.") || type.startsWith("android.") || type.startsWith("androidx.appcompat."))) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
            // Material's snackbar queue: a snackbar still current from the last test would hold
            // back the next one until its view, in a window long gone, is hidden.
            ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Its type is not one the filter above clears, so it is reset by hand.
        ImageAdsManager.AD_STATE = false;
    }

    /** Creates the manifest's content providers (e.g. Picasso's), as Android does when the process starts. */
    @SuppressWarnings("unchecked")
    public static void installProviders() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            android.content.pm.ProviderInfo[] providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
            // A manifest without providers gives null, which is treated here as an empty array.
            for (android.content.pm.ProviderInfo p : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
                // Each provider is created under its own authority; a class that cannot be loaded
                // fails the test with an AssertionError.
                Robolectric.setupContentProvider((Class<android.content.ContentProvider>) Class.forName(p.name), p.authority);
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The home screen of an unpaid Iranian user who has closed the payment offer it opens with. */
    public static MainActivity unpaidIrHome() {
        setSimCountry("ir");
        MainActivity main = start();
        closeOffer();
        return main;
    }

    /** Closes the payment offer that shows. */
    public static void closeOffer() {
        // The latest dialog shown in this sandbox. If none was shown it is null, and the assertion
        // line throws NullPointerException.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.btn_close).performClick();
    }

    /** The text a TextView shows. */
    public static String text(View view) {
        // Throws ClassCastException if the view is not a TextView; Buttons and EditTexts pass,
        // since they are TextViews.
        return ((TextView) view).getText().toString();
    }

    /** The text of the activity's TextView with that id. */
    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The text of the dialog's TextView with that id. */
    public static String text(Dialog dialog, int id) {
        return text(dialog.findViewById(id));
    }

    /** The texts shown in the view and its descendants. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // The walk is depth-first, with a parent's text before its children's. isShown also checks
        // ancestors, so texts inside hidden groups are left out even though the walk still visits
        // them.
        if (view instanceof TextView && view.isShown()) out.add(text(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The list's row at that position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // Scrolling and then idling 100 ms lets the list lay out the row. A position that is still
        // not laid out makes the lookup null and throws NullPointerException.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The app's entry of stubs/backend/ads.json, with the stand-in's port. */
    public static JsonObject adsConfig() throws IOException {
        String all = new String(Files.readAllBytes(Paths.get("stubs/backend/ads.json")), StandardCharsets.UTF_8);
        // The file's URLs use port 18443; replacing it points them at Backend.PORT. The entry is
        // keyed by the app's package name.
        return JsonParser.parseString(all.replace(":18443/", ":" + Backend.PORT + "/")).getAsJsonObject()
                .getAsJsonObject(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The visibility (View.VISIBLE, INVISIBLE or GONE) of the activity's view with that id. */
    public static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Clicks the activity's view with that id the given number of times, running what each click posts to the main looper. */
    public static void tap(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
            // This idle runs only tasks already due and does not move the clock, unlike
            // AppRunner.idle, which advances it 100 ms.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The close button of the image ad that ImageAdsManager lays over the activity's root layout,
     * or null while none shows.
     */
    public static ImageButton imageAdClose(Activity activity) {
        // Takes the content view's first child as the activity's root ViewGroup and searches only
        // that view's direct children.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ImageButton && root.getChildAt(i).isShown()) return (ImageButton) root.getChildAt(i);
        }
        return null;
    }

    /** Taps the close button of the image ad if one shows now; returns whether it did. */
    public static boolean closeImageAdIfShown(Activity activity) {
        ImageButton close = imageAdClose(activity);
        // performClick returns true only when a click listener ran, so a button without one counts
        // as not closed.
        return close != null && close.performClick();
    }

    /** Waits for the image ad over the activity to show and taps its close button. */
    public static void closeImageAd(Activity activity, long seconds) {
        // The click happens inside the condition, so polling stops right after the first
        // successful close.
        waitFor(() -> closeImageAdIfShown(activity), seconds);
    }
}
