package unnamed;

/**
 * A dispatcher that runs work in the calling thread, so it never asks to be dispatched.
 */
public abstract class UnconfinedDispatcher extends AbstractDispatcher {
}
