package com.pelrolin.englishwordss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.pelrolin.englishwordss.Activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Runs the app as Android does: the backend stand-in up, the launcher activity, then each next screen. */
public final class AppRunner {

    private AppRunner() {
    }

    public static void setSimCountry(String country) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(country);
    }

    /** Lets the main looper's clock and the background threads run until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long seconds) {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another screen and starts that one as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, long seconds) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, seconds);
        try {
            Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher activity, created and resumed, with the backend stand-in answering. */
    public static ActivityController<SplashActivity> launch() {
        Backend.start();
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** From the launcher to the home screen. */
    public static <T extends Activity> T start() {
        return next(launch().get(), 30);
    }

    /**
     * As in a new process: the app's static database, preferences, image ads and payment dialog
     * start empty again, and Picasso's content provider (from its AAR's manifest) is installed.
     */
    public static void freshProcess() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.pelrolin.englishwordss.com.squareup.picasso");
        String[][] statics = {{"Data.DataBase", "contentDB"}, {"Data.DatabaseRepository", "lessonDao", "wordDao", "catDao",
                "folderDao", "sentenceDao"}, {"Utils.SharedManager", "mInstance"}, {"Utils.ImageAdsManager", "mInstance"},
                {"Payment.Utils", "paymentDialog"}};
        try {
            for (String[] c : statics)
                for (int i = 1; i < c.length; i++) {
                    java.lang.reflect.Field f = Class.forName("com.pelrolin.englishwordss." + c[0]).getDeclaredField(c[i]);
                    f.setAccessible(true);
                    f.set(null, null);
                }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
