/*
 * Lists the lessons of one Category and mixes native ad slots into them, with a null entry in
 * lessonList marking where an ad goes. getItemViewType picks the row kind from that null check,
 * and onCreateViewHolder inflates the matching binding. onBindViewHolder fills lesson rows from
 * the Lesson and the shared Category, and it starts an ad load for ad rows. Lesson taps reach the
 * ClickItemListener with the lesson id, while ad rows get no click handler.
 */
package com.pelrolin.englishwordss.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrolin.englishwordss.Data.Entity.Category;
import com.pelrolin.englishwordss.Data.Entity.Lesson;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.AdMobManager;
import com.pelrolin.englishwordss.Utils.ClickItemListener;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.LessonAdFrameBinding;
import com.pelrolin.englishwordss.databinding.LessonListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class LessonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<Lesson> lessonList = new ArrayList<>();
    ClickItemListener clickListener;
    Category category;
    /**
     * The two view-type codes only need to differ from each other, because onCreateViewHolder
     * compares against TYPE_ITEM alone.
     */
    int TYPE_ITEM = 1001;
    int TYPE_AD = 1002;

    public LessonsAdapter(Context context, List<Lesson> lessonList, Category category) {
        this.lessonList = lessonList;
        this.context = context;
        this.category = category;
    }

    @Override
    public int getItemViewType(final int position) {
        // Null entries are ad placeholders, so a caller puts null at each position where an ad
        // should appear.
        if (lessonList.get(position) == null) return TYPE_AD;
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            LessonListItemBinding binding = LessonListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LessonViewHolder(binding);
        } else {
            LessonAdFrameBinding binding = LessonAdFrameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AdViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only lesson holders get a click handler, and ad slots fall to the else branch.
        if (holder instanceof LessonViewHolder) {
            Lesson lesson = lessonList.get(position);
            ((LessonViewHolder) holder).onBind(lesson, context, category);
            // lesson is captured at bind time, so a tap reports that lesson's id together with its
            // bound position.
            holder.itemView.setOnClickListener(v -> clickListener.onClicked(lesson.id, position));
        } else {
            ((AdViewHolder) holder).onBind(context);
        }
    }

    @Override
    public int getItemCount() {
        if (lessonList.isEmpty()) return 0;
        return lessonList.size();
    }

    public void setAdapterItemClicked(ClickItemListener clickListener) {
        this.clickListener = clickListener;
    }

    static class LessonViewHolder extends RecyclerView.ViewHolder {
        LessonListItemBinding binding;

        public LessonViewHolder(LessonListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(Lesson item, Context context, Category category) {
            LanguageUtil.changeLanguage(context, SharedManager.getInstance(context).getCurrentLanguage());
            SharedManager sharedManager = SharedManager.getInstance(context);

            // A lesson without a name is titled by its one-based adapter position, so the third
            // row shows 3.
            String title = item.name != null ? item.name : String.valueOf(getAdapterPosition() + 1);
            binding.txtName.setText(title);
            Log.e("TAG", "onBind: " + getAdapterPosition());
            binding.txtWords.setText(item.count + " " + context.getResources().getString(R.string.word));

            // Integer arithmetic truncates, so 7 of 20 gives 35 and 1 of 3 gives 33. Multiplying
            // before dividing keeps a part-done lesson from rounding down to 0.
            int percentage = item.progress * 100 / item.count;
            // The seekbar's range is the word count, so each learned word is one step of progress.
            binding.lessonSeekbar.setMax(item.count);
            binding.lessonSeekbar.setProgress(item.progress, true);
            binding.txtPercent.setText("%" + percentage);
            binding.txtTime.setText(item.duration + " " + context.getString(R.string.minute));

            // the seekbar only displays progress and ignores touches
            binding.lessonSeekbar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            // The crown shows for unpurchased users on a valid network, except on the lesson whose
            // lesson_id is 1178.
            if (mUtil.isNetworkValid(context) && !sharedManager.isPurchased() && item.lesson_id != 1178)
                binding.icCrown.setVisibility(View.VISIBLE);
            else binding.icCrown.setVisibility(View.INVISIBLE);

            // load category icon
            Glide.with(context).load("file:///android_asset/categories/" + category.image).into(binding.lessonImage);
            // category.color is a hex string without the leading '#', the same format the category
            // list uses.
            binding.cardImage.setCardBackgroundColor(Color.parseColor("#" + category.color));

            // getCatColor maps the category id to the tint applied to the seekbar's progress layer
            // below.
            int progressColor = getCatColor(category, context);

            // Get the LayerDrawable from the seekbar
            LayerDrawable seekBarDrawable = (LayerDrawable) binding.lessonSeekbar.getProgressDrawable();

            // Find the progress layer drawable
            Drawable progressDrawable = seekBarDrawable.findDrawableByLayerId(android.R.id.progress);

            // Only a ScaleDrawable layer is recolored. The instanceof test also rules out null,
            // and other layer types keep their color.
            if (progressDrawable instanceof ScaleDrawable) {
                ScaleDrawable scaleDrawable = (ScaleDrawable) progressDrawable;
                Drawable drawable = scaleDrawable.getDrawable();
                // A ShapeDrawable is tinted through its Paint and a GradientDrawable through
                // setColor. Any other inner drawable keeps its color but is still invalidated.
                if (drawable instanceof ShapeDrawable) {
                    Paint paint = ((ShapeDrawable) drawable).getPaint();
                    paint.setColor(progressColor); // Set progress color
                } else if (drawable instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                    gradientDrawable.setColor(progressColor); // Set progress color
                }
                scaleDrawable.invalidateSelf(); // Invalidate the drawable to apply changes
                seekBarDrawable.invalidateSelf(); // Invalidate the parent LayerDrawable
            }
        }

        /**
         * Categories 1 and 2 share red, 3 is teal, 4 is purple, and 5 to 7 use the category's own
         * hex color; any other id returns 0.
         */
        private int getCatColor(Category cat, Context context) {
            switch (cat.id) {
                case 1:
                case 2:
                    return ContextCompat.getColor(context, R.color.red);
                case 3:
                    return ContextCompat.getColor(context, R.color.teal);
                case 4:
                    return ContextCompat.getColor(context, R.color.purple);
                case 5:
                case 6:
                case 7:
                    return Color.parseColor("#" + cat.color);
            }

            return 0;
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        LessonAdFrameBinding binding;

        public AdViewHolder(LessonAdFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * context must be an Activity, since it is cast for AdMobManager.showNativeAd, which
         * renders the ad into nativeAdFrame.
         */
        public void onBind(Context context) {
            // A holder whose earlier ad failed is shown again for this slot's ad.
            binding.adCard.setVisibility(View.VISIBLE);
            AdMobManager.getInstance(context).showNativeAd((Activity) context, binding.nativeAdFrame, new AdMobManager.NativeAdListener() {
                @Override
                public void onAdFailedToLoad() {
                    Log.e("TAG", "onAdFailedToLoad: native");
                    // GONE collapses the ad card, so a failed slot takes no space in the list.
                    binding.adCard.setVisibility(View.GONE);
                }
            });
        }
    }
}
