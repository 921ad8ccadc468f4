/*
 * Holds a native ad's assets in public fields, while every getter here is synchronized on the
 * object, so reads through getters never overlap one another.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The assets of a loaded native ad, and the views it was rendered into. Reads lock the object. */
public final class CachedValue {
    public String title;
    public String body;
    public String callToAction;
    public List images = new ArrayList();
    public IconAsset icon;
    public double starRating;
    public final Map stringAssets = new HashMap();
    public Bundle extras = new Bundle();
    public VideoAsset video;
    public MediaAsset media;
    public AdResult adResult;
    public View primaryView;
    public View secondaryView;

    public final synchronized String getTitle() {
        return this.title;
    }

    public final synchronized String getBody() {
        return this.body;
    }

    public final synchronized String getCallToAction() {
        return this.callToAction;
    }

    /**
     * Returns null when no asset has that name; the cast expects every stored value to be a
     * String.
     */
    public final synchronized String getStringAsset(String name) {
        return (String) this.stringAssets.get(name);
    }

    /**
     * Hands out the held Bundle itself, so a caller's changes to it show in later reads.
     */
    public final synchronized Bundle getExtras() {
        return this.extras;
    }

    public final synchronized VideoAsset getVideo() {
        return this.video;
    }

    public final synchronized MediaAsset getMedia() {
        return this.media;
    }
}
