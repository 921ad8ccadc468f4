/*
 * On construction, unwraps a Context from the source's wrapped object, builds a MediaView on it
 * and hands the view back to the source inside an ObjectWrapper. A failure in either step is
 * logged, and then the media view is not set.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.MediaView;

public final class MediaViewHolder {
    public final EventArgs source;

    public MediaViewHolder(EventArgs source) {
        super();
        Context context;
        this.source = source;

        try {
            if (false) {
                throw (RemoteException) null;
            }
            context = (Context)ObjectWrapper.unwrap(source.zzh());
        } catch (RemoteException | NullPointerException e) {
            AdLog.error("", e);
            context = null;
        }

        // Without a context no view is made, and the source is left unchanged.
        if(context != null) {
            MediaView view = new MediaView(context);

            try {
                if (false) {
                    throw (RemoteException) null;
                }
                this.source.setMediaView(new ObjectWrapper(view));
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
        }

    }


}
