package com.pelrolin.englishwordss.Fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelrolin.englishwordss.Adapters.FoldersAdapter;
import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Data.Entity.Folder;
import com.pelrolin.englishwordss.Data.Entity.Word;
import com.pelrolin.englishwordss.Payment.Utils;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.AddFolderCallBack;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.ShowInterListener;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.BottomSheetBinding;
import com.pelrolin.englishwordss.databinding.DialogDeleteFolderBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom sheet that toggles the folders mainWord is saved in. It writes the comma-joined ids back
 * to Word.saved.
 */
public class FoldersDialogFragment extends BottomSheetDialogFragment {

    private BottomSheetBinding binding;
    Word mainWord = new Word();
    List<Folder> list = new ArrayList<>();
    FoldersAdapter adapter;
    ShowInterListener listener = null;

    Activity activity;


    public FoldersDialogFragment() {
    }

    /**
     * listener comes only from this constructor. A fragment rebuilt through the empty constructor
     * has no listener; it takes its activity from the host and mainWord from the arguments.
     */
    public FoldersDialogFragment(Activity activity, Word word, ShowInterListener listener) {
        this.mainWord = word;
        this.listener = listener;
        this.activity = activity;
    }

    public static FoldersDialogFragment newInstance(Activity activity, Word word, ShowInterListener listener) {
        FoldersDialogFragment fragment = new FoldersDialogFragment(activity, word, listener);
        Bundle args = new Bundle();
        args.putSerializable("key_word", word);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (activity == null) {
            activity = requireActivity();
            mainWord = (Word) requireArguments().getSerializable("key_word");
        }
        LanguageUtil.changeLanguage(requireActivity(), SharedManager.getInstance(requireActivity()).getCurrentLanguage());
        binding = BottomSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // INVISIBLE hides the add button offline but keeps its space in the layout.
        if (!mUtil.isNetworkValid(activity))
            binding.btnAdd.setVisibility(View.INVISIBLE);

        setupList();


        binding.btnDone.setOnClickListener(v -> {
            listener.onShowInterResult(true);
            dismiss();
        });

        binding.layoutAdd.setOnClickListener(v -> {

            // Online users who have not purchased get the payment dialog instead. Offline, the
            // add-folder dialog opens without the purchase check.
            if (mUtil.isNetworkValid(activity)) {
                if (!SharedManager.getInstance(activity).isPurchased()) {
                    Utils.showPaymentDialog(activity);
                    return;
                }

            }

            mUtil.showAddFolderDialog(activity, new AddFolderCallBack() {
                @Override
                public void call(Folder folder) {
                    // The new folder gets mainWord added, then the list is reloaded so the folder
                    // appears.
                    saveInFolder(folder);
                    setupList();
                }
            });
        });
    }

    /**
     * Adds the folder id to saved when it is absent. When it is present, it is removed only if the
     * adapter does not have the folder selected.
     */
    private void saveInFolder(Folder saveFolder) {

        //!!important!!
        //first separate the saved from main word and save it on new string[]
        //then check if the concerned folder id IS IN saved array_ didn't exist
        //then if it didn't exist add this to saved array
        //also check if this folder is select previously
        //then unselect it make it remove from saved array
        //if it not deselect it add this id to saved array


        String[] ids = mainWord.saved.split(",");
        // saved must not be null. "".split(",") gives [""], so an empty saved starts as an empty
        // list rather than one empty id. "3,7" gives ["3","7"].
        List<String> savedIds = new ArrayList<>();

        //to resolve empty string
        if (ids.length != 1 || !ids[0].isEmpty())
            savedIds = new ArrayList<>(Arrays.asList(ids));

        //if id not exist in main word saved
        if (!savedIds.contains(String.valueOf(saveFolder.id)))
            savedIds.add(String.valueOf(saveFolder.id));

            //if id exist but folder not selected
        else if (!adapter.selectedFolders.contains(saveFolder))
            savedIds.remove(String.valueOf(saveFolder.id));


        //to update the word with change saved
        String[] updateSaved = savedIds.toArray(new String[0]);
        // Example: ["3","7"] plus folder 9 is stored as "3,7,9". An empty list is stored as "".
        mainWord.saved = TextUtils.join(",", updateSaved);
        new DatabaseRepository(activity.getApplication());
        DatabaseRepository.updateWord(mainWord);

    }

    /**
     * Confirms removing the word from every folder. On OK, saved becomes "" and the listener
     * receives false.
     */
    private void showRemoveBookmarkDialog() {

        final LayoutInflater inflater = activity.getLayoutInflater();
        LanguageUtil.changeLanguage(activity, SharedManager.getInstance(activity).getCurrentLanguage());
        final DialogDeleteFolderBinding layoutBinding = DialogDeleteFolderBinding.inflate(inflater);
        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setView(layoutBinding.getRoot())
                .setCancelable(false)
                .create();
        // The dialog is not shown while the activity is finishing.
        if (!activity.isFinishing())
            alertDialog.show();

        // Clears the default dialog window background so only the inflated layout draws.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        layoutBinding.dialogMsg.setText(getString(R.string.delete_all));
        layoutBinding.txtCancel.setText(getString(R.string.cancel));
        layoutBinding.txtOk.setText(getString(R.string.delete));

        layoutBinding.btnCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        layoutBinding.btnOk.setOnClickListener(v -> {

            mainWord.saved = "";
            new DatabaseRepository(activity.getApplication());
            DatabaseRepository.updateWord(mainWord);
            alertDialog.dismiss();
            dismiss();
            // The listener gets false here. Done, and a cancel with folders still selected, pass
            // true.
            listener.onShowInterResult(false);
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onCancel(@NonNull final DialogInterface dialog) {
        super.onCancel(dialog);

        // Closing the sheet with no folder selected asks whether to clear all folders. Relies on
        // setupList having created the adapter.
        if (adapter.selectedFolders.isEmpty())
            showRemoveBookmarkDialog();
        else
            listener.onShowInterResult(true);


    }

    /**
     * Reloads folders and builds a new adapter from mainWord on each call, so the selection state
     * always lives in the latest adapter.
     */
    private void setupList() {


        DatabaseRepository repository = new DatabaseRepository(activity.getApplication());
        list = repository.getFolders();

        binding.folderList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FoldersAdapter(activity, list, mainWord);
        binding.folderList.setAdapter(adapter);

        // folderId is the id written into saved. If folderId is 1 and that folder is already
        // selected, the clear-all dialog opens instead.
        adapter.setAdapterItemClicked((folderId, position) -> {


            if (folderId == 1 && adapter.selectedFolders.contains(list.get(position))) {
                showRemoveBookmarkDialog();
                return;
            }

            //!!important!!
            //first separate the saved from main word and save it on new string[]
            //then check if the concerned folder id IS IN saved array_ didn't exist
            //then if it didn't exist add this to saved array
            //also check if this folder is select previously
            //then unselect it make it remove from saved array
            //if it not deselect it add this id to saved array


            String[] ids = mainWord.saved.split(",");
            // Same parsing as in saveInFolder: an empty saved yields an empty list.
            List<String> savedIds = new ArrayList<>();

            //to resolve empty string
            if (ids.length != 1 || !ids[0].isEmpty())
                savedIds = new ArrayList<>(Arrays.asList(ids));

            //if id not exist in main word saved
            if (!savedIds.contains(String.valueOf(folderId)) && adapter.selectedFolders.contains(list.get(position)))
                savedIds.add(String.valueOf(folderId));

                //if id exist but folder not selected
            else if (!adapter.selectedFolders.contains(list.get(position)))
                savedIds.remove(String.valueOf(folderId));


            //to update the word with change saved
            String[] updateSaved = savedIds.toArray(new String[0]);
            // The id is added only when the adapter marks its folder selected and removed when
            // not, so saved follows the selection.
            mainWord.saved = TextUtils.join(",", updateSaved);
            new DatabaseRepository(activity.getApplication());
            DatabaseRepository.updateWord(mainWord);


        });
    }


}
