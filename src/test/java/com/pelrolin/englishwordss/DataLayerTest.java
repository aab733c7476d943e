/*
 * Checks DatabaseRepository against the database shipped in the app's assets, using fixed ids from
 * that file: category 5, lessons 1178 and 1180, and words 502 to 504. The first test reads
 * categories, one lesson's words with their example sentences and the folder list through a new
 * repository, then adds a folder. The second test copies the asset database and strips it back to
 * a version-1 state with raw SQL. It then checks that a repository opened on that file brings back
 * the removed rows and keeps the user's folder. Each test begins with AppRunner.freshProcess.
 */
package com.pelrolin.englishwordss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Data.Entity.Category;
import com.pelrolin.englishwordss.Data.Entity.Folder;
import com.pelrolin.englishwordss.Data.Entity.Lesson;
import com.pelrolin.englishwordss.Data.Entity.Sentence;
import com.pelrolin.englishwordss.Data.Entity.Word;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * The Robolectric application builds every repository and also gives the database path and the
     * asset stream.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        AppRunner.freshProcess();
    }

    /**
     * Finds the lesson by id or throws AssertionError, so a lesson missing from the list fails
     * here instead of producing a null later.
     */
    private static Lesson lesson(List<Lesson> lessons, int lessonId) {
        return lessons.stream().filter(l -> l.lesson_id == lessonId).findFirst().orElseThrow(AssertionError::new);
    }

    @Test
    public void repositoryReadsShippedDataAndListsAddedFolder() {
        DatabaseRepository repo = new DatabaseRepository(app);
        List<Category> useful = repo.getUsefuls();
        // The useful categories must be exactly 5, 6 and 7 in that order; an extra or reordered
        // category fails.
        assertEquals(List.of(5, 6, 7), useful.stream().map(c -> c.id).collect(Collectors.toList()));
        for (Category c : useful) assertTrue(c.name_fa != null && c.count > 0 && c.duration > 0 && c.lesson > 0);

        Lesson free = lesson(repo.getLessonList(5, 0, 10), 1178);
        // Lesson 1178 must list a positive count and duration and no progress yet.
        assertTrue(free.count > 0 && free.duration > 0 && free.progress == 0);
        List<Word> words = repo.getWordsByLesson(free);
        // The lesson's count column has to match the number of word rows it returns.
        assertEquals((int) free.count, words.size());
        // Every word needs all text fields non-null, category 5 and word_id equal to id, and must
        // start with no progress, unseen and with an empty saved value.
        for (Word w : words)
            assertTrue(w.word + " lacks a field", w.translate != null && w.pos != null && w.pronounciation != null
                    && w.synonym != null && w.antonym != null && w.cat_id == 5 && w.word_id.equals(w.id)
                    && w.progress == 0 && w.progress_total == 0 && w.isSeen == 0 && "".equals(w.saved));
        List<Sentence> examples = repo.getExamples(words.get(0).word_id);
        assertFalse(examples.isEmpty());
        assertNotNull(examples.get(0).sentence);

        // Folder 1 exists before any folder is added; the static addFolder returns the new row id,
        // which is then looked up in a fresh folder list.
        assertEquals(1, (int) repo.getFolders().get(0).id);
        long id = DatabaseRepository.addFolder(new Folder("Travel"));
        Folder added = repo.getFolders().stream().filter(f -> f.id == id).findFirst().orElseThrow(AssertionError::new);
        assertEquals("Travel", added.name);
    }

    @Test
    public void version1DatabaseGetsTheMigrationsRows() throws Exception {
        // The file is written where the repository opens its database, before any repository
        // exists, so the repository meets this older file.
        File file = app.getDatabasePath("data.db");
        file.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open("data.db")) {
            Files.copy(in, file.toPath());
        }
        // Version 1: the shipped content without what the two migration scripts add, plus a user's folder.
        try (SQLiteDatabase v1 = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            Object[] added = {1180};
            // SQL gives AND precedence over OR, so this deletes every sentence of lesson 1180's
            // words plus those sentences of words 502 to 504 whose id is not a multiple of 10.
            v1.execSQL("DELETE FROM Sentence WHERE word_id IN (SELECT id FROM tbl_word WHERE lesson_id = ?)"
                    + " OR word_id IN (502, 503, 504) AND id % 10 != 0", added);
            v1.execSQL("DELETE FROM tbl_word WHERE lesson_id = ?", added);
            v1.execSQL("DELETE FROM Lesson WHERE lesson_id = ?", added);
            // Category 5 gets lesson 2, count 7 and duration 14, its totals without the third
            // lesson.
            v1.execSQL("UPDATE Category SET lesson = ?, count = ?, duration = ? WHERE id = ?", new Object[]{2, 7, 14, 5});
            v1.execSQL("INSERT INTO Folder (folder_name) VALUES (?)", new Object[]{"Mine"});
            // The version number is set last, inside the same open, so the repository sees a
            // version-1 file with all the edits above in place.
            v1.setVersion(1);
        }

        DatabaseRepository repo = new DatabaseRepository(app);
        Lesson third = lesson(repo.getLessonList(5, 0, 10), 1180);
        // Lesson 1180 is listed again with 6 words, and every word has a fresh state.
        assertEquals(6, (int) third.count);
        List<Word> words = repo.getWordsByLesson(third);
        assertEquals(6, words.size());
        for (Word w : words) assertTrue(w.cat_id == 5 && w.word_id.equals(w.id) && w.progress == 0 && "".equals(w.saved));
        // Sentence index 1 of word 502 is one of the rows deleted above, and it is back after the
        // upgrade.
        assertEquals("Let's begin the lesson.", repo.getExamples(502).get(1).sentence);
        // The count rises from the 7 set above to 13, which is those 7 plus the 6 words of lesson
        // 1180.
        assertEquals(13, (int) repo.getUsefuls().get(0).count);
        // The user's "Mine" folder survives as the second folder, after folder 1.
        assertEquals("Mine", repo.getFolders().get(1).name);
    }
}
