/*
 * Callback that lets a caller set a seek bar's progress.
 */
package com.pelrolin.englishwordss.Utils;

public interface SeekBarController {
    void setSeekBarProgress(int progress);
}
