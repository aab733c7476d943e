/*
 * Single-method callback that hands a Folder entity back to its caller.
 */
package com.pelrolin.englishwordss.Utils;

import com.pelrolin.englishwordss.Data.Entity.Folder;

public interface AddFolderCallBack {
    void call(Folder folder);
}
