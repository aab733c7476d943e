/*
 * Lists folders as checkable rows so that one Word can be filed into several of them. Each holder
 * marks a folder as checked when its id appears in the word's comma-separated saved field. The
 * adapter keeps the public selectedFolders list in step as rows are bound and tapped, and the
 * caller reads that list afterwards. Every tap is forwarded to the ClickItemListener with the
 * folder id and position.
 */
package com.pelrolin.englishwordss.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrolin.englishwordss.Data.Entity.Folder;
import com.pelrolin.englishwordss.Data.Entity.Word;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.ClickItemListener;
import com.pelrolin.englishwordss.databinding.FolderListItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FoldersAdapter extends RecyclerView.Adapter<FoldersAdapter.FolderViewHolder> {
    List<Folder> folders;
    Context context;
    Word mainWord;
    /**
     * Shared by all holders and owned by the adapter. Binding only adds to it, while taps add or
     * remove; contains and remove rely on Folder's equality.
     */
    public List<Folder> selectedFolders = new ArrayList<>();

    ClickItemListener clickListener;

    public FoldersAdapter(Context context, List<Folder> folders, Word word) {
        this.folders = folders;
        this.context = context;
        this.mainWord = word;
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FolderListItemBinding binding = FolderListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FolderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        holder.onBind(folders.get(position), context, mainWord, selectedFolders);
        holder.itemView.setOnClickListener(v -> {
            // The row at position 0 never toggles its check mark or its selection, though its tap
            // is still forwarded below.
            if (position != 0) {
                // contained is flipped on the holder itself, so the icon swap mirrors the new
                // state; a later rebind recomputes it from mainWord.saved.
                holder.contained = !holder.contained;
                Glide.with(context)
                        .load(holder.contained ? R.drawable.rb_active
                                : R.drawable.rb_deactive)
                        .into(holder.binding.icoChecked);

                // A folder not yet selected is added and one already selected is removed, so two
                // taps leave it as it was.
                if (!selectedFolders.contains(folders.get(position))) {
                    selectedFolders.add(folders.get(position));
                } else {
                    selectedFolders.remove(folders.get(position));
                }
            }
            clickListener.onClicked(folders.get(position).id, position);
        });
    }

    @Override
    public int getItemCount() {
        if (folders.isEmpty()) {
            return 0;
        }
        return folders.size();
    }

    public void setAdapterItemClicked(ClickItemListener clickListener) {
        this.clickListener = clickListener;
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {
        FolderListItemBinding binding;
        /**
         * Starts empty, so a folder reads as unchecked until saved ids have been parsed.
         */
        List<String> ids = new ArrayList<>();
        boolean contained = false;

        public FolderViewHolder(FolderListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(Folder item, Context context, Word mainWord, List<Folder> selectedFolders) {
            binding.txtName.setText(item.name);

            if (mainWord.saved != null && !mainWord.saved.isEmpty()) {
                // saved holds folder ids as text, so "2,5" yields ["2","5"] and folder 5 is
                // checked. Arrays.asList gives a fixed-size list, which is only read here.
                ids = Arrays.asList(mainWord.saved.split(","));
            }

            // The numeric id is turned into text to match the split values; a space beside a comma
            // would stop a match.
            contained = ids.contains(String.valueOf(item.id));
            Glide.with(context)
                    .load(contained ? R.drawable.rb_active
                            : R.drawable.rb_deactive)
                    .into(binding.icoChecked);

            if (contained && !selectedFolders.contains(item)) {
                // Folders that already hold the word start out selected, once however often their
                // row is bound.
                selectedFolders.add(item);
            }
        }
    }
}
