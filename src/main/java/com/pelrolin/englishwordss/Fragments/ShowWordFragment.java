/*
 * Shows one vocabulary Word on a fragment screen: its text, translation, pronunciation and
 * part-of-speech chips, synonym and antonym lists, example sentences split by count into up to
 * four boxes, a remote image, and US/UK audio. onCreate restores the word and activity,
 * onCreateView applies the saved language and inflates the binding, and onViewCreated hands off to
 * initViews, which fills the sections in order and wires the click listeners. When the network is
 * up and the word is neither purchased nor free by mUtil.isFreeData, the image is blurred and
 * audio taps open a payment dialog. Audio is downloaded by DownloadAudioTask into the app's files
 * directory and played from there by PlayAudioManager.
 */
package com.pelrolin.englishwordss.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.chip.Chip;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.pelrolin.englishwordss.Adapters.SentenceAdapter;
import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Data.Entity.Sentence;
import com.pelrolin.englishwordss.Data.Entity.Word;
import com.pelrolin.englishwordss.Payment.Utils;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.DownloadAudioTask;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.PlayAudioManager;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.mUtil;
import com.pelrolin.englishwordss.databinding.FragmentShowWordBinding;
import com.pelrolin.englishwordss.databinding.SynonymListItemBinding;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class ShowWordFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every other method reads views through it, so none of them may run
     * before the view exists.
     */
    private FragmentShowWordBinding binding;
    /**
     * Assigned at the start of initViews; the purchase checks in the image and audio code read it,
     * so they depend on initViews having run first.
     */
    SharedManager shared;

    /**
     * Replaced by generateExamples with the database result; setupExampleAudio reads it
     * afterwards, which is why initViews calls the two in that order.
     */
    List<Sentence> sentences = new ArrayList<>();
    /**
     * Each setupSentences call overwrites this, so after initViews it holds only the adapter of
     * the last box that was filled.
     */
    SentenceAdapter adapter;

    /**
     * Index 0 holds the US file name and index 1 the UK one; setupDownload picks by the "_us" or
     * "_uk" part, and its chaining to pos + 1 relies on this order.
     */
    private List<String> mAudios = new ArrayList<>();
    /**
     * Filled by setupExampleAudio with each sentence's sound name, in the same order as sentences.
     */
    private List<String> exampleVoices = new ArrayList<>();

    /**
     * Shared by the example-audio paths: the first failure only sets this, and each later one
     * shows the connection snackbar.
     */
    boolean voice_failed = false;
    /**
     * The same first-quiet, later-loud rule for image failures; it is never reset, so after one
     * failure each retry that fails shows the snackbar.
     */
    boolean image_failed = false;
    Word word;
    /**
     * Used as the Context for views, resources, the database and file paths; onCreate falls back
     * to the host activity when the empty constructor left it null.
     */
    Activity context;


    public ShowWordFragment() {
    }

    /**
     * Used by newInstance; both fields must be set before onViewCreated, or the fragment finishes
     * its activity.
     */
    public ShowWordFragment(Word word, Activity context) {
        this.word = word;
        this.context = context;
    }

    /**
     * Word and Activity go through the constructor; the word is kept in the arguments too, for a
     * fragment that Android recreates through the empty constructor.
     */
    public static ShowWordFragment newInstance(Word word, Activity context) {
        ShowWordFragment fragment = new ShowWordFragment(word, context);
        Bundle args = new Bundle();
        args.putSerializable("key_word", word);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments override the constructor's word, so the value stored by newInstance wins
        // whenever arguments exist.
        super.onCreate(savedInstanceState);
        // A recreated fragment takes its word from the arguments and its activity from the host.
        if (getArguments() != null) word = (Word) getArguments().getSerializable("key_word");
        if (context == null) context = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The language is applied before inflating, so the strings in the inflated layout come out
        // in the user's chosen language.
        if (requireActivity() != null) {
            LanguageUtil.changeLanguage(requireActivity(), SharedManager.getInstance(requireActivity()).getCurrentLanguage());
        }
        binding = FragmentShowWordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a word nothing can be shown, so the host activity is closed rather than leaving
        // a blank screen.
        if (word != null) {
            initViews();
        } else {
            Log.e("TAG", "showWord : onViewCreated: word is null");
            context.finish();
        }
    }


    private void initViews() {
        // Must come first: the image, audio and bookmark code below all read shared.
        shared = SharedManager.getInstance(context);

        binding.txtWord.setText(word.word);

        // When mUtil.isValidLanguage is false the translation line is hidden instead of shown
        // empty; the synonym and antonym headers follow the same rule.
        if (!mUtil.isValidLanguage(context)) {
            binding.txtMeaning.setVisibility(View.GONE);
        } else {
            binding.txtMeaning.setText(word.translate);
        }

        // The pronunciation chip is added before the part-of-speech chips, so it always leads the
        // chip group.
        if (word.pronounciation != null) {
            addTag(word.pronounciation, false);
        }


        if (word.pos != null) {
            // A comma-separated list such as "noun,verb" gives two chips; the text is not trimmed,
            // so "noun, verb" gives a second chip that starts with a space.
            for (String pos : word.pos.split(",")) {
                addTag(pos, true);
            }
        }
        // Marks the word as seen once: the database write happens only the first time it is opened
        // with isSeen other than 1.
        if (word.isSeen != 1) {
            word.isSeen = 1;
            // A repository instance is built with the application before the static updateWord
            // call; the instance itself is not kept.
            new DatabaseRepository(context.getApplication());
            DatabaseRepository.updateWord(word);
        }

        // A full-opacity bookmark means saved is non-empty; null or "" shows it faded at 0.25.
        binding.btnBookmark.setAlpha((word.saved != null && !word.saved.isEmpty() ? 1f : 0.25f));

        //lists
        setSynonyms();
        setAntonyms();
        // generateExamples has to run before setupExampleAudio, which reads the sentences it
        // loads.
        generateExamples();

        //sounds
        setupAudios();
        setupExampleAudio();

        //image
        loadWordImage();

        binding.btnBookmark.setOnClickListener(this);
        binding.soundUs.setOnClickListener(this);
        binding.soundUk.setOnClickListener(this);
    }


    /**
     * Starts from a placeholder and a spinner, then one of two Glide requests replaces them: a
     * blurred preview with the premium overlay for locked words, or the plain image otherwise.
     * With no network all three image views are hidden and nothing is requested.
     */
    private void loadWordImage() {
        binding.blankImage.setVisibility(View.VISIBLE);
        binding.blankImage.setImageResource(R.drawable.bg_blank);

        binding.wordImage.setVisibility(View.INVISIBLE);
        binding.loadingImg.setVisibility(View.VISIBLE);

        // The word's image field is appended to the base URL as is.
        String mUrlImage = Constants.URL_IMAGE + word.image;
        if (mUtil.isNetworkValid(context)) {
            // Locked case: network available, not purchased and not free by mUtil.isFreeData.
            if (!shared.isPurchased() && !mUtil.isFreeData(context, word)) {
                Glide.with(this)
                        .load(mUrlImage)
                        .timeout(5000)
                        .error(R.drawable.bg_thumbnail)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                binding.blankImage.setImageResource(R.drawable.bg_thumbnail);
                                binding.loadingImg.setVisibility(View.GONE);
                                binding.btnRetry.setVisibility(View.GONE);
                                binding.layoutPremium.setVisibility(View.VISIBLE);
                                // The first failure stays quiet; the second and later ones show
                                // the connection snackbar.
                                if (!image_failed) {
                                    image_failed = true;
                                } else {
                                    mUtil.showSnackBar(binding.getRoot(), getString(R.string.error_connection), context);
                                }
                                // Retry calls loadWordImage again, which resets the placeholder
                                // and spinner before a new request.
                                binding.btnRetry.setOnClickListener(view -> loadWordImage());

                                // Returning false lets Glide still apply the error drawable to
                                // wordImage.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                binding.loadingImg.setVisibility(View.GONE);
                                binding.btnRetry.setVisibility(View.GONE);
                                binding.blankImage.setVisibility(View.INVISIBLE);
                                binding.wordImage.setVisibility(View.VISIBLE);
                                binding.layoutPremium.setVisibility(View.VISIBLE);
                                // In the locked state, tapping the premium overlay opens the
                                // payment dialog.
                                binding.layoutPremium.setOnClickListener(view -> Utils.showPaymentDialog(context));


                                binding.wordImage.setImageDrawable(resource);
                                // The cast assumes Glide delivered a bitmap-backed drawable;
                                // Blurry then draws a blurred copy (radius 35, sampling 2) into
                                // wordImage over the plain one set just before.
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                Blurry.with(context)
                                        .radius(35)
                                        .sampling(2)
                                        .from(bitmap)
                                        .into(binding.wordImage);
                                // Returning true tells Glide the listener has already filled the
                                // target, so Glide does not set the unblurred resource itself.
                                return true;
                            }
                        })
                        .into(binding.wordImage);
            } else {
                Glide.with(this)
                        .load(mUrlImage)
                        .timeout(5000)
                        .error(R.drawable.bg_thumbnail)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                binding.blankImage.setImageResource(R.drawable.bg_thumbnail);
                                binding.loadingImg.setVisibility(View.GONE);
                                // Unlike the locked branch, a failure here shows the retry button
                                // and no premium overlay.
                                binding.btnRetry.setVisibility(View.VISIBLE);
                                if (!image_failed) {
                                    image_failed = true;
                                } else {
                                    mUtil.showSnackBar(binding.getRoot(), getString(R.string.error_connection), context);
                                }
                                binding.btnRetry.setOnClickListener(view -> loadWordImage());
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                binding.loadingImg.setVisibility(View.GONE);
                                binding.btnRetry.setVisibility(View.GONE);
                                binding.blankImage.setVisibility(View.INVISIBLE);
                                binding.wordImage.setVisibility(View.VISIBLE);
                                binding.wordImage.setImageDrawable(resource);
                                // True again, since the drawable was set just above.
                                return true;
                            }
                        })
                        .into(binding.wordImage);
            }
        } else {
            binding.wordImage.setVisibility(View.GONE);
            binding.blankImage.setVisibility(View.GONE);
            binding.loadingImg.setVisibility(View.GONE);
        }
    }


    /**
     * isMeaning true gives a part-of-speech chip with a plain background; false gives the
     * pronunciation chip with a background, a thin stroke and a 1 px stroke width.
     */
    private void addTag(String mText, boolean isMeaning) {
        Chip mChip = new Chip(context);
        mChip.setText(mText);
        mChip.setCheckable(false);
        mChip.setCheckedIconEnabled(false);
        mChip.setCloseIconEnabled(false);
        mChip.setIncludeFontPadding(false);


        if (isMeaning) {
            mChip.setChipBackgroundColorResource(R.color.red10);
        } else {
            mChip.setChipBackgroundColorResource(R.color.red1);
            mChip.setChipStrokeColor(ColorStateList.valueOf(Color.parseColor("#33C8375A")));
            mChip.setChipStrokeWidth(1);
        }

        mChip.setTextColor(context.getResources().getColor(R.color.black));
        // A 50 px corner size on every corner rounds both ends of the chip into a pill shape at
        // usual chip heights.
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(50).build();
        mChip.setShapeAppearanceModel(shapeAppearanceModel);

        binding.chipGroup.addView(mChip);
    }


    private void setSynonyms() {
        // A single entry hides the box: "big" or an empty string splits to length 1, while
        // "big,large" shows two numbered rows, "1. big" and "2. large".
        if (word.synonym == null || word.synonym.split(",").length == 1) {
            binding.boxSynonym.setVisibility(View.GONE);

        } else {
            // The header repeats the word and, when the language is valid, its translation above
            // the list.
            binding.synEn.setText(word.word);
            if (mUtil.isValidLanguage(context)) {
                binding.synFa.setText(word.translate);
            } else {
                binding.synFa.setVisibility(View.GONE);
            }

            String[] synonyms = word.synonym.split(",");

            for (int i = 0; i < synonyms.length; i++) {

                // Each row is a separate inflated item added to the container directly, so calling
                // this twice would add the rows again.
                SynonymListItemBinding itemBinding = SynonymListItemBinding.inflate(LayoutInflater.from(context));
                itemBinding.txtWord.setText(synonyms[i]);
                itemBinding.txtIndex.setText(i + 1 + ". ");

                binding.synonymList.addView(itemBinding.getRoot());

            }
        }
    }

    private void setAntonyms() {

        // Same rule as synonyms: only two or more comma-separated entries show the box.
        if (word.antonym == null || word.antonym.split(",").length == 1) {
            binding.boxAntonym.setVisibility(View.GONE);

        } else {
            binding.antEn.setText(word.word);
            if (mUtil.isValidLanguage(context)) {
                binding.antFa.setText(word.translate);
            } else {
                binding.antFa.setVisibility(View.GONE);
            }

            String[] antonyms = word.antonym.split(",");


            for (int i = 0; i < antonyms.length; i++) {

                SynonymListItemBinding itemBinding = SynonymListItemBinding.inflate(LayoutInflater.from(context));
                // Antonym rows reuse the synonym item layout and only tint its sound icon red.
                int red = ContextCompat.getColor(context, R.color.red);
                itemBinding.icoSound.setColorFilter(red);
                itemBinding.txtWord.setText(antonyms[i]);
                itemBinding.txtIndex.setText(i + 1 + ". ");

                binding.antonymList.addView(itemBinding.getRoot());

            }

        }
    }


    /**
     * Splits the word's example sentences by position into fixed boxes: 0–1 simple, 2–3 mid, 4–5
     * advance, 6 and later usage. With 5 sentences that gives simple [0,2), mid [2,4), advance
     * [4,5) and no usage box; with 8 the usage box gets [6,8).
     */
    private void generateExamples() {

        sentences = new DatabaseRepository(context.getApplication()).getExamples(word.word_id);

        if (!sentences.isEmpty()) {

            binding.boxSimple.setVisibility(View.VISIBLE);

            // Math.min keeps the end index within the list, so one sentence gives subList(0, 1).
            int top = Math.min(2, sentences.size());
            // The int passed as type goes unchanged to SentenceAdapter; each box passes its own
            // value.
            setupSentences(sentences.subList(0, top), binding.simpleList, 1001);


            if (sentences.size() > 2) {

                binding.boxMid.setVisibility(View.VISIBLE);

                int top2 = Math.min(4, sentences.size());
                setupSentences(sentences.subList(2, top2), binding.midList, 1002);


                if (sentences.size() > 4) {

                    binding.boxAdvance.setVisibility(View.VISIBLE);

                    int top3 = Math.min(6, sentences.size());
                    setupSentences(sentences.subList(4, top3), binding.advanceList, 1003);

                } else {
                    binding.boxAdvance.setVisibility(View.GONE);
                }
            } else {
                binding.boxMid.setVisibility(View.GONE);
            }


            // Checked on its own, not inside the mid branch, since the usage box depends only on
            // having more than six sentences.
            if (sentences.size() > 6) {

                binding.boxUsage.setVisibility(View.VISIBLE);
                // Text color, heading and card background all come from the word's cat_id through
                // the helpers below.
                binding.usageCat.setTextColor(ContextCompat.getColor(context, mUtil.getUsageColor(word.cat_id)));
                binding.usageCat.setText(context.getString(R.string.use_in) + " " + getCategoryName());
                binding.bgTitle.setCardBackgroundColor(getUsageCardColor());

                // The usage box takes index 6 onward.
                setupSentences(sentences.subList(6, sentences.size()), binding.usageList, getCategoryType());

            } else {
                binding.boxUsage.setVisibility(View.GONE);
            }


        } else {
            binding.boxSimple.setVisibility(View.GONE);
            binding.boxMid.setVisibility(View.GONE);
            binding.boxAdvance.setVisibility(View.GONE);
        }

    }


    /**
     * Picks a base color by cat_id and keeps only 10% of it as alpha: 255 × 0.10 = 25.5, which
     * Math.round makes 26. An id outside 1–7 leaves color 0, giving alpha 26 over black.
     */
    private int getUsageCardColor() {
        int color = 0;

        switch (word.cat_id) {

            case 1:
            case 2:
                color = ContextCompat.getColor(context, R.color.red);
                break;

            case 3:
                color = ContextCompat.getColor(context, R.color.teal);
                break;

            case 4:
                color = ContextCompat.getColor(context, R.color.purple);
                break;

            case 5:
                color = ContextCompat.getColor(context, R.color.bg500);
                break;

            case 6:
                color = ContextCompat.getColor(context, R.color.bg504);
                break;

            case 7:
                color = ContextCompat.getColor(context, R.color.bg1100);
                break;
        }

        return Color.argb((int) Math.round((255 * 0.10)), Color.red(color), Color.green(color), Color.blue(color));
    }


    /**
     * Maps cat_id to the adapter type for the usage box; ids 1 and 2 share a value, and any id
     * outside 1–7 gives 0.
     */
    private int getCategoryType() {
        switch (word.cat_id) {

            case 1:
            case 2:
                return 1004;

            case 3:
                return 1006;

            case 4:
                return 1005;

            case 5:
                return 1007;

            case 6:
                return 1008;

            case 7:
                return 1009;
        }
        return 0;
    }


    /**
     * Only ids 1–4 have a name; ids 5–7 and any other value give an empty string, so the heading
     * ends in a space after "use in".
     */
    private String getCategoryName() {
        switch (word.cat_id) {

            case 1:
            case 2:
                return context.getString(R.string.ielts);

            case 3:
                return context.getString(R.string.toefl);

            case 4:
                return context.getString(R.string.gre);

            default:
                return "";
        }
    }


    /**
     * Every box gets its own vertical LinearLayoutManager and adapter.
     */
    private void setupSentences(List<Sentence> list, RecyclerView view, int type) {
        view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new SentenceAdapter(context, list, type, word);
        view.setAdapter(adapter);

        // The position is relative to the sublist this box was given, so list.get(position) finds
        // the right sentence without an offset.
        adapter.setAdapterItemClicked((soundButton, position) -> downloadExamples(list.get(position), soundButton, true));

    }


    @Override
    public void onClick(View view) {
        // The US button maps to index 0 and the UK button to index 1, matching the order of
        // mAudios.
        switch (view.getId()) {
            case R.id.btn_bookmark:
                showSavedFolders();
                break;

            case R.id.sound_us:
                setupDownload(0, true);
                break;

            case R.id.sound_uk:
                setupDownload(1, true);
                break;
        }
    }

    /**
     * Online, the word is saved first and the folder bottom sheet opens; its callback sets the
     * bookmark alpha. Offline, the button toggles: a saved word is cleared to "" and faded, an
     * unsaved one goes through saveWord.
     */
    private void showSavedFolders() {

        if (mUtil.isNetworkValid(context)) {
            saveWord();

            FoldersDialogFragment bottomSheet = FoldersDialogFragment.newInstance(context, word, isSaved -> binding.btnBookmark.setAlpha((isSaved ? 1f : 0.25f)));
            bottomSheet.show(getChildFragmentManager(), "bottomSheet");
        } else {
            if (word.saved != null && !word.saved.isEmpty()) {
                word.saved = "";
                new DatabaseRepository(context.getApplication());
                DatabaseRepository.updateWord(word);
                binding.btnBookmark.setAlpha(0.25f);
            } else {
                saveWord();
            }
        }

    }


    /**
     * Does nothing for an already saved word. Otherwise it marks saved as "1" and persists it, and
     * sets the alpha from the update result only when offline, since online the folder dialog's
     * callback sets it.
     */
    private void saveWord() {
        if (word.saved == null || word.saved.isEmpty()) {
            word.saved = "1";

            new DatabaseRepository(context.getApplication());
            boolean result = DatabaseRepository.updateWord(word);
            if (!mUtil.isNetworkValid(context)) {
                binding.btnBookmark.setAlpha((result ? 1f : 0.25f));
            }
        }
    }


    // words and examples
    private void setupAudios() {

        // Names are built from word_id, so id 42 gives "42_us.mp3" and "42_uk.mp3".
        mAudios.clear();
        mAudios.add(word.word_id + "_us.mp3");
        mAudios.add(word.word_id + "_uk.mp3");
        // The US audio starts on open only in the cases setupDownload would not answer with the
        // payment dialog: offline, purchased or free.
        if (!mUtil.isNetworkValid(context) || shared.isPurchased() || mUtil.isFreeData(context, word)) {
            setupDownload(0, true);
        }
    }


    /**
     * Plays the audio at pos (0 US, 1 UK) from local storage, downloading it first if the file is
     * missing. After a clicked download finishes, the next index is fetched with isClick false, so
     * it is stored but nothing plays when it arrives.
     */
    private void setupDownload(int pos, boolean isClick) {

        Log.e("TAG", "download::: " + mAudios.get(pos));

        // The same locked rule as the image; offline the gate is skipped so a file already stored
        // can still play.
        if (mUtil.isNetworkValid(context) && !shared.isPurchased() && !mUtil.isFreeData(context, word)) {
            Utils.showPaymentDialog(context);
        } else {

            if (!mAudios.isEmpty()) {

                // Stays "0" if no name matches pos; only 0 and 1 can match.
                String audioName = "0";

                for (String audio : mAudios) {

                    if (pos == 0 && audio.contains("_us")) {
                        audioName = audio;
                    }
                    if (pos == 1 && audio.contains("_uk")) {
                        audioName = audio;
                    }

                }

                try {

                    // A file already on disk is played straight away, whatever isClick is.
                    if (!mUtil.isFileExist(context, audioName)) {

                        // mUtil.isConnection is checked separately from isNetworkValid; without it
                        // the connection snackbar shows and nothing is downloaded.
                        if (mUtil.isConnection(context)) {

                            // The task gets two arguments in this order: the full URL and the
                            // local file name.
                            List<String> downloadArgs = new ArrayList<>();
                            downloadArgs.add(Constants.URL_SOUND_WORD + audioName);
                            downloadArgs.add(audioName);

                            // No task starts once the activity is destroyed, since the callbacks
                            // touch its views and files directory.
                            if (context != null && !context.isDestroyed()) {
                                String finalAudioName = audioName;
                                DownloadAudioTask downloadTask = new DownloadAudioTask(context.getFilesDir(), new DownloadAudioTask.AsyncDLResponse() {
                                    @Override
                                    public void processFinish() {
                                        showSoundLoading(pos, false);

                                        try {
                                            if (isClick) {
                                                PlayAudioManager.playAudio(getActivity().getFilesDir() + "/" + finalAudioName, getSoundButton(pos), 2);
                                                // Chaining stops at the last index, so a US click
                                                // can prefetch UK but a UK click fetches nothing
                                                // more.
                                                if (pos + 1 < mAudios.size()) {
                                                    setupDownload(pos + 1, false);
                                                }
                                            }

                                        } catch (Exception e) {
                                            if (getActivity() != null && !getActivity().isDestroyed()) {
                                                mUtil.showSnackBar(binding.getRoot(), getString(R.string.error_connection), context);
                                            }
                                            Log.e("TAG", "" + e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void processStart() {
                                        showSoundLoading(pos, true);
                                    }
                                });
                                // Runs on the thread-pool executor, so the US and UK downloads can
                                // run side by side.
                                downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, downloadArgs);
                            }


                        } else {
                            if (context != null && !context.isDestroyed()) {
                                mUtil.showSnackBar(binding.getRoot(), getString(R.string.error_connection), context);
                            }
                        }
                    } else {

                        PlayAudioManager.playAudio(context.getFilesDir() + "/" + audioName, getSoundButton(pos), 2);
                    }
                } catch (Exception e) {

                    Log.e("TAG", "" + e.getMessage());
                }
            }
        }

    }


    /**
     * Swaps a sound icon for a 25 dp spinner and back. The spinner is tagged "loading_sound_" plus
     * pos, so removal finds exactly the one added for that index.
     */
    private void showSoundLoading(int pos, boolean visible) {
        View mButton = getSoundButton(pos);

        if (visible) {
            ProgressBar progressBar = new ProgressBar(context);

            int sizePx = mUtil.dpToPx(context, 25);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(sizePx, sizePx);

            progressBar.setLayoutParams(params);
            progressBar.setTag("loading_sound_" + pos);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)));

            // Index 1 resolves to icUk, so that spinner goes into layoutPrg2; any other index uses
            // icUs and layoutPrg1.
            if (mButton == binding.icUk) {
                binding.icUk.setVisibility(View.GONE);
                binding.layoutPrg2.addView(progressBar);

            } else {
                binding.icUs.setVisibility(View.GONE);
                binding.layoutPrg1.addView(progressBar);
            }
        } else {

            if (mButton == binding.icUk) {
                binding.icUk.setVisibility(View.VISIBLE);
                // Looked up by tag under soundUk and removed from layoutPrg2; if no view has the
                // tag, null is passed to removeView.
                ProgressBar loading = binding.soundUk.findViewWithTag("loading_sound_" + pos);
                binding.layoutPrg2.removeView(loading);
            } else {
                binding.icUs.setVisibility(View.VISIBLE);
                ProgressBar loading = binding.soundUs.findViewWithTag("loading_sound_" + pos);
                binding.layoutPrg1.removeView(loading);
            }

        }

    }


    /**
     * Swaps a sentence row's play icon for a 15 dp white spinner centered in the button, and back
     * when the download ends.
     */
    private void showSentenceLoading(View mButton, boolean visible) {
        // The prefetch on open passes no button.
        if (mButton == null) return;
        ImageView mIcon = mButton.findViewById(R.id.ico_play);

        if (visible) {
            ProgressBar progressBar = new ProgressBar(context);

            int sizePx = mUtil.dpToPx(context, 15);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sizePx, sizePx);
            // mButton must be a ViewGroup, since the bar is added to it directly.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

            progressBar.setLayoutParams(params);
            // One fixed tag per button, so each button holds at most one spinner that can be found
            // again.
            progressBar.setTag("loading_ex");
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));


            mIcon.setVisibility(View.GONE);
            ((ViewGroup) mButton).addView(progressBar);

        } else {

            mIcon.setVisibility(View.VISIBLE);
            ProgressBar loading = mButton.findViewWithTag("loading_ex");
            ((ViewGroup) mButton).removeView(loading);
        }

    }


    /**
     * Public so outside code can get the US or UK icon; any index other than 1 gives the US icon.
     */
    public View getSoundButton(int mPos) {
        View mButton;
        switch (mPos) {

            case 1:
                mButton = binding.icUk;
                break;

            default:
                mButton = binding.icUs;
                break;
        }

        return mButton;
    }


    /**
     * Only the first sentence is prefetched, with no button and no playback; other sentences are
     * downloaded when their play button is tapped.
     */
    private void setupExampleAudio() {
        if (!sentences.isEmpty()) {

            exampleVoices.clear();

            for (int i = 0; i < sentences.size(); i++) {
                exampleVoices.add(sentences.get(i).sound);
            }


            downloadExamples(sentences.get(0), null, false);
        }
    }

    /**
     * Plays one sentence's sound, downloading it to the files directory first if needed. The gate
     * is open offline, when purchased or for free words; otherwise a tap opens the payment dialog
     * and the silent prefetch does nothing.
     */
    private void downloadExamples(Sentence sentence, View clickedButton, boolean onClick) {

        if (!mUtil.isNetworkValid(context) || shared.isPurchased() || mUtil.isFreeData(context, word)) {

            String voicepath = sentence.sound;

            try {

                // The sentence's sound field is both the file name on disk and the part appended
                // to the sound base URL.
                if (!mUtil.isFileExist(context, voicepath)) {

                    if (mUtil.isConnection(context)) {

                        List<String> downloadArgs = new ArrayList<>();
                        downloadArgs.add(Constants.URL_SOUND + voicepath);
                        downloadArgs.add(voicepath);

                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            @SuppressLint("StaticFieldLeak")
                            DownloadAudioTask downloadTask = new DownloadAudioTask(context.getFilesDir(), new DownloadAudioTask.AsyncDLResponse() {
                                @Override
                                public void processFinish() {

                                    showSentenceLoading(clickedButton, false);

                                    try {
                                        // Playback needs both a live activity and a tap; the
                                        // prefetch only stores the file.
                                        if (getActivity() != null && !getActivity().isDestroyed() && onClick)
                                            PlayAudioManager.playAudio(getActivity().getFilesDir() + "/" + voicepath, clickedButton, 1);

                                    } catch (Exception e) {
                                        if (!voice_failed) {
                                            voice_failed = true;
                                        } else {
                                            if (getActivity() != null && !getActivity().isDestroyed()) {
                                                mUtil.showSnackBar(binding.getRoot(), getString(R.string.error_connection), context);
                                            }
                                        }

                                        Log.e("TAG", "" + e.getMessage());
                                    }
                                }

                                @Override
                                public void processStart() {
                                    showSentenceLoading(clickedButton, true);
                                }
                            });
                            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, downloadArgs);
                        }
                    } else {
                        // With no connection the first failure is quiet and later ones show the
                        // snackbar, sharing the voice_failed flag with playback errors.
                        if (!voice_failed) {
                            voice_failed = true;
                        } else if (context != null && !context.isDestroyed()) {
                            mUtil.showSnackBar(binding.getRoot(), getString(R.string.error_connection), context);
                        }
                    }
                } else {

                    // A stored file is played only on a tap, so the prefetch of a file already on
                    // disk does nothing.
                    if (onClick) {
                        PlayAudioManager.playAudio(context.getFilesDir() + "/" + voicepath, clickedButton, 1);
                    }
                }

            } catch (Exception e) {

                Log.e("TAG", "" + e.getMessage());
            }

        } else {
            if (onClick) {
                Utils.showPaymentDialog(context);
            }
        }

    }
}
