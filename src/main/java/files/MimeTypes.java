package files;

import android.webkit.MimeTypeMap;

import java.io.File;

/** MIME type of a file from its extension, for opening it in another app. */
public final class MimeTypes {
    public static String getMimeType(File file) {
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        return type != null ? type : "video/*";
    }
}
