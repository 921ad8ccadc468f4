package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

// Component factory that dispatches to a registrar's factory method chosen by index
public final class RegistrarComponentFactory implements ComponentFactory {
    /**
     * Index that create() uses to pick the registrar factory. Each value is tied to one case, so
     * renumbering would build components with the wrong factory.
     */
    public final int registrarId;

    public RegistrarComponentFactory(int id) {
        this.registrarId = id;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Ids 16 and up, and any negative id, all fall to TransportRegistrar.a, so no index throws
        // here.
        switch (registrarId) {
            case 0: return AbtRegistrar.a(container);
            case 1: return DatabaseRegistrar.a(container);
            case 2: return DefaultUserAgentPublisher.a(container);
            case 3: return ExecutorsRegistrar.g(container);
            case 4: return ExecutorsRegistrar.e(container);
            case 5: return ExecutorsRegistrar.a(container);
            case 6: return ExecutorsRegistrar.d(container);
            case 7: return FirebaseInstallationsRegistrar.a(container);
            case 8: return FirebaseSessionsRegistrar.f(container);
            case 9: return FirebaseSessionsRegistrar.e(container);
            case 10: return FirebaseSessionsRegistrar.d(container);
            case 11: return FirebaseSessionsRegistrar.c(container);
            case 12: return FirebaseSessionsRegistrar.a(container);
            case 13: return FirebaseSessionsRegistrar.b(container);
            case 14: return TransportRegistrar.c(container);
            case 15: return TransportRegistrar.b(container);
            default: return TransportRegistrar.a(container);
        }
    }
}
