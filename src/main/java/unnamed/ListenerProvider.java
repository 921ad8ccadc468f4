/*
 * Creates a recyclable listener bound to this provider: type 0 builds a ClickRecyclable and any
 * other type builds a TouchRecyclable.
 */
package unnamed;

public final class ListenerProvider extends ServiceHolder {
    public final int type;

    public ListenerProvider(int type) {
        super(0);
        this.type = type;
    }

    public final Recyclable createListener() {
        switch(this.type) {
            case 0: {
                return new ClickRecyclable(this);
            }
            default: {
                return new TouchRecyclable(this);
            }
        }
    }
}
