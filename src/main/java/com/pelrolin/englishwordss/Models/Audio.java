/*
 * Plain holder with no logic. id can be set but has no getter, so only wordId and path can be read
 * back.
 */
package com.pelrolin.englishwordss.Models;

/**
 * One row of tbl_Audio: a pronunciation file name (appended to R.string.url_audio) of a word.
 */
public class Audio {
    private int id, wordId;
    private String path;

    public void setId(int id) { this.id = id; }
    public int getWordId() { return wordId; }
    public void setWordId(int wordId) { this.wordId = wordId; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
