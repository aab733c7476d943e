/*
 * Plain holder for one lesson, filled through its setters. count stays text and has no getter, so
 * it cannot be read back from this class, while learned is an int that callers both set and read.
 */
package com.pelrolin.englishwordss.Models;

/**
 * One row of tbl_lesson in sqlite_504.db: names in Persian and English, the word count as stored
 * text and how many of its words were learned in the Leitner box.
 */
public class Lesson {
    private int id, learned;
    private String name, enname, count;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEnname() { return enname; }
    public void setEnname(String enname) { this.enname = enname; }
    public void setCount(String count) { this.count = count; }
    public int getLearned() { return learned; }
    public void setLearned(int learned) { this.learned = learned; }
}
