/*
 * Shows the user's profile: name, learned-word and lesson counts, study time, a generated user id
 * and, when online and not yet purchased, a premium offer with prices. onCreate applies the saved
 * language before inflating the layout, then initViews fills every field from SharedManager,
 * PrefManager and DatabaseRepository and wires all the clickable views to the single onClick
 * switch. The edit dialog writes the new name back to shared preferences and refreshes the header
 * through updateProfileInfo. Back presses and the back button are ignored while
 * ImageAdsManager.AD_STATE is set.
 */
package com.pelrolin.englishwordss.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Payment.PaymentDialog;
import com.pelrolin.englishwordss.Payment.PrefManager;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.ImageAdsManager;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.ActivityProfileBinding;
import com.pelrolin.englishwordss.databinding.DialogAddFolderBinding;

public class ProfileActivity extends BaseActivity implements View.OnClickListener {
    ActivityProfileBinding binding;
    /**
     * Holds stored billing product data; created in initViews and read by setupPrices, so
     * initViews must run before any price lookup.
     */
    PrefManager pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is switched before inflation so that the strings in the layout resolve in
        // the chosen language.
        LanguageUtil.changeLanguage(ProfileActivity.this, SharedManager.getInstance(ProfileActivity.this).getCurrentLanguage());
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
    }

    private void initViews() {
        pref = new PrefManager(ProfileActivity.this);
        binding.btnBack.setOnClickListener(this);
        binding.btnEdit.setOnClickListener(this);
        binding.btnPrivacy.setOnClickListener(this);
        binding.btnRate.setOnClickListener(this);
        binding.btnSaved.setOnClickListener(this);
        binding.cardUserId.setOnClickListener(this);
        binding.boxPremium.setOnClickListener(this);
        binding.btnSupport.setOnClickListener(this);

        // With no saved name a plain default string is shown; otherwise the name is wrapped in the
        // profile_title format by updateProfileInfo.
        if (shared.getProfileName().isEmpty()) {
            binding.txtUserName.setText(getString(R.string.default_name));
        } else {
            updateProfileInfo();
        }
        int words = new DatabaseRepository(getApplication()).getAllLearnedWords();
        binding.txtWords.setText(words + "");
        long time = shared.getTimeStudy();
        // Integer division by 60, so a stored value of 150 shows as "2" and anything under 60
        // shows as "0".
        binding.txtTime.setText(time / 60 + "");
        int lessons = new DatabaseRepository(getApplication()).getAllLearnedLessons();
        binding.txtLessons.setText(lessons + "");
        generateUserId();

        // The premium box appears only when the network is available and nothing was purchased; in
        // every other case it is hidden and prices are never computed.
        if (mUtil.isNetworkValid(ProfileActivity.this) && !shared.isPurchased()) {
            binding.boxPremium.setVisibility(View.VISIBLE);
            setupPrices();
        } else {
            binding.boxPremium.setVisibility(View.GONE);
        }
    }
    /**
     * Picks the display price in order of preference: the SKU detail object, then the Google
     * product object, then the string resource. The discount (shown as the struck-through old
     * price) comes only from the Google product object, falling back to its own resource.
     */
    private void setupPrices() {
        String price = getString(R.string.price_premium);
        if (pref.getSkuDetailObj() != null && pref.getSkuDetailObj().getPrice() != null) {
            price = mUtil.formatPrice(pref.getSkuDetailObj().getPrice());
            Log.e("TAG", "setPrice: from cafe");
        } else if (pref.getGoogleProductObj() != null && pref.getGoogleProductObj().getProductPrice() != null) {
            price = mUtil.formatPrice(pref.getGoogleProductObj().getProductPrice());
            Log.e("TAG", "setPrice: from google");
        } else {
            Log.e("TAG", "setPrice: default");
        }

        String discount = getString(R.string.discount_premium);
        if (pref.getGoogleProductObj() != null && pref.getGoogleProductObj().getProductDiscount() != null) {
            discount = mUtil.formatPrice(pref.getGoogleProductObj().getProductDiscount());
            Log.e("TAG", "setPrice: from google");
        }

        binding.newPrice.setText(price);
        binding.oldPrice.setText(discount);
        // OR-ing the flag keeps any existing paint flags and adds the strike-through line.
        binding.oldPrice.setPaintFlags(binding.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                ProfileActivity.this.onBackPressed();
                break;
            case R.id.btn_edit:
                showEditDialog();
                break;
            case R.id.btn_privacy:
                mUtil.openPrivacyLink(ProfileActivity.this);
                break;
            case R.id.btn_rate:
                mUtil.openAppRating(ProfileActivity.this);
                break;
            case R.id.btn_saved:
                // An empty saved list gets a snackbar instead of opening SavedActivity, which
                // would otherwise show an empty word list.
                if (new DatabaseRepository(getApplication()).isSavedEmpty()) {
                    mUtil.showSnackBar(binding.getRoot(), getString(R.string.saved_empty), ProfileActivity.this);
                } else {
                    openSavedActivity();
                }
                break;
            case R.id.card_user_id:
                mUtil.copyToClipboard(binding.txtUserId.getText().toString(), ProfileActivity.this);
                break;
            case R.id.box_premium:
                // The purchase result goes to UpdateActivityAfterPayment, which receives whether
                // the payment succeeded.
                PaymentDialog.doPurchase(ProfileActivity.this, isSuccess -> UpdateActivityAfterPayment(isSuccess, ProfileActivity.this));
                break;
            case R.id.btn_support:
                mUtil.openTelegramSupport(ProfileActivity.this);
        }
    }
    /**
     * Builds the id shown on the user-id card as country "." store version, appending "." and the
     * stored user id only when one exists and is not an empty string; tapping the card copies
     * exactly this text.
     */
    private void generateUserId() {
        String country = mUtil.getCountryBasedOnSimCardOrNetwork(ProfileActivity.this);
        PrefManager pref = new PrefManager(ProfileActivity.this);
        String id;
        if (pref.getUserId() == null || pref.getUserId().equals("")) {
            id = country + "." + mUtil.getStoreVersion(ProfileActivity.this);
        } else {
            id = country + "." + mUtil.getStoreVersion(ProfileActivity.this) + "." + pref.getUserId();
        }
        binding.txtUserId.setText(id);
    }
    private void showEditDialog() {
        LayoutInflater inflater = activity.getLayoutInflater();
        LanguageUtil.changeLanguage(activity, SharedManager.getInstance(activity).getCurrentLanguage());
        DialogAddFolderBinding view = DialogAddFolderBinding.inflate(inflater);
        // Not cancelable, so the dialog closes only through the close button or a successful save.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setView(view.getRoot())
                .setCancelable(false)
                .create();

        if (!activity.isFinishing())
            alertDialog.show();
        // The window is read after show() so it exists; the transparent background lets the
        // layout's own shape show through.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        view.txtBtn.setText(getString(R.string.ok));
        view.dialogTitle.setText(getString(R.string.edit_profile));
        view.edtName.setHint(getString(R.string.enter_name));

        if (!shared.getProfileName().isEmpty()) {
            view.edtName.setText(shared.getProfileName());
        }

        view.edtName.requestFocus();
        view.edtName.setShowSoftInputOnFocus(true);
        // Posting defers the keyboard request until the field is attached and focused; called
        // immediately, showSoftInput can be ignored.
        view.edtName.post(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view.edtName, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        view.btnClose.setOnClickListener(v -> alertDialog.dismiss());
        view.btnAdd.setOnClickListener(v -> {
            // Only a completely empty field is rejected; a name made of spaces is stored as typed.
            if (view.edtName.getText().toString().isEmpty()) {
                mUtil.showSnackBar(view.getRoot(), getString(R.string.empty_name), ProfileActivity.this);
            } else {
                shared.setProfileName(view.edtName.getText().toString());
                alertDialog.dismiss();
                updateProfileInfo();
            }
        });
    }

    private void updateProfileInfo() {
        String name = getString(R.string.profile_title, shared.getProfileName());
        binding.txtUserName.setText(name);
    }
    private void openSavedActivity() {
        Intent intent = new Intent(ProfileActivity.this, SavedActivity.class);
        // These extras make SavedActivity open straight on the word list and treat back as
        // returning to its folder list; no selected_folder is passed, so it falls back to folder
        // id 1.
        intent.putExtra("show_words", true);
        intent.putExtra("from_home", false);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The splash ad check runs on every resume, but only for the AdMob build and
        // non-purchasing users.
        if (Constants.IS_GOOGLE_ADMOB && !shared.isPurchased())
            checkSplashAd();
    }

    @Override
    public void onBackPressed() {
        // While an ad is showing, back does nothing at all.
        if (!ImageAdsManager.AD_STATE) {
            super.onBackPressed();
        }
    }
}
