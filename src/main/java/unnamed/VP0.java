package unnamed;

/** Builder of an XP0 message. */
public class VP0 extends BaseWrapper {
    public VP0(XP0 defaultInstance) {
        super(defaultInstance);
    }
}
