package com.norrinix;

import com.norrinix.thirdparty.filedownloader.BaseDownloadTask;

/**
 * Every callback takes a BaseDownloadTask.b; b and c return a boolean.
 */
public interface TaskEventListener {
    boolean b(BaseDownloadTask.b task);

    boolean c(BaseDownloadTask.b task);

    void a(BaseDownloadTask.b task);
}
