/*
 * Runs on a worker thread. It streams the theme zip into the cache folder and posts a progress
 * percentage only when the value changes. The zip is then unpacked into a "<id>.part" folder,
 * which replaces the old theme folder by rename. Success hides the overlay and applies the theme
 * on the UI thread. Any exception removes the part folder and the zip, and the error goes to
 * UiTask kind 25 on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import zennotec.launcher.jarvis.settings.ThemePreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Kind 0 (a worker thread): downloads the preview's theme zip, showing the progress, and unpacks
 * it into files/jarvis_themes/<id>/, then applies it on the main thread. The zip is unpacked into
 * a side folder first, so a failed download leaves no theme folder behind; the failure goes to
 * UiTask 25 (overlay hidden, "Download failed" toast).
 */
public final class DownloadRunnable implements Runnable {
    public final ThemePreviewActivity activity;
    public final int kind;

    public DownloadRunnable(ThemePreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final ThemePreviewActivity activity = this.activity;
        File themesDir = new File(activity.getFilesDir(), "jarvis_themes");
        final File themeDir = new File(themesDir, activity.theme.getId());
        // The side folder sits next to the final one, so the rename stays within the same parent
        // folder.
        File partDir = new File(themesDir, activity.theme.getId() + ".part");
        File zipFile = new File(activity.getCacheDir(), activity.theme.getId() + ".zip");
        try {
            String url = activity.theme.getFullZipUrl(ServerHosts.url("https://launcher-themes.example/"));
            if (url == null) {
                throw new IOException("the theme has no file");
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new IOException("HTTP " + code);
            }
            // getContentLength is -1 when the server sends no length, and then no percentage is
            // shown while downloading.
            int total = connection.getContentLength();
            try (InputStream input = connection.getInputStream();
                 FileOutputStream output = new FileOutputStream(zipFile)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = 0;
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // The product is taken in long arithmetic: 40960 of 81920 bytes gives
                        // 4096000 / 81920 = 50.
                        int percent = (int) (done * 100 / total);
                        // Only a changed percentage is posted, so the UI thread gets at most about
                        // 100 updates, not one per 8 KB buffer.
                        if (percent != shown) {
                            shown = percent;
                            showProgress(percent);
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            // 100% is posted after the loop, so a download of unknown length still ends at full.
            showProgress(100);
            // Leftovers of an earlier attempt are removed, so no old files mix with the new theme.
            deleteTree(partDir);
            unzip(zipFile, partDir);
            // The old theme folder is removed first, because the rename needs the target name to
            // be free.
            deleteTree(themeDir);
            if (!partDir.renameTo(themeDir)) {
                throw new IOException("cannot move the theme into place");
            }
            zipFile.delete();
            // View changes and applying the theme must run on the UI thread.
            activity.runOnUiThread(() -> {
                activity.loadingOverlay.setVisibility(View.GONE);
                activity.applyTheme(themeDir);
            });
        } catch (Exception e) {
            deleteTree(partDir);
            zipFile.delete();
            // The exception goes to UiTask 25, which runs on the main looper.
            new Handler(Looper.getMainLooper()).post(new UiTask(activity, 25, e));
        }
    }

    private void showProgress(final int percent) {
        activity.runOnUiThread(() -> {
            if (activity.progressView != null) activity.progressView.setProgress(percent);
            if (activity.progressText != null) activity.progressText.setText(percent + "%");
        });
    }

    private static void unzip(File zipFile, File target) throws IOException {
        target.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(zipFile))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                // An entry may not leave the theme folder (it could overwrite the app's settings).
                if (!out.getCanonicalPath().startsWith(target.getCanonicalPath() + File.separator)) {
                    throw new IOException("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are created here, because a zip need not list directory entries
                // before the files inside them.
                out.getParentFile().mkdirs();
                try (FileOutputStream output = new FileOutputStream(out)) {
                    int read;
                    // The read returns -1 at the end of the current entry, not of the whole zip.
                    while ((read = zip.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }
                }
            }
        }
    }

    private static void deleteTree(File file) {
        // listFiles returns null for a plain file or a missing path, so only the delete below runs
        // then.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        file.delete();
    }
}
