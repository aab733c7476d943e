package com.pelrolin.englishwordss.utils;

/**
 * Callback that hands a language string to whatever handles a language click.
 */
public interface LanguageListener {
    void onClickLang(String lang);
}
