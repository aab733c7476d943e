/*
 * Room access to the Folder table: it lists every folder in id order, inserts one folder, and
 * updates or deletes a folder matched by its primary key.
 */
package com.pelrolin.englishwordss.Data.Dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.pelrolin.englishwordss.Data.Entity.Folder;

import java.util.List;

@Dao
public interface FolderDao {

    @Query("SELECT * FROM Folder ORDER BY id")
    List<Folder> getAllFolders();

    /**
     * Returns the row id that SQLite assigns to the new row.
     */
    @Insert
    long insertFolder(Folder folder);

    @Update
    void updateFolder(Folder folder);

    @Delete
    void deleteFolder(Folder folder);
}
