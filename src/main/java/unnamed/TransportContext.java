/*
 * Holds a backend name, optional extra bytes and a priority in final fields, and compares extras
 * by content, so contexts built from equal arrays are equal and hash alike.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

/** Describes a transport context. */
public final class TransportContext {
  public final String backendName;
  public final byte[] extras;
  public final Priority priority;

  public TransportContext(String backendName, byte[] extras, Priority priority) {
    this.backendName = backendName;
    this.extras = extras;
    this.priority = priority;
  }

  /**
   * New builders start at DEFAULT priority, so a caller that never sets one still builds a
   * complete context.
   */
  public static TransportContextBuilder newBuilder() {
    TransportContextBuilder qu = new TransportContextBuilder();
    qu.setPriority(Priority.DEFAULT);
    return qu;
  }

  /**
   * Copies the backend name and extras into a fresh builder and changes only the priority.
   */
  public final TransportContext withPriority(Priority priority) {
    TransportContextBuilder qu = newBuilder();
    qu.setBackendName(backendName);
    qu.setPriority(priority);
    qu.extras = extras;
    return qu.build();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportContext) {
      TransportContext that = (TransportContext) o;
      return this.backendName.equals(that.backendName)
          && Arrays.equals(this.extras, that.extras)
          && this.priority.equals(that.priority);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the three parts with XOR and the multiplier 1000003, using Arrays.hashCode to stay
    // consistent with equals.
    return ((((((backendName.hashCode()) ^ 1000003) * 1000003) ^ (Arrays.hashCode(extras)))
            * 1000003)
        ^ priority.hashCode());
  }

  @Override
  public final String toString() {
    String extras = this.extras == null ? "" : Base64.encodeToString(this.extras, Base64.NO_WRAP);
    return "TransportContext("
        + backendName
        + ", "
        + priority
        + ", "
        + extras
        + ")";
  }
}
