package unnamed;

/** A repeated string field's list (LazyStringList). */
public interface CopyableList extends GrowableList {
    @Override
    CopyableList mutableCopyWithCapacity(int capacity);
}
