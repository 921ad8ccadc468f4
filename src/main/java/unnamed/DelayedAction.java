/*
 * Runs one of two deferred actions chosen by type: 0 registers an AnimationEndListener on an
 * EventPresenter's store, and any other value fades a TextView up over 500 ms.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class DelayedAction implements Runnable {
    public final int type;
    public final Object target;

    public DelayedAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {

        Object t = target;

        switch (type) {
            case 0:
                EventPresenter presenter = (EventPresenter) t;
                presenter.store.addListener(new AnimationEndListener(presenter));
                break;
            default:
                // Every type except 0 lands here, so target must then be a TextView or the cast
                // throws; a view that is not VISIBLE is left as it is.
                TextView textView = (TextView) t;
                if (textView.getVisibility() == View.VISIBLE) {
                    YoYo.with(Techniques.FadeOutUp)
                            .duration(500)
                            .onEnd(new AnimationEndListener(textView))
                            .playOn(textView);
                }
                break;
        }
    }
}
