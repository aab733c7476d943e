/*
 * Room reads the Category table through these three queries. The two list queries split the rows
 * at id 4, so every row falls in exactly one of them, and each list comes back sorted by id.
 */
package com.pelrolin.englishwordss.Data.Dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.pelrolin.englishwordss.Data.Entity.Category;

import java.util.List;

/**
 * Ids 1 to 4 are the home categories; ids above 4 are the useful ones.
 */
@Dao
public interface CatDao {

    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT * FROM Category WHERE id = :id")
    Category getCategory(int id);

    @Query("SELECT * FROM Category WHERE id <= 4 ORDER BY id")
    List<Category> getCategories();

    @Query("SELECT * FROM Category WHERE id > 4 ORDER BY id")
    List<Category> getUsefuls();
}
