/*
 * Serialization class descriptor whose isInline always returns true, because the constructor sets
 * the flag and nothing changes it afterwards. The constructor passes the serial name, the
 * generating serializer and an element count of 1 to its superclass.
 */
package unnamed;

import java.util.Arrays;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class InlineClassDescriptor extends GeneratedClassDescriptor {
    public final boolean inline;

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        // Equality needs another InlineClassDescriptor that is inline and has the same serial
        // name, equal type-parameter descriptor arrays, the same element count, and a matching
        // serial name and kind for each element. The loop breaks at the first mismatch, so i2
        // reaching i means every element matched.
        if (this != other) {
            if (other instanceof InlineClassDescriptor) {
                SerialDescriptor descriptor = (SerialDescriptor) other;
                if (RuntimeHelpers.areEqual(serialName, descriptor.getSerialName())) {
                    InlineClassDescriptor otherInline = (InlineClassDescriptor) other;
                    if (otherInline.inline && Arrays.equals((SerialDescriptor[]) typeParameterDescriptors.getValue(), (SerialDescriptor[]) otherInline.typeParameterDescriptors.getValue())) {
                        int d = descriptor.getElementsCount();
                        int i = this.elementsCount;
                        if (i == d) {
                            int i2 = 0;
                            for (; i2 < i; i2++) {
                                if (!RuntimeHelpers.areEqual(getElementDescriptor(i2).getSerialName(), descriptor.getElementDescriptor(i2).getSerialName()) || !RuntimeHelpers.areEqual(getElementDescriptor(i2).getKind(), descriptor.getElementDescriptor(i2).getKind())) {
                                    break;
                                }
                            }
                            if (i2 >= i) {
                                return z;
                            }
                        }
                    }
                }
            }
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31;
    }

    @Override
    public final boolean isInline() {
        return this.inline;
    }

    public InlineClassDescriptor(String str, GeneratedSerializer source) {
        super(str, source, 1);
        inline = true;
    }
}
