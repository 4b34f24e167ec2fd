/*
 * DataInput that adds close, a count of remaining bits and reading a given number of bits as a
 * long.
 */
package io.binary.writer;

import java.io.DataInput;
import java.io.IOException;

public interface BinaryDataInput extends DataInput {
    void close() throws IOException;

    int getBitsRemaining() throws IOException;

    long readBits(int i) throws IOException;
}
