/*
 * Shows an update prompt whose texts and force mode come from the AutoUpdate inside the Ad config.
 * When forced, back and outside taps cannot cancel it, and its cancel button also finishes the
 * host Activity; otherwise cancel only dismisses it. The update button calls mUtil.openAppRating
 * and closes the dialog. Config texts replace the layout's defaults only when the network check
 * passes and the text is not empty.
 */
package com.pelrolin.englishwordss.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolin.englishwordss.Models.Ad;
import com.pelrolin.englishwordss.Models.AutoUpdate;
import com.pelrolin.englishwordss.R;

public class AutoUpdateDialog extends Dialog {
    LinearLayout lCancel_au;
    LinearLayout lUpdate_au;
    Activity activity;
    /**
     * A default AutoUpdate is used when no config is passed in.
     */
    private AutoUpdate autoUpdate = new AutoUpdate();

    public AutoUpdateDialog(Activity activity, Ad response) {
        super(activity);
        this.activity = activity;
        if (response != null)
            this.autoUpdate = response.getAutoUpdate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_force_update_dialog);
        // setCancelable(false) blocks both the back button and outside touches, so a forced prompt
        // closes only through its buttons.
        setCancelable(!autoUpdate.isForce());
        lCancel_au = findViewById(R.id.lCancel_force_update);
        lUpdate_au = findViewById(R.id.lUpdate_force);

        lCancel_au.setOnClickListener(v -> {
            if (autoUpdate.isForce()) {
                dismiss();
                // Also finishes the screen that opened the dialog, so a forced prompt is never
                // simply set aside.
                activity.finish();
            } else {
                dismiss();
            }
        });
        lUpdate_au.setOnClickListener(v -> {
            mUtil.openAppRating(activity);
            // cancel() closes the dialog after the rating page is opened.
            cancel();
        });
        TextView title_dialog_update = findViewById(R.id.title_auto_update);
        TextView desc_dialog_update = findViewById(R.id.desc_auto_update);
        TextView title_btn_cancel = findViewById(R.id.title_btn_cancel_auto_update);
        TextView title_btn_ok = findViewById(R.id.title_btn_ok_auto_update);

        // When the check fails, the layout's own texts stay in place even if the config has
        // others.
        if (mUtil.isNetworkValid(activity)) {
            if (autoUpdate.getDialog_title() != null && !autoUpdate.getDialog_title().equalsIgnoreCase("")) {
                title_dialog_update.setText(autoUpdate.getDialog_title());
            }
            if (autoUpdate.getDialog_description() != null && !autoUpdate.getDialog_description().equalsIgnoreCase("")) {
                desc_dialog_update.setText(autoUpdate.getDialog_description());
            }
            if (autoUpdate.getButton_ok_text() != null && !autoUpdate.getButton_ok_text().equalsIgnoreCase("")) {
                title_btn_ok.setText(autoUpdate.getButton_ok_text());
            }
            if (autoUpdate.getButton_cancel_text() != null && !autoUpdate.getButton_cancel_text().equalsIgnoreCase("")) {
                title_btn_cancel.setText(autoUpdate.getButton_cancel_text());
            }
        }
    }
}
