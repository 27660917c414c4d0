/*
 * Vendored FileDownloader (com.liulishuo.filedownloader) under the SDK's renamed classes: the
 * download task type and its running task b. Types only; the SDK's downloads are not in this build.
 */
package com.norrinix.thirdparty.filedownloader;

public interface BaseDownloadTask {
    interface b {
    }
}
