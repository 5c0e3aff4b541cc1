/*
 * Runs a prepared Room query against the super_file table and turns the cursor rows back into
 * SuperFile objects, reversing the column layout that SuperFileAdapter writes. call() chooses by
 * kind: kinds 0 and 1 return loadAll()'s list of every row, and any other kind returns a SuperFile
 * built from the first row, or null when there is none. Each path resolves column positions by
 * name once and then maps every field. NULL text becomes null, is_can_block becomes a boolean, and
 * the headers and two cache-part columns become a map and collections. Every opened cursor is
 * closed in a finally, while kind decides when the statement is released.
 */
package app.download;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import cache.CachePartParser;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import com.drarelor.database.file.SuperFile;

public final class SuperFileQuery implements Callable {
    /**
     * Values 0 and 1 return every row through loadAll() and differ only in when the statement is
     * released. Any other value makes call() return at most one SuperFile.
     */
    public final int kind;
    /**
     * Only its database field is used, as the database that runs the statement.
     */
    public final SuperFileDao dao;
    /**
     * Run exactly as received, since nothing in this class binds arguments to it. Every kind
     * except 0 calls release() on it at the end of each query.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the three values as given. No query runs until call() or loadAll() is invoked.
     */
    public SuperFileQuery(SuperFileDao dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    // Kind 0 keeps the statement until finalize(); any other kind releases it once the rows are read.
    public final ArrayList loadAll() {
        switch (this.kind) {
            case 0: {
                // The cursor is opened before the try, so a failure here leaves nothing to close.
                // In this branch the statement stays held in every case until finalize().
                Cursor cursor = dao.database.query(statement);
                ArrayList list;
                try {
                    // Every column position is resolved by name once, before any row is read, and
                    // the loop then reads by index. getColumnIndexOrThrow throws when a name is
                    // absent from the result, so a query that selects fewer columns fails before
                    // building any SuperFile, and the finally still closes the cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int htmlUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "html_url");
                    int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_type");
                    int onlinePlayUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "online_play_url");
                    int resolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
                    int videoFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_file_path");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int videoDownloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_download_http_url");
                    int autoDownloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_download_http_url");
                    int audioContentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_content_length");
                    int videoContentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_content_length");
                    int fileContentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_content_length");
                    int canBlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_can_block");
                    int m3u8DownloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "m3u8_download_http_url");
                    int m3u8OriginalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "m3u8_original_http_url");
                    int flatOnlineCountsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flat_online_counts");
                    int flatCacheCountsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flat_cache_counts");
                    int cacheFileContentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cache_file_content_length");
                    int percentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "percent");
                    int speedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int urlCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_Code");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int urlDownloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_download");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int webCookiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web_cookies");
                    int subtitleUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle_url");
                    int webHeadersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web_headers");
                    int fileCachePartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_cache_part");
                    int hlsFileCachePartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hls_file_cache_part");
                    // Sized to the row count up front. A query with no rows returns an empty list,
                    // not null.
                    list = new ArrayList<>(cursor.getCount());

                    // A fresh cursor sits before the first row, so moveToNext() visits each row
                    // exactly once and stops when it returns false.
                    while (cursor.moveToNext()) {
                        // The id is read as an int, matching the int field the adapter binds with
                        // bindLong.
                        int id = cursor.getInt(idIndex);
                        // isNull is checked before getString for every nullable text column, so
                        // SQL NULL becomes a Java null. The int and long columns are read directly
                        // with no such check.
                        String htmlUrl = cursor.isNull(htmlUrlIndex) ? null : cursor.getString(htmlUrlIndex);
                        int fileType = cursor.getInt(fileTypeIndex);
                        String onlinePlayUrl = cursor.isNull(onlinePlayUrlIndex) ? null : cursor.getString(onlinePlayUrlIndex);
                        String resolution = cursor.isNull(resolutionIndex) ? null : cursor.getString(resolutionIndex);
                        String videoFilePath = cursor.isNull(videoFilePathIndex) ? null : cursor.getString(videoFilePathIndex);
                        int status = cursor.getInt(statusIndex);
                        String videoDownloadUrl = cursor.isNull(videoDownloadUrlIndex) ? null : cursor.getString(videoDownloadUrlIndex);
                        String autoDownloadUrl = cursor.isNull(autoDownloadUrlIndex) ? null : cursor.getString(autoDownloadUrlIndex);
                        // Lengths are read as long, so values beyond the int range survive the
                        // round trip.
                        long audioContentLength = cursor.getLong(audioContentLengthIndex);
                        long videoContentLength = cursor.getLong(videoContentLengthIndex);
                        long fileContentLength = cursor.getLong(fileContentLengthIndex);
                        boolean canBlock;
                        // Any non-zero stored value counts as true. SuperFileAdapter writes 1 or
                        // 0, and a stored 2 would also read as true.
                        if (cursor.getInt(canBlockIndex) != 0) {
                            canBlock = true;
                        } else {
                            canBlock = false;
                        }

                        String m3u8DownloadUrl = cursor.isNull(m3u8DownloadUrlIndex) ? null : cursor.getString(m3u8DownloadUrlIndex);
                        String m3u8OriginalUrl = cursor.isNull(m3u8OriginalUrlIndex) ? null : cursor.getString(m3u8OriginalUrlIndex);
                        int flatOnlineCounts = cursor.getInt(flatOnlineCountsIndex);
                        int flatCacheCounts = cursor.getInt(flatCacheCountsIndex);
                        long cacheFileContentLength = cursor.getLong(cacheFileContentLengthIndex);
                        // The adapter binds percent with bindDouble, and reading it with getFloat
                        // narrows the value to float precision.
                        float percent = cursor.getFloat(percentIndex);
                        String speed;
                        // speed, title, code and the other text columns below use the same null
                        // check, written out as if/else.
                        if (cursor.isNull(speedIndex)) {
                            speed = null;
                        } else {
                            speed = cursor.getString(speedIndex);
                        }

                        String title;
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }

                        String code;
                        if (cursor.isNull(codeIndex)) {
                            code = null;
                        } else {
                            code = cursor.getString(codeIndex);
                        }

                        String urlCode;
                        if (cursor.isNull(urlCodeIndex)) {
                            urlCode = null;
                        } else {
                            urlCode = cursor.getString(urlCodeIndex);
                        }

                        // create_time comes back as the same long the adapter stored at position
                        // 24.
                        long createTime = cursor.getLong(createTimeIndex);
                        String urlDownload;
                        if (cursor.isNull(urlDownloadIndex)) {
                            urlDownload = null;
                        } else {
                            urlDownload = cursor.getString(urlDownloadIndex);
                        }

                        String cover;
                        if (cursor.isNull(coverIndex)) {
                            cover = null;
                        } else {
                            cover = cursor.getString(coverIndex);
                        }

                        String webCookies;
                        if (cursor.isNull(webCookiesIndex)) {
                            webCookies = null;
                        } else {
                            webCookies = cursor.getString(webCookiesIndex);
                        }

                        String subtitleUrl;
                        if (cursor.isNull(subtitleUrlIndex)) {
                            subtitleUrl = null;
                        } else {
                            subtitleUrl = cursor.getString(subtitleUrlIndex);
                        }

                        // The raw headers text, or null when the column is NULL, goes through
                        // c_2.K. A null result throws IllegalStateException, which leaves the
                        // loop, skips the return and discards the rows built so far, so one such
                        // row fails the whole list.
                        Map webHeaders = com.bumptech.glide.c_2.K(cursor.isNull(webHeadersIndex) ? null : cursor.getString(webHeadersIndex));
                        if (webHeaders == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
                        }

                        // Both cache-part columns are passed to CachePartParser as text or null.
                        // SuperFileAdapter writes NULL for a null or empty collection, so a row
                        // with no cache parts holds NULL here.
                        ConcurrentHashMap fileCachePart = CachePartParser.parseFileCachePart(cursor.isNull(fileCachePartIndex) ? null : cursor.getString(fileCachePartIndex));
                        CopyOnWriteArraySet hlsFileCachePart = CachePartParser.parseHlsFileCachePart(cursor.isNull(hlsFileCachePartIndex) ? null : cursor.getString(hlsFileCachePartIndex));
                        // Arguments are positional and follow the table's column order. Their
                        // order must match SuperFile's constructor parameters, and a new column
                        // has to be added at the same position in every mapping.
                        list.add(new SuperFile(id, htmlUrl, fileType, onlinePlayUrl, resolution, videoFilePath, status, videoDownloadUrl, autoDownloadUrl, audioContentLength, videoContentLength, fileContentLength, canBlock, m3u8DownloadUrl, m3u8OriginalUrl, flatOnlineCounts, flatCacheCounts, cacheFileContentLength, percent, speed,
                                title, code, urlCode, createTime, urlDownload, cover, webCookies, subtitleUrl, webHeaders, fileCachePart, hlsFileCachePart));
                    }
                } finally {
                    cursor.close();
                }
                // Reached only when every row mapped without throwing, and by then the cursor is
                // closed.
                return list;
            }
            default: {
                // If opening the cursor throws, the finally block is never entered, so
                // statement.release() is skipped as well.
                Cursor cursor = dao.database.query(statement);
                ArrayList list;
                try {
                    // Same column lookup as the kind 0 branch. A missing column throws here, and
                    // the finally below still closes the cursor and releases the statement.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int htmlUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "html_url");
                    int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_type");
                    int onlinePlayUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "online_play_url");
                    int resolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
                    int videoFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_file_path");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int videoDownloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_download_http_url");
                    int autoDownloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_download_http_url");
                    int audioContentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_content_length");
                    int videoContentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_content_length");
                    int fileContentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_content_length");
                    int canBlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_can_block");
                    int m3u8DownloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "m3u8_download_http_url");
                    int m3u8OriginalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "m3u8_original_http_url");
                    int flatOnlineCountsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flat_online_counts");
                    int flatCacheCountsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flat_cache_counts");
                    int cacheFileContentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cache_file_content_length");
                    int percentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "percent");
                    int speedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int urlCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_Code");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int urlDownloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_download");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int webCookiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web_cookies");
                    int subtitleUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle_url");
                    int webHeadersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web_headers");
                    int fileCachePartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_cache_part");
                    int hlsFileCachePartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hls_file_cache_part");
                    // An empty result still gives an empty list, and the finally releases the
                    // statement before it is returned.
                    list = new ArrayList<>(cursor.getCount());

                    // Row mapping is identical to the kind 0 branch, so any change to the columns
                    // has to be made in both loops and in call().
                    while (cursor.moveToNext()) {
                        // Values come out in the same order and with the same null handling as in
                        // the kind 0 loop.
                        int id = cursor.getInt(idIndex);
                        String htmlUrl = cursor.isNull(htmlUrlIndex) ? null : cursor.getString(htmlUrlIndex);
                        int fileType = cursor.getInt(fileTypeIndex);
                        String onlinePlayUrl = cursor.isNull(onlinePlayUrlIndex) ? null : cursor.getString(onlinePlayUrlIndex);
                        String resolution = cursor.isNull(resolutionIndex) ? null : cursor.getString(resolutionIndex);
                        String videoFilePath = cursor.isNull(videoFilePathIndex) ? null : cursor.getString(videoFilePathIndex);
                        int status = cursor.getInt(statusIndex);
                        String videoDownloadUrl = cursor.isNull(videoDownloadUrlIndex) ? null : cursor.getString(videoDownloadUrlIndex);
                        String autoDownloadUrl = cursor.isNull(autoDownloadUrlIndex) ? null : cursor.getString(autoDownloadUrlIndex);
                        // As in the kind 0 loop, numeric columns are read without an isNull check.
                        long audioContentLength = cursor.getLong(audioContentLengthIndex);
                        long videoContentLength = cursor.getLong(videoContentLengthIndex);
                        long fileContentLength = cursor.getLong(fileContentLengthIndex);
                        boolean canBlock;
                        // Same rule as above: 0 is false and any other value is true.
                        if (cursor.getInt(canBlockIndex) != 0) {
                            canBlock = true;
                        } else {
                            canBlock = false;
                        }

                        String m3u8DownloadUrl = cursor.isNull(m3u8DownloadUrlIndex) ? null : cursor.getString(m3u8DownloadUrlIndex);
                        String m3u8OriginalUrl = cursor.isNull(m3u8OriginalUrlIndex) ? null : cursor.getString(m3u8OriginalUrlIndex);
                        int flatOnlineCounts = cursor.getInt(flatOnlineCountsIndex);
                        int flatCacheCounts = cursor.getInt(flatCacheCountsIndex);
                        long cacheFileContentLength = cursor.getLong(cacheFileContentLengthIndex);
                        // Read as float although it was written as double, as in the kind 0
                        // branch.
                        float percent = cursor.getFloat(percentIndex);
                        String speed;
                        if (cursor.isNull(speedIndex)) {
                            speed = null;
                        } else {
                            speed = cursor.getString(speedIndex);
                        }

                        String title;
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }

                        String code;
                        if (cursor.isNull(codeIndex)) {
                            code = null;
                        } else {
                            code = cursor.getString(codeIndex);
                        }

                        String urlCode;
                        if (cursor.isNull(urlCodeIndex)) {
                            urlCode = null;
                        } else {
                            urlCode = cursor.getString(urlCodeIndex);
                        }

                        long createTime = cursor.getLong(createTimeIndex);
                        String urlDownload;
                        if (cursor.isNull(urlDownloadIndex)) {
                            urlDownload = null;
                        } else {
                            urlDownload = cursor.getString(urlDownloadIndex);
                        }

                        String cover;
                        if (cursor.isNull(coverIndex)) {
                            cover = null;
                        } else {
                            cover = cursor.getString(coverIndex);
                        }

                        String webCookies;
                        if (cursor.isNull(webCookiesIndex)) {
                            webCookies = null;
                        } else {
                            webCookies = cursor.getString(webCookiesIndex);
                        }

                        String subtitleUrl;
                        if (cursor.isNull(subtitleUrlIndex)) {
                            subtitleUrl = null;
                        } else {
                            subtitleUrl = cursor.getString(subtitleUrlIndex);
                        }

                        // A null result from c_2.K throws here. The finally still closes the
                        // cursor and releases the statement, and the caller gets the exception
                        // instead of a partial list.
                        Map webHeaders = com.bumptech.glide.c_2.K(cursor.isNull(webHeadersIndex) ? null : cursor.getString(webHeadersIndex));
                        if (webHeaders == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
                        }

                        // Produces the concurrent map and set types that SuperFile takes for its
                        // two cache-part fields.
                        ConcurrentHashMap fileCachePart = CachePartParser.parseFileCachePart(cursor.isNull(fileCachePartIndex) ? null : cursor.getString(fileCachePartIndex));
                        CopyOnWriteArraySet hlsFileCachePart = CachePartParser.parseHlsFileCachePart(cursor.isNull(hlsFileCachePartIndex) ? null : cursor.getString(hlsFileCachePartIndex));
                        // One SuperFile is added per row in cursor order, so the list keeps
                        // whatever order the query's SQL gives.
                        list.add(new SuperFile(id, htmlUrl, fileType, onlinePlayUrl, resolution, videoFilePath, status, videoDownloadUrl, autoDownloadUrl, audioContentLength, videoContentLength, fileContentLength, canBlock, m3u8DownloadUrl, m3u8OriginalUrl, flatOnlineCounts, flatCacheCounts, cacheFileContentLength, percent, speed,
                                title, code, urlCode, createTime, urlDownload, cover, webCookies, subtitleUrl, webHeaders, fileCachePart, hlsFileCachePart));
                    }
                } finally {
                    // The cursor is closed before statement.release() is called. Kind 1 reaches this
                    // branch, so every loadAll() for kind 1 ends with release(), even when a row throws.
                    cursor.close();
                    statement.release();
                }
                // The list is returned only after both the cursor close and the release in the
                // finally have run.
                return list;
            }
        }
    }

    @Override
    public final Object call() {
        // Entry point for the Callable. Kinds 0 and 1 share loadAll(), which switches on kind
        // again to decide on release, while other kinds use the single-row path below.
        switch (this.kind) {
            case 0:
                return loadAll();
            case 1:
                return loadAll();
            // Any kind other than 0 and 1 maps at most one row and returns it as an Object: the
            // SuperFile, or null.
            default: {
                RoomDatabase database = dao.database;
                Cursor cursor = database.query(statement);
                // Assigned only inside the try, so a value is returned only if mapping the first
                // row succeeded.
                Object result;
                try {
                    // Every column is resolved even though only one row is read, so a missing
                    // column throws even on an empty result.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int htmlUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "html_url");
                    int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_type");
                    int onlinePlayUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "online_play_url");
                    int resolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
                    int videoFilePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_file_path");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int videoDownloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_download_http_url");
                    int autoDownloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_download_http_url");
                    int audioContentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_content_length");
                    int videoContentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_content_length");
                    int fileContentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_content_length");
                    int canBlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_can_block");
                    int m3u8DownloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "m3u8_download_http_url");
                    int m3u8OriginalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "m3u8_original_http_url");
                    int flatOnlineCountsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flat_online_counts");
                    int flatCacheCountsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flat_cache_counts");
                    int cacheFileContentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cache_file_content_length");
                    int percentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "percent");
                    int speedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int urlCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_Code");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int urlDownloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_download");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int webCookiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web_cookies");
                    int subtitleUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle_url");
                    int webHeadersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web_headers");
                    int fileCachePartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_cache_part");
                    int hlsFileCachePartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hls_file_cache_part");
                    // Stays null when the query matches no row.
                    result = null;
                    // moveToFirst() reads only the first row. If the query yields three rows, the
                    // second and third are ignored and never mapped.
                    if (cursor.moveToFirst()) {
                        // Field reads match loadAll() one for one, apart from a few null checks
                        // written as if blocks instead of ternaries.
                        int id = cursor.getInt(idIndex);
                        String htmlUrl = cursor.isNull(htmlUrlIndex) ? null : cursor.getString(htmlUrlIndex);
                        int fileType = cursor.getInt(fileTypeIndex);
                        String onlinePlayUrl = cursor.isNull(onlinePlayUrlIndex) ? null : cursor.getString(onlinePlayUrlIndex);
                        String resolution = cursor.isNull(resolutionIndex) ? null : cursor.getString(resolutionIndex);
                        String videoFilePath = cursor.isNull(videoFilePathIndex) ? null : cursor.getString(videoFilePathIndex);
                        int status = cursor.getInt(statusIndex);
                        String videoDownloadUrl = cursor.isNull(videoDownloadUrlIndex) ? null : cursor.getString(videoDownloadUrlIndex);
                        String autoDownloadUrl = cursor.isNull(autoDownloadUrlIndex) ? null : cursor.getString(autoDownloadUrlIndex);
                        long audioContentLength = cursor.getLong(audioContentLengthIndex);
                        long videoContentLength = cursor.getLong(videoContentLengthIndex);
                        long fileContentLength = cursor.getLong(fileContentLengthIndex);
                        // Same non-zero test as in loadAll(), written as one expression.
                        boolean canBlock = cursor.getInt(canBlockIndex) != 0;
                        String m3u8DownloadUrl;
                        if (cursor.isNull(m3u8DownloadUrlIndex)) {
                            m3u8DownloadUrl = null;
                        } else {
                            m3u8DownloadUrl = cursor.getString(m3u8DownloadUrlIndex);
                        }

                        String m3u8OriginalUrl;
                        if (cursor.isNull(m3u8OriginalUrlIndex)) {
                            m3u8OriginalUrl = null;
                        } else {
                            m3u8OriginalUrl = cursor.getString(m3u8OriginalUrlIndex);
                        }

                        int flatOnlineCounts = cursor.getInt(flatOnlineCountsIndex);
                        int flatCacheCounts = cursor.getInt(flatCacheCountsIndex);
                        long cacheFileContentLength = cursor.getLong(cacheFileContentLengthIndex);
                        // percent narrows from the stored double to float here too.
                        float percent = cursor.getFloat(percentIndex);
                        String speed;
                        if (cursor.isNull(speedIndex)) {
                            speed = null;
                        } else {
                            speed = cursor.getString(speedIndex);
                        }

                        String title;
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }

                        String code;
                        if (cursor.isNull(codeIndex)) {
                            code = null;
                        } else {
                            code = cursor.getString(codeIndex);
                        }

                        String urlCode;
                        if (cursor.isNull(urlCodeIndex)) {
                            urlCode = null;
                        } else {
                            urlCode = cursor.getString(urlCodeIndex);
                        }

                        long createTime = cursor.getLong(createTimeIndex);
                        String urlDownload;
                        if (cursor.isNull(urlDownloadIndex)) {
                            urlDownload = null;
                        } else {
                            urlDownload = cursor.getString(urlDownloadIndex);
                        }

                        String cover;
                        if (cursor.isNull(coverIndex)) {
                            cover = null;
                        } else {
                            cover = cursor.getString(coverIndex);
                        }

                        String webCookies;
                        if (cursor.isNull(webCookiesIndex)) {
                            webCookies = null;
                        } else {
                            webCookies = cursor.getString(webCookiesIndex);
                        }

                        String subtitleUrl;
                        if (cursor.isNull(subtitleUrlIndex)) {
                            subtitleUrl = null;
                        } else {
                            subtitleUrl = cursor.getString(subtitleUrlIndex);
                        }

                        // As in loadAll(), a null result from c_2.K throws IllegalStateException,
                        // so the call fails instead of returning a SuperFile with a null header
                        // map.
                        Map webHeaders = com.bumptech.glide.c_2.K(cursor.isNull(webHeadersIndex) ? null : cursor.getString(webHeadersIndex));
                        if (webHeaders == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
                        }

                        // fileCachePart follows the same text-or-null rule before parsing.
                        ConcurrentHashMap fileCachePart = CachePartParser.parseFileCachePart(cursor.isNull(fileCachePartIndex) ? null : cursor.getString(fileCachePartIndex));
                        // Reads the HLS cache-part text into its own variable first. The value
                        // passed to the parser is the same text-or-null that loadAll() passes
                        // inline.
                        String hlsFileCachePartJson = null;
                        if (!cursor.isNull(hlsFileCachePartIndex)) {
                            hlsFileCachePartJson = cursor.getString(hlsFileCachePartIndex);
                        }

                        CopyOnWriteArraySet hlsFileCachePart = CachePartParser.parseHlsFileCachePart(hlsFileCachePartJson);
                        // Same positional argument order as the two loops in loadAll().
                        result = new SuperFile(id, htmlUrl, fileType, onlinePlayUrl, resolution, videoFilePath, status, videoDownloadUrl, autoDownloadUrl, audioContentLength, videoContentLength, fileContentLength, canBlock, m3u8DownloadUrl, m3u8OriginalUrl, flatOnlineCounts, flatCacheCounts, cacheFileContentLength, percent, speed, title,
                                code, urlCode, createTime, urlDownload, cover, webCookies, subtitleUrl, webHeaders, fileCachePart, hlsFileCachePart);
                    }
                } finally {
                    // Same order as in loadAll(): close the cursor, then call statement.release(), even
                    // if reading the row threw.
                    cursor.close();
                    statement.release();
                }
                // Null when the result had no rows. Callers get the SuperFile or null as an
                // Object.
                return result;
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Only kind 0 calls statement.release() here, because its loadAll() branch skips that call.
        // Every other path calls release() after each query. Kind 0 returns without calling
        // super.finalize().
        switch (this.kind) {
            case 0:
                // Finalization is driven by the garbage collector, so kind 0's statement stays
                // held for an unspecified time after its last loadAll().
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
