package n2;

import java.nio.ByteBuffer;

/**
 * Unsigned writes to a buffer.
 */
public final class BufferWriter {
    private BufferWriter() {
    }

    public static void writeUInt8(ByteBuffer bb, int value) {
        bb.put((byte) (value & 0xFF));
    }
}
