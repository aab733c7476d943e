package com.pelrolin.englishwordss.Data.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
@Entity
public class Word implements Serializable {

    @PrimaryKey
    public Integer id;

    @ColumnInfo(name = "word")
    public String word;

    /**
     * These four fields are not stored. After loading they stay null unless code sets them.
     */
    @Ignore
    public String pos;

    @Ignore
    public String pronounciation;

    @Ignore
    public String antonym;

    @Ignore
    public String synonym;


    public String image;


    @ColumnInfo(name = "translate")
    public String translate;

    @ColumnInfo(name = "lesson_id")
    public Integer lesson_id;

    @ColumnInfo(name = "cat_id")
    public Integer cat_id;


    @ColumnInfo(name = "word_prog")
    public Integer progress_total=0;


    public Integer progress;

    /**
     * Comma-joined folder ids, for example "3,7". An empty string means the word is in no folder.
     */
    public String saved;

    public Integer word_id;

    @Ignore
    public Integer isSeen=0;


}
