package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * A view of a platform ContentInfo: the content, where it came from and its flags.
 */
public interface ContentInfoWrapper {
    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo getWrapped();
}
