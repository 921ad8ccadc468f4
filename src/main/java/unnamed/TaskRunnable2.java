/*
 * Runs one of several unrelated jobs chosen by kind, each casting the three Object slots to the
 * types that job expects. The jobs open a contact, forward a remote-config callback, load a tinted
 * icon, start emoji font loading, and handle an intent for a task. They also fill empty home slots
 * with installed default apps, update clock text, import a picked image, run a color transition,
 * and chain a callable's task into a completion source. The icon, home-slot and image jobs send
 * their view results back through View.post or Handler.post.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.settings.SettingsPage;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunnable2 implements Runnable {

    /**
     * Selects the job in run(). Values 0 to 8 have their own cases, and any other value runs the
     * callable-chaining job.
     */
    public final int kind;

    /**
     * The type and meaning of these slots depend on kind. A slot whose type does not match its
     * kind throws ClassCastException in run().
     */
    public final Object target;
    public final Object argument;
    public final Object secondArgument;

    public TaskRunnable2(Object target, Object argument, Object secondArgument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.secondArgument = secondArgument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ContactListAdapter adapter = (ContactListAdapter) target;
                adapter.getClass();
                View view = (View) argument;
                // Sets the view's scale back to 1 before the contact is opened.
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                String contactId = String.valueOf(((ContactEntry) secondArgument).id);
                BaseFragment baseFragment = adapter.fragment;
                baseFragment.getClass();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The contact id is appended to the contacts content URI, so id 42 gives a URI
                    // ending in /42, which is opened with an ACTION_VIEW intent.
                    intent.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId));
                    baseFragment.launchIntent(intent);
                } catch (Exception e) {
                    // Failing to open the contact is ignored.
                }
                // Any failure to launch the intent is swallowed, and the scale reset above still
                // stands.
                return;
            case 1:
                String key = (String) argument;
                ConfigContainer configContainer = (ConfigContainer) secondArgument;
                ((BiConsumer) target).accept(key, configContainer);
                return;
            case 2:
                Context context = (Context) target;
                String iconName = (String) argument;
                ImageView imageView = (ImageView) secondArgument;
                try {
                    Context applicationContext = context.getApplicationContext();
                    // The tint comes from the COLOR_2 preference, with a fixed parsed color used
                    // when the preference is unset.
                    int color = MyApplication.getPreferences(context).getInt("COLOR_2", Color.parseColor("#8493B5"));
                    Drawable icon = IconBitmapLoader.createIconDrawable(applicationContext, color, iconName);
                    // A null icon falls back to the platform default app icon, so the view still
                    // gets a drawable.
                    if (icon == null) {
                        icon = ResourceIcons.getDrawable(context, android.R.drawable.sym_def_app_icon);
                    }
                    // The drawable is applied through View.post, so the view is updated on its own
                    // thread.
                    imageView.post(new BitmapSetter(imageView, icon, 0));
                    return;
                } catch (Exception e) {
                    Log.e("Constants", "Error loading tinted icon", e);
                    return;
                }
            case 3:
                EmojiDefaultLoader themeCallback = (EmojiDefaultLoader) target;
                EmojiCompat.MetadataRepoLoaderCallback emojiInitCallback = (EmojiCompat.MetadataRepoLoaderCallback) argument;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) secondArgument;
                themeCallback.getClass();
                try {
                    FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(themeCallback.context);
                    // A missing font provider config is raised as an exception so the catch below
                    // reports it as a load failure.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The executor is given to the config's loader before load starts.
                    config.setLoadingExecutor(threadPoolExecutor);
                    ((EmojiCompat.MetadataRepoLoader) LibraryAccess.call(config, "getMetadataRepoLoader")).load(new LoaderCallback(emojiInitCallback, threadPoolExecutor));
                    return;
                } catch (Throwable t) {
                    // On any failure the emoji callback receives onFailed and the executor is shut
                    // down, since no load will use it.
                    emojiInitCallback.onFailed(t);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 4:
                try {
                    ((EnhancedIntentService) target).handleIntent((Intent) argument);
                } finally {
                    ((TaskCompletionSource) secondArgument).setResult(null);
                }
                return;
            case 5:
                JarvisHomeFragment jarvisHomeFragment = (JarvisHomeFragment) target;
                jarvisHomeFragment.getClass();
                // Thirteen package and activity pairs, tried in this order as candidates for empty
                // slots.
                String[][] defaultApps = {new String[]{"com.whatsapp", "com.whatsapp.Main"}, new String[]{"com.instagram.android", "com.instagram.android.activity.MainTabActivity"}, new String[]{"com.facebook.katana", "com.facebook.katana.LoginActivity"}, new String[]{"com.google.android.youtube", "com.google.android.youtube.app.honeycomb.Shell$HomeActivity"}, new String[]{"com.spotify.music", "com.spotify.music.MainActivity"}, new String[]{"com.google.android.gm", "com.google.android.gm.ConversationListActivityGmail"}, new String[]{"com.facebook.orca", "com.facebook.orca.auth.StartScreenActivity"}, new String[]{"com.snapchat.android", "com.snapchat.android.LandingPageActivity"}, new String[]{"com.zhiliaoapp.musically", "com.ss.android.ugc.aweme.splash.SplashActivity"}, new String[]{"com.google.android.apps.maps", "com.google.android.maps.MapsActivity"}, new String[]{"com.android.chrome", "com.google.android.apps.chrome.Main"}, new String[]{"com.amazon.mShop.android.shopping", "com.amazon.mShop.home.HomeActivity"}, new String[]{"com.google.android.apps.nbu.paisa.user", "com.google.nbu.paisa.flutter.gpay.app.LauncherActivity"}};
                int slot = 0;
                int appIndex = 0;
                // Walks every slot. appIndex carries over between slots, so each default app is
                // offered at most once and later empty slots get later candidates.
                while (true) {
                    ArrayList items = (ArrayList) argument;
                    // After the last slot, the folder list is saved and the updated slots are
                    // posted back.
                    if (slot >= items.size()) {
                        boolean ignored = AppUtils.flagEnabled;
                        ArrayList folderApps = new ArrayList();
                        // Each folder entry uses the same TAG_APP//package//activity form as the
                        // slots.
                        folderApps.add("TAG_APP//com.google.android.apps.subscriptions.red//com.google.android.apps.subscriptions.red.LauncherActivity");
                        folderApps.add("TAG_APP//com.google.android.videos//com.google.android.videos.GoogleTvEntryPoint");
                        folderApps.add("TAG_APP//com.google.android.apps.nbu.paisa.user//com.google.nbu.paisa.flutter.gpay.app.LauncherActivity");
                        folderApps.add("TAG_APP//com.google.android.apps.chromecast.app//com.google.android.apps.chromecast.app.DiscoveryActivity");
                        folderApps.add("TAG_APP//com.google.android.gm//com.google.android.gm.ConversationListActivityGmail");
                        folderApps.add("TAG_APP//com.android.chrome//com.google.android.apps.chrome.Main");
                        folderApps.add("TAG_APP//com.google.android.apps.docs//com.google.android.apps.docs.app.NewMainProxyActivity");
                        folderApps.add("TAG_APP//com.google.android.apps.nbu.files//com.google.android.apps.nbu.files.home.HomeActivity");
                        folderApps.add("TAG_APP//com.google.android.apps.maps//com.google.android.maps.MapsActivity");
                        folderApps.add("TAG_APP//com.google.android.apps.tachyon//com.google.android.apps.tachyon.MainActivity");
                        folderApps.add("TAG_APP//com.google.android.apps.photos//com.google.android.apps.photos.home.HomeActivity");
                        jarvisHomeFragment.homeStore.saveList("firstfolder", folderApps);
                        // Index 13, the fourteenth slot, is replaced by the folder reference when
                        // the list is long enough, overwriting whatever was there.
                        if (items.size() >= 14) {
                            items.set(13, "TAG_FOLDER//firstfolder");
                        }
                        ((Handler) secondArgument).post(new UiTask(jarvisHomeFragment, 11, items));
                        return;
                    } else if (((String) items.get(slot)).equals("TAG_EMPTY//TAG_EMPTY")) {
                        // Tries candidates until one is installed. If the first two are missing
                        // and the third is present, the slot gets the third and appIndex becomes
                        // 3. Once all 13 are used up, any remaining empty slots stay empty.
                        while (appIndex < 13) {
                            String[] app = defaultApps[appIndex];
                            String appPackage = app[0];
                            String appActivity = app[1];
                            appIndex++;
                            Context appContext = jarvisHomeFragment.context.getApplicationContext();
                            try {
                                // getPackageInfo throws NameNotFoundException for a package that
                                // is not installed, which moves on to the next candidate.
                                appContext.getPackageManager().getPackageInfo(appPackage, 0);
                                items.set(slot, "TAG_APP//" + appPackage + "//" + appActivity);
                                break;
                            } catch (PackageManager.NameNotFoundException e) {
                                // Not installed; try the next default app.
                            }
                        }
                    }
                    slot++;
                }
            case 6:
                HomeWidgetFragment homeWidgetFragment = (HomeWidgetFragment) ((ClockTask) target).fragment;
                TextView textView = homeWidgetFragment.timeText;
                if (textView != null) {
                    // Each text view is set only when it exists. The second label is also skipped
                    // while widgetVisible is true.
                    textView.setText((String) argument);
                }
                TextView textView2 = homeWidgetFragment.pmText;
                if (textView2 != null && !homeWidgetFragment.widgetVisible) {
                    textView2.setText((String) secondArgument);
                    return;
                }
                return;
            case 7:
                Uri uri = (Uri) argument;
                Handler handler = (Handler) secondArgument;
                JarvisFragment jarvisFragment = (JarvisFragment) target;
                jarvisFragment.getClass();
                try {
                    InputStream openInputStream = jarvisFragment.context.getContentResolver().openInputStream(uri);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass reads only the image dimensions, without decoding pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(openInputStream, null, options);
                    if (openInputStream != null) {
                        openInputStream.close();
                    }
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    int sampleSize = 1;
                    // Doubles the sample size until both sides fit within 1024. For example,
                    // 3000x2000 needs sampleSize 4, giving roughly 750x500.
                    while (outWidth / sampleSize > 1024 || outHeight / sampleSize > 1024) {
                        sampleSize *= 2;
                    }
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = sampleSize;
                    // The stream is opened again because the bounds pass consumed and closed the
                    // first one.
                    InputStream openInputStream2 = jarvisFragment.context.getContentResolver().openInputStream(uri);
                    Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream2, null, options);
                    if (openInputStream2 != null) {
                        openInputStream2.close();
                    }
                    // A null decode result posts nothing to the handler.
                    if (decodeStream != null) {
                        int width = decodeStream.getWidth();
                        int height = decodeStream.getHeight();
                        // Non-square bitmaps are center-cropped to a square of the shorter side.
                        // For example, 750x500 drops 125 pixels from each side, leaving 500x500.
                        if (width != height) {
                            int min = Math.min(width, height);
                            Bitmap createBitmap = Bitmap.createBitmap(decodeStream, (width - min) / 2, (height - min) / 2, min, min);
                            // createBitmap may return the same object, and that object must not be
                            // recycled.
                            if (decodeStream != createBitmap) {
                                decodeStream.recycle();
                            }
                            decodeStream = createBitmap;
                        }
                        Context fragmentContext = jarvisFragment.context;
                        FileOutputStream fileOutputStream = null;
                        try {
                            // Saves the image as myImage.png in the app's private images
                            // directory, replacing any earlier file of that name.
                            File dir = fragmentContext.getDir("images", 0);
                            if (!dir.exists() && !dir.mkdirs()) {
                                Log.e("ImageSaver", "Error creating directory " + dir);
                            }
                            fileOutputStream = new FileOutputStream(new File(dir, "myImage.png"));
                            decodeStream.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException closeError) {
                                    closeError.printStackTrace();
                                }
                            }
                        }
                        // The bitmap goes to the fragment as UiTask kind 15.
                        handler.post(new UiTask(jarvisFragment, 15, decodeStream));
                    }
                    return;
                } catch (Exception e) {
                    // A failure while opening or decoding the image posts DispatchRunnable3 kind
                    // 12 instead of a bitmap.
                    e.printStackTrace();
                    handler.post(new DispatchRunnable3(12, jarvisFragment));
                    return;
                }
            case 8:
                int unusedSetting = SettingsPage.ZERO_CONSTANT;
                ((TransitionDrawable) target).startTransition(1500);
                // Animates between the two ARGB ints over the same 1500 ms as the drawable
                // transition. Each frame goes to TextColorUpdater for both text views.
                ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), -1, -16777216);
                animator.setDuration(1500L);
                animator.addUpdateListener(new TextColorUpdater((TextView) argument, 1, (TextView) secondArgument));
                animator.start();
                return;
            default:
                Executor executor = (Executor) argument;
                TaskCompletionSource completionSource = (TaskCompletionSource) secondArgument;
                // The callable's task is awaited on the executor and its outcome passed on.
                try {
                    ((Task) ((Callable) target).call()).continueWith(executor, task -> {
                        if (task.isSuccessful()) {
                            completionSource.setResult(task.getResult());
                        } else if (task.getException() != null) {
                            completionSource.setException(task.getException());
                        }
                        return null;
                    });
                } catch (Exception e) {
                    // An exception thrown by call() itself fails the completion source directly.
                    completionSource.setException(e);
                }
                return;
        }
    }
}
