/*
 * Abstract receiver of relayed results, with a static helper that drains a ResponseStream into a
 * string.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Takes the results that ForwardingCallback relays.
 */
public abstract class ResponseRouter {
    public abstract void onObjectResult(String key, String value, ResponseObject response);

    public abstract void onStreamResult(String text, String value);

    /** Reads the whole stream as UTF-8 text and closes it. */
    public static String readStream(ResponseStream response) {
        // The try-with-resources block closes the response's stream even when reading fails.
        try (InputStream in = response.stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding happens once on the whole byte array, so a multi-byte character split
            // across two 8192-byte reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
