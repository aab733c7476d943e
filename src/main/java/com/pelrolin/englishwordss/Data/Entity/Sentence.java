/*
 * Room entity for an example sentence with its translation and sound, tied to a word through
 * word_id.
 */
package com.pelrolin.englishwordss.Data.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
@Entity
public class Sentence implements Serializable {

    @PrimaryKey
    public Integer id;

    @ColumnInfo(name = "sentence")
    public String sentence;


    @ColumnInfo(name = "translate")
    public String translate;


    @ColumnInfo(name = "word_id")
    public Integer word_id;


    @ColumnInfo(name = "sound")
    public String sound;

}
