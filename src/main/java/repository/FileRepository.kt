package repository

import com.drarelor.database.file.SuperFile
import download.DownloadDatabaseHolder

/** The super_file rows the workers read and write. */
object FileRepository {
    suspend fun getByKeyCode(code: String): SuperFile? = DownloadDatabaseHolder.getDatabase().superFileDao().findByUrlCode(code)

    suspend fun update(file: SuperFile) = DownloadDatabaseHolder.getDatabase().superFileDao().update(file)
}
