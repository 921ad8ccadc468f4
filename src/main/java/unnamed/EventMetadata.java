/*
 * Holds one metadata pair and compares it by value: equals asks AudioConstants.areEqual of both
 * the names and the values, and hashCode is 31 times the name's hash plus the value's hash, with a
 * null counting as 0.
 */
package unnamed;

/**
 * One name and value of an event's metadata.
 */
public final class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof EventMetadata)) {
            return false;
        }
        EventMetadata metadata = (EventMetadata) other;
        return AudioConstants.areEqual(this.name, metadata.name) && AudioConstants.areEqual(this.value, metadata.value);
    }

    @Override
    public final int hashCode() {
        return (this.name == null ? 0 : this.name.hashCode()) * 31 + (this.value == null ? 0 : this.value.hashCode());
    }
}
