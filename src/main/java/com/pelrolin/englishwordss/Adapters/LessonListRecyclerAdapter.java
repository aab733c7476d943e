/*
 * Shows lessons as cards with a localized title, a learned-progress bar with a percent label, a
 * badge and a completion image. Each bind turns the lesson's learned count into a percent, and
 * that percent chooses the label text, whether the bar or the completion image shows, and which
 * badge appears. A tap on a card reports its position to a ClickInterface. The title language is
 * fixed by the setting read in the constructor.
 */
package com.pelrolin.englishwordss.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Models.Lesson;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.Util;

import java.util.List;

public class LessonListRecyclerAdapter extends RecyclerView.Adapter<LessonListRecyclerAdapter.ViewHolder> {

    private List<Lesson> lessonList;
    private Context context;
    /**
     * Scratch value overwritten on every bind; it holds no per-lesson state between binds.
     */
    private float progressPercent;
    private ClickInterface listener;
    private boolean isEnglish;

    public LessonListRecyclerAdapter(Context context, List<Lesson> list, ClickInterface _listener) {
        this.context = context;
        this.lessonList = list;
        this.listener = _listener;
        isEnglish = SharedManager.getInstance(context).getCurrentLanguage().equals(Constants.EN);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_list_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses getEnname in English mode and getName otherwise, with the digits converted by
        // Util.setLocaleNumbers.
        holder.level.setText(isEnglish ? Util.setLocaleNumbers(lessonList.get(position).getEnname(), context)
                : Util.setLocaleNumbers(lessonList.get(position).getName(), context));
        bindLearnedProgress(holder, position);
        // The reported position is the value captured when this card was bound.
        holder.cardView.setOnClickListener(view -> listener.setCardListener(position));
    }

    private void bindLearnedProgress(ViewHolder holder, int pos) {
        int learned = lessonList.get(pos).getLearned();
        Log.i("main_adapter", "this how many we learned " + learned + " is lesson " + (pos + 1));

        // Each learned item adds 1.66 percent: 30 learned gives 49.8, shown as 49, and 60 gives
        // 99.6, which the cast below truncates to 99.
        progressPercent = (float) (learned * 1.66);

        holder.progressBar.setProgress((int) progressPercent);
        // Any value of 99 or more is shown as "100", so 60 learned items already read as complete.
        holder.percent.setText((int) progressPercent >= 99 ? "100 " + context.getString(R.string.percent) : (int) progressPercent + " " + context.getString(R.string.percent));

        // At 99 or more the completion image replaces the bar; both branches set both views
        // because holders are reused.
        if ((int) progressPercent >= 99) {
            holder.completeImage.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.INVISIBLE);
        } else {
            holder.completeImage.setVisibility(View.INVISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
        }

        holder.badge.setImageDrawable(getBadgeDrawable(progressPercent));
    }

    @Override
    public int getItemCount() {
        return lessonList.size();
    }

    /**
     * Zero gives badge1 and 99 or more gives badge5. Otherwise percent / 33, truncated, picks a
     * band: under 33 gives badge3, 33 to under 66 gives badge2, and 66 to under 99 gives badge4.
     * For example 49.8 / 33 is about 1.5, truncated to 1, so badge2.
     */
    private Drawable getBadgeDrawable(float percent) {
        int drawable = 0;
        if (percent == 0) {
            drawable = R.drawable.badge1;
        } else if (percent >= 99) {
            drawable = R.drawable.badge5;
        } else {
            if ((int) (percent / 33) == 0) {
                drawable = R.drawable.badge3;
            } else if ((int) (percent / 33) == 1) {
                drawable = R.drawable.badge2;
            } else if ((int) (percent / 33) == 2) {
                drawable = R.drawable.badge4;
            }
        }
        return Util.getDrawable(context, drawable);
    }

    public void setLessonList(List<Lesson> _lessonList) {
        this.lessonList = _lessonList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout cardView;
        ImageView badge, completeImage;
        TextView level, percent;
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_view);
            badge = itemView.findViewById(R.id.card_Image);
            completeImage = itemView.findViewById(R.id.card_complete_img);
            level = itemView.findViewById(R.id.card_level);
            percent = itemView.findViewById(R.id.card_progress_percent);
            progressBar = itemView.findViewById(R.id.card_progressbar);
            // Each card is sized to one third of the device height when its holder is created.
            cardView.getLayoutParams().height = Util.getDeviceHeight() / 3;
        }
    }

    public interface ClickInterface {
        void setCardListener(int position);

    }
}
