package zensarix

import java.io.Closeable
import java.io.Flushable
import java.io.IOException
import okio.Buffer
import okio.Timeout

/**
 * send segments of bytes as stream.
 */
public interface Sink : Closeable, Flushable {
    /** Writes `byteCount` bytes from `source` to this sink.  */
    @Throws(IOException::class)
    public fun O0(source: Buffer, byteCount: Long)

    /** Pushes all buffered bytes to their destination.  */
    @Throws(IOException::class)
    public override fun flush()

    /** Returns the timeout for this sink.  */
    public fun v(): Timeout

    /**
     * Closes this sink.
     */
    @Throws(IOException::class)
    public override fun close()
}
