/*
 * Renders a list of words as flash cards in a RecyclerView. Each card shows the word, its
 * pronunciation, an optional Persian meaning, the definition, synonyms, up to three examples and
 * an audio button. Binding fills a card from wordList by position and looks up that word's
 * examples in exampleList by word id. A flag set at construction picks Leitner mode, where a
 * LeitnerCardsListener fills a turn label, or simple mode, where a heart button reports favorite
 * toggles through a SimpleCardsListener. An audio click picks one of the word's paths from
 * audioList and streams it through a single MediaPlayer, which each new click replaces.
 */
package com.pelrolin.englishwordss.Adapters;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Models.Audio;
import com.pelrolin.englishwordss.Models.Example;
import com.pelrolin.englishwordss.Models.Word;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FlashCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "FlashCardAdapter";
    private List<Word> wordList = new ArrayList<>();
    private List<Example> exampleList = new ArrayList<>();
    private List<Audio> audioList = new ArrayList<>();
    private Context context;
    private boolean isLeitnerCardType = true;
    /**
     * Holds the last position passed to onBindViewHolder, which can be a card bound ahead of the
     * one on screen rather than the visible one.
     */
    private int position;
    private LeitnerCardsListener leitnerCardsListener;
    private SimpleCardsListener simpleCardsListener;
    /**
     * One player is shared by all cards, so only the audio of the latest click is tracked and can
     * be released.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set when a player is created and cleared when its playback completes; releaseAudio only
     * releases a player while this is true.
     */
    private boolean audioPreparing = false;
    private boolean isEnglish;

    // PARAMETER TELL US THIS FLASH CARD IS FOR >>>> SIMPLE<<<< CARDS OR >>>>LEITNER<<<< CARDS
    public FlashCardAdapter(Activity _activity, List<Word> _wordList, boolean _isLeitnerCardType) {
        exampleList.clear();
        wordList.clear();
        audioList.clear();
        wordList = _wordList;
        context = _activity.getApplicationContext();
        isLeitnerCardType = _isLeitnerCardType;
        // Read once here, so a later language change only takes effect in a newly built adapter;
        // any value other than the EN constant, compared ignoring case, counts as non-English.
        isEnglish = SharedManager.getInstance(context).get_string_value(Constants.key_language).equalsIgnoreCase(Constants.EN);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.word_flash_card_stack, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        setPosition(position);
        setTextViews(cardViewHolder, position);

    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so no bind ever reads from it.
        return wordList != null ? wordList.size() : 0;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLeitnerFlashCardListener(LeitnerCardsListener listener) {
        this.leitnerCardsListener = listener;
    }

    public void setSimpleCardsListener(SimpleCardsListener simpleCardsListener) {
        this.simpleCardsListener = simpleCardsListener;
    }

    public void setWordsList(List<Word> words) {
        this.wordList = words;
        notifyDataSetChanged();
    }

    public void setExamplesList(List<Example> _list) {
        this.exampleList = _list;
        notifyDataSetChanged();
    }

    public void setAudioList(List<Audio> audioList) {
        // No refresh is needed, because audio paths are looked up when the button is clicked, not
        // when the card is bound.
        this.audioList = audioList;
    }

    private void setTextViews(CardViewHolder parent, int pos) {
        parent.englishWord.setText(wordList.get(pos).getWord());

        parent.englishPronoun.setText(wordList.get(pos).getPronunciation());

        // In English mode the meaning and its divider are set to GONE so they take no space; the
        // else branch must make them visible again because holders are reused across cards.
        if (isEnglish) {
            parent.line1.setVisibility(View.GONE);
            parent.farsiWord.setVisibility(View.GONE);
        } else {
            parent.line1.setVisibility(View.VISIBLE);
            parent.farsiWord.setVisibility(View.VISIBLE);
            parent.farsiWord.setText(wordList.get(pos).getMeaning());
        }

        parent.definition.setText(wordList.get(pos).getDefinition());

        parent.synonyms.setText(wordList.get(pos).getSynonym());
        // Examples are matched by word id rather than position, so exampleList does not need to
        // follow the order of wordList.
        setExamples(parent, wordList.get(pos).getId());

        setTurn(parent, pos);
        setAudioPlayer(parent, pos);
    }

    private void setAudioPlayer(CardViewHolder holder, int pos) {
        holder.progressBar.setVisibility(View.INVISIBLE);

        // The lambda captures pos from this bind, and the spinner replaces the icon while playback
        // is being set up.
        holder.audioImg.setOnClickListener(view ->
        {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.audioImg.setVisibility(View.INVISIBLE);
            playAudio(holder, wordList.get(pos).getId());
        });
    }

    private void playAudio(CardViewHolder holder, int wordID) {
        // The list is empty when audioList has no entry for this word, and then nothing is played.
        List<String> audioPaths = getAudioPathListByWordId(wordID);
        if (!audioPaths.isEmpty()) {
            String audioFileName = getRandomAudioPath(audioPaths);
            Log.d("AudioException", " name audio : " + audioFileName);
            // Drops the previous player while it is still marked as active, before the field
            // points to the new one.
            releaseAudio();
            mediaPlayer = new MediaPlayer();

            audioPreparing = true;
            // AudioAttributes exist only from API 21 on, so older devices fall back to the legacy
            // music stream type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mediaPlayer.setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .build()
                );
            } else {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            try {
                // The full source is the url_audio string resource with the chosen file name
                // appended directly.
                mediaPlayer.setDataSource(context.getString(R.string.url_audio) + audioFileName);
                Log.d("AudioException", " link audio : " + context.getString(R.string.url_audio) + audioFileName);

                // prepare() is synchronous: it returns once the source is ready or throws one of
                // the exceptions caught below.
                mediaPlayer.prepare();

                // Releasing the player here and clearing the flag keeps releaseAudio from
                // releasing the same player a second time.
                mediaPlayer.setOnCompletionListener(mp -> {
                    mp.release();
                    audioPreparing = false;
                    Log.d("AudioException", " complete audio");
                });

                mediaPlayer.setOnPreparedListener(mp -> {
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.audioImg.setVisibility(View.VISIBLE);
                    mp.start();
                    Log.d("AudioException", " prepare audio");
                });
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.d("AudioException", " : " + e.getMessage());
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.audioImg.setVisibility(View.VISIBLE);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.d("AudioException", " : " + e.getMessage());
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.audioImg.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("AudioException", " : " + e.getMessage());
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.audioImg.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * After playback completes the flag is false, so a player already released by its completion
     * listener is skipped here.
     */
    private void releaseAudio() {
        if (mediaPlayer != null && audioPreparing)
            mediaPlayer.release();
    }

    /**
     * Returns "" for an empty list, though playAudio only calls it with at least one path; a
     * single path is returned without drawing a random index, and otherwise the bounds passed are
     * the first and last index.
     */
    private String getRandomAudioPath(List<String> pathList) {
        if (!pathList.isEmpty()) {
            if (pathList.size() > 1) {
                int randomNumber = Util.getRandomNumber(0, pathList.size() - 1);
                return pathList.get(randomNumber);
            } else {
                return pathList.get(0);
            }
        }
        return "";

    }

    /**
     * Linear scan of audioList in list order; every matching path is kept, duplicates included, so
     * a repeated path is more likely to be picked.
     */
    private List<String> getAudioPathListByWordId(int wordId) {
        List<String> filteredAudioPathList = new ArrayList<>();
        for (int i = 0; i < audioList.size(); i++) {
            if (wordId == audioList.get(i).getWordId()) {
                filteredAudioPathList.add(audioList.get(i).getPath());
            }
        }
        return filteredAudioPathList;
    }

    /**
     * Leitner mode shows the turn label and image and hides the heart, and simple mode does the
     * reverse; both branches set all three views because holders are recycled between cards.
     */
    private void setTurn(CardViewHolder parent, int pos) {
        if (isLeitnerCardType) {
            parent.turnTv.setVisibility(View.VISIBLE);
            parent.turnImg.setVisibility(View.VISIBLE);
            parent.heartImg.setVisibility(View.INVISIBLE);
            // The listener writes the turn text for this position; without a listener the label is
            // not set here.
            if (leitnerCardsListener != null)
                leitnerCardsListener.setTurn(parent.turnTv, pos);
        } else {
            parent.turnTv.setVisibility(View.INVISIBLE);
            parent.turnImg.setVisibility(View.INVISIBLE);
            parent.heartImg.setVisibility(View.VISIBLE);
            // set the heart button
            setFavoriteBtn(parent, pos);

        }

    }


    private void setExamples(CardViewHolder parent, int wordId) {
        Log.i("ADAPTER", "here in set example");
        // Cleared first, so a word without a group of its own shows none of the card's last word.
        for (TextView example : new TextView[]{parent.exampleEn1, parent.exampleFa1, parent.exampleEn2,
                parent.exampleFa2, parent.exampleEn3, parent.exampleFa3}) example.setText("");
        if (exampleList != null) {
            Log.i("ADAPTER", "the example is not null");

            // Precondition: each word's examples sit in a consecutive run that starts at a
            // multiple of Constants.defaultExamplesOfEachWordNo and holds at least three entries.
            // Only the first entry of each run is compared by word id, and the next two are read
            // by offset.
            for (int i = 0; i < exampleList.size(); i += Constants.defaultExamplesOfEachWordNo) {
                Log.i("ADAPTER", "set the example of no " + exampleList.get(i).getId());
                // If several runs carry the same word id, the last one wins because later matches
                // overwrite the texts.
                if (exampleList.get(i).getWordId() == wordId) {
                    parent.exampleEn1.setText(exampleList.get(i).getEnglish());
                    // In English mode the Persian lines are emptied rather than hidden, so their
                    // views keep their place in the layout.
                    parent.exampleFa1.setText(isEnglish ? "" : exampleList.get(i).getPersian());
                    parent.exampleEn2.setText(exampleList.get(i + 1).getEnglish());
                    parent.exampleFa2.setText(isEnglish ? "" : exampleList.get(i + 1).getPersian());
                    parent.exampleEn3.setText(exampleList.get(i + 2).getEnglish());
                    parent.exampleFa3.setText(isEnglish ? "" : exampleList.get(i + 2).getPersian());
                }
            }

        }
    }

    private void setFavoriteBtn(CardViewHolder parent, int pos) {
        // A stored favorite of 0 shows the empty heart, and any other value shows the filled one.
        parent.heartImg.setImageResource(wordList.get(pos).getFavorite() == 0 ? R.drawable.btn_fave : R.drawable.btn_faved);

        //  click listener on the heart button
        parent.heartImg.setOnClickListener(view -> {
            // The branch reads the Word's stored value, which this adapter never changes; the icon
            // is swapped at once, and the listener receives the new value, 1 or 0, with the
            // position.
            if (wordList.get(pos).getFavorite() == 0) {
                parent.heartImg.setImageResource(R.drawable.btn_faved);

                //send  action to set this word as favorite
                if (simpleCardsListener != null)
                    simpleCardsListener.setFavorite(1, pos);
            } else {
                parent.heartImg.setImageResource(R.drawable.btn_fave);

                //send  action to set this word as not favorite
                if (simpleCardsListener != null)
                    simpleCardsListener.setFavorite(0, pos);
            }

        });
    }

    /**
     * Looks up every card view once per inflated layout, so binding only sets text, images and
     * visibility.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        private TextView englishWord;
        private TextView englishPronoun;
        private TextView farsiWord;
        private TextView definition;
        private TextView synonyms;
        private TextView exampleEn1;
        private TextView exampleEn2;
        private TextView exampleEn3;
        private TextView exampleFa1;
        private TextView exampleFa2;
        private TextView exampleFa3;
        private TextView turnTv;
        private ImageView turnImg;
        private ImageView heartImg;
        private ImageView audioImg;
        private ProgressBar progressBar;
        private LinearLayout line1;

        public CardViewHolder(@NonNull View parent) {
            super(parent);
            englishWord = parent.findViewById(R.id.flashcard_word);
            englishPronoun = parent.findViewById(R.id.flash_card_pronoun);
            farsiWord = parent.findViewById(R.id.flash_card_meaning);
            definition = parent.findViewById(R.id.flash_card_definition);
            synonyms = parent.findViewById(R.id.flash_card_synonyms);
            turnImg = parent.findViewById(R.id.flash_card_green_btn);
            turnTv = parent.findViewById(R.id.flashcard_green_text);
            heartImg = parent.findViewById(R.id.flash_card_heart_shape);
            audioImg = parent.findViewById(R.id.flash_card_audio);
            exampleEn1 = parent.findViewById(R.id.flash_card_en_example1);
            exampleEn2 = parent.findViewById(R.id.flash_card_en_example2);
            exampleEn3 = parent.findViewById(R.id.flash_card_en_example3);
            exampleFa1 = parent.findViewById(R.id.flash_card_fa_example1);
            exampleFa2 = parent.findViewById(R.id.flash_card_fa_example2);
            exampleFa3 = parent.findViewById(R.id.flash_card_fa_example3);
            progressBar = parent.findViewById(R.id.flash_card_progressBar);
            line1 = parent.findViewById(R.id.line1);

        }
    }

    /**
     * Lets the host write the turn label for the card at a given adapter position.
     */
    public interface LeitnerCardsListener {
        void setTurn(TextView turnTv, int pos);
    }

    /**
     * Receives 1 to mark or 0 to unmark the word at the given position as favorite.
     */
    public interface SimpleCardsListener {
        void setFavorite(int favValue, int pos);
    }

}
