/*
 * Supplies Room with the SQL and the parameter values to delete or rewrite one row of the
 * super_file table from a SuperFile. The final kind field picks the mode: 0 gives a delete keyed
 * on id, and any other value gives an UPDATE OR REPLACE that sets all 31 columns and matches on
 * id. Room asks createQuery() for the SQL and calls bind() for each entity. bind(Object) casts and
 * defers to the typed bind(), whose parameter indexes must stay in the same order as the
 * placeholders in the SQL.
 */
package app.download;

import com.drarelor.database.DownloadInfoDatabase;
import com.drarelor.database.file.SuperFile;

import java.util.Collection;
import java.util.Map;

import converter.JsonConverters;

import json.Codec;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SuperFileAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Set once in the constructor. createQuery() and both bind() methods switch on it, so the SQL
     * text and the parameter layout always come from the same branch.
     */
    public final int kind;

    public SuperFileAdapter(final DownloadInfoDatabase database, final int kind) {
        super(database);
        this.kind = kind;
    }

    // Kind 0 deletes a row by id, any other kind rewrites every column of the row.
    @Override
    public final String createQuery() {
        switch (this.kind){
            case 0:{
                return "DELETE FROM `super_file` WHERE `id` = ?";
            }
            default:{
                // Holds 32 placeholders. Positions 1 to 31 are the SET columns in the order bind()
                // fills them, and position 32 is the WHERE id. With OR REPLACE, if the new values
                // clash with a uniqueness constraint on another row, SQLite deletes that row
                // instead of failing the update.
                return "UPDATE OR REPLACE `super_file` SET `id` = ?,`html_url` = ?,`file_type` = ?,`online_play_url` = ?,`resolution` = ?,`video_file_path` = ?,`status` = ?,`video_download_http_url` = ?,`auto_download_http_url` = ?,`audio_content_length` = ?,`video_content_length` = ?,`file_content_length` = ?,`is_can_block` = ?,`m3u8_download_http_url` = ?,`m3u8_original_http_url` = ?,`flat_online_counts` = ?,`flat_cache_counts` = ?,`cache_file_content_length` = ?,`percent` = ?,`speed` = ?,`title` = ?,`code` = ?,`url_Code` = ?,`create_time` = ?,`url_download` = ?,`cover` = ?,`web_cookies` = ?,`subtitle_url` = ?,`web_headers` = ?,`file_cache_part` = ?,`hls_file_cache_part` = ? WHERE `id` = ?";
            }
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object entity) {
        // Both branches cast to SuperFile and hand off to the typed overload, where the kind split
        // takes effect. An entity of any other type fails here with a ClassCastException.
        switch (this.kind){
            case 0:{
                this.bind(statement,(SuperFile)entity);
                return;
            }
            default:{
                this.bind(statement,(SuperFile)entity);
                return;
            }
        }

    }

    /**
     * Fills the 1-based parameters of the statement that createQuery() returns for the same kind.
     * Every nullable string follows one pattern: null is bound with bindNull and anything else is
     * bound as text, so null fields are stored as SQL NULL.
     */
    public final void bind(final SupportSQLiteStatement statement, final SuperFile file) {
        switch (this.kind){
            case 0:{
                // The delete statement has a single placeholder, so only the id is bound.
                statement.bindLong(1, (long)file.id);
                return;
            }
            default:{
                // The id fills the SET id at position 1 and is bound again at 32 for the WHERE
                // clause. For id 7 both are 7, so the row keeps its key while every other column
                // is overwritten.
                statement.bindLong(1, (long)file.id);
                if (file.htmlUrl == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, file.htmlUrl);
                }

                statement.bindLong(3, (long)file.fileType);
                if (file.onlinePlayUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, file.onlinePlayUrl);
                }

                if (file.resolution == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, file.resolution);
                }

                if (file.videoFilePath == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, file.videoFilePath);
                }

                statement.bindLong(7, (long)file.status);
                if (file.videoDownloadHttpUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, file.videoDownloadHttpUrl);
                }

                if (file.autoDownloadHttpUrl == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, file.autoDownloadHttpUrl);
                }

                statement.bindLong(10, file.audioContentLength);
                statement.bindLong(11, file.videoContentLength);
                statement.bindLong(12, file.fileContentLength);
                // Stored as 1 or 0. SuperFileQuery turns any non-zero value back into true.
                statement.bindLong(13, file.isCanBlock ? 1L : 0L);
                if (file.m3u8DownloadHttpUrl == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, file.m3u8DownloadHttpUrl);
                }

                if (file.m3u8OriginalHttpUrl == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, file.m3u8OriginalHttpUrl);
                }

                statement.bindLong(16, (long)file.flatOnlineCounts);
                statement.bindLong(17, (long)file.flatCacheCounts);
                statement.bindLong(18, file.cacheFileContentLength);
                // Bound as a double, but SuperFileQuery reads this column with getFloat, so
                // precision beyond a float does not survive a round trip.
                statement.bindDouble(19, file.percent);
                if (file.speed == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, file.speed);
                }

                if (file.title == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, file.title);
                }

                if (file.code == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, file.code);
                }

                if (file.urlCode == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, file.urlCode);
                }

                statement.bindLong(24, file.createTime);
                if (file.urlDownload == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, file.urlDownload);
                }

                if (file.cover == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, file.cover);
                }

                if (file.webCookies == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, file.webCookies);
                }

                if (file.subtitleUrl == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, file.subtitleUrl);
                }

                // The header map is encoded whenever it is non-null, even when it is empty. The
                // two cache-part collections below are only encoded when they hold at least one
                // entry.
                Map webHeaders = file.webHeaders;
                Codec codec = JsonConverters.codec;
                // Starts as null so that position 31 gets NULL when the HLS collection is null or
                // empty, and encode() is not called for it.
                String hlsJson = null;
                String json;
                if (webHeaders == null) {
                    json = null;
                } else {
                    json = codec.encode(webHeaders);
                }

                if (json == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, json);
                }

                Map cacheParts = file.fileCachePart;
                // Null and empty both produce a NULL column, so an empty map cannot be told apart
                // from a missing one when the row is read back.
                if (cacheParts != null && !cacheParts.isEmpty()) {
                    json = codec.encode(cacheParts);
                } else {
                    json = null;
                }

                if (json == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, json);
                }

                Collection hlsParts = file.hlsFileCachePart;
                if (hlsParts != null && !hlsParts.isEmpty()) {
                    hlsJson = codec.encode(hlsParts);
                }

                if (hlsJson == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, hlsJson);
                }

                // Matches the row by the entity's current id. If no row has that id, the update
                // changes nothing.
                statement.bindLong(32, (long)file.id);
                return;
            }
        }
    }
}
