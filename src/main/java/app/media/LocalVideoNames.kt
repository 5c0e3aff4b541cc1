package app.media

import app.localvideo.LocalVideo

// LocalVideo's columns under the names the media code reads them by.
val LocalVideo.videoId: Int get() = vid

var LocalVideo.isNew: Boolean
    get() = is_new
    set(value) { is_new = value }
