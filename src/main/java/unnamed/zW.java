package unnamed;

/**
 * The value CallbackDispatcher's library callback b(xW, zW) hands on to xW: a library type that
 * is not identified, kept under its code name (nothing of it is called).
 */
public interface zW {
}
