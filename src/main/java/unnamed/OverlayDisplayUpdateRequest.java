/*
 * Value pairing a session token with an app id. Equality compares both fields, and a null field
 * equals only another null. hashCode mixes the same two fields, so equal requests hash alike.
 */
package unnamed;

public final class OverlayDisplayUpdateRequest {
    public final String appId;
    public final String sessionToken;
    public OverlayDisplayUpdateRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof OverlayDisplayUpdateRequest) {
            OverlayDisplayUpdateRequest other = (OverlayDisplayUpdateRequest) obj;
            return (sessionToken == null ? other.sessionToken == null : sessionToken.equals(other.sessionToken)) && (appId == null ? other.appId == null : appId.equals(other.appId));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field contributes its hash, or 0 when null, through an XOR with 1000003 and a
        // multiply by it. With both fields null the value is 1000003*1000003, which overflows int
        // to -721379959.
        return ((((sessionToken == null ? 0 : sessionToken.hashCode()) ^ 1000003) * 1000003) ^ (appId != null ? appId.hashCode() : 0));
    }

    @Override
    public final String toString() {
        return "OverlayDisplayUpdateRequest{sessionToken=" + sessionToken + ", appId=" + appId + "}";
    }
}
