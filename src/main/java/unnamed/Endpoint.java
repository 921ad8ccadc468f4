/*
 * Defines two fixed endpoint tables, built once when the class loads, where each entry pairs a
 * name with a start and end number.
 */
package unnamed;

public final class Endpoint {
    public static final rJ0 PRIMARY_ENDPOINTS;
    public static final rJ0 SECONDARY_ENDPOINTS;
    public final String name;
    public final int rangeStart;
    public final int rangeEnd;

    static {
        // Nine entries. The first spans 1 to 14, and the others cover narrower pieces such as 1 to
        // 2 and 9 to 14.
        Object[] primary = new Object[9];
        primary[0] = new Endpoint("tqgt", 1, 14);
        primary[1] = new Endpoint("l.dl", 1, 2);
        primary[2] = new Endpoint("l.rcc", 2, 3);
        primary[3] = new Endpoint("l.cs", 3, 4);
        primary[4] = new Endpoint("l.cts", 4, 5);
        primary[5] = new Endpoint("l.gs", 6, 7);
        primary[6] = new Endpoint("l.jse", 7, 8);
        Endpoint endpoint = new Endpoint("l.gs-sdkcore", 8, 9);
        Endpoint endpoint2 = new Endpoint("l.gs-pp", 9, 14);
        rJ0 it = rJ0.EMPTY;
        primary[7] = endpoint;
        primary[8] = endpoint2;
        // The count given here and to rJ0.of equals the array length, and all slots are assigned
        // above this point.
        rJ0.checkElementsNotNull(primary, 9);
        PRIMARY_ENDPOINTS = rJ0.of(primary, 9);
        // Ten entries. Most repeat the primary names, but here l.jse ends at 10 instead of 8, and
        // three extra entries fill 10 to 13.
        Object[] secondary = new Object[10];
        secondary[0] = new Endpoint("l.al", 1, 14);
        secondary[1] = new Endpoint("l.dl", 1, 2);
        secondary[2] = new Endpoint("l.rcc", 2, 3);
        secondary[3] = new Endpoint("l.cs", 3, 4);
        secondary[4] = new Endpoint("l.cts", 4, 5);
        secondary[5] = new Endpoint("l.gs", 6, 7);
        secondary[6] = new Endpoint("l.jse", 7, 10);
        secondary[7] = new Endpoint("l.gad-js", 10, 11);
        secondary[8] = new Endpoint("l.http", 11, 12);
        Endpoint endpoint3 = new Endpoint("l.nml-js", 12, 13);
        secondary[9] = endpoint3;
        rJ0.checkElementsNotNull(secondary, 10);
        SECONDARY_ENDPOINTS = rJ0.of(secondary, 10);
    }

    public Endpoint(String str, int i, int i2) {
        this.name = str;
        this.rangeStart = i;
        this.rangeEnd = i2;
    }
}
