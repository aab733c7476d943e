/*
 * Room access to the Lesson table: pages of one category's lessons, a single lesson, and progress
 * writes. lesson_prog grows by one per call, and a lesson counts as learned once lesson_prog
 * reaches its count column.
 */
package com.pelrolin.englishwordss.Data.Dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.pelrolin.englishwordss.Data.Entity.Lesson;

import java.util.List;

/**
 * Lessons are looked up by lesson_id, the id that words, the purchase gates and the last-lesson
 * setting carry; the shipped rows keep id equal to lesson_id.
 */
@Dao
public interface LessonDao {

    /**
     * LIMIT comes before OFFSET in SQL. For example, offset 10 with size 10 returns the 11th to
     * 20th lessons of catId in id order.
     */
    @Query("SELECT * FROM Lesson WHERE cat_id = :catId ORDER BY id LIMIT :size OFFSET :offset")
    List<Lesson> getLessonList(int catId, int offset, int size);

    @Query("SELECT * FROM Lesson WHERE lesson_id = :id")
    Lesson getLessonByID(int id);

    @Update
    void updateLesson(Lesson lesson);

    /**
     * count is quoted with backticks because the column name clashes with the COUNT keyword.
     */
    @Query("SELECT COUNT(*) FROM Lesson WHERE lesson_prog >= `count`")
    int getAllLearnedLessons();

    /**
     * The increment happens in SQL, so no read-then-write round trip is needed; a lessonId with no
     * row changes nothing.
     */
    @Query("UPDATE Lesson SET lesson_prog = lesson_prog + 1 WHERE lesson_id = :lessonId")
    void updateLessonProgress(int lessonId);
}
