/*
 * Keeps the raw payload of a descriptor that has no dedicated class, so that toString can show its
 * tag, size and data.
 */
package aa;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.logging.Logger;

public class UnknownDescriptor extends BaseDescriptor {
    private static Logger LOG = Logger.getLogger(UnknownDescriptor.class.getName());
    private ByteBuffer data;

    @Override
    public void decode(ByteBuffer bb) throws IOException {
        // The slice starts at the source buffer's current position and is limited to
        // getContentSize bytes; slicing leaves the source buffer's own position and limit
        // unchanged.
        data = (ByteBuffer) ((Buffer) bb.slice()).limit(getContentSize());
    }

    @Override
    public String toString() {
        return "UnknownDescriptor{" +
                "tag=" + tag +
                ", sizeOfInstance=" + sizeOfInstance +
                ", data=" + data +
                '}';
    }
}
