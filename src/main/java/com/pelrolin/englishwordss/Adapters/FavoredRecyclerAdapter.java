/*
 * Binds a list of words into rows. Each row shows the word, a lesson label built from its lesson
 * id, and a colored badge chosen by its turn value. The list is held by reference and can be
 * replaced with setWordList, which redraws every row. Row taps report the bound position to the
 * FavoredRecyclerAdapterListener given in the constructor.
 */
package com.pelrolin.englishwordss.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Models.Word;

import java.util.List;

public class FavoredRecyclerAdapter extends RecyclerView.Adapter<FavoredRecyclerAdapter.ViewHolder>{

    private Context context;
    private List<Word> wordList;
    private FavoredRecyclerAdapterListener listener;

    /**
     * Holds each row's views: cardView is the tappable ConstraintLayout and turnBack is the
     * CardView colored behind the turn label.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView word, lessonName, turn;
        ConstraintLayout cardView;
        CardView turnBack;

        public ViewHolder(View view) {
            super(view);
            word = view.findViewById(R.id.favored_card_word);
            lessonName = view.findViewById(R.id.favored_card_lesson_name);
            turn = view.findViewById(R.id.favored_card_turn);

            turnBack = view.findViewById(R.id.favored_card_turn_back_ground);
            cardView = view.findViewById(R.id.favored_card);

        }
    }

    public FavoredRecyclerAdapter(Context context, List<Word> wordList,FavoredRecyclerAdapterListener listener) {
        this.context = context;
        this.wordList = wordList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.favored_recycler, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.word.setText(wordList.get(position).getWord());
        String lessonId = String.valueOf(wordList.get(position).getLessonId());
        // The id is appended directly after the resource text with no separator added, so id 3
        // becomes that text followed by 3.
        holder.lessonName.setText(context.getString(R.string.lesson).concat(lessonId));

        setTurn(holder, position);

        // The listener receives the position captured at bind time, and it must be non-null for
        // taps to work.
        holder.cardView.setOnClickListener(view -> listener.wordClickedListener(position));
    }

    private void setTurn(ViewHolder holder, int position) {
        Word word = wordList.get(position);
        int turn = word.getTurn();
        // Turns 0 and 1 share the green style, 2 to 4 use orange, yellow and blue, and 5 shows the
        // memorised text in purple. Any other value sets nothing, so the row keeps whatever text
        // and colors it last had.
        switch (turn) {
            case 0:
            case 1:
                holder.turn.setText(context.getString(R.string.turn1_text));
                holder.turn.setTextColor(context.getResources().getColor(R.color.favored_card_color_green2));
                holder.turnBack.setCardBackgroundColor(context.getResources().getColor(R.color.favored_card_color_green1));
                break;
            case 2:
                holder.turn.setText(context.getString(R.string.turn2_text));
                holder.turn.setTextColor(context.getResources().getColor(R.color.favored_color_orange2));
                holder.turnBack.setCardBackgroundColor(context.getResources().getColor(R.color.favored_color_orange1));
                break;
            case 3:
                holder.turn.setText(context.getString(R.string.turn3_text));
                holder.turn.setTextColor(context.getResources().getColor(R.color.favored_color_yellow2));
                holder.turnBack.setCardBackgroundColor(context.getResources().getColor(R.color.favored_color_yellow1));
                break;
            case 4:
                holder.turn.setText(context.getString(R.string.turn4_text));
                holder.turn.setTextColor(context.getResources().getColor(R.color.favored_color_blue2));
                holder.turnBack.setCardBackgroundColor(context.getResources().getColor(R.color.favored_color_blue1));
                break;
            case 5:
                holder.turn.setText(context.getString(R.string.memorised));
                holder.turn.setTextColor(context.getResources().getColor(R.color.favored_color_purple2));
                holder.turnBack.setCardBackgroundColor(context.getResources().getColor(R.color.favored_color_purple1));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so setWordList(null) empties the view.
        if (wordList != null) {
            return wordList.size();
        } else return 0;
    }

    public void setWordList(List<Word> wordList) {
        // The list is kept by reference; changes made to it elsewhere appear only after a notify
        // call.
        this.wordList = wordList;
        this.notifyDataSetChanged();

    }

    //Interface
    public interface FavoredRecyclerAdapterListener {
        void wordClickedListener(int position);
    }
}
