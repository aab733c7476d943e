/*
 * Room entity for a lesson inside a category, with its word count, duration and the progress that
 * QuizFragment raises and ResultFragment reads to skip finished lessons.
 */
package com.pelrolin.englishwordss.Data.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
@Entity
public class Lesson implements Serializable {

    @PrimaryKey
    public Integer id;

    @ColumnInfo(name = "lesson_name")
    public String name;


    /**
     * This column is separate from the primary key id; ResultFragment compares it with 1178 when
     * deciding whether to show the payment dialog.
     */
    @ColumnInfo(name = "lesson_id")
    public Integer lesson_id;

    /**
     * Minutes and number of words. QuizFragment divides by both, so rows must hold non-zero values.
     */
    public Integer duration;


    public Integer count;


    @ColumnInfo(name = "cat_id")
    public Integer cat_id;

    /**
     * Starts at 0. ResultFragment treats a lesson as finished once progress reaches count, for
     * example 20 of 20.
     */
    @ColumnInfo(name = "lesson_prog")
    public Integer progress=0;

    public Lesson() {
    }

    /**
     * Leaves lesson_id and duration null.
     */
    public Lesson(int id, String name, int progress, int count, int cat_id) {
        this.id = id;
        this.name = name;
        this.progress = progress;
        this.count = count;
        this.cat_id = cat_id;
    }
}
