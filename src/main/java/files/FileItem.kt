package files

/** A media file sniffed on a page: the same entry the main browser's download sheet lists. */
typealias FileItem = app.model.MediaItem
