package unnamed;

/**
 * The contact list's adapter as TaskRunnable2 kind 0 sees it: the fragment that opens a tapped contact.
 */
public final class ContactListAdapter {
    public final BaseFragment fragment;

    public ContactListAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
