package unnamed;

import java.io.IOException;

/**
 * Decodes a data source (stream, buffer, ...) into a resource of the requested size.
 */
public interface ConverterRegistry {
    boolean handles(Object source, DecodeOptions options) throws IOException;

    LoadedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException;
}
