/*
 * Holds the full record of one media item: the source page and play URLs, download URLs for each
 * file type, content lengths, progress, request headers and cookies, and partial-cache
 * bookkeeping. It behaves like a value class: equals, hashCode and toString cover every field, and
 * writeToParcel flattens each field into an Android Parcel in constructor order so that CREATOR
 * can rebuild it. Most fields are public and mutable, so state changes happen by direct
 * assignment. After urlDownload or fileType changes, updateUrls must be called to copy the URL
 * into the download field for that type and to refresh urlCode.
 */
package com.drarelor.database.file;

import android.os.Parcel;
import android.os.Parcelable;


import common.DownloadPaths;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;


import q8.SuperFileCreatorFactory;

import kotlin.jvm.internal.Intrinsics;

import q6.HashUtil;


public final class SuperFile implements Parcelable {
    /**
     * Android uses this Creator to rebuild instances from a Parcel. It must read the fields in the
     * exact order and encodings that writeToParcel uses, or every later field is misread.
     */
    public static final Parcelable.Creator<SuperFile> CREATOR = new SuperFileCreatorFactory(15);
    public final String code;
    public long cacheFileContentLength;
    public String cover;
    /**
     * Maps a String key to a numeric value, which writeToParcel narrows to a long. It may be null:
     * the constructor allows it, and equals, hashCode and writeToParcel each handle that case.
     */
    public ConcurrentHashMap fileCachePart;
    public int flatOnlineCounts;
    public boolean isCanBlock;
    public long fileContentLength;
    public String title;
    public String videoDownloadHttpUrl;
    public final long createTime;
    public String webCookies;
    public final int id;
    public String m3u8DownloadHttpUrl;
    public final String m3u8OriginalHttpUrl;
    public String htmlUrl;
    public String videoFilePath;
    public int flatCacheCounts;
    public int fileType;
    public String urlDownload;
    /**
     * String-to-String header map that is never null after construction, since hashCode calls its
     * hashCode directly. It is stored as given and not copied, so later changes the caller makes
     * show through.
     */
    public Map webHeaders;
    public final String onlinePlayUrl;
    public String autoDownloadHttpUrl;
    /**
     * Compared with Float.compare in equals, so NaN equals NaN while 0.0f and -0.0f count as
     * different.
     */
    public float percent;
    /**
     * Set that may be null. It is written with writeSerializable, so every element must be
     * Serializable for parceling to succeed.
     */
    public CopyOnWriteArraySet hlsFileCachePart;
    public final long audioContentLength;
    public final long videoContentLength;
    public String resolution;
    public String speed;
    public String subtitleUrl;
    public int status;
    /**
     * Derived from urlDownload by updateUrls; assigning urlDownload alone leaves this value stale.
     */
    public String urlCode;

    /**
     * Every reference argument except fileCachePart and hlsFileCachePart must be non-null. The
     * seventeen checks throw before any field is set, and each names the snake_case parameter in
     * its message. The header map and both cache collections are kept by reference.
     */
    public SuperFile(int id, String htmlUrl, int fileType, String onlinePlayUrl, String resolution, String videoFilePath, int status, String videoDownloadHttpUrl, String autoDownloadHttpUrl, long audioContentLength, long videoContentLength, long fileContentLength, boolean isCanBlock, String m3u8DownloadHttpUrl, String m3u8OriginalHttpUrl, int flatOnlineCounts, int flatCacheCounts, long cacheFileContentLength, float percent, String speed, String title, String code, String urlCode, long createTime, String urlDownload, String cover, String webCookies, String subtitleUrl, Map webHeaders, ConcurrentHashMap fileCachePart, CopyOnWriteArraySet hlsFileCachePart) {
        Intrinsics.checkNotNullParameter(htmlUrl, "html_url");
        Intrinsics.checkNotNullParameter(onlinePlayUrl, "online_play_url");
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        Intrinsics.checkNotNullParameter(videoFilePath, "video_file_path");
        Intrinsics.checkNotNullParameter(videoDownloadHttpUrl, "video_download_http_url");
        Intrinsics.checkNotNullParameter(autoDownloadHttpUrl, "auto_download_http_url");
        Intrinsics.checkNotNullParameter(m3u8DownloadHttpUrl, "m3u8_download_http_url");
        Intrinsics.checkNotNullParameter(m3u8OriginalHttpUrl, "m3u8_original_http_url");
        Intrinsics.checkNotNullParameter(speed, "speed");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(urlCode, "url_Code");
        Intrinsics.checkNotNullParameter(urlDownload, "url_download");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(webCookies, "web_cookies");
        Intrinsics.checkNotNullParameter(subtitleUrl, "subtitle_url");
        Intrinsics.checkNotNullParameter(webHeaders, "web_headers");
        // id, code, createTime, onlinePlayUrl, m3u8OriginalHttpUrl and the audio and video lengths
        // are final, so the values set here last for the life of the object.
        this.id = id;
        this.htmlUrl = htmlUrl;
        this.fileType = fileType;
        this.onlinePlayUrl = onlinePlayUrl;
        this.resolution = resolution;
        this.videoFilePath = videoFilePath;
        this.status = status;
        this.videoDownloadHttpUrl = videoDownloadHttpUrl;
        this.autoDownloadHttpUrl = autoDownloadHttpUrl;
        this.audioContentLength = audioContentLength;
        this.videoContentLength = videoContentLength;
        this.fileContentLength = fileContentLength;
        this.isCanBlock = isCanBlock;
        this.m3u8DownloadHttpUrl = m3u8DownloadHttpUrl;
        this.m3u8OriginalHttpUrl = m3u8OriginalHttpUrl;
        this.flatOnlineCounts = flatOnlineCounts;
        this.flatCacheCounts = flatCacheCounts;
        this.cacheFileContentLength = cacheFileContentLength;
        this.percent = percent;
        this.speed = speed;
        this.title = title;
        this.code = code;
        this.urlCode = urlCode;
        this.createTime = createTime;
        this.urlDownload = urlDownload;
        this.cover = cover;
        this.webCookies = webCookies;
        this.subtitleUrl = subtitleUrl;
        this.webHeaders = webHeaders;
        this.fileCachePart = fileCachePart;
        this.hlsFileCachePart = hlsFileCachePart;
    }

    /**
     * Copies urlDownload into the download field that matches fileType, then re-encodes it into
     * urlCode. For fileType 1 with urlDownload "u", m3u8DownloadHttpUrl becomes "u". For 2 or 3,
     * videoDownloadHttpUrl becomes "u". Any other type, such as 0, changes only urlCode. Call this
     * after changing urlDownload or fileType.
     */
    public final void updateUrls() {
        int i = this.fileType;
        if (i == 1) {
            this.m3u8DownloadHttpUrl = this.urlDownload;
        } else if (i == 2 || i == 3) {
            this.videoDownloadHttpUrl = this.urlDownload;
        }
        this.urlCode = DownloadPaths.encode(this.urlDownload);
    }

    /**
     * Rejects null before assigning. The field is public, so a direct assignment bypasses this
     * check.
     */
    public final void setVideoFilePath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.videoFilePath = str;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuperFile)) {
            return false;
        }
        SuperFile superFile = (SuperFile) obj;
        return this.id == superFile.id && Intrinsics.areEqual(this.htmlUrl, superFile.htmlUrl) && this.fileType == superFile.fileType && Intrinsics.areEqual(this.onlinePlayUrl, superFile.onlinePlayUrl) && Intrinsics.areEqual(this.resolution, superFile.resolution) && Intrinsics.areEqual(this.videoFilePath, superFile.videoFilePath) && this.status == superFile.status && Intrinsics.areEqual(this.videoDownloadHttpUrl, superFile.videoDownloadHttpUrl) && Intrinsics.areEqual(this.autoDownloadHttpUrl, superFile.autoDownloadHttpUrl) && this.audioContentLength == superFile.audioContentLength && this.videoContentLength == superFile.videoContentLength && this.fileContentLength == superFile.fileContentLength && this.isCanBlock == superFile.isCanBlock && Intrinsics.areEqual(this.m3u8DownloadHttpUrl, superFile.m3u8DownloadHttpUrl) && Intrinsics.areEqual(this.m3u8OriginalHttpUrl, superFile.m3u8OriginalHttpUrl) && this.flatOnlineCounts == superFile.flatOnlineCounts && this.flatCacheCounts == superFile.flatCacheCounts && this.cacheFileContentLength == superFile.cacheFileContentLength && Float.compare(this.percent, superFile.percent) == 0 && Intrinsics.areEqual(this.speed, superFile.speed) && Intrinsics.areEqual(this.title, superFile.title) && Intrinsics.areEqual(this.code, superFile.code) && Intrinsics.areEqual(this.urlCode, superFile.urlCode) && this.createTime == superFile.createTime && Intrinsics.areEqual(this.urlDownload, superFile.urlDownload) && Intrinsics.areEqual(this.cover, superFile.cover) && Intrinsics.areEqual(this.webCookies, superFile.webCookies) && Intrinsics.areEqual(this.subtitleUrl, superFile.subtitleUrl) && Intrinsics.areEqual(this.webHeaders, superFile.webHeaders) && Intrinsics.areEqual(this.fileCachePart, superFile.fileCachePart) && Intrinsics.areEqual(this.hlsFileCachePart, superFile.hlsFileCachePart);
    }

    @Override
    public final int hashCode() {
        int combineString = HashUtil.combineString(Integer.hashCode(this.id) * 31, this.htmlUrl, 31);
        int combineString2 = HashUtil.combineString(HashUtil.combineString(HashUtil.combineString(HashUtil.combineInt(this.fileType, combineString, 31), this.onlinePlayUrl, 31), this.resolution, 31), this.videoFilePath, 31);
        int combineLong = HashUtil.combineLong(HashUtil.combineLong(HashUtil.combineLong(HashUtil.combineString(HashUtil.combineString(HashUtil.combineInt(this.status, combineString2, 31), this.videoDownloadHttpUrl, 31), this.autoDownloadHttpUrl, 31), 31, this.audioContentLength), 31, this.videoContentLength), 31, this.fileContentLength);
        int combineString3 = HashUtil.combineString(HashUtil.combineString((Boolean.hashCode(this.isCanBlock) + combineLong) * 31, this.m3u8DownloadHttpUrl, 31), this.m3u8OriginalHttpUrl, 31);
        int combineInt = HashUtil.combineInt(this.flatOnlineCounts, combineString3, 31);
        int combineLong2 = HashUtil.combineLong(HashUtil.combineInt(this.flatCacheCounts, combineInt, 31), 31, this.cacheFileContentLength);
        int combineString4 = HashUtil.combineString(HashUtil.combineString(HashUtil.combineString(HashUtil.combineString(HashUtil.combineLong(HashUtil.combineString(HashUtil.combineString(HashUtil.combineString(HashUtil.combineString((Float.hashCode(this.percent) + combineLong2) * 31, this.speed, 31), this.title, 31), this.code, 31), this.urlCode, 31), 31, this.createTime), this.urlDownload, 31), this.cover, 31), this.webCookies, 31), this.subtitleUrl, 31);
        // Worked example for the tail of the chain: with an empty header map (hash 0) and
        // combineString4 = 5, headersHash is 155. With both cache parts null, each adds 0, giving
        // 155 * 31 = 4805. Overflow along the way wraps like any int arithmetic.
        int headersHash = (this.webHeaders.hashCode() + combineString4) * 31;
        ConcurrentHashMap concurrentHashMap = this.fileCachePart;
        // A null collection contributes 0, which matches equals, where two nulls compare equal.
        int cachePartHash = (headersHash + (concurrentHashMap == null ? 0 : concurrentHashMap.hashCode())) * 31;
        CopyOnWriteArraySet copyOnWriteArraySet = this.hlsFileCachePart;
        return cachePartHash + (copyOnWriteArraySet != null ? copyOnWriteArraySet.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SuperFile(id=");
        sb.append(this.id);
        sb.append(", html_url=");
        sb.append(this.htmlUrl);
        sb.append(", file_type=");
        sb.append(this.fileType);
        sb.append(", online_play_url=");
        sb.append(this.onlinePlayUrl);
        sb.append(", resolution=");
        sb.append(this.resolution);
        sb.append(", video_file_path=");
        sb.append(this.videoFilePath);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", video_download_http_url=");
        sb.append(this.videoDownloadHttpUrl);
        sb.append(", auto_download_http_url=");
        sb.append(this.autoDownloadHttpUrl);
        sb.append(", audio_content_length=");
        sb.append(this.audioContentLength);
        sb.append(", video_content_length=");
        sb.append(this.videoContentLength);
        sb.append(", file_content_length=");
        sb.append(this.fileContentLength);
        sb.append(", is_can_block=");
        sb.append(this.isCanBlock);
        sb.append(", m3u8_download_http_url=");
        sb.append(this.m3u8DownloadHttpUrl);
        sb.append(", m3u8_original_http_url=");
        sb.append(this.m3u8OriginalHttpUrl);
        sb.append(", flat_online_counts=");
        sb.append(this.flatOnlineCounts);
        sb.append(", flat_cache_counts=");
        sb.append(this.flatCacheCounts);
        sb.append(", cache_file_content_length=");
        sb.append(this.cacheFileContentLength);
        sb.append(", percent=");
        sb.append(this.percent);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", url_Code=");
        sb.append(this.urlCode);
        sb.append(", create_time=");
        sb.append(this.createTime);
        sb.append(", url_download=");
        sb.append(this.urlDownload);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", web_cookies=");
        sb.append(this.webCookies);
        sb.append(", subtitle_url=");
        sb.append(this.subtitleUrl);
        sb.append(", web_headers=");
        sb.append(this.webHeaders);
        sb.append(", file_cache_part=");
        sb.append(this.fileCachePart);
        sb.append(", hls_file_cache_part=");
        sb.append(this.hlsFileCachePart);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.id);
        parcel.writeString(this.htmlUrl);
        parcel.writeInt(this.fileType);
        parcel.writeString(this.onlinePlayUrl);
        parcel.writeString(this.resolution);
        parcel.writeString(this.videoFilePath);
        parcel.writeInt(this.status);
        parcel.writeString(this.videoDownloadHttpUrl);
        parcel.writeString(this.autoDownloadHttpUrl);
        parcel.writeLong(this.audioContentLength);
        parcel.writeLong(this.videoContentLength);
        parcel.writeLong(this.fileContentLength);
        // The boolean is encoded as an int: 1 for true and 0 for false.
        parcel.writeInt(this.isCanBlock ? 1 : 0);
        parcel.writeString(this.m3u8DownloadHttpUrl);
        parcel.writeString(this.m3u8OriginalHttpUrl);
        parcel.writeInt(this.flatOnlineCounts);
        parcel.writeInt(this.flatCacheCounts);
        parcel.writeLong(this.cacheFileContentLength);
        parcel.writeFloat(this.percent);
        parcel.writeString(this.speed);
        parcel.writeString(this.title);
        parcel.writeString(this.code);
        parcel.writeString(this.urlCode);
        parcel.writeLong(this.createTime);
        parcel.writeString(this.urlDownload);
        parcel.writeString(this.cover);
        parcel.writeString(this.webCookies);
        parcel.writeString(this.subtitleUrl);
        Map map = this.webHeaders;
        // Headers go out as a count followed by alternating key and value strings. An entry that
        // is not a String throws ClassCastException partway through, leaving the parcel partly
        // filled.
        parcel.writeInt(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            parcel.writeString((String) entry.getKey());
            parcel.writeString((String) entry.getValue());
        }
        ConcurrentHashMap concurrentHashMap = this.fileCachePart;
        // A presence flag comes first so a reader can tell null from empty. Null writes only 0,
        // while {"seg" -> 10L} writes 1, then 1 for the size, then "seg" and 10.
        if (concurrentHashMap == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(concurrentHashMap.size());
            for (Map.Entry entry2 : (Set<Map.Entry>) concurrentHashMap.entrySet()) {
                parcel.writeString((String) entry2.getKey());
                // Values go through Number.longValue, so a non-integral value such as 2.7 would be
                // written as 2.
                parcel.writeLong(((Number) entry2.getValue()).longValue());
            }
        }
        // Written last as one serialized object rather than element by element.
        parcel.writeSerializable(this.hlsFileCachePart);
    }

    /**
     * The header map here is Collections.emptyMap(), which is immutable. Code that needs headers
     * on a default instance must assign a new map rather than put entries into this one.
     */
    public SuperFile() {
        // Defaults are empty strings, zeros, an empty header map and null cache parts.
        // createTime is the current millisecond, so two default instances made at different
        // moments are not equal.
        this(0, "", 0, "", "", "", 0, "", "", 0L, 0L, 0L, false, "", "", 0, 0, 0L, 0.0f, "", "", "", "", System.currentTimeMillis(), "", "", "", "", java.util.Collections.emptyMap(), null, null);
    }
}
