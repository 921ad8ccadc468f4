package unnamed;

/**
 * A callback that is handed a fragment (kept under its code name; the library it belongs to is
 * not identified). FragmentCallback implements it.
 */
public interface Tp {
    void a(BaseFragment fragment);
}
