/*
 * Keeps a prebuilt SQLite file from the app assets in the app's databases folder and reads and
 * updates lesson, word, audio and example rows in it. checkDbExist copies the asset when no file
 * exists yet. After that, every query method opens the shared Database connection through
 * openDatabase, maps each cursor row onto a model object by column name, and closes the cursor and
 * then the connection before returning. Lookups that find nothing return an empty list or a blank
 * model object, never null, and some word queries select by the turn column: 0, 1 to 5, or exactly
 * 6.
 */
package com.pelrolin.englishwordss.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.pelrolin.englishwordss.Models.Audio;
import com.pelrolin.englishwordss.Models.Example;
import com.pelrolin.englishwordss.Models.Lesson;
import com.pelrolin.englishwordss.Models.Word;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {
    /**
     * The one connection all query and update methods use; it is separate from the helper's own
     * connection from getReadableDatabase, and those methods close it before they return.
     */
    public SQLiteDatabase Database;
    /**
     * Serves as both the asset file name and the database file name, which is why the copy lands
     * where getDatabasePath looks.
     */
    public static final String DBNAME = Constants.DB_NAME;
    private final Context context;
    /**
     * The helper calls onUpgrade only when this is raised above the version stored in the file.
     */
    public static final int DBVERSION = 1;
    /**
     * Static and reassigned by each constructor to the databases directory with a trailing slash;
     * copydatabase appends DBNAME to it.
     */
    public static String DbLoc = null;
    SharedManager shared;

    public DbHelper(Context context) {
        super(context, DBNAME, null, DBVERSION);
        this.context = context;
        // The parent of the database path is the databases directory; the added slash keeps DbLoc
        // + DBNAME a valid file path.
        DbLoc = context.getDatabasePath(DBNAME).getParent() + "/";
        shared = SharedManager.getInstance(context);
    }

    /**
     * Opens the file directly rather than through the helper, so onCreate and onUpgrade do not run
     * here; without the create flag a missing file makes openDatabase throw SQLiteException, which
     * is why checkDbExist must copy first.
     */
    public void openDatabase() {
        String dbPath = context.getDatabasePath(DBNAME).getPath();
        // A connection that is still open is kept instead of being replaced.
        if (Database != null && Database.isOpen()) {
            return;
        }
        // Read-write mode is needed because updateLesson and updateWord write through this same
        // connection.
        Database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Copies the asset byte for byte over whatever file sits at DbLoc + DBNAME. Any IOException
     * from opening, reading or writing gives false; both streams are closed either way.
     */
    public boolean copydatabase() {
        String outFileName = DbLoc + DBNAME;
        // The asset is opened by the same name as the target file, so DBNAME must match a file in
        // the assets.
        try (InputStream myinput = context.getAssets().open(DBNAME);
             OutputStream myoutput = new FileOutputStream(outFileName)) {
            // Chunks of 1024 bytes; read returns -1 at the end of the asset, which ends the loop.
            byte[] buffer = new byte[1024];
            int length;
            //transfer bytes from input file to output file
            while ((length = myinput.read(buffer)) > 0) {
                // Only length bytes are written because the last chunk is usually short: a
                // 2500-byte asset goes out as 1024, 1024 and 452.
                myoutput.write(buffer, 0, length);
            }
            //close the streams;
            myoutput.flush();
            // The try-with-resources block closes both streams again on exit; these calls make the
            // close happen before the log line.
            myoutput.close();
            myinput.close();
            Log.d("db.db", "database copied.");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void closeDatabase() {
        // The field keeps the closed object, so openDatabase sees isOpen() false next time and
        // opens a fresh connection.
        if (Database != null) {
            Database.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The result is ignored and the db argument unused, so a failed copy here goes unreported.
        copydatabase();
        Log.e("TAG", "database created");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only makes sure the shared connection is open; no table is changed, so raising DBVERSION
        // keeps the file's data as it is.
        if (newVersion > oldVersion) {
            openDatabase();
        }
    }


    public DbHelper checkDbExist() {
        // An existing file, even one older than the asset, is left untouched; only a missing file
        // triggers a copy.
        File database = context.getDatabasePath(DBNAME);

        if (!database.exists()) {
            // Opening through the helper first creates the databases directory, which
            // FileOutputStream needs. It also runs onCreate, which copies once on its own. The
            // helper's connection is closed before the file is copied over again.
            getReadableDatabase().close();
            // Success or failure is only logged; no exception or flag reaches the caller.
            if (copydatabase()) {
                Log.d("db.db", "copy db.db success");
            } else {
                Log.d("db.db", "copy data fail");
            }
        }
        return null;
    }

    //get all lessons
    public List<Lesson> getAllLessons() {
        // Stays empty, not null, when tbl_lesson has no rows.
        List<Lesson> list = new ArrayList<>();
        // Opened only after the list exists; every query method starts this way and ends with
        // closeDatabase.
        openDatabase();

        String query = "Select * from tbl_lesson";
        Cursor cursor = Database.rawQuery(query, null);
        // moveToFirst is false only when the query returned no rows, which goes to the log branch.
        if (cursor.moveToFirst()) {
            do {
                Lesson lesson = new Lesson();
                // Columns are found by name, so their order in the table does not matter; a
                // missing column makes getColumnIndex return -1 and the getter then throws.
                lesson.setId(cursor.getInt(cursor.getColumnIndex("id")));
                lesson.setName(cursor.getString(cursor.getColumnIndex("name")));
                lesson.setEnname(cursor.getString(cursor.getColumnIndex("enname")));
                // count is read as text, not as a number.
                lesson.setCount(cursor.getString(cursor.getColumnIndex("count")));
                lesson.setLearned(cursor.getInt(cursor.getColumnIndex("learned")));
                // Rows keep the order SQLite returns, as no ORDER BY is given.
                list.add(lesson);
            } while (cursor.moveToNext());
        } else {
            Log.d("db.db", "No data found.");
        }
        // The cursor is closed before its connection, since it reads through that connection.
        cursor.close();
        closeDatabase();
        return list;
    }

    //get all favored words
    public List<Word> getAllFavored() {
        List<Word> list = new ArrayList<>();
        openDatabase();

        String query = "Select * from tbl_word Where favorite=?";
        // Only rows whose favorite equals 1 are returned, passed as a bound argument.
        Cursor cursor = Database.rawQuery(query, new String[]{String.valueOf(1)});
        if (cursor.moveToFirst()) {
            do {
                // Each row becomes a new Word with all twelve columns copied; the same mapping
                // appears in every word query below.
                Word word = new Word();
                word.setId(cursor.getInt(cursor.getColumnIndex("id")));
                word.setWord(cursor.getString(cursor.getColumnIndex("word")));
                word.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")));
                word.setType(cursor.getString(cursor.getColumnIndex("type")));
                word.setLessonId(cursor.getInt(cursor.getColumnIndex("lessonId")));
                // percent is kept as text in the model, read with getString.
                word.setPercent(cursor.getString(cursor.getColumnIndex("percent")));
                word.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")));
                word.setPronunciation(cursor.getString(cursor.getColumnIndex("pronunciation")));
                word.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
                word.setTurn(cursor.getInt(cursor.getColumnIndex("turn")));
                word.setStep(cursor.getInt(cursor.getColumnIndex("step")));
                word.setDefinition(cursor.getString(cursor.getColumnIndex("definition")));
                list.add(word);
            } while (cursor.moveToNext());
        } else {
            Log.d("db.db", "No data found.");
        }
        cursor.close();
        closeDatabase();
        return list;
    }


    //get Memorized word list
    public List<Word> getMemorizedWords() {
        List<Word> list = new ArrayList<>();
        openDatabase();

        // Only rows with turn exactly 6 are returned.
        String query = "Select * from tbl_word Where turn=6";
        Cursor cursor = Database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Word word = new Word();
                word.setId(cursor.getInt(cursor.getColumnIndex("id")));
                word.setWord(cursor.getString(cursor.getColumnIndex("word")));
                word.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")));
                word.setType(cursor.getString(cursor.getColumnIndex("type")));
                word.setLessonId(cursor.getInt(cursor.getColumnIndex("lessonId")));
                word.setPercent(cursor.getString(cursor.getColumnIndex("percent")));
                word.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")));
                word.setPronunciation(cursor.getString(cursor.getColumnIndex("pronunciation")));
                word.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
                word.setTurn(cursor.getInt(cursor.getColumnIndex("turn")));
                word.setStep(cursor.getInt(cursor.getColumnIndex("step")));
                word.setDefinition(cursor.getString(cursor.getColumnIndex("definition")));
                list.add(word);
            } while (cursor.moveToNext());
        } else {
            Log.d("db.db", "No data found.");
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    //update lesson
    public void updateLesson(Lesson lesson) {
        openDatabase();
        ContentValues cv = new ContentValues();
        // Only learned is written; name, count and the other columns stay as they are.
        cv.put("learned", lesson.getLearned());
        // Rows are matched by id; if none matches, update changes nothing and its returned row
        // count is ignored, so no error is raised.
        Database.update("tbl_lesson", cv, "id=?", new String[]{String.valueOf(lesson.getId())});
        Log.d("lessonLearned:::", "  " + lesson.getLearned());
        // The shared connection is closed right after the write, as in the read methods.
        closeDatabase();
    }

    //update word
    public void updateWord(Word word) {
        openDatabase();
        ContentValues cv = new ContentValues();
        // Writes favorite, turn, step and percent only; the word text, meaning and other content
        // columns are never changed here.
        cv.put("favorite", word.getFavorite());
        cv.put("turn", word.getTurn());
        cv.put("step", word.getStep());
        cv.put("percent", word.getPercent());
        // The int id is put straight into the where clause, e.g. id=42; with no matching row
        // nothing changes and no error follows.
        Database.update("tbl_word", cv, "id=" + word.getId(), null);
        Log.d("UPDATE:::", word.getWord() + "  updated");
        closeDatabase();
    }

    //get words in this lesson
    public List<Word> getWordsByLessonID(int lessonID) {
        List<Word> list = new ArrayList<>();
        openDatabase();

        // lessonID is an int, so the built clause is always a plain number such as lessonId=3.
        String query = "Select * from tbl_word Where lessonId=" + lessonID;
        Cursor cursor = Database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Word word = new Word();
                word.setId(cursor.getInt(cursor.getColumnIndex("id")));
                word.setWord(cursor.getString(cursor.getColumnIndex("word")));
                word.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")));
                word.setType(cursor.getString(cursor.getColumnIndex("type")));
                word.setLessonId(cursor.getInt(cursor.getColumnIndex("lessonId")));
                word.setPercent(cursor.getString(cursor.getColumnIndex("percent")));
                word.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")));
                word.setPronunciation(cursor.getString(cursor.getColumnIndex("pronunciation")));
                word.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
                word.setTurn(cursor.getInt(cursor.getColumnIndex("turn")));
                word.setStep(cursor.getInt(cursor.getColumnIndex("step")));
                word.setDefinition(cursor.getString(cursor.getColumnIndex("definition")));
                list.add(word);
            } while (cursor.moveToNext());
        } else {
            Log.d("db.db", "No data found.");
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    //search lesson by id
    public Lesson getLessonById(int id) {
        // Returned as is when no row matches, so a miss yields a blank Lesson with default field
        // values rather than null.
        Lesson lesson = new Lesson();
        openDatabase();

        String query = "Select * from tbl_lesson Where id=?";
        Cursor cursor = Database.rawQuery(query, new String[]{String.valueOf(id)});
        // An empty result skips the mapping and the lesson stays blank.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                lesson.setId(cursor.getInt(cursor.getColumnIndex("id")));
                lesson.setName(cursor.getString(cursor.getColumnIndex("name")));
                lesson.setEnname(cursor.getString(cursor.getColumnIndex("enname")));
                lesson.setCount(cursor.getString(cursor.getColumnIndex("count")));
                lesson.setLearned(cursor.getInt(cursor.getColumnIndex("learned")));
            } else {
                Log.d("db.db", "No data found.");
            }
        }

        cursor.close();
        closeDatabase();
        return lesson;
    }

    //get audio between wordIDs
    public List<Audio> getAudioBetweenWordIDs(int wordID1, int wordID2) {
        List<Audio> audios = new ArrayList<>();
        openDatabase();

        // Both ends are inclusive: 10 and 12 select wordIds 10, 11 and 12; if wordID1 is larger
        // than wordID2 the list is empty. No ORDER BY is given, so row order is up to SQLite.
        String query = "Select * from tbl_Audio Where wordId>= " + wordID1 + " and wordId<= " + wordID2;
        Cursor cursor = Database.rawQuery(query, null);
        // Each row maps to an Audio with id, wordId and path.
        if (cursor.moveToFirst()) {
            do {
                Audio audio = new Audio();
                audio.setId(cursor.getInt(cursor.getColumnIndex("id")));
                audio.setWordId(cursor.getInt(cursor.getColumnIndex("wordId")));
                audio.setPath(cursor.getString(cursor.getColumnIndex("path")));
                audios.add(audio);
            } while (cursor.moveToNext());
        } else {
            Log.d("db.db", "No data found.");
        }
        cursor.close();
        closeDatabase();
        return audios;
    }

    //get audio by word ID
    public List<Audio> getAudioByWordID(int id) {
        Log.d("AUDIO==", "wordId= " + id);
        List<Audio> audios = new ArrayList<>();
        openDatabase();

        String query = "Select * from tbl_Audio Where wordId=?";
        // All audio rows for the one word, in no set order.
        Cursor cursor = Database.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                Audio audio = new Audio();
                audio.setId(cursor.getInt(cursor.getColumnIndex("id")));
                audio.setWordId(cursor.getInt(cursor.getColumnIndex("wordId")));
                audio.setPath(cursor.getString(cursor.getColumnIndex("path")));
                audios.add(audio);
            } while (cursor.moveToNext());
            // Logged only when at least one row was found.
            Log.d("AUDIO==", audios.size() + "   ");
        } else {
            Log.d("AUDIO==", "No data found.");
        }
        cursor.close();
        closeDatabase();
        return audios;
    }

    //get examples wordIDs
    public List<Example> getExampleListByWordIDs(int id1, int id2) {
        List<Example> examples = new ArrayList<>();
        openDatabase();

        // Inclusive range on wordId, as in getAudioBetweenWordIDs, but sorted by id.
        String query = "Select * from tbl_Mem Where wordId>= " + id1 + " and wordId<= " + id2 + "  order by id";
        Cursor cursor = Database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // Each row maps to an Example with id, wordId, english, persian and priority.
                Example example = new Example();
                example.setId(cursor.getInt(cursor.getColumnIndex("id")));
                example.setWordId(cursor.getInt(cursor.getColumnIndex("wordId")));
                example.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
                example.setPersian(cursor.getString(cursor.getColumnIndex("persian")));
                example.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
                examples.add(example);
            } while (cursor.moveToNext());
        } else {
            Log.d("db.db", "No data found.");
        }
        cursor.close();
        closeDatabase();
        return examples;
    }

    //get examples by wordID
    public List<Example> getExampleListByWordID(int id) {
        List<Example> examples = new ArrayList<>();
        openDatabase();

        // Sorted by priority; rows with equal priority have no set order.
        String query = "Select * from tbl_Mem Where wordId=?  order by priority";
        Cursor cursor = Database.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                Example example = new Example();
                example.setId(cursor.getInt(cursor.getColumnIndex("id")));
                example.setWordId(cursor.getInt(cursor.getColumnIndex("wordId")));
                example.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
                example.setPersian(cursor.getString(cursor.getColumnIndex("persian")));
                example.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
                examples.add(example);
            } while (cursor.moveToNext());
        } else {
            Log.d("db.db", "No data found.");
        }
        cursor.close();
        closeDatabase();
        return examples;
    }

    //get word by wordID
    public Word getWordById(int id) {
        // As in getLessonById, a missing id gives a blank Word, not null.
        Word word = new Word();
        openDatabase();

        String query = "Select * from tbl_word Where id=?";
        Cursor cursor = Database.rawQuery(query, new String[]{String.valueOf(id)});
        // A getCount() of 0 skips the mapping, leaving the blank Word.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                word.setId(cursor.getInt(cursor.getColumnIndex("id")));
                word.setWord(cursor.getString(cursor.getColumnIndex("word")));
                word.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")));
                word.setType(cursor.getString(cursor.getColumnIndex("type")));
                word.setLessonId(cursor.getInt(cursor.getColumnIndex("lessonId")));
                word.setPercent(cursor.getString(cursor.getColumnIndex("percent")));
                word.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")));
                word.setPronunciation(cursor.getString(cursor.getColumnIndex("pronunciation")));
                word.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
                word.setTurn(cursor.getInt(cursor.getColumnIndex("turn")));
                word.setStep(cursor.getInt(cursor.getColumnIndex("step")));
                word.setDefinition(cursor.getString(cursor.getColumnIndex("definition")));
            } else {
                Log.d("db.db", "No data found.");
            }
        }
        cursor.close();
        closeDatabase();
        return word;
    }

    //get words with TURN 1-5
    public List<Word> getWordsWithTurn1To5() {
        List<Word> list = new ArrayList<>();
        openDatabase();

        // Both bounds are inclusive, so rows with turn 0 or turn 6 are excluded.
        String query = "Select * from tbl_word Where turn>=1 and turn<=5";
        Cursor cursor = Database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Word word = new Word();
                word.setId(cursor.getInt(cursor.getColumnIndex("id")));
                word.setWord(cursor.getString(cursor.getColumnIndex("word")));
                word.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")));
                word.setType(cursor.getString(cursor.getColumnIndex("type")));
                word.setLessonId(cursor.getInt(cursor.getColumnIndex("lessonId")));
                word.setPercent(cursor.getString(cursor.getColumnIndex("percent")));
                word.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")));
                word.setPronunciation(cursor.getString(cursor.getColumnIndex("pronunciation")));
                word.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
                word.setTurn(cursor.getInt(cursor.getColumnIndex("turn")));
                word.setStep(cursor.getInt(cursor.getColumnIndex("step")));
                word.setDefinition(cursor.getString(cursor.getColumnIndex("definition")));
                list.add(word);
            } while (cursor.moveToNext());
        } else {
            Log.d("db.db", "No data found.");
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    //get new words (TURN=0) (less than N)
    public List<Word> getNewWordsWithTurn0(int limit) {
        List<Word> list = new ArrayList<>();
        openDatabase();

        // limit is concatenated as a number: 0 returns no rows and, in SQLite, a negative LIMIT
        // means no limit. Without ORDER BY the query does not fix which turn-0 rows come first.
        String query = "Select * from tbl_word Where turn=0 limit " + limit;
        Cursor cursor = Database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Word word = new Word();
                word.setId(cursor.getInt(cursor.getColumnIndex("id")));
                word.setWord(cursor.getString(cursor.getColumnIndex("word")));
                word.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")));
                word.setType(cursor.getString(cursor.getColumnIndex("type")));
                word.setLessonId(cursor.getInt(cursor.getColumnIndex("lessonId")));
                word.setPercent(cursor.getString(cursor.getColumnIndex("percent")));
                word.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")));
                word.setPronunciation(cursor.getString(cursor.getColumnIndex("pronunciation")));
                word.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
                word.setTurn(cursor.getInt(cursor.getColumnIndex("turn")));
                word.setStep(cursor.getInt(cursor.getColumnIndex("step")));
                word.setDefinition(cursor.getString(cursor.getColumnIndex("definition")));
                list.add(word);
            } while (cursor.moveToNext());
        } else {
            Log.d("db.db", "No data found.");
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    //get new words (TURN=0) with id not below minId, at most limit
    public List<Word> getNewWordsWithTurn0FromId(int minId, int limit) {
        List<Word> list = new ArrayList<>();
        openDatabase();

        // minId is bound and inclusive while limit is concatenated: minId 120 with limit 10
        // returns at most ten turn-0 words whose id is 120 or more, in no set order.
        String query = "Select * from tbl_word Where turn=0 and id>=? limit " + limit;
        Cursor cursor = Database.rawQuery(query, new String[]{String.valueOf(minId)});
        if (cursor.moveToFirst()) {
            do {
                Word word = new Word();
                word.setId(cursor.getInt(cursor.getColumnIndex("id")));
                word.setWord(cursor.getString(cursor.getColumnIndex("word")));
                word.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")));
                word.setType(cursor.getString(cursor.getColumnIndex("type")));
                word.setLessonId(cursor.getInt(cursor.getColumnIndex("lessonId")));
                word.setPercent(cursor.getString(cursor.getColumnIndex("percent")));
                word.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")));
                word.setPronunciation(cursor.getString(cursor.getColumnIndex("pronunciation")));
                word.setSynonym(cursor.getString(cursor.getColumnIndex("synonym")));
                word.setTurn(cursor.getInt(cursor.getColumnIndex("turn")));
                word.setStep(cursor.getInt(cursor.getColumnIndex("step")));
                word.setDefinition(cursor.getString(cursor.getColumnIndex("definition")));
                list.add(word);
            } while (cursor.moveToNext());
        } else {
            Log.d("db.db", "No data found.");
        }
        cursor.close();
        closeDatabase();
        return list;
    }


}
