/*
 * Holds the full state of one download entry as a mutable, serializable record of URLs, paths,
 * sizes, progress counters, request headers and cache bookkeeping. The no-argument constructor
 * sets every String to an empty string, takes the creation time from the system clock and leaves
 * both cache collections null. The full constructor stores each argument unchanged. refreshUrls
 * keeps the type-specific download URL and url_Code in step with url_download, so it has to run
 * again after url_download or file_type changes. equals, hashCode and toString cover all 31
 * fields, so equality also depends on mutable progress state.
 */
package app.download;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import common.EmptyValues;
import util.DownloadPaths;

public final class SuperFile implements Serializable {
    /**
     * Set once at construction, like the other final fields (online_play_url, both content
     * lengths, m3u8_original_http_url, code, create_time); no method here reassigns them.
     */
    public final int id;
    public String html_url;
    /**
     * refreshUrls branches on this value: 1 sends url_download to m3u8_download_http_url, and 2 or
     * 3 send it to video_download_http_url; the default 0 sends it to neither.
     */
    public int file_type;
    public final String online_play_url;
    public String resolution;
    public String video_file_path;
    public int status;
    public String video_download_http_url;
    public String auto_download_http_url;
    public final long audio_content_length;
    public final long video_content_length;
    public long file_content_length;
    public boolean is_can_block;
    public String m3u8_download_http_url;
    public final String m3u8_original_http_url;
    public int flat_online_counts;
    public int flat_cache_counts;
    public long cache_file_content_length;
    /**
     * equals compares this with Float.compare, so NaN equals NaN while 0.0F and -0.0F differ;
     * Float.hashCode follows the same rule, so equals and hashCode agree.
     */
    public float percent;
    public String speed;
    public String title;
    public final String code;
    /**
     * Derived from url_download by refreshUrls; assigning url_download directly leaves this stale
     * until that method runs.
     */
    public String url_Code;
    /**
     * The no-argument constructor sets this to System.currentTimeMillis(), so two default
     * instances built in different milliseconds are not equal.
     */
    public final long create_time;
    public String url_download;
    public String cover;
    public String web_cookies;
    public String subtitle_url;
    /**
     * Defaults to EmptyValues.MAP rather than null, because hashCode dereferences it without a
     * null check.
     */
    public Map<String, String> web_headers;
    /**
     * Null in a default instance, so callers must create the map before storing parts; equals and
     * hashCode treat null as its own value with hash 0.
     */
    public ConcurrentHashMap<String, Long> file_cache_part;
    public CopyOnWriteArraySet<String> hls_file_cache_part;

    /**
     * Stores each argument by plain assignment, so the maps and the set are shared with the caller
     * rather than copied, and no argument is checked for null.
     */
    public SuperFile(int id, String html_url, int file_type, String online_play_url, String resolution,
            String video_file_path, int status, String video_download_http_url, String auto_download_http_url,
            long audio_content_length, long video_content_length, long file_content_length, boolean is_can_block,
            String m3u8_download_http_url, String m3u8_original_http_url, int flat_online_counts,
            int flat_cache_counts, long cache_file_content_length, float percent, String speed, String title,
            String code, String url_Code, long create_time, String url_download, String cover, String web_cookies,
            String subtitle_url, Map<String, String> web_headers, ConcurrentHashMap<String, Long> file_cache_part,
            CopyOnWriteArraySet<String> hls_file_cache_part) {
        this.id = id;
        this.html_url = html_url;
        this.file_type = file_type;
        this.online_play_url = online_play_url;
        this.resolution = resolution;
        this.video_file_path = video_file_path;
        this.status = status;
        this.video_download_http_url = video_download_http_url;
        this.auto_download_http_url = auto_download_http_url;
        this.audio_content_length = audio_content_length;
        this.video_content_length = video_content_length;
        this.file_content_length = file_content_length;
        this.is_can_block = is_can_block;
        this.m3u8_download_http_url = m3u8_download_http_url;
        this.m3u8_original_http_url = m3u8_original_http_url;
        this.flat_online_counts = flat_online_counts;
        this.flat_cache_counts = flat_cache_counts;
        this.cache_file_content_length = cache_file_content_length;
        this.percent = percent;
        this.speed = speed;
        this.title = title;
        this.code = code;
        this.url_Code = url_Code;
        this.create_time = create_time;
        this.url_download = url_download;
        this.cover = cover;
        this.web_cookies = web_cookies;
        this.subtitle_url = subtitle_url;
        this.web_headers = web_headers;
        this.file_cache_part = file_cache_part;
        this.hls_file_cache_part = hls_file_cache_part;
    }

    /**
     * Example: new SuperFile() gives id 0, file_type 0, every String "", percent 0.0F, create_time
     * equal to the current clock in milliseconds, web_headers EmptyValues.MAP and both cache
     * collections null.
     */
    public SuperFile() {
        this(0, "", 0, "", "", "", 0, "", "", 0L, 0L, 0L, false, "", "", 0, 0, 0L, 0.0F, "", "", "", "",
                System.currentTimeMillis(), "", "", "", "", EmptyValues.MAP, null, null);
    }

    /**
     * Copies url_download into the download url matching the file type and recomputes url_Code from it.
     */
    public final void refreshUrls() {
        int file_type = this.file_type;
        // Example: with file_type 2 and url_download "u", video_download_http_url becomes "u" and
        // m3u8_download_http_url keeps its old value.
        if (file_type == 1) {
            m3u8_download_http_url = url_download;
        } else if (file_type == 2 || file_type == 3) {
            video_download_http_url = url_download;
        }
        // Runs for every file type, including those that match neither branch, so url_Code always
        // follows the current url_download.
        url_Code = DownloadPaths.urlCode(url_download);
    }

    /**
     * Assigns filePath unchanged and updates no other field.
     */
    public final void setVideoFilePathWithoutForMat(String filePath) {
        this.video_file_path = filePath;
    }

    /**
     * Compares all 31 fields, using Objects.equals for references so two null Strings match. Most
     * fields are mutable, so an instance changed after it was added to a hash-based collection can
     * no longer be found there.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuperFile)) {
            return false;
        }
        SuperFile that = (SuperFile) other;
        if (id != that.id) {
            return false;
        }
        if (!Objects.equals(html_url, that.html_url)) {
            return false;
        }
        if (file_type != that.file_type) {
            return false;
        }
        if (!Objects.equals(online_play_url, that.online_play_url)) {
            return false;
        }
        if (!Objects.equals(resolution, that.resolution)) {
            return false;
        }
        if (!Objects.equals(video_file_path, that.video_file_path)) {
            return false;
        }
        if (status != that.status) {
            return false;
        }
        if (!Objects.equals(video_download_http_url, that.video_download_http_url)) {
            return false;
        }
        if (!Objects.equals(auto_download_http_url, that.auto_download_http_url)) {
            return false;
        }
        if (audio_content_length != that.audio_content_length) {
            return false;
        }
        if (video_content_length != that.video_content_length) {
            return false;
        }
        if (file_content_length != that.file_content_length) {
            return false;
        }
        if (is_can_block != that.is_can_block) {
            return false;
        }
        if (!Objects.equals(m3u8_download_http_url, that.m3u8_download_http_url)) {
            return false;
        }
        if (!Objects.equals(m3u8_original_http_url, that.m3u8_original_http_url)) {
            return false;
        }
        if (flat_online_counts != that.flat_online_counts) {
            return false;
        }
        if (flat_cache_counts != that.flat_cache_counts) {
            return false;
        }
        if (cache_file_content_length != that.cache_file_content_length) {
            return false;
        }
        if (Float.compare(percent, that.percent) != 0) {
            return false;
        }
        if (!Objects.equals(speed, that.speed)) {
            return false;
        }
        if (!Objects.equals(title, that.title)) {
            return false;
        }
        if (!Objects.equals(code, that.code)) {
            return false;
        }
        if (!Objects.equals(url_Code, that.url_Code)) {
            return false;
        }
        if (create_time != that.create_time) {
            return false;
        }
        if (!Objects.equals(url_download, that.url_download)) {
            return false;
        }
        if (!Objects.equals(cover, that.cover)) {
            return false;
        }
        if (!Objects.equals(web_cookies, that.web_cookies)) {
            return false;
        }
        if (!Objects.equals(subtitle_url, that.subtitle_url)) {
            return false;
        }
        if (!Objects.equals(web_headers, that.web_headers)) {
            return false;
        }
        // The maps and the set are compared by content, so two instances holding equal cache
        // entries in separate collections are equal.
        if (!Objects.equals(file_cache_part, that.file_cache_part)) {
            return false;
        }
        if (!Objects.equals(hls_file_cache_part, that.hls_file_cache_part)) {
            return false;
        }
        return true;
    }

    /**
     * Combines every field with the multiply-by-31 chain and lets int overflow wrap. Each String
     * field and web_headers must be non-null, because a null there throws NullPointerException;
     * only the two cache collections are null-checked.
     */
    @Override
    public final int hashCode() {
        // Example: id 5 starts the result at 5, then html_url "a" gives 5 * 31 + 97 = 252.
        int result = Integer.hashCode(id);
        result = result * 31 + html_url.hashCode();
        result = result * 31 + Integer.hashCode(file_type);
        result = result * 31 + online_play_url.hashCode();
        result = result * 31 + resolution.hashCode();
        result = result * 31 + video_file_path.hashCode();
        result = result * 31 + Integer.hashCode(status);
        result = result * 31 + video_download_http_url.hashCode();
        result = result * 31 + auto_download_http_url.hashCode();
        result = result * 31 + Long.hashCode(audio_content_length);
        result = result * 31 + Long.hashCode(video_content_length);
        result = result * 31 + Long.hashCode(file_content_length);
        // The boolean adds 1 or 0 rather than Boolean.hashCode's 1231 or 1237, which still keeps
        // the hash consistent with equals.
        result = result * 31 + (is_can_block ? 1 : 0);
        result = result * 31 + m3u8_download_http_url.hashCode();
        result = result * 31 + m3u8_original_http_url.hashCode();
        result = result * 31 + Integer.hashCode(flat_online_counts);
        result = result * 31 + Integer.hashCode(flat_cache_counts);
        result = result * 31 + Long.hashCode(cache_file_content_length);
        result = result * 31 + Float.hashCode(percent);
        result = result * 31 + speed.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + code.hashCode();
        result = result * 31 + url_Code.hashCode();
        result = result * 31 + Long.hashCode(create_time);
        result = result * 31 + url_download.hashCode();
        result = result * 31 + cover.hashCode();
        result = result * 31 + web_cookies.hashCode();
        result = result * 31 + subtitle_url.hashCode();
        result = result * 31 + web_headers.hashCode();
        result = result * 31 + (file_cache_part == null ? 0 : file_cache_part.hashCode());
        // A null set adds 0, matching equals, which treats two nulls as equal.
        return result * 31 + (hls_file_cache_part != null ? hls_file_cache_part.hashCode() : 0);
    }

    /**
     * Lists every field in declaration order, including web_cookies and web_headers in full, and
     * prints null fields as the text null.
     */
    @Override
    public final String toString() {
        return "SuperFile(id=" + id + ", html_url=" + html_url + ", file_type=" + file_type + ", online_play_url="
                + online_play_url + ", resolution=" + resolution + ", video_file_path=" + video_file_path
                + ", status=" + status + ", video_download_http_url=" + video_download_http_url
                + ", auto_download_http_url=" + auto_download_http_url + ", audio_content_length="
                + audio_content_length + ", video_content_length=" + video_content_length
                + ", file_content_length=" + file_content_length + ", is_can_block=" + is_can_block
                + ", m3u8_download_http_url=" + m3u8_download_http_url + ", m3u8_original_http_url="
                + m3u8_original_http_url + ", flat_online_counts=" + flat_online_counts + ", flat_cache_counts="
                + flat_cache_counts + ", cache_file_content_length=" + cache_file_content_length + ", percent="
                + percent + ", speed=" + speed + ", title=" + title + ", code=" + code + ", url_Code=" + url_Code
                + ", create_time=" + create_time + ", url_download=" + url_download + ", cover=" + cover
                + ", web_cookies=" + web_cookies + ", subtitle_url=" + subtitle_url + ", web_headers=" + web_headers
                + ", file_cache_part=" + file_cache_part + ", hls_file_cache_part=" + hls_file_cache_part + ")";
    }
}
