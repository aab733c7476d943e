/*
 * Room entity for a user folder with a name and an image. It is Serializable so it can be passed
 * between screens.
 */
package com.pelrolin.englishwordss.Data.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class Folder implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public Integer id;


    @ColumnInfo(name = "folder_name")
    public String name;

    @ColumnInfo(name = "folder_image")
    public String image;

    public Folder() {
    }

    public Folder(String name) {
        this.name = name;
    }

    /**
     * Holds only the key; name and image stay null.
     */
    public Folder(Integer id) {
        this.id = id;
    }

    public Folder(String name, String image) {
        this.name = name;
        this.image = image;
    }
}
