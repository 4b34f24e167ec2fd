/*
 * Reads CFF structure fields on top of fontbox's DataInput. Counts and sizes are unsigned 16-bit
 * values, card8 is one unsigned byte, and offsets are read with a width taken from a checked
 * offSize byte.
 */
package font;

import com.tom_roush.fontbox.cff.DataInput;

import java.io.IOException;

public class CffDataReader extends DataInput {

    public CffDataReader(byte[] input) {
        super(input);
    }

    public int readCount() throws IOException {
        return readUnsignedShort();
    }

    public int readCard8() throws IOException {
        return readUnsignedByte();
    }

    public int readOffSize() throws IOException {
        int offSize = readUnsignedByte();
        // Only widths of 1 to 4 bytes are accepted; the reported position is that of the offending
        // byte just read.
        if (offSize < 1 || offSize > 4) {
            throw new IOException("Illegal (< 1 or > 4) offSize value " + offSize
                    + " in CFF font at position " + (getPosition() - 1));
        }
        return offSize;
    }

    // Big-endian value made of offSize bytes.
    public int readOffset(int offSize) throws IOException {
        int offset = 0;
        for (int i = 0; i < offSize; i++) {
            // For example, offSize 3 with bytes 0x01 0x02 0x03 yields 0x010203, which is 66051.
            offset = offset << 8 | readUnsignedByte();
        }
        return offset;
    }

    public int readSize() throws IOException {
        return readUnsignedShort();
    }

}
