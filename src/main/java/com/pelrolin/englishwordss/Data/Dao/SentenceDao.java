/*
 * One Room query that returns every Sentence row whose word_id matches, as a list that is empty
 * when the word has none.
 */
package com.pelrolin.englishwordss.Data.Dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.pelrolin.englishwordss.Data.Entity.Sentence;

import java.util.List;

@Dao
public interface SentenceDao {

    // In id order: ShowWordFragment takes the level and usage boxes by position.
    @Query("SELECT * FROM Sentence WHERE word_id = :wordId ORDER BY id")
    List<Sentence> getExamples(int wordId);
}
