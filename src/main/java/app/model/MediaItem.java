package app.model;

import java.util.Map;

/**
 * A media file found on a page: its url, what the page called it and what is needed to fetch it
 * (cookies, request headers, the page as referer). fileType 2 is a plain file of known length;
 * playlists found per resolution keep 0.
 */
public final class MediaItem {
    public String title;
    public String realUrl;
    public String resolution;
    public int fileType;
    public String cover;
    public String cookies;
    public Map<String, String> headers;
    public String htmlUrl;
    public long contentLength;
    public boolean selected;

    public MediaItem(String title, String realUrl, String resolution, int fileType, String cover, String cookies,
            Map<String, String> headers, String htmlUrl, long contentLength) {
        this.title = title;
        this.realUrl = realUrl;
        this.resolution = resolution;
        this.fileType = fileType;
        this.cover = cover;
        this.cookies = cookies;
        this.headers = headers;
        this.htmlUrl = htmlUrl;
        this.contentLength = contentLength;
    }

    public MediaItem(String title, String realUrl, String resolution, String cover, String cookies,
            Map<String, String> headers, String htmlUrl) {
        this(title, realUrl, resolution, 0, cover, cookies, headers, htmlUrl, 0L);
    }

    @Override
    public String toString() {
        return "MediaItem(title=" + title + ", realUrl=" + realUrl + ", resolution=" + resolution + ")";
    }
}
