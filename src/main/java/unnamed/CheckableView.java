/*
 * A Checkable view that exposes its id and an internal checked-state listener hook.
 */
package unnamed;

import android.widget.Checkable;

public interface CheckableView extends Checkable {
    int getId();

    void setInternalOnCheckedChangeListener(CheckedStateListener listener);
}
