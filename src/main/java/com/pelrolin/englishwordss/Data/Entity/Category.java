/*
 * Room entity for one category row, holding an English name, a second name, a colour, an image,
 * and lesson, duration and word counts. It is Serializable, so a whole row can travel in a Bundle
 * or an Intent extra.
 */
package com.pelrolin.englishwordss.Data.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
@Entity
public class Category implements Serializable {

    @PrimaryKey
    public Integer id;

    @ColumnInfo(name = "name")
    public String name;

    /**
     * The field is name_fa but the column is "name_move", so SQL written against this table must
     * use the column name.
     */
    @ColumnInfo(name = "name_move")
    public String name_fa;

    @ColumnInfo(name = "color")
    public String color;

    @ColumnInfo(name = "image")
    public String image;


    public Integer lesson;

    /**
     * Minutes. CategoryActivity unboxes it, so rows must not leave it null.
     */
    public Integer duration;

    public Integer count;


    public Category() {
    }

    /**
     * Leaves name_fa, color, lesson and duration null.
     */
    public Category(int id, String name, String image, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.image = image;

    }

    public Category(int id, String name, String name_fa, String image,String color) {
        this.id = id;
        this.name = name;
        this.name_fa = name_fa;
        this.color=color;
        this.image = image;

    }
}
