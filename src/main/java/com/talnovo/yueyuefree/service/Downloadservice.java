/*
 * Downloads an update file and hands it to the package installer, one background thread per start
 * request. onStartCommand checks the "url" extra and starts a DownloadTask; the task runs
 * download, which streams the response into the file named by getTargetFile and calls install,
 * then stops the service for its own start id.
 */
package com.talnovo.yueyuefree.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本升级下载: fetches the file named by the "url" extra into the app's external files folder
 * (the cache folder when there is no external storage) on a background thread, hands the downloaded
 * file to the system installer, then stops.
 */
public class Downloadservice extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is checked as well as a missing or empty extra; either one ends this start
        // at once.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new DownloadTask(url, startId)).start();
        return START_NOT_STICKY;
    }

    File getTargetFile(String url) {
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getCacheDir();
        }
        // A path ending in app.apk names the file app.apk, with any query left out; a URL with no
        // path gives null and falls back to update.apk.
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "update.apk";
        }
        return new File(dir, name);
    }

    void download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both limits are 60 seconds; the read limit applies to each wait for data, not to the
            // whole download.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            InputStream in = connection.getInputStream();
            File file = getTargetFile(url);
            FileOutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) >= 0) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
            install(file);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    class DownloadTask implements Runnable {
        final String url;
        final int startId;

        DownloadTask(String url, int startId) {
            this.url = url;
            this.startId = startId;
        }

        @Override
        public void run() {
            download(url);
            // download catches its own exceptions, including any from install, so this stop always
            // runs; stopSelf(startId) ends the service only if startId is still the latest start,
            // so a newer request keeps it running.
            stopSelf(startId);
        }
    }
}
