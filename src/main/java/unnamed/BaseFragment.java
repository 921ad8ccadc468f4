/*
 * Adapts the AndroidX Fragment to the app's names. The framework's three-argument onCreateView is
 * sealed and forwards to a two-argument hook. Each other method passes straight to one Fragment
 * call, and several names share the same call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The AndroidX fragment the app's pages extend. Subclasses build their views in the two-argument
 * {@link #onCreateView(LayoutInflater, ViewGroup)}; the other members are the names the app's code
 * uses for the plain Fragment API.
 */
public class BaseFragment extends Fragment {

    /**
     * Final, so a subclass cannot override the framework entry and skip the hook; the saved-state
     * bundle is not passed on to the hook.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** The page's view; a plain BaseFragment has none. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // A null view means the fragment shows no UI, which Fragment allows.
        return null;
    }

    public Context getContextOrNull() {
        return getContext();
    }

    public String getStringRes(int resId) {
        return getString(resId);
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public FragmentActivity requireHostActivity() {
        return requireActivity();
    }

    /**
     * Answers the child manager, which holds the fragments nested inside this one, not the host
     * activity's manager.
     */
    public FragmentManager getHostManager() {
        return getChildFragmentManager();
    }

    /**
     * isAttached, isAttachedToHost and isReady all answer isAdded: true from when the fragment is
     * added to an activity until it is removed.
     */
    public boolean isAttached() {
        return isAdded();
    }

    public boolean isAttachedToHost() {
        return isAdded();
    }

    public boolean isReady() {
        return isAdded();
    }

    /**
     * Fragment.getResources throws IllegalStateException while the fragment is not attached to a
     * context.
     */
    public Resources requireResources() {
        return getResources();
    }

    /**
     * The order of the arguments is swapped here: the request code comes first, while
     * Fragment.requestPermissions takes the permissions first.
     */
    public void requestPermissionsCompat(int requestCode, String[] permissions) {
        requestPermissions(permissions, requestCode);
    }

    public void startForResult(Intent intent, int requestCode, Bundle options) {
        startActivityForResult(intent, requestCode, options);
    }

    /**
     * launchIntent, startSafe, launchPreview, startActivityFromFragment and openActivity all make
     * this same plain startActivity call.
     */
    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    public void startSafe(Intent intent) {
        startActivity(intent);
    }

    public void launchPreview(Intent intent) {
        startActivity(intent);
    }

    public void startActivityFromFragment(Intent intent) {
        startActivity(intent);
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }
}
