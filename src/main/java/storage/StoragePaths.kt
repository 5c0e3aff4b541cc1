package storage

import config.RegexHolder

object StoragePaths {
    /** Page snapshots of the tabs: the app's screenshot folder. */
    val snapshotDir: String get() = RegexHolder.screenshotDir
}
