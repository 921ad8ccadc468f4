package unnamed;

import java.util.List;

/** A read-only view of a lazy string list. */
public interface UnmodifiableLazyStrings extends List {
}
