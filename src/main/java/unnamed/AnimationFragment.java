package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;

/**
 * DIY screen of the home return animation: none or one of five, stored as which_return_anim by
 * RadioCheckedListener2 kind 2, which also previews the chosen animation.
 */
public class AnimationFragment extends BaseFragment {
    public Context context;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.animation_frag, container, false);
        RadioGroup group = view.findViewById(R.id.return_anim_group);
        int[] ids = {R.id.radio_no_anim, R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.radio_4, R.id.radio_5};
        int current = MyApplication.getPrefs(context).getInt("which_return_anim", 1);
        for (int i = 0; i < ids.length; i++) {
            RadioButton button = view.findViewById(ids[i]);
            button.setTypeface(AppUtils.getAppTypeface(context));
            if (i == current) {
                button.setChecked(true);
            }
        }
        // Set after the stored choice is checked, so restoring it does not start a preview.
        group.setOnCheckedChangeListener(new RadioCheckedListener2(2, this));
        return view;
    }
}
