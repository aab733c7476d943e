/*
 * Click callback that passes two ints, from and position, to its handler.
 */
package com.pelrolin.englishwordss.Utils;

public interface ClickItemListener {
    void onClicked(int from, int position);
}
