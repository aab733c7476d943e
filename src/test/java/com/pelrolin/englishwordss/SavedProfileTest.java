/*
 * Walks the saved-words, folder and profile screens as a user would, from the home screen or a
 * freshly started app. freshInstall runs before and after every test, clearing the billing test
 * inventory and the app's process state so no purchase or saved word carries over. save() marks a
 * data.db word as saved before the screens are built, and folders() reads the stored folders back
 * so each test can compare the lists on screen with the database.
 */
package com.pelrolin.englishwordss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolin.englishwordss.Activities.MainActivity;
import com.pelrolin.englishwordss.Activities.ProfileActivity;
import com.pelrolin.englishwordss.Activities.SavedActivity;
import com.pelrolin.englishwordss.Activities.WordActivity;
import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Data.Entity.Folder;
import com.pelrolin.englishwordss.Data.Entity.Word;
import com.pelrolin.englishwordss.Payment.PaymentDialog;
import com.pelrolin.englishwordss.Utils.SharedManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ir.melderel.billingclient.IabHelper;
import ir.melderel.billingclient.util.Inventory;
import ir.melderel.billingclient.util.Purchase;

import java.util.List;

/** Saved folders and the profile, from the app's start as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class SavedProfileTest {

    /**
     * Running at both ends means each test starts clean and also leaves no state for the next
     * class.
     */
    @Before
    @After
    public void freshInstall() {
        // Clearing the inventory undoes the paid purchase the first test sets.
        IabHelper.setTestInventory(null);
        AppRunner.freshProcess();
    }

    @Test
    public void folderAddedThroughDialogIsListedStoredAndDeletedAfterAsking() throws Exception {
        AppRunner.setSimCountry("ir");
        Inventory paid = new Inventory();
        paid.addPurchase(new Purchase(PaymentDialog.SKU));
        // The billing helper now reports PaymentDialog.SKU as bought, so this user is paid.
        IabHelper.setTestInventory(paid);
        // The word is saved before the app starts so the saved screens read it at creation.
        Word word = save(102);
        MainActivity main = AppRunner.start();
        main.findViewById(R.id.btn_profile).performClick();
        ProfileActivity profile = AppRunner.next(main, 5);
        profile.findViewById(R.id.btn_saved).performClick();
        SavedActivity saved = AppRunner.next(profile, 5);
        RecyclerView list = saved.findViewById(R.id.saved_list);
        assertTrue(AppRunner.texts(list).contains(word.word));
        // Back stays inside SavedActivity and turns the list from the folder's words to the
        // folders, where the add button below works.
        saved.findViewById(R.id.btn_back).performClick();
        AppRunner.idle();

        saved.findViewById(R.id.btn_add).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edt_name)).setText("Verbs");
        add.findViewById(R.id.btn_add).performClick();
        AppRunner.idle();
        assertFalse(add.isShowing());
        assertTrue(AppRunner.texts(list).contains("Verbs"));
        // The new folder is expected last in getFolders, so its id is kept to check the cancelled
        // delete below.
        Folder stored = folders(saved).get(folders(saved).size() - 1);
        assertEquals("Verbs", stored.name);

        // The new folder is the last row; opening it shows the empty message because it holds no
        // words.
        list.getChildAt(list.getChildCount() - 1).performClick();
        AppRunner.idle();
        assertTrue(saved.findViewById(R.id.empty_message).isShown());
        saved.findViewById(R.id.btn_back).performClick();
        AppRunner.idle();
        assertFalse(saved.findViewById(R.id.empty_message).isShown());
        assertTrue(AppRunner.texts(list).contains("Verbs"));

        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.ico_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // After cancelling, the last stored folder is still the same one.
        assertEquals(stored.id, folders(saved).get(folders(saved).size() - 1).id);
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.ico_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppRunner.idle();
        assertFalse(AppRunner.texts(list).contains("Verbs"));
        // Once the new folder is deleted only the default folder remains.
        assertEquals(1, folders(saved).size());
    }

    @Test
    public void savedWordShowsOnHomeCardAndInItsFolderAndOpensWordPage() {
        AppRunner.setSimCountry("ir");
        MainActivity main = AppRunner.start();
        assertTrue(main.findViewById(R.id.ico_saved).isShown());
        // Before any word is saved, home shows the saved icon and hides the saved card.
        assertFalse(main.findViewById(R.id.saved_card).isShown());
        main.findViewById(R.id.btn_profile).performClick();
        ProfileActivity profile = AppRunner.next(main, 5);
        profile.findViewById(R.id.btn_saved).performClick();
        // With nothing saved, the profile's saved button shows the empty text and starts no
        // activity.
        AppRunner.waitFor(() -> AppRunner.texts(profile.getWindow().getDecorView()).contains(profile.getString(R.string.saved_empty)), 5);
        assertNull(shadowOf(profile).getNextStartedActivity());

        Word word = save(101);
        // A new home screen is built after saving, since the first one was created before the word
        // was saved.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.findViewById(R.id.ico_saved).isShown());
        RecyclerView home = main.findViewById(R.id.list_saved);
        // The home list shows the first stored folder, which holds the saved word.
        assertTrue(AppRunner.texts(home).contains(folders(main).get(0).name));
        home.getChildAt(0).performClick();
        AppRunner.closeImageAd(main, 20);
        SavedActivity saved = AppRunner.next(main, 10);
        RecyclerView list = saved.findViewById(R.id.saved_list);
        assertTrue(AppRunner.texts(list).contains(word.word));
        list.getChildAt(0).performClick();
        AppRunner.closeImageAd(saved, 20);
        WordActivity page = AppRunner.next(saved, 10);
        // The word page receives the Word as the serializable extra key_word, with the saved
        // word's id.
        assertEquals(word.id, ((Word) page.getIntent().getSerializableExtra("key_word")).id);
    }

    @Test
    public void emptyProfileNameIsRefusedAndANewNameIsShown() {
        MainActivity main = AppRunner.start();
        main.findViewById(R.id.btn_profile).performClick();
        ProfileActivity profile = AppRunner.next(main, 5);
        profile.findViewById(R.id.btn_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals(profile.getString(R.string.edit_profile), AppRunner.text(edit, R.id.dialog_title));
        // An empty name is refused: the empty-name text appears and the dialog stays open.
        edit.findViewById(R.id.btn_add).performClick();
        AppRunner.waitFor(() -> AppRunner.texts(edit.getWindow().getDecorView()).contains(profile.getString(R.string.empty_name)), 5);
        assertTrue(edit.isShowing());

        ((EditText) edit.findViewById(R.id.edt_name)).setText("Sara");
        edit.findViewById(R.id.btn_add).performClick();
        assertFalse(edit.isShowing());
        // The title is the profile_title string formatted with the new name.
        String shown = profile.getString(R.string.profile_title, "Sara");
        assertEquals(shown, AppRunner.text(profile, R.id.txt_user_name));
        main.findViewById(R.id.btn_profile).performClick();
        // A profile screen opened later shows the same name, so the name is stored, not only
        // drawn.
        assertEquals(shown, AppRunner.text(AppRunner.next(main, 5), R.id.txt_user_name));

        // Clicking the user-id card copies the shown id to the clipboard.
        profile.findViewById(R.id.card_user_id).performClick();
        ClipboardManager clip = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AppRunner.text(profile, R.id.txt_user_id),
                clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void premiumPurchaseOfUnpaidIrUserEndsUnpaidAndTheBoxStays() {
        AppRunner.setSimCountry("ir");
        MainActivity main = AppRunner.start();
        main.findViewById(R.id.btn_profile).performClick();
        ProfileActivity profile = AppRunner.next(main, 5);
        View box = profile.findViewById(R.id.box_premium);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertFalse(AppRunner.text(profile, R.id.new_price).isEmpty());
        // No test inventory is set, so the purchase ends unpaid: the box stays, the profile stays
        // open and no activity starts.
        box.performClick();
        AppRunner.idle();
        assertFalse(SharedManager.getInstance(profile).isPurchased());
        assertEquals(View.VISIBLE, box.getVisibility());
        assertFalse(profile.isFinishing());
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    /** Saves a word of data.db in the default folder, as the word page's bookmark does. */
    private static Word save(int id) {
        // The instance is built and discarded ahead of the static getWord and updateWord calls
        // below.
        new DatabaseRepository(RuntimeEnvironment.getApplication());
        Word word = DatabaseRepository.getWord(id);
        // saved is a string field; "1" marks the word as saved.
        word.saved = "1";
        DatabaseRepository.updateWord(word);
        return word;
    }

    private static List<Folder> folders(Activity activity) {
        // A new repository is built each call, so the folders are read as currently stored.
        return new DatabaseRepository(activity.getApplication()).getFolders();
    }
}
