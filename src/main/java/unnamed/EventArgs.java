package unnamed;

import android.os.IInterface;

/** A native ad's media view delegate: the context it lives in, and the media view it shows. */
public interface EventArgs extends IInterface {
    AdResult zzh();

    void setMediaView(AdResult mediaView);
}
