package unnamed;

/** A repeated field's list in the ads SDK's copy of the runtime. */
public interface FieldList extends GrowableList {
    @Override
    FieldList mutableCopyWithCapacity(int capacity);
}
