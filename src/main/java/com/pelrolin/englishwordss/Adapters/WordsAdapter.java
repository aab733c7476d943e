/*
 * Shows a numbered list of words in a RecyclerView, each row with the English word, its
 * translation when the language check passes, a saved marker and an index colored by seen state.
 * Row taps call the ClickItemListener set through setAdapterItemClicked with 0 and the row
 * position, so the receiver identifies the word by position.
 */
package com.pelrolin.englishwordss.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolin.englishwordss.Data.Entity.Word;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.ClickItemListener;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.WordListItemBinding;

import java.util.List;

public class WordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ClickItemListener clickListener;
    List<Word> words;

    public WordsAdapter(Context context, List<Word> words) {
        this.words = words;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WordListItemBinding binding = WordListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new WordViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView .ViewHolder holder, int position) {
        ((WordViewHolder) holder).onBind(words.get(position),context);
        // The first argument is always 0 here; only the position identifies the word.
        holder.itemView.setOnClickListener(v -> clickListener.onClicked(0, position));
    }

    @Override
    public int getItemCount() {
        if (words.isEmpty()) {
            return 0;
        }
        return words.size();
    }


    public void setAdapterItemClicked(ClickItemListener listener) {
        this.clickListener = listener;
    }

    static class WordViewHolder extends RecyclerView.ViewHolder {
        public WordListItemBinding binding;

        public WordViewHolder(WordListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public void onBind(Word word, Context context) {

            binding.txtEnglish.setText(word.word);
            // The number comes from the holder's adapter position, so position 0 shows "1.".
            binding.txtIndex.setText((getAdapterPosition() + 1) + ".");

            if(!mUtil.isValidLanguage(context)){
            // When the language check fails the translation view is hidden and its text is not
            // set.
            binding.txtPersian.setVisibility(View.GONE);}
            else binding.txtPersian.setText(word.translate);


            // A null or empty saved value hides the marker with INVISIBLE, which keeps its space
            // in the layout so rows stay aligned.
            binding.icoSaved.setVisibility((word.saved == null || word.saved.isEmpty()) ?  View.INVISIBLE: View.VISIBLE);
            // Only isSeen equal to 1 turns the index blue; any other value leaves it in the
            // default text color.
            binding.txtIndex.setTextColor(word.isSeen == 1 ? context.getResources().getColor(R.color.blue) : context.getResources().getColor(R.color.black_txt));


        }
    }

}
