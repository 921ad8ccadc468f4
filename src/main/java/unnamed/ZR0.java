package unnamed;

/** A provider of the ads SDK's graph: hands out its value on each get(). */
public interface ZR0 {
    Object get();
}
