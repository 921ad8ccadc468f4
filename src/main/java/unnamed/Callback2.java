package unnamed;

/**
 * Result callback: a result on success, a message on error.
 */
public interface Callback2 {
    void onSuccess(Result2 result);

    void onError(String errorMessage);
}
