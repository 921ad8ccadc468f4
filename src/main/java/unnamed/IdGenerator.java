/*
 * Generates ids as firstId, then firstId plus step, and so on. Each id is also kept as the prefix
 * followed by the number. Integer.MIN_VALUE in currentId means no id has been generated yet, and
 * ensureGenerated throws in that state.
 */
package unnamed;

public final class IdGenerator {
    public int currentId;
    public final int firstId;
    public String idString;
    public final String prefix;
    public final int step;

    public IdGenerator(int i, int firstId, int step) {
        // Example: a first argument of 3 gives the prefix "3/", and Integer.MIN_VALUE gives no
        // prefix.
        String str = i != Integer.MIN_VALUE ? i + "/" : "";
        this.prefix = str;
        this.firstId = firstId;
        this.step = step;
        this.currentId = Integer.MIN_VALUE;
        this.idString = "";
    }

    public final void generateNewId2() {
        // Example: with prefix "3/", firstId 10 and step 5, successive calls yield "3/10", then
        // "3/15".
        this.currentId = this.currentId == Integer.MIN_VALUE ? this.firstId : this.currentId + this.step;
        this.idString = this.prefix + this.currentId;
    }

    public final void ensureGenerated() {
        int i = this.currentId;
        // Integer.MIN_VALUE is the not-yet-generated marker set by the constructor.
        if (!(i != Integer.MIN_VALUE)) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.".toString());
        }
    }
}
