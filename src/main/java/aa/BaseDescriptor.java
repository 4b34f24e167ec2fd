package aa;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A descriptor: its tag, the size of its content, and the decoding of that content.
 */
public abstract class BaseDescriptor {
    int tag;
    int sizeOfInstance;

    public int getContentSize() {
        return sizeOfInstance;
    }

    public abstract void decode(ByteBuffer bb) throws IOException;
}
