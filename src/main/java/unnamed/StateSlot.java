package unnamed;

/**
 * Slot of a flow's emitter saved in a frame across a suspension.
 */
public interface StateSlot {
}
