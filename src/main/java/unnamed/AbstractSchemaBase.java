/*
 * Abstract type joining AbstractBase with TrustedResult, adding no members.
 */
package unnamed;

public abstract class AbstractSchemaBase extends AbstractBase implements TrustedResult {
}
