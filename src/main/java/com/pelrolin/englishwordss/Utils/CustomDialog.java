/*
 * Shows a two-button dialog with a title and a message in the force_update_dialog layout and
 * reports presses to an ActionViewListener. The constructors only store the texts and the
 * listener; onCreate puts them into the views and wires the buttons, so the views exist only once
 * the dialog is first shown. The yes button calls acceptedActions and leaves the dialog open, the
 * no button dismisses it before calling deniedActions, and a cancel() call also leads to
 * deniedActions when a listener is set.
 */
package com.pelrolin.englishwordss.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrolin.englishwordss.R;

public class CustomDialog extends Dialog {

    TextView dialogTv, titleTv;
    TextView yes, no;
    RelativeLayout retry;
    String dialogTxt, title, yesTxt, noTxt;
    ActionViewListener listener;

    public CustomDialog(Context context, ActionViewListener _listener, String title, String dialogTxt, String yesBtn, String noBtn) {
        super(context);
        this.dialogTxt = dialogTxt;
        this.title = title;
        this.yesTxt = yesBtn;
        this.noTxt = noBtn;
        this.listener = _listener;
        // Back presses and outside touches no longer cancel the dialog, so cancel() runs only when
        // code calls it.
        setCancelable(false);
    }


    /**
     * The server-driven dialog of the ad configuration: ok opens its link (dliu, the intent URL),
     * cancel closes it, and a forced one (dlfc) also runs onForceClose. Empty button texts keep a
     * word.
     */
    public CustomDialog(Context context, com.pelrolin.englishwordss.Models.Dialog d, Runnable onForceClose) {
        this(context, new ActionViewListener() {
            @Override
            public void acceptedActions() {
                if (d.getDliu() != null && !d.getDliu().isEmpty())
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(d.getDliu())));
            }

            @Override
            public void deniedActions() {
                if (d.isDlfc()) onForceClose.run();
            }
        }, d.getDlt(), d.getDld(), TextUtils.isEmpty(d.getDlbto()) ? context.getString(R.string.ok) : d.getDlbto(),
                TextUtils.isEmpty(d.getDlbtc()) ? context.getString(R.string.cancel) : d.getDlbtc());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.force_update_dialog);

        dialogTv = findViewById(R.id.update_text);
        titleTv = findViewById(R.id.title);
        yes = findViewById(R.id.yes_up);
        no = findViewById(R.id.no_up);
        dialogTv.setText(dialogTxt);
        titleTv.setText(title);

        yes.setText(yesTxt);
        no.setText(noTxt);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here; it stays up until the listener or other code
                // closes it.
                listener.acceptedActions();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not go through the cancel() override, so deniedActions runs once
                // per press, not twice.
                dismiss();
                listener.deniedActions();

            }
        });

    }


    @Override
    public void cancel() {
        super.cancel();

        // The first constructor accepts any listener, null included, hence the check.
        if (listener != null) listener.deniedActions();
    }

    public interface ActionViewListener {
        void acceptedActions();

        void deniedActions();
    }

}
