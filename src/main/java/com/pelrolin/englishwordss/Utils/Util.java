/*
 * Static helpers for Leitner intervals, random ranges, the ad-button gate read from Constants
 * flags, drawable, screen-height and running-service lookups, language names, Persian digits and
 * status-bar colouring. None keeps state between calls. setLocaleNumbers reads the current
 * language from SharedManager.
 */
package com.pelrolin.englishwordss.Utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.pelrolin.englishwordss.R;

import java.util.Locale;
import java.util.Random;

/**
 * Helpers of the Leitner box, flash card and setting screens.
 */
public class Util {

    /**
     * Days a word waits in a Leitner turn before it is due again: 1, 2, 4, 8 and 16 for turns 1 to
     * 5. Turn 0 (unseen) has no steps, so a learned turn-0 word goes straight to turn 1.
     */
    public static int getMaxStep(int turn) {
        // Turns past 5 stay at 16. For example, turn 3 gives 1 << 2 = 4, and turn 7 gives min(7,
        // 5) = 5, then 1 << 4 = 16.
        return turn <= 0 ? 0 : 1 << (Math.min(turn, 5) - 1);
    }

    /**
     * A random int from min to max, both inclusive.
     */
    public static int getRandomNumber(int min, int max) {
        // nextInt(max - min + 1) yields 0 to max - min. For example, (1, 3) gives 0..2, shifted to
        // 1..3. If max is below min, the bound is zero or negative and nextInt throws
        // IllegalArgumentException.
        return min + new Random().nextInt(max - min + 1);
    }

    /**
     * True when the ad button has nothing to show: no ad network is on (as for paid users) or an
     * ad was already watched through the button.
     */
    public static boolean noAdvertise() {
        return Constants.BTN_AD_LOADED || !(Constants.IS_GOOGLE_ADMOB || Constants.IS_GOOGLE_APPBRAIN);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static int getDeviceHeight() {
        // The system resources give the whole display's height in pixels, not this window's, and
        // need no context.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @SuppressWarnings("deprecation")
    public static boolean isRunningService(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on the fully qualified class name. Since Android 8 this list holds only the
        // app's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
            if (serviceClass.getName().equals(service.service.getClassName())) return true;
        return false;
    }

    /**
     * The language's own name, e.g. "English" for en and "فارسی" for fa.
     */
    public static String getLanguageName(String lang, Context context) {
        Locale locale = new Locale(lang);
        // The context is not used. The locale names itself, so the result does not follow the app
        // language.
        return locale.getDisplayLanguage(locale);
    }

    /**
     * Writes the digits in Persian when the app language is fa, e.g. "12 words" becomes "۱۲ words".
     */
    public static String setLocaleNumbers(String text, Context context) {
        if (text == null || !Constants.FA.equals(SharedManager.getInstance(context).getCurrentLanguage()))
            return text;
        StringBuilder sb = new StringBuilder(text);
        for (int i = 0; i < sb.length(); i++)
            if (sb.charAt(i) >= '0' && sb.charAt(i) <= '9') sb.setCharAt(i, (char) ('\u06F0' + sb.charAt(i) - '0'));
        return sb.toString();
    }

    /**
     * Gives the status bar the app's colour, as the setting screen does.
     */
    public static void designActionBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.status_bar));
    }
}
