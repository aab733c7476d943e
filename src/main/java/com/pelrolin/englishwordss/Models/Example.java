/*
 * Plain holder for one example sentence, filled through its setters. priority can be set but has
 * no getter, so nothing reads it back from this class.
 */
package com.pelrolin.englishwordss.Models;

/**
 * One row of tbl_Mem: an example sentence of a word in English and Persian, ordered by priority.
 */
public class Example {
    private int id, wordId, priority;
    private String english, persian;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getWordId() { return wordId; }
    public void setWordId(int wordId) { this.wordId = wordId; }
    public String getEnglish() { return english; }
    public void setEnglish(String english) { this.english = english; }
    public String getPersian() { return persian; }
    public void setPersian(String persian) { this.persian = persian; }
    public void setPriority(int priority) { this.priority = priority; }
}
