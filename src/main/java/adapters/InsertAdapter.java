/*
 * Inserts rows into Room tables. createQuery and bind switch on the same mode, so the column order
 * in each SQL string must match the order of the values passed to bindAll. bindAll then maps each
 * Java value to a SQLite type by placeholder position, and nullif(?, 0) is placed wherever the id
 * sits in that order.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import adshow.AdShow;
import adshow.BookMark;
import adshow.ClipboardEntity;
import adshow.LoadHistoryEntity;
import adshow.SearchEngine;
import adshow.TabBrowserItem;

import app.localvideo.LocalVideo;

import com.drarelor.database.file.SuperFile;

import converter.JsonConverters;

/**
 * The insertion adapter of every table, picked by mode: 7 ad_show_form, 8 bookmark_form,
 * 9 load_history_form, 10 clipboard_form, 11 search_engine, 12 tab_browser_item, 13 super_file,
 * 14 local_video_form.
 * An id of 0 becomes NULL, so SQLite assigns the next one.
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    public final int mode;

    /**
     * Mode 13 and every mode not listed fall to the default branch in both switches, which means
     * the super_file query and a SuperFile cast.
     */
    public InsertAdapter(Object dao, RoomDatabase database, int mode) {
        super(database);
        this.dao = dao;
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        // Bookmark, history and clipboard inserts use OR ABORT and fail on a constraint conflict;
        // every other mode uses OR REPLACE and overwrites the conflicting row.
        switch (this.mode) {
            case 7:
                return "INSERT OR REPLACE INTO `ad_show_form` (`interstitial_ad_show_count`,`rewarded_ad`,`id`) VALUES (?,?,nullif(?, 0))";
            case 8:
                return "INSERT OR ABORT INTO `bookmark_form` (`title`,`http_url`,`create_time`,`code`,`hash_icon`,`is_collect`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            case 9:
                return "INSERT OR ABORT INTO `load_history_form` (`title`,`http_url`,`create_time`,`code`,`hash_icon`,`is_collect`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            case 10:
                return "INSERT OR ABORT INTO `clipboard_form` (`url`,`time`,`code`,`id`) VALUES (?,?,?,nullif(?, 0))";
            case 11:
                return "INSERT OR REPLACE INTO `search_engine` (`title`,`http_url`,`search_url`,`code`,`is_collect`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            case 12:
                // Here the id is the first column, so in mode 12 nullif wraps the first
                // placeholder, unlike modes 7 to 11, which put it last.
                return "INSERT OR REPLACE INTO `tab_browser_item` (`id`,`title`,`url`,`tabWebPageId`,`isFocus`) VALUES (nullif(?, 0),?,?,?,?)";
            case 14:
                return "INSERT OR REPLACE INTO `local_video_form` (`id`,`fileName`,`code_id`,`size`,`duration`,`path`,`time`,`html_url`,`is_new`,`is_select`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            default:
                // There are 31 columns and 31 placeholders, with the id first; the default bind
                // branch passes 31 values in the same order.
                return "INSERT OR REPLACE INTO `super_file` (`id`,`html_url`,`file_type`,`online_play_url`,`resolution`,`video_file_path`,`status`,`video_download_http_url`,`auto_download_http_url`,`audio_content_length`,`video_content_length`,`file_content_length`,`is_can_block`,`m3u8_download_http_url`,`m3u8_original_http_url`,`flat_online_counts`,`flat_cache_counts`,`cache_file_content_length`,`percent`,`speed`,`title`,`code`,`url_Code`,`create_time`,`url_download`,`cover`,`web_cookies`,`subtitle_url`,`web_headers`,`file_cache_part`,`hls_file_cache_part`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Each case casts entity to its mode's type, so an entity that does not match the mode
        // throws ClassCastException.
        switch (this.mode) {
            case 7: {
                AdShow a = (AdShow) entity;
                // The id goes last, matching the final nullif(?, 0) of the ad_show_form query.
                bindAll(statement, a.interstitialAdShowCounts, a.rewardedAdCounts, a.id);
                return;
            }
            case 8: {
                BookMark b = (BookMark) entity;
                bindAll(statement, b.title, b.httpUrl, b.createAt, b.code, b.hashIcon, b.isCollect, b.id);
                return;
            }
            case 9: {
                LoadHistoryEntity h = (LoadHistoryEntity) entity;
                bindAll(statement, h.title, h.httpUrl, h.createAt, h.code, h.hashIcon, h.isCollect, h.id);
                return;
            }
            case 10: {
                ClipboardEntity c = (ClipboardEntity) entity;
                bindAll(statement, c.url, c.time, c.code, c.id);
                return;
            }
            case 11: {
                SearchEngine s = (SearchEngine) entity;
                bindAll(statement, s.title, s.httpUrl, s.searchUrl, s.code, s.isCollect, s.id);
                return;
            }
            case 12: {
                TabBrowserItem t = (TabBrowserItem) entity;
                // The id goes first to match the tab_browser_item column list.
                bindAll(statement, t.id, t.title, t.url, t.tabWebPageId, t.isFocus);
                return;
            }
            case 14: {
                LocalVideo v = (LocalVideo) entity;
                // LocalVideo's vid fills the id column, so a vid of 0 is inserted as NULL.
                bindAll(statement, v.vid, v.fileName, v.codeID, v.size, v.duration, v.path, v.time, v.html_url, v.is_new, v.is_select, v.type);
                return;
            }
            default: {
                SuperFile f = (SuperFile) entity;
                // Same encoding as SuperFileAdapter: headers always as JSON, empty cache parts as NULL.
                String cacheParts = f.fileCachePart == null || f.fileCachePart.isEmpty() ? null : JsonConverters.codec.encode(f.fileCachePart);
                String hlsParts = f.hlsFileCachePart == null || f.hlsFileCachePart.isEmpty() ? null : JsonConverters.codec.encode(f.hlsFileCachePart);
                // webHeaders is always encoded to JSON text, while the two cache-part lists become
                // NULL when empty.
                bindAll(statement, f.id, f.htmlUrl, f.fileType, f.onlinePlayUrl, f.resolution, f.videoFilePath, f.status,
                        f.videoDownloadHttpUrl, f.autoDownloadHttpUrl, f.audioContentLength, f.videoContentLength,
                        f.fileContentLength, f.isCanBlock, f.m3u8DownloadHttpUrl, f.m3u8OriginalHttpUrl, f.flatOnlineCounts,
                        f.flatCacheCounts, f.cacheFileContentLength, f.percent, f.speed, f.title, f.code, f.urlCode,
                        f.createTime, f.urlDownload, f.cover, f.webCookies, f.subtitleUrl,
                        JsonConverters.codec.encode(f.webHeaders), cacheParts, hlsParts);
            }
        }
    }

    /** Binds values to placeholders 1..n: null, text, integer (booleans as 1/0) or real. */
    public static void bindAll(SupportSQLiteStatement statement, Object... values) {
        // Placeholders are 1-based, so values[0] binds to index 1.
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (v == null) {
                statement.bindNull(i + 1);
            } else if (v instanceof String) {
                statement.bindString(i + 1, (String) v);
            } else if (v instanceof Boolean) {
                // Booleans are checked before the Number fallback because Boolean is not a Number;
                // true is stored as 1 and false as 0.
                statement.bindLong(i + 1, (Boolean) v ? 1L : 0L);
            } else if (v instanceof Float || v instanceof Double) {
                // Float and Double are bound as REAL, so a float such as percent keeps its
                // fraction.
                statement.bindDouble(i + 1, ((Number) v).doubleValue());
            } else {
                // Any other value is cast to Number and bound through longValue; for example,
                // Integer 5 becomes 5. A value that is not a Number here throws
                // ClassCastException.
                statement.bindLong(i + 1, ((Number) v).longValue());
            }
        }
    }
}
