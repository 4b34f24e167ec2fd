/*
 * Decodes and re-encodes a one-byte descriptor registered under tag 6. decode reads a single
 * unsigned byte into predefined. serialize writes it back after a tag byte of 6 and a length byte
 * of 1. Equality and hashing rest on predefined alone.
 */
package aa;

import java.io.IOException;
import java.nio.ByteBuffer;

import n2.BufferReader;
import n2.BufferWriter;

@DescriptorTags(
        tags = 6
)
public class SLConfigDescriptor extends BaseDescriptor {
    int predefined;

    @Override
    public void decode(ByteBuffer bb) throws IOException {
        this.predefined = BufferReader.readUInt8(bb);
    }

    public ByteBuffer serialize() {
        // Three bytes in the order tag, length, value, which matches the fixed 3 returned by
        // getSize.
        ByteBuffer bb = ByteBuffer.allocate(3);
        BufferWriter.writeUInt8(bb, 6);
        BufferWriter.writeUInt8(bb, 1);
        BufferWriter.writeUInt8(bb, this.predefined);
        return bb;
    }

    public int getSize() {
        return 3;
    }

    public void setPredefined(int predefined) {
        this.predefined = predefined;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SLConfigDescriptor that = (SLConfigDescriptor) o;

        if (this.predefined != that.predefined) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return predefined;
    }

    @Override
    public String toString() {
        return "SLConfigDescriptor{" +
                "predefined=" + predefined +
                '}';
    }
}
