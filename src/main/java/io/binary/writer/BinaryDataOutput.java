/*
 * Writes primitives and bit fields onto an ImageInputStreamImpl-based stream, following the
 * inherited byteOrder and bitOffset. Subclasses supply only the two write methods; every other
 * write here ends in one of them. Multi-byte numbers are built in a shared scratch buffer and
 * written in one block. Bit writes read back the partly filled byte at the current position, merge
 * new bits into it, then seek back so the next call can continue in the same byte.
 */
package io.binary.writer;

import com.tom_roush.harmony.javax.imageio.stream.ImageInputStreamImpl;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;

public abstract class BinaryDataOutput extends ImageInputStreamImpl implements DataOutput, BinaryDataInput {
    /**
     * Eight bytes fit the widest value, a long. writeShort, writeInt and writeLong all overwrite
     * this one buffer, so they must not overlap on one instance.
     */
    private final byte[] scratch = new byte[8];

    /**
     * Single-byte sink; only the low 8 bits of the argument are meaningful to callers such as
     * writeBoolean and writeBits.
     */
    @Override // java.io.DataOutput
    public abstract void write(int i) throws IOException;

    /**
     * Block sink that receives the scratch buffer and byte arrays.
     */
    @Override // java.io.DataOutput
    public abstract void write(byte[] data, int offset, int length) throws IOException;

    @Override // java.io.DataOutput
    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override // java.io.DataOutput
    public void writeBoolean(boolean value) throws IOException {
        write(value ? 1 : 0);
    }

    @Override // java.io.DataOutput
    public void writeByte(int i) throws IOException {
        write(i);
    }

    @Override // java.io.DataOutput
    public void writeBytes(String s) throws IOException {
        // String.getBytes() encodes with the platform default charset, so the byte count can
        // differ from the character count.
        write(s.getBytes());
    }

    @Override // java.io.DataOutput
    public void writeChar(int i) throws IOException {
        // A char is written as two bytes in the current byte order.
        writeShort(i);
    }

    @Override // java.io.DataOutput
    public void writeChars(String s) throws IOException {
        // Delegates to writeCharArray, which writes two bytes per char.
        writeCharArray(s.toCharArray(), 0, s.length());
    }

    @Override // java.io.DataOutput
    public void writeDouble(double d) throws IOException {
        // The IEEE 754 bit pattern goes through writeLong, so byte order applies to it.
        writeLong(Double.doubleToLongBits(d));
    }

    @Override // java.io.DataOutput
    public void writeFloat(float f) throws IOException {
        writeInt(Float.floatToIntBits(f));
    }

    @Override // java.io.DataOutput
    public void writeInt(int i) throws IOException {
        // For 0x01020304, big-endian writes 01 02 03 04 and any other order writes 04 03 02 01.
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            byte[] buffer = this.scratch;
            buffer[0] = (byte) (i >> 24);
            buffer[1] = (byte) (i >> 16);
            buffer[2] = (byte) (i >> 8);
            buffer[3] = (byte) i;
        } else {
            byte[] buffer = this.scratch;
            buffer[3] = (byte) (i >> 24);
            buffer[2] = (byte) (i >> 16);
            buffer[1] = (byte) (i >> 8);
            buffer[0] = (byte) i;
        }
        write(this.scratch, 0, 4);
    }

    @Override // java.io.DataOutput
    public void writeLong(long value) throws IOException {
        // Same layout as writeInt over eight bytes: the most significant byte comes first in
        // big-endian and last otherwise.
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            byte[] buffer = this.scratch;
            buffer[0] = (byte) (value >> 56);
            buffer[1] = (byte) (value >> 48);
            buffer[2] = (byte) (value >> 40);
            buffer[3] = (byte) (value >> 32);
            buffer[4] = (byte) (value >> 24);
            buffer[5] = (byte) (value >> 16);
            buffer[6] = (byte) (value >> 8);
            buffer[7] = (byte) value;
        } else {
            byte[] buffer = this.scratch;
            buffer[7] = (byte) (value >> 56);
            buffer[6] = (byte) (value >> 48);
            buffer[5] = (byte) (value >> 40);
            buffer[4] = (byte) (value >> 32);
            buffer[3] = (byte) (value >> 24);
            buffer[2] = (byte) (value >> 16);
            buffer[1] = (byte) (value >> 8);
            buffer[0] = (byte) value;
        }
        write(this.scratch, 0, 8);
    }

    @Override // java.io.DataOutput
    public void writeShort(int i) throws IOException {
        // For 0x1234, big-endian gives 12 34, otherwise 34 12; bits above 16 are dropped.
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            byte[] buffer = this.scratch;
            buffer[0] = (byte) (i >> 8);
            buffer[1] = (byte) i;
        } else {
            byte[] buffer = this.scratch;
            buffer[1] = (byte) (i >> 8);
            buffer[0] = (byte) i;
        }
        write(this.scratch, 0, 2);
    }

    @Override // java.io.DataOutput
    public void writeUTF(String str) throws IOException {
        // DataOutputStream.writeUTF produces a big-endian two-byte length followed by modified
        // UTF-8, and throws UTFDataFormatException above 65535 encoded bytes. The previous byte
        // order is restored after the bytes are written.
        ByteOrder previousOrder = getByteOrder();
        setByteOrder(ByteOrder.BIG_ENDIAN);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        new DataOutputStream(byteArrayOutputStream).writeUTF(str);
        write(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
        setByteOrder(previousOrder);
    }

    /**
     * Completes a partly written byte. If bitOffset is 0 there is nothing pending. At end of
     * stream a zero byte is written and bitOffset is cleared. Otherwise the existing byte is
     * reread, the position steps back, and the byte is rewritten with its low bits cleared.
     */
    protected final void flushBits() throws IOException {
        int value;
        checkClosed();
        int offset = this.bitOffset;
        if (offset == 0) {
            return;
        }
        int current = read();
        if (current == -1) {
            value = 0;
            this.bitOffset = 0;
        } else {
            seek(getStreamPosition() - 1);
            // Keeps the top offset bits: with offset 3 the mask is 0xE0, so a stored 0xFF becomes
            // 0xE0.
            value = current & (-1 << (8 - offset));
        }
        write(value);
    }

    /**
     * Writes the low numBits of bits, most significant first, starting at the current bitOffset.
     * For example, 0x1AB with 12 bits at offset 0 writes 0x1A, then 0xB0 with bitOffset 4.
     */
    public void writeBits(long bits, int numBits) throws IOException {
        checkClosed();
        int offset = this.bitOffset;
        int remaining = numBits;
        if (offset > 0) {
            // merge into the partially written byte at the current position
            int current = read();
            if (current == -1) {
                current = 0;
            } else {
                seek(getStreamPosition() - 1);
            }
            // free is the number of unused low bits in the current byte. When numBits covers them,
            // the top free bits of the value fill them and the high offset bits already stored are
            // kept.
            int free = 8 - offset;
            if (numBits >= free) {
                int mask = -1 >>> (32 - free);
                write((int) ((current & (mask ^ (-1))) | (mask & (bits >> (numBits - (8 - offset))))));
                remaining = numBits - free;
            } else {
                // The value fits inside this byte. For offset 2, numBits 3, bits 101: shift is 3,
                // the mask is 00111000, so a stored 11000000 becomes 11101000, and bitOffset
                // becomes 5.
                int newOffset = offset + numBits;
                int mask = -1 >>> (32 - numBits);
                int shift = 8 - newOffset;
                write((int) ((((mask << shift) ^ (-1)) & current) | ((mask & bits) << shift)));
                seek(getStreamPosition() - 1);
                this.bitOffset = newOffset;
                remaining = 0;
            }
        }
        // Whole bytes are taken from the top of the remaining bits, 8 at a time.
        while (remaining > 7) {
            write((int) ((bits >> (remaining - 8)) & 255));
            remaining -= 8;
        }
        if (remaining > 0) {
            // The final bits are left-aligned and the low bits zeroed: 3 bits 110 become 11000000.
            // Seeking back and setting bitOffset lets the next writeBits or flushBits continue in
            // this byte.
            write((int) ((bits << (8 - remaining)) & 255));
            seek(getStreamPosition() - 1);
            this.bitOffset = remaining;
        }
    }

    public void writeCharArray(char[] values, int offset, int length) throws IOException {
        // Rejects a negative offset or length, or a range past the array end, before anything is
        // written.
        if (offset < 0 || length < 0 || offset + length > values.length) {
            throw new IndexOutOfBoundsException();
        }
        for (int i = 0; i < length; i++) {
            writeShort(values[offset + i]);
        }
    }
}
