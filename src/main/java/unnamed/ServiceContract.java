/*
 * Interface that adds no members to ServiceBase.
 */
package unnamed;

public interface ServiceContract extends ServiceBase {

}
