/*
 * Runs one of several background jobs on an AsyncTask, picked by the mode fixed at construction:
 * downloading a wallpaper into the app cache, fitting a bitmap to the screen and setting it as the
 * wallpaper, listing installed music apps named in an asset file, generating a palette, or reading
 * an icon pack's appfilter XML. Each callback casts target to the host type its mode expects and
 * reads its input from payload. doInBackground works off the main thread; the other callbacks
 * update the host's views. Downloads chain into apply jobs: mode 1 starts mode 0, mode 7 starts
 * mode 6, and the default branch starts mode 8.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;
import zennotec.launcher.jarvis.fragments.StaticWallpaperFragment;
import zennotec.launcher.jarvis.media.MediaWidgetActivity;
import zennotec.launcher.jarvis.settings.LiveWallpaperPreview;
import zennotec.launcher.jarvis.settings.ShowAllIcons;
import zennotec.launcher.jarvis.themes.ThemeManager;
import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Raw AsyncTask, so parameters, progress and result are all Object: progress arrives as an Integer
 * array holding one percent, and the result is a status String, the music list, a Palette or null
 * depending on mode. An AsyncTask instance runs only once, so each chained step below builds a new
 * AsyncJob2 rather than reusing this one.
 */
public final class AsyncJob2 extends AsyncTask {
    /**
     * Selects the branch in every callback; values 0 to 8 have their own branches in
     * doInBackground and onPostExecute, and any other value takes their default branches, which
     * onPreExecute and onProgressUpdate match as case 9.
     */
    public final int mode;
    /**
     * Host that results are written to: a JarvisVoiceAssist, LiveWallpaperPreview,
     * MediaWidgetActivity, ShowAllIcons, StaticWallpaperFragment, WallpaperActivity or
     * Palette.Builder. It is cast without checks, so a host of the wrong type for the mode throws
     * ClassCastException when the callback runs.
     */
    public final Object target;
    /**
     * Input for the job: a Bitmap in modes 0, 6 and 8, a URL string in the download modes, the
     * asset base name in mode 3 and the TaskDispatcher in mode 4. It is not final because mode 5
     * replaces it with the icon pack's Resources, and onPostExecute of modes 6 and 8 reads the
     * bitmap again as the palette source.
     */
    public Object payload;

    // 3: fetch installed music apps
    public AsyncJob2(MediaWidgetActivity widgetActivity) {
        this.mode = 3;
        this.target = widgetActivity;
        // The list is cleared here, on the thread that builds the task, and doInBackground appends
        // to this same list object and returns it, so starting the job again does not repeat
        // entries.
        widgetActivity.items.clear();
        // Base name of the asset file, so doInBackground opens music.txt.
        this.payload = "music";
    }

    // 5: load icon pack resources
    public AsyncJob2(ShowAllIcons showIcons) {
        this.mode = 5;
        // payload stays null until doInBackground stores the icon pack's Resources in it.
        this.target = showIcons;
    }

    // 0-2 and 6-9: host object, mode and payload (a bitmap to apply or a URL to download)
    public AsyncJob2(Object host, int mode, Object payload) {
        this.mode = mode;
        this.target = host;
        this.payload = payload;
    }

    // 4: generate palette from bitmap (async)
    public AsyncJob2(androidx.palette.graphics.Palette.Builder paletteTask, TaskDispatcher dispatcher) {
        this.mode = 4;
        // The builder is the target so doInBackground can call its blocking generate, and the
        // dispatcher waits in payload for onPostExecute to hand it the Palette.
        this.target = paletteTask;
        this.payload = dispatcher;
    }

    private final void noOp() {
    }

    /**
     * Branches on mode and returns a value that only the same mode's onPostExecute reads: null for
     * the apply modes 0, 6 and 8, "success" or null for the download modes, the matched list in
     * mode 3, a Palette or null in mode 4, and "ok" or "error" in mode 5. Exceptions in the
     * download, palette and icon branches are caught here, so they surface as those null or error
     * results.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        Object host = this.target;
        switch(this.mode) {
            case 0: {
                // A null bitmap, as after a failed decode of the cached file, skips all work, and
                // onPostExecute also returns early because it checks this same field.
                Bitmap bitmap = (Bitmap)this.payload;
                if (bitmap != null) {
                    boolean enabled = JarvisVoiceAssist.isForeground;
                    JarvisVoiceAssist assist = (JarvisVoiceAssist) host;
                    float bw = (float)bitmap.getWidth();
                    float bh = (float)bitmap.getHeight();
                    float sw = (float)assist.getResources().getDisplayMetrics().widthPixels;
                    float sh = (float)assist.getResources().getDisplayMetrics().heightPixels;
                    Log.i("TAG", "bitmap_width " + bw);
                    Log.i("TAG", "bitmap_height " + bh);
                    float bitmapRatio = bw / bh;
                    float screenRatio = sw / sh;
                    Log.i("TAG", "bitmap_ratio " + bitmapRatio);
                    Log.i("TAG", "screen_ratio " + screenRatio);
                    int bitmapWidth;
                    int bitmapHeight;
                    // Scales so the bitmap covers the screen: when the screen is relatively wider,
                    // width is matched and height overshoots, otherwise height is matched and
                    // width overshoots. For a 1080x2340 screen (ratio 0.46) and a 1920x1080 image
                    // (ratio 1.78) the else branch gives height 2340 and width 4160; a 1000x2500
                    // image (ratio 0.4) takes the first branch and gives width 1080 and height
                    // 2700.
                    if (screenRatio > bitmapRatio) {
                        bitmapWidth = (int)sw;
                        bitmapHeight = (int)((float)bitmapWidth / bitmapRatio);
                    } else {
                        bitmapHeight = (int)sh;
                        bitmapWidth = (int)((float)bitmapHeight * bitmapRatio);
                    }

                    Bitmap resized = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
                    Log.i("TAG", "screenWidth " + sw);
                    Log.i("TAG", "screenHeight " + sh);
                    Log.i("TAG", "bitmapNewWidth " + bitmapWidth);
                    Log.i("TAG", "bitmapNewHeight " + bitmapHeight);
                    // The gaps centre the crop on the overshooting side: in the 1920x1080 example
                    // gapX = (4160 - 1080) / 2 = 1540 and gapY = 0, so columns 1540 to 2619 are
                    // kept; the 1000x2500 example gives gapY = 180.
                    int gapX = (int)(((float)bitmapWidth - sw) / 2.0F);
                    int gapY = (int)(((float)bitmapHeight - sh) / 2.0F);
                    Log.i("TAG", "bitmapGapX " + gapX);
                    Log.i("TAG", "bitmapGapY " + gapY);
                    // The crop has exactly the screen's pixel size as measured from this host's
                    // resources.
                    Bitmap cropped = Bitmap.createBitmap(resized, gapX, gapY, (int)sw, (int)sh);

                    // With colour sync on, the crop is drawn through a LightingColorFilter that
                    // multiplies each RGB channel by the sync colour's channel and adds 1 to blue,
                    // onto a bitmap one pixel smaller in each dimension, so the crop's last row
                    // and column fall outside it.
                    if (AppUtils.isWallpaperColorSync(assist.context)) {
                        int color = AppUtils.getSyncColor(assist.context);
                        Bitmap tinted = Bitmap.createBitmap(cropped.getWidth() - 1, cropped.getHeight() - 1, Bitmap.Config.ARGB_8888);
                        Paint paint = new Paint();
                        paint.setColorFilter(new LightingColorFilter(color, 1));
                        new Canvas(tinted).drawBitmap(cropped, 0.0F, 0.0F, paint);

                        try {
                            // A failed setBitmap is only printed; onPostExecute case 0 tests
                            // payload, not this outcome.
                            WallpaperManager.getInstance(assist.context).setBitmap(tinted);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (cropped != null) {
                        try {
                            WallpaperManager.getInstance(assist.context).setBitmap(cropped);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            }
            case 1: {
                try {
                    // Mode 1 downloads payload's URL into the cache file that onPostExecute later
                    // decodes for mode 0.
                    String fileUrl = (String)this.payload;
                    URL url = new URL(fileUrl);
                    // This connection only supplies the content length; url.openStream below makes
                    // a new connection that carries the bytes.
                    URLConnection conection = url.openConnection();
                    conection.connect();
                    int lenghtOfFile = conection.getContentLength();
                    // fileUrl is reused to hold the local cache path, while url still points at
                    // the remote file.
                    fileUrl = ((JarvisVoiceAssist) host).context.getCacheDir() + "/jarvis_wallpaper.jpeg";
                    // The streams close in reverse order on every exit, including a failed read,
                    // which can leave a partly written file behind.
                    try (InputStream input = url.openStream();
                         BufferedInputStream input2 = new BufferedInputStream(input, 8192);
                         OutputStream output = new FileOutputStream(fileUrl)) {
                    byte[] data = new byte[1024];
                    int count;
                    long total = 0L;

                    while((count = input2.read(data)) != -1) {
                        total += (long)count;
                        // The percent is computed in long so total * 100 cannot overflow int:
                        // 512,000 of 2,048,000 bytes gives 25.
                        this.publishProgress(new Integer[]{(int)(total * 100L / (long)lenghtOfFile)});
                        output.write(data, 0, count);
                    }

                    output.flush();
                    }
                    // The non-null result is what makes onPostExecute decode the file.
                    return "success";
                } catch (Exception e) {
                    // Errors are only logged. The result stays null, so onPostExecute case 1
                    // skips the apply after a failed download.
                    Log.e("Error: ", e.getMessage());
                }

                return null;
            }
            case 2: {
                // Mode 2 downloads for a LiveWallpaperPreview into its getCachedFilePath path;
                // onPostExecute passes that same path to applyWallpaper.
                LiveWallpaperPreview preview = (LiveWallpaperPreview)host;
                String result;

                try {
                    String fileUrl = (String)this.payload;
                    URL url = new URL(fileUrl);
                    URLConnection conection = url.openConnection();
                    conection.connect();
                    int lenghtOfFile = conection.getContentLength();
                    // When the server gives no usable length, a preview-known size over 1,000,000
                    // bytes is used, and a length still negative falls back to 5,000,000. With
                    // length -1 and wallSizeBytes 3,000,000, reading 1,500,000 bytes shows 50;
                    // with wallSizeBytes 800,000 the fallback applies and the same read shows 30.
                    if (preview.wallSizeBytes > 1000000 && lenghtOfFile <= 0) {
                        lenghtOfFile = preview.wallSizeBytes;
                    }

                    if (lenghtOfFile < 0) {
                        lenghtOfFile = 5000000;
                    }

                    fileUrl = preview.getCachedFilePath();
                    try (InputStream input = url.openStream();
                         BufferedInputStream input2 = new BufferedInputStream(input, 8192);
                         OutputStream output = new FileOutputStream(fileUrl)) {
                    byte[] data = new byte[1024];
                    int count;
                    long total = 0L;

                    while((count = input2.read(data)) != -1) {
                        total += (long)count;
                        this.publishProgress(new Integer[]{(int)(total * 100L / (long)lenghtOfFile)});
                        output.write(data, 0, count);
                    }

                    output.flush();
                    }
                    return "success";
                } catch (Exception e) {
                    Log.e("Error: ", e.getMessage());
                    // A null result makes onPostExecute show "Download failed", hide the progress
                    // view and refresh the unlock state.
                    result = null;
                }

                return result;
            }
            case 3: {
                // payload holds the asset's base name; the asset lists package names of music apps
                // separated by commas.
                final String music = (String)this.payload;

                MediaWidgetActivity widgetActivity = (MediaWidgetActivity)host;
                try {
                    // Without an installed-apps list there is nothing to match, so the cleared
                    // list is returned and onPostExecute shows the no-music text unless a media
                    // controller is connected.
                    if (AllAppsFragment.allAppsList == null || AllAppsFragment.allAppsList.isEmpty()) {
                        Log.w("MusicApps", "No installed apps list found, skipping");
                        return widgetActivity.items;
                    }

                    InputStream inputStream = widgetActivity.activity.getAssets().open(music + ".txt");
                    // The asset is read into a buffer sized by available(), decoded with the
                    // platform default charset and trimmed.
                    byte[] buffer = new byte[inputStream.available()];
                    inputStream.read(buffer);
                    inputStream.close();

                    String packageNames = new String(buffer).trim();

                    if (TextUtils.isEmpty(packageNames)) {
                        Log.w("MusicApps", "Music collection file is empty");
                        return widgetActivity.items;
                    }

                    HashSet<String> musicPackageSet = new HashSet<>();

                    // Pieces are trimmed before being added and empty ones skipped, so
                    // "com.a.player, com.b.music" gives the set {com.a.player, com.b.music}; a
                    // package repeated in the file is kept once.
                    String[] packageArray = packageNames.split(",");
                    for (String pkg : packageArray) {
                        if (!TextUtils.isEmpty(pkg)) {
                            musicPackageSet.add(pkg.trim());
                        }
                    }

                    // Installed apps are walked in list order, and each entry whose package is in
                    // the set adds a "package//class" key, so a package with two entries in the
                    // list yields two keys.
                    for (AppEntry2 app : (ArrayList<AppEntry2>) AllAppsFragment.allAppsList) {
                        if (app != null && !TextUtils.isEmpty(app.packageName)) {
                            if (musicPackageSet.contains(app.packageName)) {
                                String itemKey = app.packageName + "//" + app.className;
                                widgetActivity.items.add(itemKey);
                            }
                        }
                    }

                } catch (IOException e) {
                    Log.e("MusicApps", "Error reading music collection file: " + music, e);
                } catch (Exception e) {
                    Log.e("MusicApps", "Unexpected error loading music apps", e);
                }

                // After a read error the returned list may be empty or partly filled;
                // onPostExecute treats it like a normal result.
                return widgetActivity.items;
            }
            case 4: {
                // Mode 4 runs the builder's blocking generate here; a failure becomes a null
                // palette, which onPostExecute still hands to the dispatcher.
                androidx.palette.graphics.Palette colorResult;
                try {
                    colorResult = ((androidx.palette.graphics.Palette.Builder)host).generate();
                } catch (Exception e) {
                    Log.e("Palette", "Exception thrown during async generate", e);
                    colorResult = null;
                }

                return colorResult;
            }
            case 5: {
                // Mode 5 reads the icon pack named by ShowAllIcons.packName, and status stays
                // "error" unless the whole parse finishes.
                ShowAllIcons showIcons = (ShowAllIcons)host;
                String status = "error";

                try {
                    Resources res;
                    try {
                        res = showIcons.getPackageManager().getResourcesForApplication(ShowAllIcons.packName);
                        // The Resources are kept in payload, and the parser and identifier lookups
                        // below read them back from there.
                        this.payload = res;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        // A pack that is not installed gives "error", so onPostExecute shows a
                        // toast and finishes the activity.
                        return status;
                    }

                    if (res != null) {
                        int resId = res.getIdentifier("appfilter", "xml", ShowAllIcons.packName);
                        // getIdentifier returns 0 when the pack has no appfilter XML resource,
                        // which is also reported as "error".
                        if (resId == 0) {
                            return status;
                        }

                        XmlResourceParser parser = ((Resources) this.payload).getXml(resId);
                        try {
                        int eventType = parser.getEventType();
                        HashSet<Integer> uniqueOutputs = new HashSet<>();

                        // 1 = END_DOCUMENT, 2 = START_TAG
                        while(eventType != 1) {
                            // Only item start tags whose drawable attribute resolves to a nonzero
                            // drawable id in the pack add an icon; the component attribute is
                            // stored as is and may be null.
                            if (eventType == 2 && parser.getName().equals("item")) {
                                String strIcon = parser.getAttributeValue(null, "drawable");
                                if (strIcon != null) {
                                    int iconID = ((Resources) this.payload).getIdentifier(strIcon, "drawable", ShowAllIcons.packName);
                                    // HashSet.add is false for an id seen before, so a drawable
                                    // mapped to several components is listed once, keeping the
                                    // component of its first item: two items with drawable="clock"
                                    // give one IconInfo.
                                    if (iconID != 0 && uniqueOutputs.add(iconID)) {
                                        IconInfo iconModel = new IconInfo();
                                        iconModel.componentName = parser.getAttributeValue(null, "component");
                                        iconModel.resId = iconID;
                                        showIcons.icons.add(iconModel);
                                    }
                                }
                            }

                            eventType = parser.next();
                        }
                        } finally {
                            // The parser is closed in finally, so a parse error still releases it
                            // before the outer catch leaves status at "error"; icons added before
                            // the error stay in showIcons.icons.
                            parser.close();
                        }
                    }

                    // "ok" is returned even when no item matched, which onPostExecute shows as "0
                    // Icons Found".
                    status = "ok";
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return status;
            }
            case 6: {
                // Mode 6 fits and crops as mode 0 does, without logging, and may blur instead of
                // tint; colour sync for this mode happens later through the palette in
                // onPostExecute.
                Bitmap bitmap = (Bitmap)this.payload;
                if (bitmap != null) {
                    StaticWallpaperFragment fragment = (StaticWallpaperFragment)host;
                    float sw = (float)fragment.requireResources().getDisplayMetrics().widthPixels;
                    float sh = (float)fragment.requireResources().getDisplayMetrics().heightPixels;
                    float bRatio = (float)bitmap.getWidth() / (float)bitmap.getHeight();
                    int bitmapWidth;
                    int bitmapHeight;
                    if (sw / sh > bRatio) {
                        bitmapWidth = (int)sw;
                        bitmapHeight = (int)((float)bitmapWidth / bRatio);
                    } else {
                        bitmapHeight = (int)sh;
                        bitmapWidth = (int)((float)bitmapHeight * bRatio);
                    }

                    Bitmap resized = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
                    int gapSW = (int)(((float)bitmapWidth - sw) / 2.0F);
                    int gapSH = (int)(((float)bitmapHeight - sh) / 2.0F);
                    Bitmap cropped = Bitmap.createBitmap(resized, gapSW, gapSH, (int)sw, (int)sh);
                    Context context = fragment.context;
                    boolean initFlag = AppUtils.initFlag;
                    // The blur preference "wallpaper_blurr_sync" defaults to false.
                    if (MyApplication.getPrefs(context).getBoolean("wallpaper_blurr_sync", false)) {
                        Context blurContext = fragment.context;
                        try {
                            // A copy of the crop is the blur destination so input and output
                            // allocations are separate; the radius min(25, 20) is 20, inside
                            // ScriptIntrinsicBlur's limit of 25.
                            Bitmap blurred = Bitmap.createBitmap(cropped);
                            RenderScript rs = RenderScript.create(blurContext);
                            Allocation input = Allocation.createFromBitmap(rs, cropped);
                            Allocation output = Allocation.createFromBitmap(rs, blurred);
                            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                            script.setRadius(Math.min(25.0F, 20.0F));
                            script.setInput(input);
                            script.forEach(output);
                            output.copyTo(blurred);
                            rs.destroy();
                            cropped = blurred;
                        } catch (Exception e) {
                            // blur failed: the unblurred bitmap is applied
                        }

                        try {
                            WallpaperManager.getInstance(fragment.context).setBitmap(cropped);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (cropped != null) {
                        try {
                            WallpaperManager.getInstance(fragment.context).setBitmap(cropped);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            }
            case 7: {
                // Mode 7 downloads payload's URL for a StaticWallpaperFragment into
                // jarvis_wallpaper.jpeg in the fragment's cache directory.
                StaticWallpaperFragment fragment = (StaticWallpaperFragment)host;
                long total = 0L;

                try {
                    String fileUrl = (String)this.payload;
                    URL url = new URL(fileUrl);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    int fileLength = connection.getContentLength();
                    // File resolves the child against the cache directory despite its leading
                    // slash, giving the same file that onPostExecute checks.
                    File cacheFile = new File(fragment.context.getCacheDir(), "/jarvis_wallpaper.jpeg");
                    try (InputStream input = new BufferedInputStream(url.openStream());
                         OutputStream fileOut = new FileOutputStream(cacheFile)) {
                        byte[] buffer = new byte[1024];

                        int bytesRead;
                        while((bytesRead = input.read(buffer)) != -1) {
                            total += bytesRead;
                            // Progress is published only when the server reports a positive
                            // length, so an unknown length leaves the bar at the 0 set in
                            // onPreExecute.
                            if (fileLength > 0) {
                                this.publishProgress(new Integer[]{(int)(total * 100L / (long)fileLength)});
                            }

                            fileOut.write(buffer, 0, bytesRead);
                        }

                        fileOut.flush();
                    }
                    // A null result tells onPostExecute case 7 that the download failed.
                    return "success";
                } catch (Exception e) {
                    Log.e("DownloadBitmap", "Error: " + e.getMessage());
                }

                return null;
            }
            case 8: {
                // Mode 8 is mode 0's fit and centre crop for a WallpaperActivity, with mode 6's
                // optional blur in place of the tint.
                Bitmap bitmap = (Bitmap)this.payload;
                if (bitmap != null) {
                    int cacheVersion = WallpaperActivity.FLAG_NONE;
                    WallpaperActivity wallpaperActivity = (WallpaperActivity)host;
                    float bw = (float)bitmap.getWidth();
                    float bh = (float)bitmap.getHeight();
                    float sw = (float)wallpaperActivity.getResources().getDisplayMetrics().widthPixels;
                    float sh = (float)wallpaperActivity.getResources().getDisplayMetrics().heightPixels;
                    Log.i("TAG", "bitmap_width " + bw);
                    Log.i("TAG", "bitmap_height " + bh);
                    float bitmapRatio = bw / bh;
                    float screenRatio = sw / sh;
                    Log.i("TAG", "bitmap_ratio " + bitmapRatio);
                    Log.i("TAG", "screen_ratio " + screenRatio);
                    int bitmapNewWidth;
                    int bitmapNewHeight;
                    if (screenRatio > bitmapRatio) {
                        bitmapNewWidth = (int)sw;
                        bitmapNewHeight = (int)((float)bitmapNewWidth / bitmapRatio);
                    } else {
                        bitmapNewHeight = (int)sh;
                        bitmapNewWidth = (int)((float)bitmapNewHeight * bitmapRatio);
                    }

                    Bitmap resized = Bitmap.createScaledBitmap(bitmap, bitmapNewWidth, bitmapNewHeight, true);
                    Log.i("TAG", "screenWidth " + sw);
                    Log.i("TAG", "screenHeight " + sh);
                    Log.i("TAG", "bitmapNewWidth " + bitmapNewWidth);
                    Log.i("TAG", "bitmapNewHeight " + bitmapNewHeight);
                    int gapX = (int)(((float)bitmapNewWidth - sw) / 2.0F);
                    int gapY = (int)(((float)bitmapNewHeight - sh) / 2.0F);
                    Log.i("TAG", "bitmapGapX " + gapX);
                    Log.i("TAG", "bitmapGapY " + gapY);
                    Bitmap finalBitmap = Bitmap.createBitmap(resized, gapX, gapY, (int)sw, (int)sh);
                    WallpaperActivity prefsActivity = wallpaperActivity.activity;
                    boolean initFlag = AppUtils.initFlag;
                    if (MyApplication.getPrefs(prefsActivity).getBoolean("wallpaper_blurr_sync", false)) {
                        if (MyApplication.getPrefs(wallpaperActivity.activity).getBoolean("wallpaper_blurr_sync", false)) {
                            WallpaperActivity blurActivity = wallpaperActivity.activity;

                            try {
                                Bitmap blurred = Bitmap.createBitmap(finalBitmap);
                                // Same blur as mode 6: radius 20 into a copy of the crop; an
                                // exception is logged and the unblurred crop is kept.
                                RenderScript rs = RenderScript.create(blurActivity);
                                Allocation input = Allocation.createFromBitmap(rs, finalBitmap);
                                Allocation output = Allocation.createFromBitmap(rs, blurred);
                                ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                                script.setRadius(Math.min(25.0F, 20.0F));
                                script.setInput(input);
                                script.forEach(output);
                                output.copyTo(blurred);
                                rs.destroy();
                                finalBitmap = blurred;
                            } catch (Exception e) {
                                Log.e("Blur", "Error blurring bitmap", e);
                            }

                            WallpaperManager manager = WallpaperManager.getInstance(wallpaperActivity.activity);

                            try {
                                manager.setBitmap(finalBitmap);
                            } catch (IOException e) {
                                // A failed setBitmap is only logged, as in the plain branch below.
                                e.printStackTrace();
                            }
                        }
                    } else if (finalBitmap != null) {
                        try {
                            WallpaperManager.getInstance(wallpaperActivity.activity).setBitmap(finalBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            }
            default: {
                // Any mode without its own branch, used as mode 9, downloads for a
                // WallpaperActivity into jarvis_wallpaper.jpeg in its activity's cache directory,
                // publishing progress only for a positive length.
                WallpaperActivity wallpaperActivity = (WallpaperActivity)host;
                long total = 0L;

                try {
                    String fileUrl = (String)this.payload;
                    URL url = new URL(fileUrl);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    int fileLength = connection.getContentLength();
                    File cacheFile = new File(wallpaperActivity.activity.getCacheDir(), "/jarvis_wallpaper.jpeg");
                    try (InputStream input2 = new BufferedInputStream(url.openStream());
                         OutputStream fileOut2 = new FileOutputStream(cacheFile)) {
                        byte[] data = new byte[1024];

                        int bytesRead;
                        while((bytesRead = input2.read(data)) != -1) {
                            total += bytesRead;
                            if (fileLength > 0) {
                                this.publishProgress(new Integer[]{(int)(total * 100L / (long)fileLength)});
                            }

                            fileOut2.write(data, 0, bytesRead);
                        }

                        fileOut2.flush();
                    }
                    // "success" lets onPostExecute decode the file and start mode 8.
                    return "success";
                } catch (Exception e) {
                    Log.e("DownloadBitmap", "Error: " + e.getMessage());
                }

                return null;
            }
        }
    }

    /**
     * Runs on the main thread before doInBackground. Only modes 7 and 9 touch views; the other
     * branches defer to AsyncTask, whose own onPreExecute does nothing, so mode 5 skipping it
     * changes nothing.
     */
    @Override
    public void onPreExecute() {
        switch(this.mode) {
            case 0:
                super.onPreExecute();
                return;
            case 1:
                super.onPreExecute();
                return;
            case 5:
                return;
            case 7:
                super.onPreExecute();
                StaticWallpaperFragment fragment = (StaticWallpaperFragment)this.target;
                // When the progress view exists, it is reset to 0 and shown while containerBox
                // fades to transparent, and DispatchRunnable3 runs once the fade ends;
                // onPostExecute case 7 fades the box back in.
                if (fragment.downloadProgressView != null) {
                    fragment.downloadProgressView.setProgress(0);
                    fragment.downloadProgressView.setVisibility(View.VISIBLE);
                    fragment.containerBox.animate().withEndAction(new DispatchRunnable3(26, this)).alpha(0.0F);
                }

                return;
            case 8:
                super.onPreExecute();
                return;
            case 9:
                super.onPreExecute();
                WallpaperActivity wallpaperActivity = (WallpaperActivity)this.target;
                // Same sequence for the activity host, with WallpaperEndAction at the fade's end
                // and the default branch of onPostExecute restoring the box.
                if (wallpaperActivity.downloadProgressView != null) {
                    wallpaperActivity.downloadProgressView.setProgress(0);
                    wallpaperActivity.downloadProgressView.setVisibility(View.VISIBLE);
                    wallpaperActivity.containerBox.animate().withEndAction(new WallpaperEndAction(11, this)).alpha(0.0F);
                }

                return;
            default:
                super.onPreExecute();
        }
    }

    /** @noinspection unchecked*/
    @Override
    public void onProgressUpdate(Object[] values) {
        // publishProgress passes its Integer array through unchanged, so casting values to
        // Integer[] holds and values[0] is the percent from doInBackground.
        switch(this.mode) {
            case 0:
                super.onProgressUpdate((Integer[])values);
                return;
            case 1:
                Integer[] integerArr = (Integer[])values;
                super.onProgressUpdate(integerArr);
                ((JarvisVoiceAssist) this.target).getString(R.string.loading_text);
                Integer progress = integerArr[0];
                return;
            case 2:
                Integer[] integerArr1 = (Integer[])values;
                super.onProgressUpdate(integerArr1);
                LiveWallpaperPreview liveWallpaperPreview = (LiveWallpaperPreview)this.target;
                // Mode 2 moves the preview's progressView only when it exists.
                if (liveWallpaperPreview.progressView != null) {
                    liveWallpaperPreview.progressView.setProgress((int) integerArr1[0]);
                }
                break;
            case 5:
                return;
            case 7:
                Integer[] integerArr2 = (Integer[])values;
                super.onProgressUpdate(integerArr2);
                StaticWallpaperFragment fragment = (StaticWallpaperFragment)this.target;
                // Updates are dropped while fragment.context or the progress view is null.
                if (fragment.context != null) {
                    if (fragment.downloadProgressView != null) {
                        fragment.downloadProgressView.setProgress((int)integerArr2[0]);
                    }
                }
                return;
            case 8:
                super.onProgressUpdate((Integer[])values);
                return;
            case 9:
                Integer[] integerArr3 = (Integer[])values;
                super.onProgressUpdate(integerArr3);
                WallpaperActivity wallpaperActivity = (WallpaperActivity)this.target;
                // Same guard for the activity host, checking its activity field.
                if (wallpaperActivity.activity != null) {
                    if (wallpaperActivity.downloadProgressView != null) {
                        wallpaperActivity.downloadProgressView.setProgress((int) integerArr3[0]);
                    }
                }
                return;
            default:
                super.onProgressUpdate(values);
        }
    }

    /** @noinspection unchecked*/
    @Override
    public final void onPostExecute(Object pathtoimage) {
        // Receives on the main thread whatever doInBackground returned for the same mode: a status
        // string, the music list, a Palette or null.
        switch(this.mode) {
            case 0: {
                JarvisVoiceAssist service = (JarvisVoiceAssist)this.target;
                // doInBackground returns null for mode 0 on every path, so success is judged by
                // payload: a null bitmap (a failed decode after mode 1) means nothing was set and
                // no toast is shown.
                if (this.payload == null) {
                    return;
                }
                AppUtils.setWallpaperOrBackFlag(service.context, true);
                // The remaining effects need the service's context: a toast, background mode 2, a
                // settings refresh, typed text and an analytics event.
                if (service.context != null) {
                    Toast.makeText(service.context, service.getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
                    MainActivity.setBackgroundMode(service.context, 2);
                    AppUtils.setWallpaperOrBackFlag(service.context, true);
                    SettingsRefresher.refresh(service.context);
                    service.typeText("Wallpaper applied.");
                    AnalyticsLogger.logEvent(service.context, "wallpaper_changed_voice", null);
                }
                return;
            }
            case 1: {
                JarvisVoiceAssist service2 = (JarvisVoiceAssist)this.target;
                // A null result means the download failed and no apply job starts.
                if (pathtoimage == null) {
                    return;
                }
                // Uri.parse and String.valueOf give back the same cache path string; decodeFile
                // returns null for a missing or undecodable file, which mode 0 then ignores.
                Bitmap aBitmap = BitmapFactory.decodeFile(String.valueOf(Uri.parse(service2.context.getCacheDir() + "/jarvis_wallpaper.jpeg")));
                (new AsyncJob2(service2, 0, aBitmap)).execute(new String[0]);
                return;
            }
            case 2: {
                String status = (String)pathtoimage;
                LiveWallpaperPreview preview = (LiveWallpaperPreview)this.target;
                // status is "success" or null from doInBackground case 2.
                if (status != null) {
                    int defaultInt = LiveWallpaperPreview.DEFAULT_INT;
                    preview.applyWallpaper(preview.getCachedFilePath());
                } else {
                    Toast.makeText(preview, "Download failed", Toast.LENGTH_SHORT).show();
                    preview.progressView.setVisibility(View.GONE);
                    preview.refreshUnlockState();
                }
                return;
            }
            case 3: {
                ArrayList<String> musicApps = (ArrayList<String>)pathtoimage;
                super.onPostExecute(musicApps);

                MediaWidgetActivity widget = (MediaWidgetActivity)this.target;
                // A connected session keeps its app's name on the label (its tap still lists the
                // music apps, LayoutClickListener 2).
                if (widget.mediaController != null) {
                    return;
                }
                // A null or empty list clears the label's click listener; otherwise a
                // ClickActionListener gets this task and the list.
                if (musicApps == null || musicApps.isEmpty()) {
                    widget.appNameView.setText(widget.activity.getString(R.string.no_music_apps_installed));
                    widget.appNameView.setOnClickListener(null);
                } else {
                    widget.appNameView.setText(widget.activity.getString(R.string.select_music_app));
                    widget.appNameView.setOnClickListener(new ClickActionListener(this, 12, musicApps));
                }

                return;
            }
            case 4: {
                // The palette may be null when generation threw.
                androidx.palette.graphics.Palette paletteResult = (androidx.palette.graphics.Palette)pathtoimage;
                ((TaskDispatcher)this.payload).onGenerated(paletteResult);
                return;
            }
            case 5: {
                String status = (String)pathtoimage;
                ShowAllIcons icons = (ShowAllIcons)this.target;
                // The progress bar is hidden in both outcomes.
                icons.progressBar.setVisibility(View.GONE);
                if ("error".equals(status)) {
                    Toast.makeText(icons, icons.getString(R.string.error_loading_icons), Toast.LENGTH_SHORT).show();
                    icons.finish();
                } else {
                    // On "ok" the icons are sorted with IconOrderComparator, counted into the
                    // header, as in "42 Icons Found", and the adapter is told the whole data set
                    // changed.
                    Collections.sort(icons.icons, new IconOrderComparator(12));
                    icons.headerText.setVisibility(View.VISIBLE);
                    icons.headerText.setText(icons.icons.size() + " Icons Found");
                    icons.adapter.notifyDataSetChanged();
                    icons.recyclerView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 6: {
                StaticWallpaperFragment fragment = (StaticWallpaperFragment)this.target;
                // Nothing happens unless the fragment reports ready and still has a host, so a job
                // that finishes after the fragment leaves does no UI work.
                if (fragment.isReady() && fragment.getHost() != null) {
                    AppUtils.setAskedDefaultLauncher(fragment.context, true);
                    AppUtils.setWallpaperOrBackFlag(fragment.context, true);
                    Context context = fragment.context;
                    if (context != null) {
                        MainActivity.setBackgroundMode(context, 2);
                        Toast.makeText(fragment.context, fragment.getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
                        AppUtils.readyFlag = true;
                        InterstitialHelper.loadAd((Activity)fragment.context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                        // With colour sync on, the palette is made from payload, the full decoded
                        // image rather than the crop that was set; a missing or recycled bitmap
                        // instead schedules DelayedCallback 500 ms later on a Handler bound to
                        // this main thread's looper.
                        if (AppUtils.isWallpaperColorSync(fragment.context)) {
                            Bitmap source = (Bitmap)this.payload;
                            if (source != null && !source.isRecycled()) {
                                new androidx.palette.graphics.Palette.Builder(source).generate(new TaskDispatcher(22, this));
                            } else {
                                new Handler().postDelayed(new DelayedCallback(this, 0), 500L);
                            }
                        }

                        SettingsRefresher.refresh(fragment.context);
                    }
                }

                return;
            }
            case 7: {
                StaticWallpaperFragment fragment = (StaticWallpaperFragment)this.target;
                if (fragment.isReady() && fragment.getHost() != null) {
                    // The container is shown, faded back to opaque and the progress view hidden
                    // before the result is checked, so the screen recovers whether or not the
                    // download worked.
                    fragment.containerBox.setVisibility(View.VISIBLE);
                    fragment.downloadProgressView.setVisibility(View.GONE);
                    fragment.containerBox.animate().alpha(1.0F);
                    AppUtils.setWallpaperOrBackFlag(fragment.context, true);
                    if (fragment.context != null) {
                        AppUtils.readyFlag = true;
                        fragment.isFirstLoad = true;
                        File file = new File(fragment.context.getCacheDir(), "/jarvis_wallpaper.jpeg");
                        // Decoding needs a non-null result and a readable, non-empty cache file; a
                        // decoded bitmap starts mode 6 with it as payload, and any failure shows a
                        // toast instead. isFirstLoad ends true on every path past the context
                        // check.
                        if (pathtoimage != null && file.exists() && file.canRead() && file.length() > 0L) {
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            if (bitmap != null) {
                                (new AsyncJob2(fragment, 6, bitmap)).execute(new String[0]);
                            } else {
                                Toast.makeText(fragment.context, R.string.wallpaper_decode_failed, Toast.LENGTH_SHORT).show();
                                fragment.isFirstLoad = true;
                            }
                        } else {
                            Toast.makeText(fragment.context, R.string.wallpaper_file_missing, Toast.LENGTH_SHORT).show();
                            fragment.isFirstLoad = true;
                        }
                    }
                }

                return;
            }
            case 8: {
                WallpaperActivity activity = (WallpaperActivity)this.target;
                // Unlike mode 6 there is no readiness check on the host, and these flags are set
                // before activity.activity is tested for null.
                AppUtils.setAskedDefaultLauncher(activity.activity, true);
                AppUtils.setWallpaperOrBackFlag(activity.activity, true);
                WallpaperActivity hostActivity = activity.activity;
                if (hostActivity != null) {
                    MainActivity.setBackgroundMode(hostActivity, 2);
                    Toast.makeText(activity.activity, activity.getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
                    AppUtils.readyFlag = true;
                    InterstitialHelper.loadAd(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    // Palette sync is also skipped while ThemeManager reports a custom theme;
                    // otherwise it mirrors mode 6, using TaskDispatcher(28, this) and
                    // DelayedCallback2.
                    if (AppUtils.isWallpaperColorSync(activity.activity) && !ThemeManager.getInstance(activity.activity).isCustomThemeActive()) {
                        Bitmap source = (Bitmap)this.payload;
                        if (source != null && !source.isRecycled()) {
                            new androidx.palette.graphics.Palette.Builder(source).generate(new TaskDispatcher(28, this));
                        } else {
                            new Handler().postDelayed(new DelayedCallback2(this, 0), 500L);
                        }
                    }

                    SettingsRefresher.refresh(activity.activity);
                }

                return;
            }
            default: {
                WallpaperActivity activity = (WallpaperActivity)this.target;
                // Mirrors case 7 for the activity host: the box fades back in with
                // DispatchRunnable2 at the fade's end, the file is checked and decoded, and a
                // decoded bitmap starts mode 8; loaded ends true on every path past the null
                // check.
                activity.containerBox.setVisibility(View.VISIBLE);
                activity.downloadProgressView.setVisibility(View.GONE);
                activity.containerBox.animate().withEndAction(new DispatchRunnable2(10)).alpha(1.0F);
                AppUtils.setWallpaperOrBackFlag(activity.activity, true);
                if (activity.activity != null) {
                    AppUtils.readyFlag = true;
                    activity.loaded = true;

                    File preview = new File(activity.activity.getCacheDir(), "/jarvis_wallpaper.jpeg");
                    if (pathtoimage != null && preview.exists() && preview.canRead() && preview.length() > 0L) {
                        Bitmap decoded = BitmapFactory.decodeFile(preview.getAbsolutePath());
                        if (decoded != null) {
                            (new AsyncJob2(activity, 8, decoded)).execute(new String[0]);
                        } else {
                            if (activity.activity != null) {
                                Toast.makeText(activity.activity, R.string.wallpaper_decode_failed, Toast.LENGTH_SHORT).show();
                            }

                            activity.loaded = true;
                        }
                    } else {
                        if (activity.activity != null) {
                            Toast.makeText(activity.activity, R.string.wallpaper_file_missing, Toast.LENGTH_SHORT).show();
                        }

                        activity.loaded = true;
                    }
                }
            }
        }
    }

    /**
     * Every branch only calls AsyncTask's default. A cancelled task never reaches onPostExecute,
     * so the view restoring done there, such as hiding the download progress, does not happen.
     */
    @Override
    public void onCancelled() {
        switch(this.mode) {
            case 0:
                super.onCancelled();
                return;
            case 1:
                super.onCancelled();
                return;
            case 8:
                super.onCancelled();
                return;
            default:
                super.onCancelled();
        }
    }
}
