/*
 * Runs the app from its launcher as a first-time Iranian user and reports what it reaches. It
 * checks the manifest's launcher is SplashActivity, waits for the payment product to be stored and
 * for the home screen, prints the home screen's counts, lists and buttons, and saves an image of
 * each screen it reaches. names() binds every adapter item itself so it can read rows the list has
 * not laid out, and save() draws a view into a bitmap at the configured screen size.
 */
package com.pelrolin.englishwordss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolin.englishwordss.Activities.MainActivity;
import com.pelrolin.englishwordss.Activities.SplashActivity;
import com.pelrolin.englishwordss.Payment.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): `mvn -q test -Dtest=StartApp`. Starts the backend stand-in, launches
 * the manifest's launcher activity as an Iranian user on first use, lets the splash hand over to the
 * home screen, prints what it shows and saves target/start-*.png of each screen it reaches.
 * Named so that the normal test run (*Test) leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        String launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                .getComponent().getClassName();
        // The run only makes sense if the manifest's launcher is the splash screen.
        assertEquals(SplashActivity.class.getName(), launcher);
        AppRunner.setSimCountry("ir");
        SplashActivity splash = AppRunner.launch().get();
        System.out.println("launcher: " + launcher);
        save(splash.getWindow().getDecorView(), "splash", true);
        // The splash waits 5 s on first use; on this clock the payment service answers meanwhile.
        AppRunner.waitFor(() -> new PrefManager(context).getGoogleProductObj() != null, 30);
        // The home screen is whatever activity the splash starts next.
        MainActivity main = AppRunner.next(splash, 30);
        View home = main.getWindow().getDecorView();
        save(home, "home", true);
        System.out.println("home: " + main.getClass().getSimpleName());
        System.out.println("learned words: " + line(main, R.id.txt_learned_words)
                + ", study time: " + line(main, R.id.txt_learned_time) + " min");
        System.out.println("categories: " + names(main.findViewById(R.id.cat_list), R.id.cat_name));
        System.out.println("useful: " + names(main.findViewById(R.id.useful_list), R.id.name_cat));
        System.out.println("buttons: " + line(main, R.id.txt_btn) + " | premium "
                + (main.findViewById(R.id.btn_premium).isShown() ? "shown" : "hidden")
                + " | saved card " + (main.findViewById(R.id.saved_card).isShown() ? "shown" : "hidden"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A payment dialog is shown only on some paths, so it is saved and printed only when one
        // is up.
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), "payment", false);
            System.out.println("payment dialog: " + line(dialog.findViewById(R.id.new_price))
                    + " (was " + line(dialog.findViewById(R.id.old_price)) + ")");
        }
    }

    /** The activity's TextView's text on one line, for printing. */
    private static String line(Activity a, int id) {
        return line(a.findViewById(id));
    }

    /** The TextView's text on one line, for printing. */
    private static String line(View v) {
        return AppRunner.text(v).replace('\n', ' ');
    }

    /** The names of every item the list's adapter holds, each bound as the list would bind it. */
    private static List<String> names(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // The unchecked cast lets createViewHolder and bindViewHolder take the adapter's own
        // holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A holder is created for every item, so rows scrolled out of view are listed too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(line(holder.itemView.findViewById(id)));
        }
        return out;
    }

    private static void save(View root, String name, boolean screen) throws IOException {
        // Pending main-looper work runs first so the view is drawn as it would appear.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Matches the configured qualifiers: 360 dp and 640 dp at xxhdpi's factor of 3 give 1080
        // by 1920 pixels.
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, screen ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // At least 1 pixel high, since createBitmap rejects a zero height.
        Bitmap b = Bitmap.createBitmap(w, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // The path is relative to the working directory, which is the project root under mvn.
        File f = new File("target/start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality of 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + f);
    }
}
