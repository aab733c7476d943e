package com.pelrolin.englishwordss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.pelrolin.englishwordss.Activities.SplashActivity;
import com.pelrolin.englishwordss.Utils.AdMobManager;
import com.pelrolin.englishwordss.Utils.AppBrainManager;
import com.pelrolin.englishwordss.Utils.ImageAdsManager;
import com.pelrolin.englishwordss.Utils.SharedManager;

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
     * A fresh process: the app's singletons (which hold the preferences) and image-ad state are
     * dropped, and the manifest's content providers start as Android starts them (Robolectric makes
     * them only on first use).
     */
    @SuppressWarnings("unchecked")
    public static void freshProcess() {
        try {
            for (Class<?> c : new Class<?>[]{SharedManager.class, ImageAdsManager.class, AdMobManager.class, AppBrainManager.class}) {
                java.lang.reflect.Field f = c.getDeclaredField("mInstance");
                f.setAccessible(true);
                f.set(null, null);
            }
            Context app = RuntimeEnvironment.getApplication();
            for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider((Class<android.content.ContentProvider>) Class.forName(p.name), p.authority);
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        ImageAdsManager.AD_STATE = false;
    }
}
