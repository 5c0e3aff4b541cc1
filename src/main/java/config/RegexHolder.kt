package config

import android.content.Context
import android.os.Environment
import common.AppContextHolder
import java.io.File
import java.util.regex.Pattern

/**
 * App configuration: the working folders (under the app's external files dir), the download
 * folder (Downloads/SupDownloader), user agents, the local server that serves stream working
 * folders, and the current search prefix. [init] sets the folders from the app context.
 */
object RegexHolder {
    @JvmField var rootDir = ""
    /** Working folders of stream downloads: downloadRoot + key(url). */
    @JvmField var downloadRoot = ""
    @JvmField var basePath = ""
    @JvmField var tempDir = ""
    @JvmField var cacheDir = ""
    @JvmField var cachePath = ""
    @JvmField var logDir = ""
    @JvmField var iconDir = ""
    @JvmField var screenshotDir = ""
    /** Downloads/SupDownloader, where finished files go. */
    @JvmField var downloadLocation = ""
    @JvmField var downloadDir = ""
    @JvmField var VIDEO_DIR = ""
    @JvmField var outputRoot = ""
    @JvmField var saveDir = ""

    /** Serves [downloadRoot]: localServerUrl + key(url) + "/" + file. */
    @JvmField var localServerUrl = "http://127.0.0.1:8090/"

    @JvmField val MOBILE = "Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"
    @JvmField val DESKTOP = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
    /** The web view's user agent once a page has set it up; requests send it. */
    @JvmField var userAgent = MOBILE

    /** True while the shown browser tab holds a page (false on the home grid): back then walks the page's history. */
    @JvmField var tabMode = false

    /** Search url of the chosen engine; typed text that is no url is appended to it. */
    @JvmField var url = "https://www.google.com/search?q="
    val PREFIX_SUFFIX: String get() = url

    /** The URI="..." attribute of a playlist tag. */
    @JvmField val uriPattern: Pattern? = Pattern.compile("URI=\"(.*?)\"")
    @JvmField val pattern: Pattern = uriPattern!!

    @JvmStatic
    fun init(context: Context) {
        val root = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath + "/"
        rootDir = root
        downloadRoot = root + "download/"
        basePath = downloadRoot
        tempDir = root + "temp/"
        cacheDir = root + "cache/"
        cachePath = cacheDir
        logDir = root + "log/"
        iconDir = root + "icon/"
        screenshotDir = root + "screenshot/"
        File(iconDir).mkdirs()
        File(screenshotDir).mkdirs()
        downloadLocation = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath +
            File.separator + "SupDownloader"
        downloadDir = downloadLocation + File.separator
        VIDEO_DIR = downloadDir
        outputRoot = downloadDir
        saveDir = downloadDir
    }

    @JvmStatic
    fun isDisclaimerAgreed(): Boolean =
        AppContextHolder.inst.getSharedPreferences("sup_downloader_sp", Context.MODE_PRIVATE).getBoolean("disclaimer_agree", false)
}
