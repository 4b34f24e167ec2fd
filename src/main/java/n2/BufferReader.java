package n2;

import java.nio.ByteBuffer;

/**
 * Unsigned reads from a buffer.
 */
public final class BufferReader {
    private BufferReader() {
    }

    public static int readUInt8(ByteBuffer bb) {
        return bb.get() & 0xFF;
    }
}
