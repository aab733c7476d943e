/*
 * Read-only holder that Gson fills from the meta object. A missing key leaves the flag false and
 * the count null, so callers must handle null before parsing the count as a number.
 */
package com.pelrolin.englishwordss.Models;

/**
 * The meta part of Ad (JSON key "meta"): whether the app-open ad may show on first use, and how
 * many words of the free lesson are open (a number as text).
 */
public class Meta {
    private boolean show_appopen_firsttime;
    private String open_words_count;

    public boolean getShow_appopen_firsttime() { return show_appopen_firsttime; }

    public String getOpen_words_count() { return open_words_count; }
}
