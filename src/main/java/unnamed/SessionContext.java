package unnamed;

public final class SessionContext extends cR
{
    public final Lq content;
    public final hd settings;
    public final qS scope;
    public final cg callerContext;

    public SessionContext(final Lq content, final id settings, final qS scope, final cg callerContext) {
        super();
        this.content = content;
        this.settings = settings;
        this.scope = scope;
        this.callerContext = callerContext;
    }
}
