/*
 * getDatabase returns the value of a static LazyValue built from ChunkTask.DOWNLOAD_DATABASE, cast
 * to DownloadInfoDatabase.
 */
package download;

import com.drarelor.database.DownloadInfoDatabase;

import app.ui.ChunkTask;

import lang.LazyValue;

public abstract class DownloadDatabaseHolder {
    public static final LazyValue databaseLazy = new LazyValue(ChunkTask.DOWNLOAD_DATABASE);

    // 全局唯一数据库实例
    public static final DownloadInfoDatabase getDatabase() {
        return (DownloadInfoDatabase) databaseLazy.getValue();
    }
}
