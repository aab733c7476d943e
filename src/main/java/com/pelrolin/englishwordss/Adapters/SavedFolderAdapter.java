/*
 * Lists saved-word folders, each with a name, an asset icon and a delete button. A row tap reports
 * the folder id to the ClickItemListener, while a delete tap reports -1 with the row position. The
 * listener tells the two apart by the id argument alone. Folder 1 shows no delete button.
 */
package com.pelrolin.englishwordss.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrolin.englishwordss.Data.Entity.Folder;
import com.pelrolin.englishwordss.Utils.ClickItemListener;
import com.pelrolin.englishwordss.databinding.SavedListItemBinding;

import java.util.List;

public class SavedFolderAdapter extends RecyclerView.Adapter<SavedFolderAdapter.FolderViewHolder> {
    List<Folder> folders;
    Context context;

    ClickItemListener clickListener;

    public SavedFolderAdapter(Context context, List<Folder> folders) {
        this.folders = folders;
        this.context = context;
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SavedListItemBinding binding = SavedListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FolderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        holder.onBind(folders.get(position), context);
        // The listener must be set before any tap, since both handlers call it directly.
        holder.itemView.setOnClickListener(v -> clickListener.onClicked(folders.get(position).id, position));

        // -1 signals a delete request for this folder
        holder.binding.icoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position identifies the folder here, so the listener has to read the
                // folder from a list in the same order.
                SavedFolderAdapter.this.clickListener.onClicked(-1, position);
            }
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
        SavedListItemBinding binding;

        public FolderViewHolder(SavedListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(Folder item, Context context) {
            binding.txtName.setText(item.name);
            // Folder 1 cannot be deleted from this screen. INVISIBLE keeps the button's space, so
            // names stay aligned across rows.
            binding.icoDelete.setVisibility(item.id == 1 ? View.INVISIBLE : View.VISIBLE);
            Glide.with(context).load("file:///android_asset/bookmarks/" + item.image).into(binding.folderImg);
        }
    }
}
