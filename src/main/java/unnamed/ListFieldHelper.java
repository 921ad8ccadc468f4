/*
 * Reads and writes list fields at raw offsets through UnsafeAccess. It handles JDK unmodifiable
 * lists, lazy string lists, growable lists that carry an isMutable flag, and plain lists.
 * mergeList and getMutableList make the field writable before it is used. makeImmutable freezes
 * the list in place or swaps in a read-only view. mergeLists adds the list from one object onto
 * another's. Whenever a list is replaced, the new list is written back to the same offset it came
 * from.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldHelper extends ListFieldAccessor {
    /**
     * The runtime class of the JDK's unmodifiable wrapper around a random-access list; a list of
     * this class or a subclass is copied before anything is written to it.
     */
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    // Returns the list stored at the offset, replaced by a writable copy with room for extra elements where needed.
    public static List mergeList(long offset, Object target, int capacity) {
        List result;
        List list = (List) UnsafeAccess.accessor.getObject(offset, target);
        // A non-empty list that is already writable is kept. A read-only one is copied with room
        // for its size plus capacity; for example, 3 elements and a capacity of 10 give room for
        // 13.
        if (!list.isEmpty()) {
            Class<?> cls = list.getClass();
            if (unmodifiableListClass.isAssignableFrom(cls)) {
                result = new ArrayList(list.size() + capacity);
                result.addAll(list);
            } else if (list instanceof UnmodifiableLazyStrings) {
                result = new LazyStringList(list.size() + capacity);
                result.addAll((UnmodifiableLazyStrings) list);
            } else if ((list instanceof NonBoxingCollection) && (list instanceof GrowableList)) {
                GrowableList growable = (GrowableList) list;
                // A frozen growable list is replaced by its own mutable copy, and a growable list
                // that is still mutable is returned unchanged.
                if (!((MutableListBase) growable).isMutable) {
                    list = growable.mutableCopyWithCapacity(list.size() + capacity);
                    UnsafeAccess.putObject(offset, target, list);
                    return list;
                }
                return list;
            } else {
                return list;
            }
            UnsafeAccess.putObject(offset, target, result);
            return result;
        }
        // An empty list is always replaced by a new list of the matching kind, sized to capacity,
        // even if it was already writable.
        if (list instanceof LazyStrings) {
            result = new LazyStringList(capacity);
        } else if ((list instanceof NonBoxingCollection) && (list instanceof GrowableList)) {
            result = ((GrowableList) list).mutableCopyWithCapacity(capacity);
        } else {
            result = new ArrayList(capacity);
        }
        UnsafeAccess.putObject(offset, target, result);
        return result;
    }

    @Override
    public final void makeImmutable(long offset, Object target) {
        Object objUnmodifiableList;
        List list = (List) UnsafeAccess.accessor.getObject(offset, target);
        // A lazy string list is replaced by its unmodifiable view, and a JDK unmodifiable list is
        // left as it is.
        if (list instanceof LazyStrings) {
            objUnmodifiableList = ((LazyStrings) list).getUnmodifiableView();
        } else {
            Class<?> cls = list.getClass();
            if (unmodifiableListClass.isAssignableFrom(cls)) {
                return;
            }
            if ((list instanceof NonBoxingCollection) && (list instanceof GrowableList)) {
                MutableListBase mutableList = (MutableListBase) ((GrowableList) list);
                // A growable list is frozen in place by clearing isMutable, so the field keeps the
                // same object.
                if (mutableList.isMutable) {
                    mutableList.isMutable = false;
                    return;
                }
                return;
            }
            // Any other list is wrapped in a read-only view; anyone still holding the original
            // list can change what the view shows.
            objUnmodifiableList = Collections.unmodifiableList(list);
        }
        UnsafeAccess.putObject(offset, target, objUnmodifiableList);
    }

    @Override
    public final void mergeLists(long offset, Object target, Object source) {
        List list = (List) UnsafeAccess.accessor.getObject(offset, source);
        // Makes the target field writable, with room for the source's elements.
        List listMergeList = mergeList(offset, target, list.size());
        int size = listMergeList.size();
        int size2 = list.size();
        // For example, target [a] and source [b, c] leave the target holding [a, b, c].
        if (size > 0 && size2 > 0) {
            listMergeList.addAll(list);
        }
        // If the target was empty, the target field is set to the source's own list object rather
        // than to the new list, so both fields then refer to one list.
        if (size > 0) {
            list = listMergeList;
        }
        UnsafeAccess.putObject(offset, target, list);
    }

    @Override
    public final List getMutableList(long offset, Object target) {
        // Uses 10 as the default spare room when no size is known.
        return mergeList(offset, target, 10);
    }
}
