package unnamed;

import java.util.List;

/** Access to a keyset's keys (Tink's KeysetHandle). */
public final class KeysetHandle {
    private final RepeatedMessage keyset;

    public KeysetHandle(RepeatedMessage keyset) {
        this.keyset = keyset;
    }

    public List getKeys() {
        return this.keyset.getItemsList();
    }
}
