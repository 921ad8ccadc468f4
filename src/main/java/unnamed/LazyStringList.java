/*
 * List of strings in which each entry is held as a String, a ByteSequence or a raw byte array, and
 * entries are decoded to text when read. A read replaces a decoded entry with its String only when
 * the bytes are valid UTF-8, so later reads skip decoding, while malformed bytes are decoded again
 * on each read. Mutators check mutability through the guarded superclass and bump modCount.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends AbstractGuardedList implements RandomAccess, RawStringList {
    public final List elements;

    static {
        new LazyStringList();
    }

    /**
     * Starts as a mutable list backed by a new ArrayList with the given capacity.
     */
    public LazyStringList(int i) {
        this(new ArrayList(i));
    }

    @Override
    public final RawStringList mutableCopy() {
        // A mutable list returns an UnmodifiableStringListView wrapping itself, and an immutable
        // one returns itself.
        if (isMutable) {
            return new UnmodifiableStringListView(this);
        }
        return this;
    }

    @Override
    public final void add(int i, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        this.elements.add(i, str);
        modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureIsMutable();
        // Another RawStringList is added through its unmodifiable view of raw entries, so its
        // entries go in as they are, without decoding.
        if (collection instanceof RawStringList) {
            collection = ((RawStringList) collection).getUnmodifiableView();
        }
        boolean addAll = this.elements.addAll(i, collection);
        modCount++;
        return addAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(this.elements.size(), collection);
    }

    @Override
    public final void clear() {
        ensureIsMutable();
        this.elements.clear();
        modCount++;
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int i) {
        List list = this.elements;
        // The new capacity must be at least the current size, or IllegalArgumentException is
        // thrown. The result is a mutable list over a new ArrayList holding the same entries.
        if (i >= list.size()) {
            ArrayList arrayList = new ArrayList(i);
            arrayList.addAll(list);
            return new LazyStringList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object getRaw(int i) {
        return this.elements.get(i);
    }

    @Override
    public final String get(int i) {
        String decoded;
        List list = this.elements;
        Object obj = list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteSequence) {
            ByteSequence byteSequence = (ByteSequence) obj;
            Charset charset = TextEncoding.CHARSET;
            // An empty sequence yields the empty string without reading the byte array.
            if (byteSequence.size() == 0) {
                decoded = "";
            } else {
                decoded = new String(byteSequence.bytes, 0, byteSequence.size(), charset);
            }
            Utf8Processor processor = Utf8Support.PROCESSOR;
            // Cache the decoded string only when the bytes are well-formed
            if (Utf8Processor.isValidUtf8(byteSequence.bytes, 0, byteSequence.size())) {
                list.set(i, decoded);
            }
            return decoded;
        }
        // Any entry that is neither a String nor a ByteSequence is cast to a byte array, and any
        // other type fails with ClassCastException.
        byte[] bArr = (byte[]) obj;
        Charset charset2 = TextEncoding.CHARSET;
        String str = new String(bArr, charset2);
        Utf8Processor processor2 = Utf8Support.PROCESSOR;
        if (Utf8Processor.isValidUtf8(bArr, 0, bArr.length)) {
            list.set(i, str);
        }
        return str;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        Object remove = this.elements.remove(i);
        modCount++;
        // remove and set decode the old entry for their return value but do not cache it, because
        // it is no longer in the list.
        if (remove instanceof String) {
            return (String) remove;
        }
        if (remove instanceof ByteSequence) {
            ByteSequence byteSequence = (ByteSequence) remove;
            Charset charset = TextEncoding.CHARSET;
            return byteSequence.size() == 0 ? "" : new String(byteSequence.bytes, 0, byteSequence.size(), charset);
        }
        byte[] bArr = (byte[]) remove;
        Charset charset2 = TextEncoding.CHARSET;
        return new String(bArr, charset2);
    }

    @Override
    public final Object set(int i, Object obj) {
        // The new value must be a String, and unlike add, remove and clear, set does not bump
        // modCount.
        String str = (String) obj;
        ensureIsMutable();
        Object obj2 = this.elements.set(i, str);
        if (obj2 instanceof String) {
            return (String) obj2;
        }
        if (obj2 instanceof ByteSequence) {
            ByteSequence byteSequence = (ByteSequence) obj2;
            Charset charset = TextEncoding.CHARSET;
            return byteSequence.size() == 0 ? "" : new String(byteSequence.bytes, 0, byteSequence.size(), charset);
        }
        byte[] bArr = (byte[]) obj2;
        Charset charset2 = TextEncoding.CHARSET;
        return new String(bArr, charset2);
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    public LazyStringList() {
        super(false);
        // Wraps Collections.emptyList, which cannot be changed, and passes false to the
        // superclass.
        this.elements = Collections.emptyList();
    }

    @Override
    public final List getUnmodifiableView() {
        return Collections.unmodifiableList(this.elements);
    }

    public LazyStringList(ArrayList arrayList) {
        // Keeps the given ArrayList without copying it, so changes made through either reference
        // are visible through both.
        super(true);
        this.elements = arrayList;
    }
}
