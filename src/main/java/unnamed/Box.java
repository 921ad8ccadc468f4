package unnamed;

import java.nio.ByteBuffer;

/** One box of an ISO media file (the bundled mp4 parser). */
public interface Box {
    /** Takes the box body that starts at the source's position and is size bytes long. */
    void load(MappedSource source, ByteBuffer header, long size, BoxParser parser);
}
