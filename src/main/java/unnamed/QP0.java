package unnamed;

/** ExtensionRegistry under the name some copies of the runtime use. */
public class QP0 extends ExtensionRegistry {
}
