/*
 * Single-method callback that hands one String argument to whatever implements it.
 */
package com.pelrolin.englishwordss.Utils;

public interface LanguageListener {
    void onClickLang(String lang);
}
