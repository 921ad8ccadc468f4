/*
 * Key of two required classes and an optional third, for hash-based lookup. equals and hashCode
 * use all three, so keys built from the same classes match.
 */
package unnamed;

public final class MultiClassKey {
    public Class first; public Class second; public Class third;

    public MultiClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        MultiClassKey other = (MultiClassKey) obj;
        // first and second must be non-null here or a NullPointerException is thrown; a null third
        // matches only another null third.
        if (!first.equals(other.first)) return false;
        if (!second.equals(other.second)) return false;
        return java.util.Objects.equals(third, other.third);
    }

    @Override
    public final int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // Combines the hashes with factor 31, and a null third adds 0. toString omits third, so
        // two unequal keys can print alike.
        return 31 * result + (third != null ? third.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MultiClassKey{first=" + first + ", second=" + second + '}';
    }

    public MultiClassKey() {}
}
