// Stand-in for the CC VOD SDK (com.bokecc.sdk.mobile.download, not served; its cloud cannot be reached here): what
// a Downloader reports, from its own thread.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.HuodeException;

public interface DownloadListener {
    /** The file's extension (".mp4"), told before the first bytes; the file is the base path plus it. */
    void getFormat(String format);

    void handleProcess(long downloaded, long total, String videoId);

    /** A failure, with the status the download is left in. */
    void handleException(HuodeException exception, int status);

    void handleStatus(String videoId, int status);

    void handleCancel(String videoId);
}
