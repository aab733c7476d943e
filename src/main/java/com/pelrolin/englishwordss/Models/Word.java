/*
 * Plain holder for one word row, filled field by field through its setters. It holds no logic and
 * checks no ranges, so turn and step keep whatever values the reader stores.
 */
package com.pelrolin.englishwordss.Models;

/**
 * One row of tbl_word in sqlite_504.db as DbHelper reads it. turn is the Leitner box the word is in
 * (0 unseen, 1 to 5 in the box, 6 memorised) and step how far it has gone through that turn.
 */
public class Word {
    /**
     * favorite is an int rather than a boolean, so callers compare it with a number.
     */
    private int id, lessonId, favorite, turn, step;
    /**
     * percent is kept as text; type has a setter but no getter.
     */
    private String word, meaning, type, percent, pronunciation, synonym, definition;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public String getMeaning() { return meaning; }
    public void setMeaning(String meaning) { this.meaning = meaning; }
    public void setType(String type) { this.type = type; }
    public int getLessonId() { return lessonId; }
    public void setLessonId(int lessonId) { this.lessonId = lessonId; }
    public String getPercent() { return percent; }
    public void setPercent(String percent) { this.percent = percent; }
    public int getFavorite() { return favorite; }
    public void setFavorite(int favorite) { this.favorite = favorite; }
    public String getPronunciation() { return pronunciation; }
    public void setPronunciation(String pronunciation) { this.pronunciation = pronunciation; }
    public String getSynonym() { return synonym; }
    public void setSynonym(String synonym) { this.synonym = synonym; }
    /**
     * Values outside 0 to 6 are not rejected here; the range is kept by whoever calls setTurn.
     */
    public int getTurn() { return turn; }
    public void setTurn(int turn) { this.turn = turn; }
    public int getStep() { return step; }
    public void setStep(int step) { this.step = step; }
    public String getDefinition() { return definition; }
    public void setDefinition(String definition) { this.definition = definition; }
}
