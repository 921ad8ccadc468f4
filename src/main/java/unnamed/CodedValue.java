/*
 * Declares one accessor that returns an int code for the types that implement it.
 */
package unnamed;

public interface CodedValue {
  int getCode();
}
