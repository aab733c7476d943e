/*
 * Shows the answer options of a multiple-choice test question and grades only the first tap. The
 * row whose Word id equals mainWord's id holds the right answer. The first tap paints the tapped
 * row with box_right or box_wrong, reports 1 or 0 to the ClickItemListener, and locks the adapter
 * through the selected flag. showNotAnsweredState reveals the right row and locks the adapter in
 * the same way, for a question left unanswered.
 */
package com.pelrolin.englishwordss.Adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolin.englishwordss.Data.Entity.Word;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.ClickItemListener;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.TestListItemBinding;

import java.util.List;

public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {
    List<Word> words;
    Context context;
    Word mainWord;

    String testType;

    ClickItemListener clickListener;

    /**
     * Binding of the row that holds the right answer, set when that row is bound; it stays null
     * until then.
     */
    TestListItemBinding rightOptView;

    /**
     * Once this is true, taps are ignored, so only one answer per question is graded.
     */
    boolean selected = false;

    public OptionsAdapter(Context context, Word mainWord, List<Word> words, String testType) {
        this.words = words;
        this.context = context;
        this.mainWord = mainWord;
        this.testType = testType;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TestListItemBinding binding = TestListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        holder.onBind(words.get(position), context, testType);

        if (words.get(position).id == mainWord.id) {
            rightOptView = holder.binding;
        }

        holder.itemView.setOnClickListener(v -> {
            if (!selected) {
                selected = true;

                boolean isCorrect = words.get(position).id == mainWord.id;
                if (isCorrect) {
                    holder.binding.bg.setBackground(context.getResources().getDrawable(R.drawable.box_right));
                    holder.binding.optText.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.binding.bg.setBackground(context.getResources().getDrawable(R.drawable.box_wrong));
                    holder.binding.optText.setTextColor(context.getResources().getColor(R.color.white));
                }

                // The id argument carries the result, 1 for right and 0 for wrong, along with the
                // tapped position.
                clickListener.onClicked(isCorrect ? 1 : 0, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (words.isEmpty()) {
            return 0;
        }
        return words.size();
    }

    public void setAdapterItemClicked(ClickItemListener clickListener) {
        this.clickListener = clickListener;
    }

    public void showNotAnsweredState() {
        // Works only once the right row has been bound; before that nothing is highlighted and
        // taps stay open.
        if (rightOptView != null) {
            rightOptView.bg.setBackground(context.getResources().getDrawable(R.drawable.box_right));
            rightOptView.optText.setTextColor(context.getResources().getColor(R.color.white));
            selected = true;
        }
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        TestListItemBinding binding;

        public OptionViewHolder(TestListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(Word item, Context context, String testType) {
            if (!mUtil.isNetworkValid(context)) {
                // Without a valid network, the first entry of the comma-separated synonym text is
                // shown, so "a,b" shows "a".
                String synonymText = mUtil.getWordSynonym(item.synonym);
                String[] synonyms = synonymText.split(",");
                // A testType containing FaEn shows item.word; any other testType shows the synonym
                // side.
                binding.optText.setText(testType.contains("FaEn") ? item.word : synonyms[0]);
            } else {
                binding.optText.setText(testType.contains("FaEn") ? item.word : item.translate);
            }
            // A testType containing 4 aligns the text to the start, and all others center it.
            binding.optText.setGravity(testType.contains("4") ? Gravity.START : Gravity.CENTER);
        }
    }
}
