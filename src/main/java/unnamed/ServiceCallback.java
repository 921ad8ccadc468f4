/*
 * A binder interface whose callbacks carry bytes, codes, results, messages with a remote object,
 * and detach or finish notices.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onBytes(byte[] bytes);

    void onCode(int code);

    void onDetach();

    void onFinished();

    void onMessage(RemoteObject remoteObject, String text);

    void onResult(int result);
}
