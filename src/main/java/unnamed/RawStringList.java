package unnamed;

/** A LazyStrings whose raw entries (String, ByteSequence or byte[]) can be read. */
public interface RawStringList extends LazyStrings {
    Object getRaw(int index);

    RawStringList mutableCopy();
}
