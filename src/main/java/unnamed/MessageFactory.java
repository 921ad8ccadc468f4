package unnamed;

import android.os.Bundle;
import android.os.Message;

/** Builds the messages a signer sends its listener: the code, an object and optional data. */
public final class MessageFactory {
    private MessageFactory() {
    }

    public static Message create(int code, Object payload, Bundle data) {
        Message message = Message.obtain();
        message.what = code;
        message.obj = payload;
        if (data != null) {
            message.setData(data);
        }
        return message;
    }
}
