/*
 * Holds one ProtoRegistry, fixed at construction in a final field.
 */
package unnamed;

public final class ProtoWrapper extends Gr
{
    public final ProtoRegistry protoSchema;
    
    public ProtoWrapper(final ProtoRegistry protoSchema) {
        this.protoSchema = protoSchema;
    }
}
