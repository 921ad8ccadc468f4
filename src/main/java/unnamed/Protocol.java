/*
 * Value type for a protocol name plus major and minor version, with shared constants for HTTP/2,
 * HTTP/1.1, HTTP/1.0, SPDY/3 and QUIC/1.0. Equality compares all three fields, so a separately
 * built instance equals the matching constant.
 */
package unnamed;

public final class Protocol {
    /**
     * toString prints this one as HTTP/2.0, since minor is 0.
     */
    public static final Protocol HTTP_2 = new Protocol("HTTP", 2, 0);
    public static final Protocol HTTP_1_1 = new Protocol("HTTP", 1, 1);
    public static final Protocol HTTP_1_0 = new Protocol("HTTP", 1, 0);
    public static final Protocol SPDY_3 = new Protocol("SPDY", 3, 0);
    public static final Protocol QUIC_1_0 = new Protocol("QUIC", 1, 0);

    public final String name;
    public final int major;
    public final int minor;

    public Protocol(String name, int major, int minor) {
        this.name = name;
        this.major = major;
        this.minor = minor;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the type, name, major and minor must all
        // match.
        if (this != obj) {
            if (!(obj instanceof Protocol)) {
                return false;
            }
            Protocol protocol = (Protocol) obj;
            if (!Strings.areEqual(this.name, protocol.name)) {
                return false;
            }
            if (this.major != protocol.major) {
                return false;
            }
            if (this.minor != protocol.minor) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode(x) is x, so the result is (name.hashCode() * 31 + major) * 31 + minor,
        // built from the same fields as equals; a null name throws here.
        int i = Integer.hashCode(this.major);
        return Integer.hashCode(this.minor) + ((i + (this.name.hashCode() * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Example: HTTP_1_1 prints HTTP/1.1 and QUIC_1_0 prints QUIC/1.0.
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append("/");
        sb.append(this.major);
        sb.append(".");
        sb.append(this.minor);
        return sb.toString();
    }
}
