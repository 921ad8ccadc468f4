package unnamed;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

/** The MD5 digest made in the background; latch opens once making it was tried. */
public final class HashHelper {
    public static volatile MessageDigest digest;
    public static final CountDownLatch latch = new CountDownLatch(1);

    private HashHelper() {
    }
}
