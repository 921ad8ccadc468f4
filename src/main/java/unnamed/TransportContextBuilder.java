/*
 * A builder whose setters reject null and return the builder for chaining; build checks that
 * backend name and priority were set before making the TransportContext, while extras has no
 * setter here and may stay null.
 */
package unnamed;

/**
 * Collects the backend name, extras and priority of a TransportContext.
 */
public final class TransportContextBuilder {
    public String backendName;
    public byte[] extras;
    public Priority priority;

    public final TransportContextBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public final TransportContextBuilder setPriority(Priority priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        return this;
    }

    public final TransportContext build() {
        // Fails when a required setter was never called, rather than building a context with a
        // null field.
        if (this.backendName == null || this.priority == null) {
            throw new IllegalStateException("Missing required properties: backendName or priority");
        }
        return new TransportContext(this.backendName, this.extras, this.priority);
    }
}
