/*
 * Gives the app blocking, synchronous access to its lesson, word, category, folder and
 * example-sentence tables by wrapping every DAO call in a small static AsyncTask subclass. The
 * constructor binds five static DAO fields inside the database-ready callback. Each public method
 * then builds a fresh task around the matching DAO, starts it with execute() so the query runs off
 * the calling thread, and waits on get() for the result. Most row and list results are stored in a
 * field before being returned, so a failed call hands back whatever that field held from an
 * earlier call. The update methods report success as a boolean, and the counting methods fall back
 * to zero.
 */
package com.pelrolin.englishwordss.Data;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.pelrolin.englishwordss.Data.Dao.CatDao;
import com.pelrolin.englishwordss.Data.Dao.FolderDao;
import com.pelrolin.englishwordss.Data.Dao.LessonDao;
import com.pelrolin.englishwordss.Data.Dao.SentenceDao;
import com.pelrolin.englishwordss.Data.Dao.WordDao;
import com.pelrolin.englishwordss.Data.Entity.Category;
import com.pelrolin.englishwordss.Data.Entity.Folder;
import com.pelrolin.englishwordss.Data.Entity.Lesson;
import com.pelrolin.englishwordss.Data.Entity.Sentence;
import com.pelrolin.englishwordss.Data.Entity.Word;
import com.pelrolin.englishwordss.Utils.SharedManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * DatabaseRepository: Handles database operations using AsyncTask
 */

public class DatabaseRepository {

    /**
     * Application context saved by the constructor and read again inside the database callback to
     * reach SharedManager; it is static, so the latest constructed repository sets it for all of
     * them.
     */
    static Context ctx;
    private static final String TAG = "database_tag";
    /**
     * The DAO handles are static and shared by every repository instance and by the static methods
     * below. Each task receives one of them when it is created, so the database callback must have
     * bound it before any query method runs.
     */
    private static LessonDao lessonDao;
    private static WordDao wordDao;
    private static FolderDao folderDao;
    private static SentenceDao sentenceDao;
    private static CatDao catDao;
    /**
     * Holds the result of the last getLessonList call. If a later call fails, that earlier list is
     * returned, or the initial empty list if no call has succeeded yet.
     */
    private List<Lesson> lessonList = new ArrayList<>();
    /**
     * Last result of getLesson; stays null until a lookup succeeds.
     */
    private Lesson lesson;
    /**
     * Last result of getCategory; stays null until a lookup succeeds.
     */
    private Category category;
    /**
     * Shared by getCategories and getUsefuls, so a failure in either returns whichever of the two
     * lists was fetched most recently.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * Static because the static getWord stores its result here; it is shared across all repository
     * instances.
     */
    private static Word word;
    /**
     * Shared by every word-list getter, such as test choices, seen words, saved words and test
     * words. A failed call returns the list left by whichever of them ran last.
     */
    private List<Word> words = new ArrayList<>();
    private List<Folder> folders = new ArrayList<>();
    /**
     * Public static hand-off value: getTestChoices writes it before starting its task, and the
     * task reads it on the background thread. It starts at 4 and keeps the last value written by
     * any caller.
     */
    public static int limit_options = 4;
    private static Folder folder;
    /**
     * Last result of getExamples; starts as an empty list.
     */
    private List<Sentence> examples = new ArrayList<>();

    /**
     * Executes when Repository instantiated, makes sure database is ready to
     * execute queries
     */
    public DatabaseRepository(Application application) {
        // Kept before the callback is registered because the callback reads ctx to reach
        // SharedManager.
        ctx = application.getApplicationContext();
        // Listener to make sure database is ready to execute queries
        DataBase.getInstance(application, instance -> {
            // Each DAO is bound only while its field is still null, so a later repository keeps
            // the handles obtained by the first one.
            if (lessonDao == null)
                lessonDao = instance.LessonDao();
            if (wordDao == null)
                wordDao = instance.WordDao();
            if (catDao == null)
                catDao = instance.CatDao();
            if (folderDao == null)
                folderDao = instance.FolderDao();
            if (sentenceDao == null)
                sentenceDao = instance.SentenceDao();
            // Stores the version value 3 through SharedManager, and only after all five DAO
            // handles are bound.
            SharedManager.getInstance(ctx).setDbVersion(3);
        });
    }


    /**
     * Returns one page of lessons for a category. The three arguments are packed into a single map
     * because the task takes one parameter type. For example, catID 2, offset 20 and size 10
     * become {catId=2, offset=20, size=10}.
     */
    public List<Lesson> getLessonList(int catID, int offset, int size) {
        Map<String, Integer> map = new HashMap<>();
        map.put("size", size);
        map.put("offset", offset);
        map.put("catId", catID);
        try {
            // execute() runs the query on a background thread and get() blocks until it finishes.
            // On interruption or a DAO exception, the previous lessonList is returned unchanged.
            lessonList = new GetLessonListAsync(lessonDao).execute(map).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return lessonList;
    }

    /**
     * The map keys it reads must match the ones put by getLessonList. A missing key would unbox
     * null and throw, and get() would surface that as an ExecutionException.
     */
    private static class GetLessonListAsync extends AsyncTask<Map<String, Integer>, Void, List<Lesson>> {
        private LessonDao lessonDao;

        public GetLessonListAsync(LessonDao lessonDao) {
            this.lessonDao = lessonDao;
        }

        @Override
        protected List<Lesson> doInBackground(Map<String, Integer>... params) {
            return lessonDao.getLessonList(
                    params[0].get("catId"),
                    params[0].get("offset"),
                    params[0].get("size"));
        }
    }

    /**
     * Looks up a single lesson by ID. Returns null if no lookup has succeeded yet, or the
     * previously fetched lesson if this one fails.
     */
    public Lesson getLesson(int ID) {
        try {
            lesson = new getLessonAsync(lessonDao).execute(ID).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return lesson;
    }

    private static class getLessonAsync extends AsyncTask<Integer, Void, Lesson> {
        private LessonDao lessonDao;

        public getLessonAsync(LessonDao lessonDao) {
            this.lessonDao = lessonDao;
        }

        @Override
        protected Lesson doInBackground(Integer... params) {
            return lessonDao.getLessonByID(params[0]);
        }
    }

    /**
     * Fetches one category by id, with the same fallback to the last stored category (initially
     * null) on failure.
     */
    public Category getCategory(int catID) {
        try {
            category = new GetCategoryAsync(catDao).execute(catID).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return category;
    }

    private static class GetCategoryAsync extends AsyncTask<Integer, Void, Category> {
        private CatDao catDao;

        public GetCategoryAsync(CatDao catDao) {
            this.catDao = catDao;
        }

        @Override
        protected Category doInBackground(Integer... params) {
            return catDao.getCategory(params[0]);
        }
    }

    /**
     * Returns true only after the background update has completed. An exception thrown by the DAO
     * arrives here wrapped in an ExecutionException and yields false.
     */
    public boolean updateLesson(Lesson lesson) {
        try {
            new updateLessonAsync(lessonDao).execute(lesson).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Runs the update without producing a value; the caller only waits for it to finish.
     */
    private static class updateLessonAsync extends AsyncTask<Lesson, Void, Void> {
        private LessonDao lessonDao;

        public updateLessonAsync(LessonDao lessonDao) {
            this.lessonDao = lessonDao;
        }

        @Override
        protected Void doInBackground(Lesson... lessons) {
            lessonDao.updateLesson(lessons[0]);
            return null;
        }
    }

    /**
     * Count of learned lessons, unboxed straight from the task result. Returns 0 when the task is
     * interrupted or fails.
     */
    public int getAllLearnedLessons() {
        try {
            return new GetAllLearnedLessonsAsync(lessonDao).execute().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static class GetAllLearnedLessonsAsync extends AsyncTask<Void, Void, Integer> {
        private LessonDao lessonDao;

        public GetAllLearnedLessonsAsync(LessonDao lessonDao) {
            this.lessonDao = lessonDao;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return lessonDao.getAllLearnedLessons();
        }
    }

    /**
     * Count of learned words across the whole word table, with 0 on failure.
     */
    public int getAllLearnedWords() {
        try {
            return new GetLearnedWordsAsync(wordDao).execute().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static class GetLearnedWordsAsync extends AsyncTask<Void, Void, Integer> {
        private WordDao wordDao;

        public GetLearnedWordsAsync(WordDao wordDao) {
            this.wordDao = wordDao;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return wordDao.getLearnedWords();
        }
    }

    /**
     * Gets answer options for a test on the given word. The limit is passed through the static
     * limit_options rather than as a task argument, so it must be written before execute() starts
     * the task.
     */
    public List<Word> getTestChoices(Word word, int limit) {
        limit_options = limit;
        try {
            words = new getTestChoicesAsync(wordDao).execute(word).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return words;
    }

    private static class getTestChoicesAsync extends AsyncTask<Word, Void, List<Word>> {
        private WordDao wordDao;

        public getTestChoicesAsync(WordDao wordDao) {
            this.wordDao = wordDao;
        }

        @Override
        protected List<Word> doInBackground(Word... params) {
            // The word's own id, lesson and category are passed along with one fewer row than the
            // limit. For example, a limit of 4 asks the DAO for 3 rows.
            return wordDao.getTestChoices(
                    params[0].id,
                    params[0].lesson_id,
                    params[0].cat_id,
                    limit_options - 1
            );
        }
    }

    /**
     * Seen words of one lesson; on failure it returns the list left in words by the previous word
     * query.
     */
    public List<Word> getSeenWordsInLesson(int lesson_id) {
        try {
            words = new getSeenWordsLessonAsync(wordDao).execute(lesson_id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return words;
    }

    private static class getSeenWordsLessonAsync extends AsyncTask<Integer, Void, List<Word>> {
        private WordDao wordDao;

        public getSeenWordsLessonAsync(WordDao wordDao) {
            this.wordDao = wordDao;
        }

        @Override
        protected List<Word> doInBackground(Integer... params) {
            return wordDao.getSeenWordsInLesson(params[0]);
        }
    }

    /**
     * Seen words across all lessons, with the same shared-field fallback as the other word lists.
     */
    public List<Word> getSeenWords() {
        try {
            words = new getSeenWordsAsync(wordDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return words;
    }

    private static class getSeenWordsAsync extends AsyncTask<Void, Void, List<Word>> {
        private WordDao wordDao;

        public getSeenWordsAsync(WordDao wordDao) {
            this.wordDao = wordDao;
        }

        @Override
        protected List<Word> doInBackground(Void... voids) {
            return wordDao.getSeenWords();
        }
    }

    /**
     * Static, so it can be called without a repository instance, but it still depends on wordDao
     * having been bound by a constructor call. On failure it returns the last word fetched by any
     * caller.
     */
    public static Word getWord(int id) {
        try {
            word = new getWordAsync(wordDao).execute(id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return word;
    }


    private static class getWordAsync extends AsyncTask<Integer, Void, Word> {
        private WordDao wordDao;

        public getWordAsync(WordDao wordDao) {
            this.wordDao = wordDao;
        }

        @Override
        protected Word doInBackground(Integer... params) {
            return wordDao.getWord(params[0]);
        }
    }

    /**
     * The count is scoped by both the lesson's lesson_id and its cat_id. Returns 0 on failure.
     */
    public int getLearnedWordsInLesson(Lesson lesson) {
        try {
            return new getLearnedWordsInLessonAsync(wordDao).execute(lesson).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static class getLearnedWordsInLessonAsync extends AsyncTask<Lesson, Void, Integer> {
        private WordDao wordDao;

        public getLearnedWordsInLessonAsync(WordDao wordDao) {
            this.wordDao = wordDao;
        }

        @Override
        protected Integer doInBackground(Lesson... lessons) {
            return wordDao.getLearnedWordsInLesson(lessons[0].lesson_id, lessons[0].cat_id);
        }
    }

    /**
     * Any exception is caught and logged under TAG, including a null lesson, since
     * lesson.lesson_id is read inside the try. In that case the previous words list is returned.
     */
    public List<Word> getWordsByLesson(Lesson lesson) {
        try {
            words = new GetWordsByLessonAsync(wordDao).execute(lesson.lesson_id).get();
        } catch (Exception e) {
            Log.e(TAG, "getWordsByLesson: " + e.getMessage());
            e.printStackTrace();
        }
        return words;
    }

    private static class GetWordsByLessonAsync extends AsyncTask<Integer, Void, List<Word>> {
        private WordDao wordDao;

        public GetWordsByLessonAsync(WordDao wordDao) {
            this.wordDao = wordDao;
        }

        @Override
        protected List<Word> doInBackground(Integer... params) {
            // The DAO takes the lesson id as a String, so the boxed Integer is converted here. For
            // example, 12 becomes "12".
            return wordDao.getWordsByLesson(String.valueOf(params[0]));
        }
    }

    /**
     * Learned words counted by the category's id; returns 0 on failure.
     */
    public int getLearnedWordsInCat(Category category) {
        try {
            return new GetLearnedWordsInCatAsync(wordDao).execute(category).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static class GetLearnedWordsInCatAsync extends AsyncTask<Category, Void, Integer> {
        private WordDao wordDao;

        public GetLearnedWordsInCatAsync(WordDao wordDao) {
            this.wordDao = wordDao;
        }

        @Override
        protected Integer doInBackground(Category... categories) {
            return wordDao.getLearnedWordsInCat(categories[0].id);
        }
    }

    /**
     * Static, like getWord. It returns true once the background update completes and false if it
     * is interrupted or the DAO throws.
     */
    public static boolean updateWord(Word word) {
        try {
            new updateWordAsync(wordDao).execute(word).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();

            return false;
        }
        return true;
    }

    private static class updateWordAsync extends AsyncTask<Word, Void, Void> {
        private WordDao wordDao;

        public updateWordAsync(WordDao wordDao) {
            this.wordDao = wordDao;
        }

        @Override
        protected Void doInBackground(Word... words) {
            wordDao.updateWord(words[0]);
            return null;
        }
    }

    /**
     * Loads all categories into the shared categories field; getUsefuls overwrites the same field.
     */
    public List<Category> getCategories() {
        try {
            categories = new GetCategoriesAsync(catDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return categories;
    }

    private static class GetCategoriesAsync extends AsyncTask<Void, Void, List<Category>> {
        private CatDao catDao;

        public GetCategoriesAsync(CatDao catDao) {
            this.catDao = catDao;
        }

        @Override
        protected List<Category> doInBackground(Void... params) {
            return catDao.getCategories();
        }
    }

    /**
     * Loads the category list from the DAO's getUsefuls query into the same field used by
     * getCategories.
     */
    public List<Category> getUsefuls() {
        try {
            categories = new GetUsefulsAsync(catDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return categories;
    }

    private static class GetUsefulsAsync extends AsyncTask<Void, Void, List<Category>> {
        private CatDao catDao;

        public GetUsefulsAsync(CatDao catDao) {
            this.catDao = catDao;
        }

        @Override
        protected List<Category> doInBackground(Void... params) {
            return catDao.getUsefuls();
        }
    }

    /**
     * All folders. On failure the previous list is returned, or an empty list if no call has
     * succeeded yet.
     */
    public List<Folder> getFolders() {
        try {
            folders = new GetFoldersAsync(folderDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return folders;
    }

    private static class GetFoldersAsync extends AsyncTask<Void, Void, List<Folder>> {
        private FolderDao folderDao;

        public GetFoldersAsync(FolderDao folderDao) {
            this.folderDao = folderDao;
        }

        @Override
        protected List<Folder> doInBackground(Void... params) {
            return folderDao.getAllFolders();
        }
    }

    /**
     * Test words for one lesson. The row limit is chosen inside the task from the lesson's
     * category.
     */
    public List<Word> getTestWords(Lesson lesson) {
        try {
            words = new GetTestWordsAsync(wordDao).execute(lesson).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return words;
    }

    private static class GetTestWordsAsync extends AsyncTask<Lesson, Void, List<Word>> {
        private WordDao wordDao;

        public GetTestWordsAsync(WordDao wordDao) {
            this.wordDao = wordDao;
        }

        @Override
        protected List<Word> doInBackground(Lesson... lesson) {
            // Category 5 gets a limit of 5 and every other category gets 4. For example, cat_id 3
            // queries 4 words.
            int limit = lesson[0].cat_id == 5 ? 5 : 4;
            return wordDao.getTestWords(lesson[0].lesson_id, lesson[0].cat_id, limit);
        }
    }

    /**
     * Returns the Long produced by insertFolder, or 0L if the insert is interrupted or throws.
     */
    public static Long addFolder(Folder folder) {
        try {
            return new AddFolderAsync(folderDao).execute(folder).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    private static class AddFolderAsync extends AsyncTask<Folder, Void, Long> {
        private FolderDao folderDao;

        public AddFolderAsync(FolderDao folderDao) {
            this.folderDao = folderDao;
        }

        @Override
        protected Long doInBackground(Folder... folders) {
            return folderDao.insertFolder(folders[0]);
        }
    }

    /**
     * Static folder update; true on completion and false on interruption or a DAO exception.
     */
    public static boolean updateFolder(Folder folder) {
        try {
            new UpdateFolderAsync(folderDao).execute(folder).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private static class UpdateFolderAsync extends AsyncTask<Folder, Void, Void> {
        private FolderDao folderDao;

        public UpdateFolderAsync(FolderDao folderDao) {
            this.folderDao = folderDao;
        }

        @Override
        protected Void doInBackground(Folder... folders) {
            folderDao.updateFolder(folders[0]);
            return null;
        }
    }

    /**
     * Blocks until the delete finishes. Failures are only printed, and the caller gets no signal
     * of them.
     */
    public static void deleteFolder(Folder folder) {
        try {
            new DeleteFolderAsync(folderDao).execute(folder).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private static class DeleteFolderAsync extends AsyncTask<Folder, Void, Void> {
        private FolderDao folderDao;

        public DeleteFolderAsync(FolderDao folderDao) {
            this.folderDao = folderDao;
        }

        @Override
        protected Void doInBackground(Folder... folders) {
            folderDao.deleteFolder(folders[0]);
            return null;
        }
    }

    /**
     * Words saved in the given folder; on failure the shared words list from an earlier call is
     * returned.
     */
    public List<Word> getSavedWords(Folder folder) {
        try {
            words = new GetSavedWordsAsync(wordDao).execute(folder).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return words;
    }

    private static class GetSavedWordsAsync extends AsyncTask<Folder, Void, List<Word>> {
        private WordDao wordDao;

        public GetSavedWordsAsync(WordDao wordDao) {
            this.wordDao = wordDao;
        }

        @Override
        protected List<Word> doInBackground(Folder... folders) {
            // The folder id is turned into four strings shaped as LIKE patterns: the id alone, the
            // id first, the id last and the id between commas in a comma-separated value. For id 7
            // these are "7", "7,%", "%,7" and "%,7,%".
            String id = String.valueOf(folders[0].id);
            return wordDao.getSavedWords(id, id + ",%", "%," + id, "%," + id + ",%");
        }
    }

    /**
     * Test words for a category, with no lesson filter; on failure the earlier words list is
     * returned.
     */
    public List<Word> getTestWordsForKeeping(Integer cat_id) {
        try {
            words = new getTestWordsForKeepingAsync(wordDao).execute(cat_id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return words;
    }

    private static class getTestWordsForKeepingAsync extends AsyncTask<Integer, Void, List<Word>> {
        private WordDao wordDao;

        public getTestWordsForKeepingAsync(WordDao wordDao) {
            this.wordDao = wordDao;
        }

        @Override
        protected List<Word> doInBackground(Integer... cat_id) {
            // Same limit rule as GetTestWordsAsync: category 5 yields 5 rows and any other
            // category yields 4.
            int limit = cat_id[0] == 5 ? 5 : 4;
            return wordDao.getTestWordsForKeeping(cat_id[0], limit);
        }
    }

    /**
     * Test words drawn across all categories, with the caller choosing the limit directly.
     */
    public List<Word> getTestWordsAllCats(int limit) {
        try {
            words = new GetTestWordsAllCatsAsync(wordDao).execute(limit).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return words;
    }

    private static class GetTestWordsAllCatsAsync extends AsyncTask<Integer, Void, List<Word>> {
        private WordDao wordDao;

        public GetTestWordsAllCatsAsync(WordDao wordDao) {
            this.wordDao = wordDao;
        }

        @Override
        protected List<Word> doInBackground(Integer... limit) {
            return wordDao.getTestWordsAllCats(limit[0]);
        }
    }

    /**
     * Example sentences for one word id. On failure it returns the previous examples list,
     * initially empty.
     */
    public List<Sentence> getExamples(int word_id) {
        try {
            examples = new GetExamplesAsync(sentenceDao).execute(word_id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return examples;
    }

    private static class GetExamplesAsync extends AsyncTask<Integer, Void, List<Sentence>> {
        private SentenceDao sentenceDao;

        public GetExamplesAsync(SentenceDao sentenceDao) {
            this.sentenceDao = sentenceDao;
        }

        @Override
        protected List<Sentence> doInBackground(Integer... word_id) {
            return sentenceDao.getExamples(word_id[0]);
        }
    }

    /**
     * Runs the DAO's progress update for a lesson id and returns true once it completes, false on
     * interruption or failure.
     */
    public boolean updateLessonProgress(int lesson_id) {
        try {
            new UpdateLessonProgressAsync(lessonDao).execute(lesson_id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private static class UpdateLessonProgressAsync extends AsyncTask<Integer, Void, Void> {
        private LessonDao lessonDao;

        public UpdateLessonProgressAsync(LessonDao lessonDao) {
            this.lessonDao = lessonDao;
        }

        @Override
        protected Void doInBackground(Integer... lesson_id) {
            lessonDao.updateLessonProgress(lesson_id[0]);
            return null;
        }
    }

    /**
     * Reports whether there are no bookmarks. Any failure is treated as empty, so callers get true
     * when the query cannot run.
     */
    public boolean isSavedEmpty() {
        try {
            return new CheckBookmarksAsync(wordDao).execute().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private static class CheckBookmarksAsync extends AsyncTask<Void, Void, Boolean> {
        private WordDao wordDao;

        public CheckBookmarksAsync(WordDao wordDao) {
            this.wordDao = wordDao;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Empty means the DAO's bookmark count is exactly 0; any positive count gives false.
            return wordDao.checkBookmarks() == 0;
        }
    }

}
