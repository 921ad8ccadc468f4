package unnamed;

/**
 * The receiver of CallbackDispatcher's library callback b(xW, zW) (kinds 6 to 10): a library type
 * that is not identified, kept under its code name. Only the calls b makes are here.
 */
public interface xW {
    void b();

    void c();

    void d(zW value);

    void e(zW value);

    void f(zW value);
}
