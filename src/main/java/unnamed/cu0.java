package unnamed;

import android.view.View;

/** An ad web view: zzf is its view, zzh the web view the policy validator inspects. */
public interface cu0 {
    View zzf();

    Object zzh();
}
