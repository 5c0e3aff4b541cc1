/*
 * Process-wide blocked-host registry: a static TreeMap keyed by the string d_2.r derives from a
 * url, plus the file path the map is serialized to. The static initializer needs
 * AppContextHolder.appContext to be set before this class is first touched, or it throws, and it
 * starts with an empty map. save() overwrites the file with the whole map each time.
 */
package app.browser;

import android.content.Context;

import checks.ObjectChecks;

import common.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.TreeMap;

public abstract class BlockedHosts {
    public static int count;
    public static TreeMap hosts;
    public static final String filePath;

    public static boolean isBlocked(String url) {
        String host = com.bumptech.glide.d_2.r(url);
        CharSequence out = (CharSequence) hosts.get(host);
        // A missing key and a zero-length stored value both count as not blocked.
        return !(out == null || out.length() == 0);
    }

    static {
        TreeMap tree = new TreeMap();
        hosts = tree;

        StringBuilder builder = new StringBuilder();
        Context inst = AppContextHolder.appContext;
        if (inst == null) ObjectChecks.throwUninitialized("inst");
        File file = inst.getExternalFilesDir(null);
        builder.append(file != null ? file.getAbsolutePath() : null);
        builder.append("/blockHost.txt");
        filePath = builder.toString();
        // Read from the map created just above, so count starts at 0.
        count = BlockedHosts.hosts.size();
    }

    // 保存屏蔽列表到磁盘
    public static void save() {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filePath);
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(BlockedHosts.hosts);
            objectOutputStream.close();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            AppContextHolder.closeQuietly(fileOutputStream);
        }
    }
}
