/*
 * Robolectric tests that start the app from its splash screen against the local Backend server and
 * check what a user ends up seeing. They cover the home grid of categories, the ad configuration
 * stored after a 200 answer, a login error kept on the splash after a 400, and the payment dialog
 * for an unpaid user with an Iranian SIM. AppRunner drives the launch, the waiting and the screen
 * reads, while Backend.setConfig changes what the server answers. That setting lives in a static
 * map on a server started once per process, so each test that sets it clears it again in finally.
 */
package com.pelrolin.englishwordss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrolin.englishwordss.Activities.MainActivity;
import com.pelrolin.englishwordss.Activities.SplashActivity;
import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Network.APIClient;
import com.pelrolin.englishwordss.Data.Entity.Category;
import com.pelrolin.englishwordss.Payment.DirectPayment.Product;
import com.pelrolin.englishwordss.Payment.PrefManager;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The Robolectric application, used to build the repository and preferences and to read the
     * app's strings and package name.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashReachesHomeWithCategories() {
        MainActivity main = AppRunner.start();
        RecyclerView grid = main.findViewById(R.id.cat_list);
        // Only rows the grid has laid out are its children, so the equality below also needs every
        // category to be laid out.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(AppRunner.text(grid.getChildAt(i).findViewById(R.id.cat_name)));
        }
        List<String> expected = new ArrayList<>();
        // Each database name is expected with its spaces turned into line breaks, so a two-word
        // name shows as two lines.
        for (Category c : new DatabaseRepository(app).getCategories()) expected.add(c.name_fa.replace(" ", "\n"));
        // Without this check the test would pass when both lists are empty.
        assertTrue(expected.size() > 0);
        assertEquals(expected, shown);
    }

    @Test
    public void configurationOf200IsStoredDecoded() throws Exception {
        AppRunner.launch();
        SharedManager shared = SharedManager.getInstance(app);
        // Polls, with a limit of 30, until the ad object has been stored, rather than reading it
        // at once.
        AppRunner.waitFor(() -> shared.getAdObj() != null, 30);
        JsonObject sent = AppRunner.adsConfig();
        JsonObject stored = new Gson().toJsonTree(shared.getAdObj()).getAsJsonObject();
        int decoded = 0;
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            // Only string values are compared; booleans, numbers and nested objects are skipped
            // and not counted.
            if (!e.getValue().isJsonPrimitive() || !e.getValue().getAsJsonPrimitive().isString()) continue;
            String plain = new String(Base64.getDecoder().decode(e.getValue().getAsString()), StandardCharsets.UTF_8);
            // Each stored field must equal the UTF-8 decoding of the Base64 value sent under the
            // same key, so a sent aGVsbG8= must be stored as hello; the key is the failure
            // message.
            assertEquals(e.getKey(), plain, stored.get(e.getKey()).getAsString());
            decoded++;
        }
        // Pins the number of string fields, so a key added to or dropped from the configuration
        // fails here.
        assertEquals(12, decoded);
        // The configuration came through APIClient.getClient; the IP client keeps its own host.
        assertEquals("ip-check.example", APIClient.getIPClient().baseUrl().host());
    }

    @Test
    public void answer400KeepsSplashWithLoginError() {
        // An empty configuration makes Backend answer 400; finally sets it back to null so later
        // tests read ads.json again.
        Backend.setConfig(app.getPackageName(), "");
        try {
            SplashActivity splash = AppRunner.launch().get();
            String error = app.getString(R.string.login_error);
            AppRunner.waitFor(() -> AppRunner.texts(splash.getWindow().getDecorView()).contains(error), 30);
            // Thirty more seconds of main-looper time give any delayed navigation its chance
            // before the test checks that none happened.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        } finally {
            Backend.setConfig(app.getPackageName(), null);
        }
    }

    @Test
    public void unpaidIranianUserGetsPaymentDialogWithPrices() {
        // Set before launch so the whole run sees an Iranian SIM.
        AppRunner.setSimCountry("ir");
        SplashActivity splash = AppRunner.launch().get();
        PrefManager pref = new PrefManager(app);
        // Waits until the product has been stored before taking the home screen, where the dialog
        // shows its prices.
        AppRunner.waitFor(() -> pref.getGoogleProductObj() != null, 30);
        MainActivity main = AppRunner.next(splash, 30);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        Product product = pref.getGoogleProductObj();
        // No SKU details are stored, so the prices shown must come from this product.
        assertNull(pref.getSkuDetailObj());
        assertEquals(mUtil.formatPrice(product.getProductPrice()), AppRunner.text(dialog, R.id.new_price));
        // The discount fills old_price and the price fills new_price, both through the same
        // formatter.
        assertEquals(mUtil.formatPrice(product.getProductDiscount()), AppRunner.text(dialog, R.id.old_price));
        assertTrue(main.findViewById(R.id.btn_premium).isShown());
    }
}
