/*
 * Room entity stored in tbl_word, holding a word with its translation, synonyms and image, plus
 * the study state that the quiz and folder screens update.
 */
package com.pelrolin.englishwordss.Data.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
@Entity(tableName = "tbl_word")
public class Word implements Serializable {

    @PrimaryKey
    public Integer id;

    @ColumnInfo(name = "word")
    public String word;

    public String pos;

    public String pronounciation;

    public String antonym;

    public String synonym;


    public String image;


    @ColumnInfo(name = "translate")
    public String translate;

    @ColumnInfo(name = "lesson_id")
    public Integer lesson_id;

    @ColumnInfo(name = "cat_id")
    public Integer cat_id;


    /**
     * Defaults to 0. QuizFragment raises lesson progress only while this is still 0.
     */
    @ColumnInfo(name = "progress_total")
    public Integer progress_total=0;


    /**
     * Counts right answers in QuizFragment, capped at 4.
     */
    public Integer progress;

    /**
     * Comma-joined folder ids such as "1,3", rewritten by FoldersDialogFragment.
     */
    public String saved;

    public Integer word_id;

    public Integer isSeen=0;


}
