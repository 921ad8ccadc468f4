/*
 * Describes a CLASS that is neither nullable nor inline, with elementsCount elements, none
 * optional and none annotated. An element's descriptor comes from source's child serializer at the
 * same index. Every element name is a placeholder and no name maps back to an index. Methods
 * taking an index check its range first. hashCode mixes serialName with the type-parameter
 * descriptors, which are built lazily.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Descriptor of a class whose elements are described by the child serializers of source.
 */
public class GeneratedClassDescriptor implements SerialDescriptor {
    /** Name of an element that was never named. */
    private static final String UNNAMED_ELEMENT = "[UNINITIALIZED]";
    /** getElementIndex's answer for a name that is not an element. */
    private static final int UNKNOWN_NAME = -3;

    public final String serialName;
    public final GeneratedSerializer source;
    public final int elementsCount;
    /** SerialDescriptor[] of the class's type parameters, made on first use. */
    public final Lazy typeParameterDescriptors;

    public GeneratedClassDescriptor(String serialName, GeneratedSerializer source, int elementsCount) {
        this.serialName = serialName;
        this.source = source;
        this.elementsCount = elementsCount;
        // Built on first read; in this class only hashCode reads it. A null source, or null
        // serializers, gives an empty array.
        this.typeParameterDescriptors = LazyKt.lazy(() -> {
            KSerializer[] serializers = source == null ? null : source.typeParametersSerializers();
            SerialDescriptor[] descriptors = new SerialDescriptor[serializers == null ? 0 : serializers.length];
            for (int i = 0; i < descriptors.length; i++) {
                // serializers is non-null whenever the length is above 0, so this dereference
                // holds.
                descriptors[i] = serializers[i].getDescriptor();
            }
            return descriptors;
        });
    }

    @Override
    public String getSerialName() {
        return this.serialName;
    }

    @Override
    public SerialKind getKind() {
        return StructureKind.CLASS.INSTANCE;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public int getElementsCount() {
        return this.elementsCount;
    }

    @Override
    public List getAnnotations() {
        return Collections.emptyList();
    }

    @Override
    public String getElementName(int index) {
        checkIndex(index);
        // Every valid index gets the same name, so names cannot tell elements apart.
        return UNNAMED_ELEMENT;
    }

    @Override
    public int getElementIndex(String name) {
        // Every name gives -3, including the placeholder name.
        return UNKNOWN_NAME;
    }

    @Override
    public List getElementAnnotations(int index) {
        checkIndex(index);
        return Collections.emptyList();
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        checkIndex(index);
        // Unlike the lazy block, this needs a non-null source whose childSerializers has more than
        // index entries.
        return this.source.childSerializers()[index].getDescriptor();
    }

    @Override
    public boolean isElementOptional(int index) {
        checkIndex(index);
        return false;
    }

    @Override
    public int hashCode() {
        // An empty descriptor array hashes to 1 under Arrays.hashCode, so serialName "A" (hash 65)
        // with no type parameters gives 65*31+1 = 2016.
        return this.serialName.hashCode() * 31 + Arrays.hashCode((SerialDescriptor[]) this.typeParameterDescriptors.getValue());
    }

    private void checkIndex(int index) {
        // With elementsCount 3, indexes 0 to 2 pass; 3 throws "3 is not an element of" followed by
        // the serial name.
        if (index < 0 || index >= this.elementsCount) {
            throw new IndexOutOfBoundsException(index + " is not an element of " + this.serialName);
        }
    }
}
