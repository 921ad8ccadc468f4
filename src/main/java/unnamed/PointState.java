/*
 * A mutable holder for one pointer's id, start and last coordinates, and velocity.
 */
package unnamed;

public final class PointState {
    public int pointerId;
    public float startX;
    public float startY;
    public float lastX;
    public float lastY;
    public float velocity;
}
