/*
 * Shows a non-cancelable notice with an OK row, built in code as a padded, white, rounded vertical
 * card of centred text rows. box and item are package-private so that LanguageDialog draws its
 * rows the same way.
 */
package com.pelrolin.englishwordss.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolin.englishwordss.R;

/**
 * Tells that today's Leitner session is over; the box opens again tomorrow. Only its OK button
 * closes it, and the listener then gets true.
 */
public class LockDialog extends Dialog {

    public interface LockListener {
        void onClickOk(boolean clickOk);
    }

    public LockDialog(Context context, LockListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        LinearLayout box = box(context);
        box.addView(item(context, context.getString(R.string.leitner_locked), Color.DKGRAY));
        TextView ok = item(context, context.getString(R.string.ok), Color.rgb(0x1E, 0x6F, 0xD9));
        // Dismissing before the callback means the listener always finds the dialog closed, and
        // true is the only value it is ever sent.
        ok.setOnClickListener(v -> {
            dismiss();
            listener.onClickOk(true);
        });
        box.addView(ok);
        setContentView(box);
    }

    /**
     * The dialog's own white rounded card, since callers make the window background transparent.
     */
    static LinearLayout box(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = mUtil.dpToPx(context, 16);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The same pixel value serves as both padding and corner radius, so the curve matches the
        // inset.
        bg.setCornerRadius(pad);
        box.setBackground(bg);
        return box;
    }

    /**
     * Builds one centred row at 16 sp with padding from mUtil.dpToPx(context, 12). The caller adds
     * it to a box and sets any click listener.
     */
    static TextView item(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        int pad = mUtil.dpToPx(context, 12);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
