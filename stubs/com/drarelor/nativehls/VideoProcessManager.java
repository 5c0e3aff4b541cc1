// Stand-in for com.drarelor.nativehls.VideoProcessManager (native HLS converter, not available): writes the
// local playlist's segments in order into the output, decrypting AES-128 with the key the playlist names.
// Key and init-segment URIs under the local server address are that download's own key.key / head.mp4.
package com.drarelor.nativehls;

import com.drarelor.nativehls.listener.IVideoTransformListener;

import config.RegexHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class VideoProcessManager {
    private static final VideoProcessManager INSTANCE = new VideoProcessManager();

    public static VideoProcessManager getInstance() {
        return INSTANCE;
    }

    public void transformM3U8ToMp4(String input, String output, IVideoTransformListener listener) {
        new Thread(() -> {
            try {
                merge(input, output, listener);
            } catch (Exception e) {
                new File(output).delete();
                listener.onTransformFailed(e);
                return;
            }
            listener.onTransformFinished();
        }).start();
    }

    private static void merge(String input, String output, IVideoTransformListener listener) throws Exception {
        List<String> lines = Files.readAllLines(new File(input).toPath());
        long total = lines.stream().filter(l -> !l.isEmpty() && !l.startsWith("#")).count();
        if (total == 0) throw new IllegalStateException("no segments in " + input);
        byte[] key = null;
        String iv = null;
        long sequence = 0;
        int index = 0;
        try (OutputStream out = new FileOutputStream(output)) {
            for (String line : lines) {
                if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                    sequence = Long.parseLong(line.substring(22).trim());
                } else if (line.startsWith("#EXT-X-KEY")) {
                    String method = attr(line, "METHOD");
                    key = "AES-128".equals(method) ? read(attr(line, "URI")) : null;
                    iv = attr(line, "IV");
                } else if (line.startsWith("#EXT-X-MAP")) {
                    out.write(read(attr(line, "URI")));
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    byte[] data = read(line);
                    if (key != null) {
                        byte[] ivBytes = iv != null
                                ? fixed(new BigInteger(iv.substring(2), 16).toByteArray())
                                : ByteBuffer.allocate(16).putLong(8, sequence + index).array();
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(ivBytes));
                        data = cipher.doFinal(data);
                    }
                    out.write(data);
                    index++;
                    listener.onTransformProgress(index * 100f / total);
                }
            }
        }
    }

    private static String attr(String line, String name) {
        Matcher m = Pattern.compile("[:,]" + name + "=(\"([^\"]*)\"|[^,]*)").matcher(line);
        if (!m.find()) return null;
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    private static byte[] fixed(byte[] b) {
        byte[] out = new byte[16];
        int n = Math.min(16, b.length);
        System.arraycopy(b, b.length - n, out, 16 - n, n);
        return out;
    }

    // A URI under the local server address names a file in the download root; anything else is a path.
    private static byte[] read(String uri) throws Exception {
        String base = RegexHolder.localServerUrl;
        String path = uri.startsWith(base) ? RegexHolder.downloadRoot + uri.substring(base.length()) : uri;
        return Files.readAllBytes(new File(path).toPath());
    }
}
