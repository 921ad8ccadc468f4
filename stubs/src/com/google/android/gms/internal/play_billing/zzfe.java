// Stand-in for the not-served Play Billing class: only the members this project calls.
package com.google.android.gms.internal.play_billing;

/** The Play Billing copy of protobuf-lite's UninitializedMessageException. */
public final class zzfe extends RuntimeException {
    public zzfe() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
