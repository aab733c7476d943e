/*
 * Shows saved items either as a folder list or as the words of one folder, switching between the
 * two in place on a single RecyclerView. The showWords flag and the selected folder are the shared
 * state: onResume rebuilds whichever view showWords names, so returning from WordActivity reopens
 * the same folder. Intent extras from the caller decide the starting view and whether back leaves
 * the activity or returns to the folders. Offline, adding folders is disabled and the word list
 * always reads folder id 1; tapping a word may first show an interstitial ad.
 */
package com.pelrolin.englishwordss.Activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolin.englishwordss.Adapters.SavedFolderAdapter;
import com.pelrolin.englishwordss.Adapters.WordsAdapter;
import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Data.Entity.Folder;
import com.pelrolin.englishwordss.Data.Entity.Word;
import com.pelrolin.englishwordss.Payment.Utils;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.ImageAdsManager;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.ActivitySavedBinding;
import com.pelrolin.englishwordss.databinding.DialogDeleteFolderBinding;

import java.util.ArrayList;
import java.util.List;

public class SavedActivity extends BaseActivity implements View.OnClickListener {
    SavedFolderAdapter folderAdapter;
    List<Folder> folders = new ArrayList<>();
    List<Word> words = new ArrayList<>();
    WordsAdapter wordAdapter;
    boolean showWords = false;
    boolean fromHome = false;
    /**
     * Set from the intent in initViews and on each folder tap; it can be null when no
     * selected_folder extra was passed, which setupWordList handles.
     */
    Folder selected = new Folder();
    /**
     * Counts word taps for purchased online users; starts at 1 so the third tap is the first to go
     * through the interstitial.
     */
    int adsTurn = 1;
    ActivitySavedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtil.changeLanguage(SavedActivity.this, SharedManager.getInstance(SavedActivity.this).getCurrentLanguage());
        binding = ActivitySavedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // The dispatcher callback does not check the network, while onBackPressed, reached from
        // btn_back, does, so the two back paths can differ offline.
        registerBack();
        binding.btnBack.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
    }

    private void initViews() {
        showWords = getIntent().getBooleanExtra("show_words", false);
        fromHome = getIntent().getBooleanExtra("from_home", false);

        selected = (Folder) getIntent().getSerializableExtra("selected_folder");
        // Only hides the button until onResume; setupFolderList makes it visible again regardless
        // of network.
        if (!mUtil.isNetworkValid(SavedActivity.this)) {
            binding.btnAdd.setVisibility(View.INVISIBLE);
        }
    }
    private void setupFolderList() {
        binding.btnAdd.setVisibility(View.VISIBLE);
        binding.emptyMessage.setVisibility(View.INVISIBLE);
        binding.savedList.setVisibility(View.VISIBLE);
        showWords = false;
        // Each rebuild reloads folders from the database and replaces the adapter, so the list
        // always reflects the latest deletions or additions.
        folders = new DatabaseRepository(getApplication()).getFolders();
        folderAdapter = new SavedFolderAdapter(SavedActivity.this, folders);
        binding.savedList.setLayoutManager(new LinearLayoutManager(SavedActivity.this, RecyclerView.VERTICAL, false));
        binding.savedList.setAdapter(folderAdapter);
        folderAdapter.setAdapterItemClicked((type, position) -> {
            Folder folder = folders.get(position);
            // Remembered so that onResume can reopen this folder after WordActivity returns.
            selected = folder;
            // type -1 is the delete action, anything else opens the folder
            if (type == -1) {
                showDeleteDialog(folder);
            } else {
                setupWordList(folder);
            }
        });
    }

    private void setupWordList(@Nullable Folder folder) {
        showWords = true;
        binding.btnAdd.setVisibility(View.INVISIBLE);
        boolean isOnline = mUtil.isNetworkValid(SavedActivity.this);
        // Offline, or with no folder given, a fresh Folder with id 1 is used, so the saved words
        // of that folder are shown instead.
        if (!isOnline || folder == null) {
            folder = new Folder();
            folder.id = 1;
        }
        words = new DatabaseRepository(getApplication()).getSavedWords(folder);
        if (words.isEmpty()) {
            binding.emptyMessage.setVisibility(View.VISIBLE);
            binding.savedList.setVisibility(View.INVISIBLE);
        } else {
            binding.emptyMessage.setVisibility(View.INVISIBLE);
            binding.savedList.setVisibility(View.VISIBLE);
            wordAdapter = new WordsAdapter(SavedActivity.this, words);
            binding.savedList.setLayoutManager(new LinearLayoutManager(SavedActivity.this, RecyclerView.VERTICAL, false));
            binding.savedList.setAdapter(wordAdapter);
            // The title is set only when words exist; an empty folder leaves the previous title in
            // place.
            binding.folderTitle.setText(folder.name);
            wordAdapter.setAdapterItemClicked((type, position) -> {
                // Offline or non-purchasing users always see the interstitial first. For purchased
                // online users adsTurn goes 1 to 2 to 3 on the first two taps without an ad; it is
                // never increased past 3, so every later tap shows the ad.
                if (!mUtil.isNetworkValid(SavedActivity.this) || !shared.isPurchased() || adsTurn == 3) {
                    showInterstitialAd(binding.getRoot(), b -> openWordActivity(words.get(position)));
                } else {
                    adsTurn++;
                    openWordActivity(words.get(position));
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.IS_GOOGLE_ADMOB && !shared.isPurchased())
            checkSplashAd();

        if (showWords) {
            setupWordList(selected);
        } else {
            setupFolderList();
        }
    }

    private void openWordActivity(Word word) {
        Intent intent = new Intent(SavedActivity.this, WordActivity.class);
        // The word's lesson is looked up by lesson_id so WordActivity gets both the lesson and the
        // word.
        intent.putExtra("key_lesson", new DatabaseRepository(getApplication()).getLesson(word.lesson_id));
        intent.putExtra("key_word", word);
        intent.putExtra("word_view_type", 0);
        startActivity(intent);
    }

    private void showDeleteDialog(@NonNull final Folder folder) {
        LayoutInflater inflater = activity.getLayoutInflater();
        LanguageUtil.changeLanguage(activity, SharedManager.getInstance(activity).getCurrentLanguage());
        DialogDeleteFolderBinding view = DialogDeleteFolderBinding.inflate(inflater);
        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setView(view.getRoot())
                .setCancelable(false)
                .create();

        if (!activity.isFinishing())
            alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        view.btnCancel.setOnClickListener(v1 -> alertDialog.dismiss());
        view.btnOk.setOnClickListener(v -> {
            // deleteFolder is static; the repository instance is built first and not kept.
            new DatabaseRepository(getApplication());
            DatabaseRepository.deleteFolder(folder);
            // The folder list is rebuilt right after deletion so the removed folder disappears
            // before the dialog closes.
            setupFolderList();
            alertDialog.dismiss();
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while an ad is showing. From home it always finishes; online it returns
        // from a word list to the folder list; offline there is no folder view to return to, so it
        // finishes.
        if (!ImageAdsManager.AD_STATE) {
            if (!fromHome) {
                if (showWords) {
                    boolean isOnline = mUtil.isNetworkValid(SavedActivity.this);
                    if (isOnline) {
                        setupFolderList();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                SavedActivity.this.onBackPressed();
                break;
            case R.id.btn_add:
                boolean isSaved = mUtil.isNetworkValid(SavedActivity.this);
                // Offline users and purchasers get the add-folder dialog, which rebuilds the
                // folder list once a folder is created; online non-purchasers are sent to the
                // payment dialog instead.
                if (!isSaved || shared.isPurchased()) {
                    mUtil.showAddFolderDialog(SavedActivity.this, folder -> setupFolderList());
                } else {
                    Utils.showPaymentDialog(SavedActivity.this);
                }

                break;
        }
    }

    public void registerBack() {
        // The callback is registered enabled and stays tied to this activity's lifecycle.
        SavedActivity.this.getOnBackPressedDispatcher().addCallback(SavedActivity.this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (!fromHome) {
                            if (showWords) {
                                setupFolderList();
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }
                });
    }
}
