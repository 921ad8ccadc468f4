package unnamed;

import java.util.List;

/** A string list that may hold undecoded bytes (protobuf-lite's LazyStringList). */
public interface LazyStrings extends List {
    List getUnmodifiableView();
}
