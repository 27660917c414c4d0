package com.norrinix;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * Every callback takes a running download task; b and c return a boolean.
 */
public interface TaskEventListener {
    boolean b(BaseDownloadTask.IRunningTask task);

    boolean c(BaseDownloadTask.IRunningTask task);

    void a(BaseDownloadTask.IRunningTask task);
}
