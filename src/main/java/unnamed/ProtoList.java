package unnamed;

/** A repeated field's list in the LiteMessage copy of the runtime. */
public interface ProtoList extends FieldList {
    @Override
    ProtoList mutableCopyWithCapacity(int capacity);
}
