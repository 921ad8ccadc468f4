/*
 * Marks proto lists as RandomAccess and passes false to the AbstractProtoList constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends AbstractProtoList implements RandomAccess, ProtoList {
    protected AbstractRandomList() {
        super(false);
    }
}
