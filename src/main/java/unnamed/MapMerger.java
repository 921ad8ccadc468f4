/*
 * Adds source's entries to target, or to a mutable copy when target isn't mutable; an empty source
 * returns target unchanged, so callers must use the returned map.
 */
package unnamed;

public final class MapMerger {
    public static final FieldMap mergeMaps(Object obj, Object obj2) {
        FieldMap target = (FieldMap) obj;
        FieldMap source = (FieldMap) obj2;
        if (source.isEmpty()) {
            return target;
        }
        FieldMap result = !target.mutable ? target.mutableCopy() : target;
        result.ensureMutable();
        if (source.isEmpty()) {
            return result;
        }
        result.putAll(source);
        return result;
    }
}
