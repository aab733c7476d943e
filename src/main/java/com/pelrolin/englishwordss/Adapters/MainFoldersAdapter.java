/*
 * Shows folders as rows with a name and an icon loaded from the assets bookmarks folder, and
 * reports each tap to the ClickItemListener with the folder id and position. A row's content comes
 * only from its Folder, so rebinding a recycled holder replaces everything it shows.
 */
package com.pelrolin.englishwordss.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrolin.englishwordss.Data.Entity.Folder;
import com.pelrolin.englishwordss.Utils.ClickItemListener;
import com.pelrolin.englishwordss.databinding.MainFolderItemBinding;

import java.util.List;

public class MainFoldersAdapter extends RecyclerView.Adapter<MainFoldersAdapter.FolderViewHolder> {
    List<Folder> folders;
    Context context;

    ClickItemListener clickListener;

    public MainFoldersAdapter(Context context, List<Folder> folders) {
        this.folders = folders;
        this.context = context;
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MainFolderItemBinding binding = MainFolderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FolderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        holder.onBind(folders.get(position), context);
        // clickListener is read at tap time, so setAdapterItemClicked must be called before any
        // row is tapped.
        holder.itemView.setOnClickListener(v -> clickListener.onClicked(folders.get(position).id, position));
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
        MainFolderItemBinding binding;

        public FolderViewHolder(MainFolderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(Folder item, Context context) {
            binding.nameFolder.setText(item.name);
            // image is a file name under assets/bookmarks, loaded by Glide through the
            // android_asset path.
            Glide.with(context).load("file:///android_asset/bookmarks/" + item.image).into(binding.icoFolder);
        }
    }
}
