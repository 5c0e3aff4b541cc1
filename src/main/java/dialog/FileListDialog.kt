package dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.ads2.DownloadBottomSheet
import files.FileItem

/** The download sheet of a tab page: lists the files its web view found. */
class FileListDialog(context: Context) {
    private val sheet = DownloadBottomSheet(context as AppCompatActivity)

    fun isShowing(): Boolean = sheet.isShowing

    fun showFiles(files: List<FileItem>) = sheet.setItems(ArrayList(files))
}
