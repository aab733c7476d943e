/*
 * Builds a two-row language picker on LockDialog's shared card layout and marks the language that
 * SharedManager holds as current. A tap stores the choice, closes the dialog and only then calls
 * the listener, so the listener already reads the new language.
 */
package com.pelrolin.englishwordss.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lists the app languages (en, fa) by their own names. A pick is stored as the current language,
 * then handed to the listener. On the first run a language must be picked; otherwise back or a
 * touch outside closes it.
 */
public class LanguageDialog extends Dialog {

    public LanguageDialog(Context context, LanguageListener listener, boolean firstTime) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(!firstTime);
        SharedManager shared = SharedManager.getInstance(context);
        LinearLayout box = LockDialog.box(context);
        // Each row's lambda captures its own lang, because the enhanced-for variable is a fresh
        // effectively final variable on every pass.
        for (String lang : new String[]{Constants.EN, Constants.FA}) {
            // The current language is drawn in blue, the other in dark grey.
            TextView item = LockDialog.item(context, Util.getLanguageName(lang, context),
                    lang.equals(shared.getCurrentLanguage()) ? Color.rgb(0x1E, 0x6F, 0xD9) : Color.DKGRAY);
            item.setOnClickListener(v -> {
                shared.setCurrentLanguage(lang);
                dismiss();
                listener.onClickLang(lang);
            });
            box.addView(item);
        }
        setContentView(box);
    }
}
