/*
 * Switches the locale that the context's Resources use for the string and layout lookups made
 * after this call.
 */
package com.pelrolin.englishwordss.Utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Applies the language ("fa" when null or empty) to the context's resources.
     */
    @SuppressWarnings("deprecation")
    public static void changeLanguage(Context context, String lang) {
        if (lang == null || lang.isEmpty()) {
            lang = Constants.FA;
        }
        Locale locale = new Locale(lang);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        // The Configuration from getConfiguration is changed in place and then pushed back. Views
        // already inflated keep their old texts until they are rebuilt.
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
