/*
 * Holds the content, settings, store state and caller CoroutineContext given to its constructor in
 * public final fields, and adds no behaviour beyond ScopeOwner.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SessionContext extends ScopeOwner
{
    public final Lq content;
    public final hd settings;
    public final StoreState scope;
    public final CoroutineContext callerContext;

    public SessionContext(final Lq content, final id settings, final StoreState scope, final CoroutineContext callerContext) {
        super();
        this.content = content;
        this.settings = settings;
        this.scope = scope;
        this.callerContext = callerContext;
    }
}
