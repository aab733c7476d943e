/*
 * Lists categories as colored cards showing a name, a lesson count and an icon loaded from the
 * app's assets. Row taps report the category id and position to a ClickItemListener that must be
 * set through setAdapterItemClicked first. CatViewHolder.onBind reapplies the saved language, then
 * sets a locked or open look for each card from the network check, the purchase flag, the
 * first-use flag and the category id.
 */
package com.pelrolin.englishwordss.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrolin.englishwordss.Data.Entity.Category;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.ClickItemListener;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.UsefulItemBinding;

import java.util.List;

public class UsefulAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ClickItemListener clickListener;
    List<Category> categories;

    public UsefulAdapter(Context context, List<Category> categories) {
        this.categories = categories;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        UsefulItemBinding binding=UsefulItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
     return new CatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {



            // onCreateViewHolder only ever creates a CatViewHolder, so this check always passes.
            if(  holder instanceof CatViewHolder) {
                ((CatViewHolder) holder).onBind(categories.get(position),context);
                holder.itemView.setOnClickListener(v -> {
                    // The id of the tapped category is passed along with its position, so the
                    // receiver does not need the list to look it up.
                    clickListener.onClicked(categories.get(position).id, position);

                });
            }
    }
    @Override
    public int getItemCount() {
        if( categories.isEmpty()){
            return 0;
        }
        return categories.size();
    }

    public void setAdapterItemClicked(ClickItemListener listener){
        this.clickListener=listener;
    }

    static class CatViewHolder extends RecyclerView.ViewHolder {
        public UsefulItemBinding binding;
        public CatViewHolder(UsefulItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
        public void onBind(Category category, Context context) {
            SharedManager sharedManager = SharedManager.getInstance(context);
            // Applying the saved language before any string is read makes R.string.lesson on the
            // count line resolve in that language.
            LanguageUtil.changeLanguage(context, sharedManager.getCurrentLanguage());
            String name;
            // A failed language check falls back to the English name; otherwise name_fa is shown.
            if(!mUtil.isValidLanguage(context)){
                name=category.name;
            }else{
                name=category.name_fa;}

            binding.nameCat.setText(name);
            // For example, a lesson value of 12 shows as "12 " followed by the localized lesson
            // string.
            binding.txtCount.setText(category.lesson+" "+context.getString(R.string.lesson));


            // category.image is a file name inside the assets categories folder, loaded by Glide
            // through an android_asset URI.
            Glide.with(context).
                    load("file:///android_asset/categories/" + category.image)
                    .into(binding.icoCat);

            // The color is stored without a leading "#", so "FF5722" becomes "#FF5722"; parseColor
            // throws IllegalArgumentException on a value it cannot read.
            String color="#"+category.color;
            binding.cardCat.setCardBackgroundColor(Color.parseColor(color));
            binding.crownIcon.setColorFilter(Color.parseColor(color));

            // Offline or purchased, every card is shown at full alpha with the arrow icon; only
            // online users who have not purchased see crowns.
            if (mUtil.isNetworkValid(context)) {
                if (sharedManager.isPurchased()) {
                    binding.bgCard.setAlpha(1.0f);
                    binding.crownIcon.setImageResource(R.drawable.ic_left);
                } else {
                    // On first use, every category except id 5 gets the crown and is also dimmed
                    // to half alpha; after first use the crown remains but the card stays at full
                    // alpha.
                    if(sharedManager.isFirstUse()){
                        binding.bgCard.setAlpha(1.0f);
                        // Category 5 is shown as open for users who have not purchased, in both
                        // branches.
                        if(category.id==5){
                            binding.crownIcon.setImageResource(R.drawable.ic_left);
                        }else{
                            binding.bgCard.setAlpha(0.5f);
                            binding.crownIcon.setImageResource(R.drawable.crown);
                        }
                    }else{
                        binding.bgCard.setAlpha(1.0f);
                        if(category.id==5){
                            binding.crownIcon.setImageResource(R.drawable.ic_left);
                        }else{
                            binding.crownIcon.setImageResource(R.drawable.crown);
                        }
                    }


                }
            } else {
                binding.bgCard.setAlpha(1.0f);
                binding.crownIcon.setImageResource(R.drawable.ic_left);
            }

        }
    }


}
