/*
 * Creates a Firebase component by calling the factory of one registrar's component, chosen by an
 * id fixed at construction. Most ids build a new registrar, fetch its component list and run the
 * factory at a given position with the container. Ids 1 and 2 instead call a database helper and
 * the user agent publisher's component directly.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

// Component factory that dispatches to a registrar's factory method chosen by index
public final class RegistrarComponentFactory implements ComponentFactory {
    /**
     * Fixed for the instance, so every create call goes to the same factory.
     */
    public final int registrarId;

    public RegistrarComponentFactory(int id) {
        this.registrarId = id;
    }

    // The registrars' factory lambdas are private; the same factories are reached through the
    // components each registrar lists, in the order it lists them.
    private static Object create(ComponentRegistrar registrar, int index, ComponentContainer container) {
        // Index is a position in the registrar's getComponents list, and an index past its end
        // throws IndexOutOfBoundsException. For example, id 5 builds a new ExecutorsRegistrar and
        // runs the factory of its third component.
        return registrar.getComponents().get(index).getFactory().create(container);
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Ids 16 and up, and any negative id, all fall to TransportRegistrar's third factory.
        switch (registrarId) {
            case 0: return create(new AbtRegistrar(), 0, container);
            // Calls the database registrar's static method a directly instead of going through a
            // component list.
            case 1: return DatabaseRegistrar.a(container);
            // Builds the user agent publisher's component and runs its factory at once.
            case 2: return DefaultUserAgentPublisher.component().getFactory().create(container);
            case 3: return create(new ExecutorsRegistrar(), 0, container);
            case 4: return create(new ExecutorsRegistrar(), 1, container);
            case 5: return create(new ExecutorsRegistrar(), 2, container);
            case 6: return create(new ExecutorsRegistrar(), 3, container);
            case 7: return create(new FirebaseInstallationsRegistrar(), 0, container);
            case 8: return create(new FirebaseSessionsRegistrar(), 0, container);
            case 9: return create(new FirebaseSessionsRegistrar(), 1, container);
            case 10: return create(new FirebaseSessionsRegistrar(), 2, container);
            case 11: return create(new FirebaseSessionsRegistrar(), 3, container);
            case 12: return create(new FirebaseSessionsRegistrar(), 4, container);
            case 13: return create(new FirebaseSessionsRegistrar(), 5, container);
            case 14: return create(new TransportRegistrar(), 0, container);
            case 15: return create(new TransportRegistrar(), 1, container);
            default: return create(new TransportRegistrar(), 2, container);
        }
    }
}
