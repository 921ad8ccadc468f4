package unnamed;

import com.google.android.gms.internal.ads.zzgyn;

/**
 * GeneratedMessageLite under the short names some messages of the ads SDK call it by
 * (w = dynamicMethod, s = registerDefaultInstance, q = parseFrom, g = createBuilder).
 */
public abstract class XP0 extends GeneratedMessageLite {
    public abstract Object w(int method, XP0 arg);

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return w(method, (XP0) arg);
    }

    public static void s(Class cls, XP0 defaultInstance) {
        registerDefaultInstance(cls, defaultInstance);
    }

    public static XP0 q(XP0 defaultInstance, GP0 bytes, QP0 registry) throws zzgyn {
        return (XP0) parseFromBytes(defaultInstance, bytes, registry);
    }

    public final Object g() {
        return createBuilder();
    }
}
