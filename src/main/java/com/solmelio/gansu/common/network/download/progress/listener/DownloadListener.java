/*
 * Progress callback for downloads: bytes so far, total length, and whether finished.
 */
package com.solmelio.gansu.common.network.download.progress.listener;

public interface DownloadListener {

    void onProgress(long bytesRead, long contentLength, boolean done);
}
