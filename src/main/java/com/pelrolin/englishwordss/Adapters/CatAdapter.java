/*
 * Shows a list of Category rows in a RecyclerView, each with a localized name, an asset icon, a
 * card color and an optional crown marker. The adapter creates one CatViewHolder per row from
 * CatListItemBinding. The holder's onBind fills the views from a Category and the SharedManager
 * settings. Row taps go to the ClickItemListener given through setAdapterItemClicked, which must
 * be set before the first tap.
 */
package com.pelrolin.englishwordss.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrolin.englishwordss.Data.Entity.Category;
import com.pelrolin.englishwordss.Utils.ClickItemListener;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.CatListItemBinding;

import java.util.List;

public class CatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Category> categories;
    Context context;
    ClickItemListener clickListener;

    public CatAdapter(Context context, List<Category> categories) {
        this.categories = categories;
        this.context = context;
    }

    // Override onCreateViewHolder to return a new view holder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CatListItemBinding binding = CatListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CatViewHolder(binding);
    }


    // Override onBindViewHolder to bind the data to the view holder
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CatViewHolder) {
            ((CatViewHolder) holder).onBind(categories.get(position), context);
            // Reports the category's id and the position this row was bound at. clickListener is
            // read at tap time, so it can be set after binding but must not be null when a row is
            // tapped.
            holder.itemView.setOnClickListener(v -> clickListener.onClicked(categories.get(position).id, position));
        }
    }

    // Override getItemCount to return the number of items in the RecyclerView
    @Override
    public int getItemCount() {
        if (categories.isEmpty()) return 0;
        return categories.size();
    }

    public void setAdapterItemClicked(ClickItemListener clickListener) {
        this.clickListener = clickListener;
    }

    // Create a view holder to display each item in the RecyclerView
    static class CatViewHolder extends RecyclerView.ViewHolder {
        CatListItemBinding binding;

        public CatViewHolder(CatListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(Category item, Context context) {
            // Bind the data to the view holder
            SharedManager sharedManager = SharedManager.getInstance(context);
            // The stored language is reapplied on every bind, so the context's locale follows the
            // user's choice before any text is picked below.
            LanguageUtil.changeLanguage(context, sharedManager.getCurrentLanguage());
            // When mUtil.isValidLanguage holds, name_fa is shown with each space turned into a
            // line break, so "a b" shows on two lines; otherwise the plain name is used.
            String name = mUtil.isValidLanguage(context) ? item.name_fa.replace(" ", "\n") : item.name;
            binding.catName.setText(name);
            // The arrow tint comes from mUtil.getUsageColor for the category id, and the crown
            // below uses the same tint.
            binding.icArrow.setColorFilter(ContextCompat.getColor(context, mUtil.getUsageColor(item.id)));
            // image is a file name under assets/categories, loaded by Glide through the
            // android_asset path.
            Glide.with(context).load("file:///android_asset/categories/" + item.image).into(binding.catIcon);
            // color is stored without the leading '#', so FF8800 becomes #FF8800; Color.parseColor
            // throws IllegalArgumentException on a malformed value.
            binding.catCard.setCardBackgroundColor(Color.parseColor("#" + item.color));

            // Set Premium Visibility
            if (mUtil.isNetworkValid(context) && !sharedManager.isPurchased()) {
                // Unpurchased users on a valid network see the card at half opacity while
                // isFirstUse is true. The else branch resets alpha to 1 because holders are
                // recycled between rows.
                binding.catCard.setAlpha(sharedManager.isFirstUse() ? 0.5f : 1f);
                binding.crownIcon.setVisibility(View.VISIBLE);
                binding.crownIcon.setColorFilter(ContextCompat.getColor(context, mUtil.getUsageColor(item.id)));
            } else {
                binding.catCard.setAlpha(1f);
                // INVISIBLE rather than GONE keeps the crown's space, so every row keeps the same
                // layout.
                binding.crownIcon.setVisibility(View.INVISIBLE);
            }
        }
    }
}
