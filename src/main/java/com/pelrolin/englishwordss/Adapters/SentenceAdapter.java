/*
 * Shows the example sentences for one word in a RecyclerView, each row holding the English
 * sentence and, when mUtil.isValidLanguage passes, its translation. SentenceViewHolder.onBind
 * fills the texts, blurs the translation for users who are online but have neither purchased nor
 * been given the word as free data, and tints the sound button by the adapter's level. Taps on the
 * row or on the sound holder go to the ClickSentenceListener set through setAdapterItemClicked, so
 * that listener must be set before any row can be tapped.
 */
package com.pelrolin.englishwordss.Adapters;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolin.englishwordss.Data.Entity.Sentence;
import com.pelrolin.englishwordss.Data.Entity.Word;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.ExampleListItemBinding;

import java.util.List;

public class SentenceAdapter extends RecyclerView.Adapter<SentenceAdapter.SentenceViewHolder> {
    Context context;
    ClickSentenceListener clickListener;
    List<Sentence> sentences;
    /**
     * Level code that onBind maps to the sound button color; a value outside its switch cases
     * gives color 0.
     */
    int level;
    /**
     * Passed to mUtil.isFreeData together with the context to decide whether the translation stays
     * readable for users who have not purchased.
     */
    Word currentWord;

    public SentenceAdapter(Context context, List<Sentence> sentences, int level,Word currentWord) {
        this.sentences = sentences;
        this.context = context;
        this.level=level;
        this.currentWord=currentWord;
    }


    @NonNull
    @Override
    public SentenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExampleListItemBinding binding = ExampleListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SentenceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SentenceViewHolder holder, int position) {
        holder.onBind(sentences.get(position), context,level,currentWord);
        // Both tap targets pass btnSound rather than the tapped view, so the listener gets the
        // same button whichever area is pressed, along with the position captured at bind time.
        holder.binding.soundHolder.setOnClickListener(v -> clickListener.onClicked(holder.binding.btnSound, position));
        holder.itemView.setOnClickListener(v -> clickListener.onClicked(holder.binding.btnSound, position));
    }

    @Override
    public int getItemCount() {
        if (sentences.isEmpty()) {
            return 0;
        }
        return  sentences.size();
    }

    public void setAdapterItemClicked(ClickSentenceListener listener) {
        this.clickListener = listener;
    }

    static class SentenceViewHolder extends RecyclerView.ViewHolder {
        public ExampleListItemBinding binding;

        public SentenceViewHolder(ExampleListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * Reads the language check, the network check and the purchase state on every bind, so
         * each row reflects those settings at the time it is bound.
         */
        public void onBind(Sentence sentence, Context context,int level,Word currentWord) {
            binding.exEn.setText(sentence.sentence);

            // When the check fails, the translation view is hidden and its text is not set.
            if(!mUtil.isValidLanguage(context))
            binding.exFa.setVisibility(View.GONE);
            else
            binding.exFa.setText(sentence.translate);


            SharedManager sharedManager = SharedManager.getInstance(context);

            // The blur is applied only when the network check passes; offline, the translation is
            // shown as plain text whatever the purchase state.
            if (mUtil.isNetworkValid(context)) {
                // A purchased app or free data for currentWord leaves the translation as it is, so
                // this branch is empty.
                if (sharedManager.isPurchased()||mUtil.isFreeData(context, currentWord))  {
                } else {

                    // From API 31 the blur is a RenderEffect on the whole view; older versions
                    // blur the glyphs through a mask filter on the view's own TextPaint instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        RenderEffect blur;
                        blur = RenderEffect.createBlurEffect(15, 15, Shader.TileMode.CLAMP);
                        // بلور کردن رنگ متن
                        binding.exFa.setRenderEffect(blur);

                    }else{

                        // تنظیم نوع لایه برای پشتیبانی از MaskFilter
                        binding.exFa.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                        // ایجاد یک فیلتر تار
                        float radius = 15.0f; // شعاع بلور باید مقداری >۰ باشد.
                        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);

                        // دست‌رسی به Paint و تنظیم فیلتر
                        TextPaint paint = binding.exFa.getPaint();
                        paint.setMaskFilter(blurMaskFilter);

                    }



                }
            }

            // Codes 1003 and 1004 both map to red; any unmatched level gives 0, which as an ARGB
            // int is fully transparent.
            int color;
            switch (level) {
                case 1004:
                    color=ContextCompat.getColor(context, R.color.red);
                    break;
                case 1003:
                    color=ContextCompat.getColor(context, R.color.red);
                    break;
                case 1002:
                    color=ContextCompat.getColor(context, R.color.yellow);
                    break;
                case 1009:
                    color=ContextCompat.getColor(context, R.color.bg1100);
                    break;
                case 1006:
                    color = ContextCompat.getColor(context, R.color.teal);
                    break;
                case 1005:
                    color=ContextCompat.getColor(context, R.color.purple);
                    break;
                case 1008:
                    color=ContextCompat.getColor(context, R.color.bg504);
                    break;
                case 1007:
                    color=ContextCompat.getColor(context, R.color.bg500);
                    break;

                case 1001:
                    color=ContextCompat.getColor(context, R.color.blue);
                    break;
                default:
                    color=0;
            }




            // The cast requires btnSound's background to be a GradientDrawable such as a shape
            // drawable; any other background type throws ClassCastException here.
            GradientDrawable shape=(GradientDrawable)binding.btnSound.getBackground();
            shape.setColor(color);

        }


    }

    /**
     * Receives the sound button view and the adapter position of the tapped row.
     */
    public interface ClickSentenceListener {
        void onClicked(View view, int position);

    }

}
