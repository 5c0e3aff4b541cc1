package common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.gson.Gson;

import config.RegexHolder;

/**
 * Download paths and the one url-to-key function. Every name below gives the same key for a url
 * (the MD5 of its UTF-8 bytes in lower-case hex), so files and rows written under one name are
 * found under the others.
 */
public final class DownloadPaths {
    /** The instance that compiled code reads before calling the static members. */
    public static final DownloadPaths codec = new DownloadPaths();
    public static final DownloadPaths INSTANCE = codec;
    public static final Gson gson = new Gson();

    private DownloadPaths() {}

    public static String key(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String fileNameOf(String url) { return key(url); }
    public static String encodeName(String url) { return key(url); }
    public static String urlCode(String url) { return key(url); }
    public static String codeOf(String url) { return key(url); }
    public static String toCode(String url) { return key(url); }
    public static String getCode(String url) { return key(url); }
    public static String nameFromUrl(String url) { return key(url); }
    public static String dirFor(String url) { return key(url); }
    public static String encode(String url) { return key(url); }
    public static String toFileKey(String url) { return key(url); }
    public static String hash(String url) { return key(url); }
    public static String pathKey(String url) { return key(url); }

    /** The working directory of a stream download: downloadRoot + key(url), no trailing slash; made if missing. */
    public static String outputDir(String url) {
        String dir = RegexHolder.downloadRoot + key(url);
        new java.io.File(dir).mkdirs();
        return dir;
    }
    public static String getFileDir(String url) { return outputDir(url); }

    public static String sanitize(String title) { return AppContextHolder.sanitizeFileName(title); }
}
