/*
 * Shows the words of one lesson as a swipeable card stack. The lesson id arrives in the argument
 * bundle, and onCreateView loads the lesson, its words, and the examples and audio for the span
 * from the first to the last word id. These go to FlashCardAdapter before the
 * CardStackLayoutManager is set up. Each time a card appears, its position becomes wordPos, which
 * drives the tilted back cards, the native ad slot, the swipe lock on the last card and the
 * WordFlashCardListener callbacks. The host moves the deck with swipeCard and rewindCard, and
 * toggling a favorite on a card writes the word back through DbHelper.
 */
package com.pelrolin.englishwordss.Activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Adapters.FlashCardAdapter;
import com.pelrolin.englishwordss.Models.Audio;
import com.pelrolin.englishwordss.Models.Example;
import com.pelrolin.englishwordss.Models.Lesson;
import com.pelrolin.englishwordss.Models.Word;
import com.pelrolin.englishwordss.Utils.AdMobManager;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.DbHelper;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.Util;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

import java.util.ArrayList;
import java.util.List;

public class WordFlashCardFragment extends Fragment{
    private static final String TAG = "WordFlashCardFragment";

    private FrameLayout adPlaceHolder;

    /**
     * card1 and card2 are the tilted back cards; mainCards and cardStack are hidden together while
     * the native ad card is shown.
     */
    private RelativeLayout card1, card2, mainCards;
    private RelativeLayout adPlaceHolderCard;
    private CardStackView cardStack;
    private CardStackLayoutManager cardStackLayoutManager;

    private Context context;

    /**
     * Replaced as a whole in setupWordsList; its index order is the card position used by
     * onCardAppeared, the favorite callback and banishTwoLastCards.
     */
    private List<Word> wordList = new ArrayList<>();
    private List<Example> exampleList;
    private List<Audio> audioList;

    private FlashCardAdapter adapter;
    private Lesson lesson;
    /**
     * Position last reported by onCardAppeared; it starts at 0 and picks both the swipe direction
     * and which back cards show.
     */
    private int wordPos = 0;

    private AdMobManager adMobManager;

    DbHelper dbHelper;
    SharedManager shared;

    /**
     * May be null; onCardAppeared then skips both the callbacks and the swipe enable and disable
     * logic.
     */
    private WordFlashCardListener listener;


    /**
     * The lesson id travels under Constants.lessonID; setupLesson reads the same key, so both must
     * change together.
     */
    public static WordFlashCardFragment newInstance(final int lessonId) {
        WordFlashCardFragment myFragment = new WordFlashCardFragment();
        Bundle args = new Bundle();
        args.putInt(Constants.lessonID, lessonId);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because onCreateView uses it later for the ad manager and the layout
        // manager.
        context = getContext();
        dbHelper = new DbHelper(context);
        dbHelper.checkDbExist();
        shared = SharedManager.getInstance(context);
        shared.setFirstList(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.word_flash_card_fragment, container, false);
        card1 = mView.findViewById(R.id.flash_card1);
        card2 = mView.findViewById(R.id.flash_card2);
        adPlaceHolderCard = mView.findViewById(R.id.flash_card_ad); // place holder for native add
        mainCards = mView.findViewById(R.id.flash_card_main);
        adPlaceHolder = mView.findViewById(R.id.flash_acrd_ad_place_holder);

        adMobManager = AdMobManager.getInstance(context);

        cardStack = mView.findViewById(R.id.swipe_stack);

        // Order matters: setupLesson supplies lesson for setupWordsList, which creates the adapter
        // that setCardStackRecyclerView attaches.
        setupLesson();
        setupWordsList();
        setCardsDegree();
        setCardStackRecyclerView();
        return mView;
    }

    private void setCardsDegree() { // random tilt for the stacked cards
        card1.setRotation(Util.getRandomNumber(-4,4));
        card2.setRotation(Util.getRandomNumber(-4,4));
        mainCards.setRotation(Util.getRandomNumber(-2,2));
    }

    private void setupLesson() {
        // Reads the same key that newInstance writes.
        int lessonId = getArguments().getInt(Constants.lessonID);

        lesson = dbHelper.getLessonById(lessonId);
    }

    private void setupWordsList() {
        wordList.clear();
        // The old list is cleared before the reference is replaced by the query result, so the
        // adapter built next receives the new list object.
        wordList = dbHelper.getWordsByLessonID(lesson.getId());
        adapter = new FlashCardAdapter(getActivity(), wordList,false);
        observeExamplesList();
        observeAudioList();

    }

    private void observeExamplesList() {
        // The ids of the first and last words are the bounds of the range, so the word list must
        // hold at least one word.
        exampleList = dbHelper.getExampleListByWordIDs(wordList.get(0).getId(),
                wordList.get(wordList.size()-1).getId());
        adapter.setExamplesList(exampleList);
    }

    private void observeAudioList() {
        audioList = dbHelper.getAudioBetweenWordIDs(wordList.get(0).getId(),
                wordList.get(wordList.size()-1).getId());

        adapter.setAudioList(audioList);
        // Only the audio step notifies the adapter, so it has to run after the examples are set.
        adapter.notifyDataSetChanged();
    }

    private void setCardStackRecyclerView() {

        CardStackListener cardStackListener = new CardStackListener() {
            @Override
            public void onCardDragging(Direction direction, float ratio) {

            }

            @Override
            public void onCardSwiped(Direction direction) {

            }

            @Override
            public void onCardRewound() {

            }

            @Override
            public void onCardCanceled() {

            }

            // This is the per-card hook: it records the position, re-tilts the back cards and sets
            // ad visibility before it decides the swipe state.
            @Override
            public void onCardAppeared(View view, int position) {
                Log.i(TAG,"amount of position " + position);
                wordPos = position;
                setCardsDegree();
                banishTwoLastCards();
                checkNativeAd(position);
                if (listener != null) {
                    // Position 0 is tested before the last-card branch, so a one-word lesson gets
                    // showFirstWord(true) and swiping stays enabled.
                    if (position == 0) {
                        listener.showFirstWord(true);
                        enableCardSwipe();
                    } else if (position == wordList.size() - 1) { //disable swipe on last card
                        disableCardSwipe();
                        listener.showedLastWord(true);
                    } else {
                        enableCardSwipe();
                        listener.showedLastWord(false);
                        listener.showFirstWord(false);
                    }
                }
            }

            @Override
            public void onCardDisappeared(View view, int position) {

            }
        };


        cardStackLayoutManager = new CardStackLayoutManager(context,cardStackListener);
        // Dragging is horizontal only; enableCardSwipe and disableCardSwipe later change only the
        // horizontal flag.
        cardStackLayoutManager.setStackFrom(StackFrom.None);
        cardStackLayoutManager.setCanScrollVertical(false);
        cardStackLayoutManager.setCanScrollHorizontal(true);
        cardStack.setLayoutManager(cardStackLayoutManager);

        // The callback's second argument is used as an index into wordList, so it must be the card
        // position; the word is updated in memory and then persisted.
        adapter.setSimpleCardsListener((favorite, id) -> {
            Word newWord = wordList.get(id);
            newWord.setFavorite(favorite);
            wordList.set(id,newWord);
            dbHelper.updateWord(newWord);
        });

        cardStack.setAdapter(adapter);
    }

    private void checkNativeAd(int position) {
        // When the flag is false, position 6 is handled like any other card.
        if (position == 6 && Constants.IS_NATIVE_LOADED) { // 6 is position for native add
            mainCards.setVisibility(View.INVISIBLE);
            cardStack.setVisibility(View.INVISIBLE);
            showNativeAd();
        } else {
            mainCards.setVisibility(View.VISIBLE);
            cardStack.setVisibility(View.VISIBLE);
            adPlaceHolderCard.setVisibility(View.GONE);
        }
    }

    private void showNativeAd() {

        adPlaceHolderCard.setVisibility(View.VISIBLE);
        adMobManager.showAdmobNativeAd(getActivity(), adPlaceHolderCard, new AdMobManager.NativeAdListener() {
            @Override
            public void onAdFailedToLoad() {

            }
        });
    }

    private void banishTwoLastCards() {
        // With 10 words, position 8 hides card1 and shows card2, and position 9 hides card2.
        // Position 9 does not reshow card1, so after arriving from 8 it stays hidden. Positions 0
        // to 7 show both back cards.
        if (wordPos == wordList.size() - 2) { //show one card when bottom two appear same time in deck
            card1.setVisibility(View.GONE);
            card2.setVisibility(View.VISIBLE);
        }else if (wordPos == wordList.size() - 1) { //banish the last card
            card2.setVisibility(View.GONE);
        } else { // show bottom cards
            card1.setVisibility(View.VISIBLE);
            card2.setVisibility(View.VISIBLE);
        }
    }

    public void swipeCard() {
        try {
            if (cardStack != null) {
                if (cardStack.getVisibility() == View.VISIBLE) {
                    SwipeAnimationSetting setting;
                    // The direction alternates by parity: wordPos 0 swipes right, 1 swipes left, 2
                    // swipes right.
                    if (wordPos % 2 == 0) {
                        setting = new SwipeAnimationSetting.Builder()
                                .setDirection(Direction.Right)
                                .build();
                    } else {
                        setting = new SwipeAnimationSetting.Builder()
                                .setDirection(Direction.Left)
                                .build();
                    }
                    // The manager is set on the view again after each settings change, as the
                    // swipe enable and disable helpers also do.
                    cardStackLayoutManager.setSwipeAnimationSetting(setting);
                    cardStack.setLayoutManager(cardStackLayoutManager);
                    cardStack.swipe();
                } else {
                    // While the ad card covers the deck, a call only makes the deck visible again
                    // and does not swipe.
                    mainCards.setVisibility(View.VISIBLE);
                    cardStack.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void rewindCard() {
        if (cardStack != null) {
            if (cardStack.getVisibility() == View.VISIBLE) {
                // The rewound card returns from the bottom at the library's normal duration.
                RewindAnimationSetting setting = new RewindAnimationSetting.Builder()
                        .setDirection(Direction.Bottom)
                        .setDuration(Duration.Normal.duration)
                        .build();
                cardStackLayoutManager.setRewindAnimationSetting(setting);
                cardStack.setLayoutManager(cardStackLayoutManager);
                cardStack.rewind();
            } else {
                mainCards.setVisibility(View.VISIBLE);
                cardStack.setVisibility(View.VISIBLE);
            }
        }
    }

    //Interface
    public interface WordFlashCardListener {
        /**
         * Called with true at position 0; on middle cards both callbacks get false.
         */
        void showFirstWord(boolean isFirst);
        /**
         * Called with true at the last position, where swiping is also turned off.
         */
        void showedLastWord(boolean isLast);
    }

    public void setListener(WordFlashCardListener _listener) {
        listener = _listener;
    }

    /**
     * With both flags false, the top card cannot be dragged in any direction.
     */
    private void disableCardSwipe() {
        cardStackLayoutManager.setCanScrollVertical(false);
        cardStackLayoutManager.setCanScrollHorizontal(false);
        cardStack.setLayoutManager(cardStackLayoutManager);
    }

    private void enableCardSwipe() {
        cardStackLayoutManager.setCanScrollVertical(false);
        cardStackLayoutManager.setCanScrollHorizontal(true);
        cardStack.setLayoutManager(cardStackLayoutManager);
    }

}
