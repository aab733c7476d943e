/*
 * Room queries over tbl_word for the lesson, test and review screens. A word counts as learned
 * when progress is at least 4 or progress_total is above 0. The test pickers take the opposite set
 * and sort it by id, so repeated calls return the same first words until those words are answered.
 */
package com.pelrolin.englishwordss.Data.Dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelrolin.englishwordss.Data.Entity.Word;

import java.util.List;

/**
 * Implemented by the hand-kept WordDao_Impl; each query string must stay the one it runs.
 */
@Dao
public interface WordDao {

    /**
     * With REPLACE, inserting a word whose primary key already exists overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWord(Word word);

    @Update
    void updateWord(Word word);

    @Query("SELECT * FROM tbl_word where ID =:ID")
    Word getWord(int ID);

    @Query("SELECT COUNT(*) FROM tbl_word")
    Integer getAllWordsCount();

    /**
     * Distractors for a quiz on wordID: other words of the same category, from this lesson or any
     * earlier one, that have a synonym, in random order, up to limit rows.
     */
    @Query("SELECT * FROM tbl_word WHERE lesson_id <= :lessonID AND cat_id= :cID AND id != :wordID  AND synonym IS NOT NULL ORDER BY RANDOM() LIMIT :limit")
    List<Word> getTestChoices(int wordID, int lessonID, int cID, int limit);

    @Query("SELECT * FROM tbl_word WHERE lesson_id =:lessonID")
    List<Word> getWordsByLesson(String lessonID);

    @Query("SELECT * FROM tbl_word WHERE cat_id= :catID AND lesson_id= :lessonID  AND progress <4 ORDER BY id LIMIT :count")
    List<Word> getTestWords(int lessonID, int catID, int count);

    @Query("SELECT * FROM tbl_word WHERE isSeen = 1")
    List<Word> getSeenWords();

    @Query("SELECT * FROM tbl_word WHERE lesson_id = :lessonID AND isSeen = 1")
    List<Word> getSeenWordsInLesson(int lessonID);

    @Query("SELECT COUNT(*) FROM tbl_word WHERE (progress >=4 OR progress_total > 0)")
    Integer getLearnedWords();

    @Query("SELECT COUNT(*) FROM tbl_word WHERE lesson_id =:id AND cat_id= :cID AND (progress >=4 OR progress_total > 0)")
    Integer getLearnedWordsInLesson(int id, int cID);

    @Query("SELECT COUNT(*) FROM tbl_word WHERE cat_id= :catID AND (progress >=4 OR progress_total > 0)")
    Integer getLearnedWordsInCat(int catID);

    /**
     * The caller supplies the exact value and three LIKE patterns. A row is returned when saved
     * equals the value or matches any of the patterns.
     */
    @Query("SELECT * FROM tbl_word WHERE saved = :value OR saved LIKE :prefix OR saved LIKE :suffix OR saved LIKE :middle")
    List<Word> getSavedWords(String value, String prefix, String suffix, String middle);

    /**
     * Only words that were never learned by either rule: progress below 4 and progress_total still
     * 0.
     */
    @Query("SELECT * FROM tbl_word WHERE cat_id = :catID AND progress <4 AND progress_total=0 ORDER BY id LIMIT :count")
    List<Word> getTestWordsForKeeping(Integer catID, int count);

    /**
     * Same rule as getTestWordsForKeeping, but across every category with id above 4 instead of
     * one category.
     */
    @Query("SELECT * FROM tbl_word WHERE cat_id > 4 AND progress <4 AND progress_total=0 ORDER BY id LIMIT :count")
    List<Word> getTestWordsAllCats(int count);

    /**
     * Counts rows whose saved is neither empty nor null; any result above 0 means at least one
     * such row exists.
     */
    @Query("SELECT COUNT(*) FROM tbl_word WHERE saved != '' AND saved IS NOT NULL")
    Integer checkBookmarks();
}
