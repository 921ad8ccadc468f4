/*
 * Keeps a fragment reference. Its a callback accepts another fragment and does nothing.
 */
package unnamed;

public final class FragmentCallback implements Tp {
    public final BaseFragment fragment;

    public FragmentCallback(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final void a(BaseFragment baseFragment) {
    }
}
