package app.ui;

import androidx.room.Room;

import com.drarelor.database.DownloadInfoDatabase;

import common.AppContextHolder;

import kotlin.jvm.functions.Function0;

/** Builders run once by the lazy holders that name them. */
public final class ChunkTask {
    /** Opens the download database (file DATABASE_NAME) in the application context. */
    public static final Function0<DownloadInfoDatabase> DOWNLOAD_DATABASE = () ->
            Room.databaseBuilder(AppContextHolder.INSTANCE.getInst(), DownloadInfoDatabase.class, ChunkTask.DATABASE_NAME)
                    .addMigrations(DownloadInfoDatabase.MIGRATION_7, DownloadInfoDatabase.MIGRATION_8, DownloadInfoDatabase.MIGRATION_9,
                            DownloadInfoDatabase.MIGRATION_10, DownloadInfoDatabase.MIGRATION_11, DownloadInfoDatabase.MIGRATION_12,
                            DownloadInfoDatabase.MIGRATION_13)
                    .build();

    public static final String DATABASE_NAME = "download_info.db";
}
