/*
 * Represents one byte string whose bytes are spread over several arrays. directory has two halves
 * of segments.size entries each: the first half holds each segment's cumulative end offset within
 * the whole string, and the second half holds where that segment's bytes start inside its array.
 * For example, segments of 3 and 4 bytes starting at array positions 2 and 0 give directory [3, 7,
 * 2, 0]. Reads, comparisons, digests and hashing walk the segments in order, while the conversion
 * methods first flatten the bytes with K.
 */
package zensarix

import java.security.MessageDigest

internal class SegmentedByteString(
    @Transient internal val segments: Array<ByteArray>,
    @Transient internal val directory: IntArray
) : ByteString(ByteString.e.g()) {

    /**
     * Returns the last cumulative end offset, which is the total byte count; for [3, 7, 2, 0] that
     * is 7.
     */
    override fun i(): Int {
        return directory[segments.size - 1]
    }

    /**
     * n, B and a each flatten all bytes through K into a new ByteString on every call.
     */
    override fun n(): String {
        return toByteString().n()
    }

    override fun B(): ByteString {
        return toByteString().B()
    }

    override fun a(): String {
        return toByteString().a()
    }

    private fun toByteString(): ByteString = ByteString(K())

    /**
     * Feeds each segment's slice to the digest in order, so the result equals the digest of the
     * flattened bytes.
     */
    override fun d(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)
        var s = 0
        for ((i, e) in segments.withIndex()) {
            val pos = directory[segments.size + i]
            val limit = directory[i]
            digest.update(e, pos, limit - s)
            s = limit
        }
        return ByteString(digest.digest())
    }

    override fun r(pos: Int): Byte {
        checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
        val s = g20.c.b(this, pos)
        // The value from g20.c.b is used as the segment index s; with [3, 7, 2, 0] and s = 1, pos
        // 5 reads segments[1][5 - 3 + 0].
        val offset = if (s == 0) 0 else directory[s - 1]
        val segmentPos = directory[segments.size + s]
        return segments[s][pos - offset + segmentPos]
    }

    override fun u(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        if (offset < 0 || offset > z() - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }

        val endIndex = offset + byteCount
        var index = g20.c.b(this, offset)

        var beginOffset = offset
        var beginOtherOffset = otherOffset
        // Each pass compares the part of the range that lies in one segment, capped at that
        // segment's end offset; 3 bytes at offset 2 compare 1 byte in segment 0, then 2 bytes in
        // segment 1.
        while (beginOffset < endIndex) {
            val segmentOffset = if (index == 0) 0 else directory[index - 1]
            val segmentSize = directory[index] - segmentOffset
            val arrayOffset = directory[segments.size + index]
            val segmentPos = arrayOffset + (beginOffset - segmentOffset)
            val bytesToCompare = minOf(endIndex, segmentOffset + segmentSize) - beginOffset

            if (!arrayRangeEquals(segments[index], segmentPos, other, beginOtherOffset, bytesToCompare)) {
                return false
            }

            beginOtherOffset += bytesToCompare
            beginOffset += bytesToCompare
            index += 1
        }

        return true
    }


    override fun t(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        if (offset < 0 || offset > z() - byteCount) {
            return false
        }

        val endIndex = offset + byteCount
        var index = g20.c.b(this, offset)

        var beginOffset = offset
        var beginOtherOffset = otherOffset
        while (beginOffset < endIndex) {
            val segmentOffset = if (index == 0) 0 else directory[index - 1]
            val segmentSize = directory[index] - segmentOffset
            val arrayOffset = directory[segments.size + index]
            val segmentPos = arrayOffset + (beginOffset - segmentOffset)
            val bytesToCompare = minOf(endIndex, segmentOffset + segmentSize) - beginOffset

            // This uses the same segment walk as u, but each chunk is checked by calling u on
            // other.
            if (!other.u(beginOtherOffset, segments[index], segmentPos, bytesToCompare)) {
                return false
            }

            beginOtherOffset += bytesToCompare
            beginOffset += bytesToCompare
            index += 1
        }

        return true
    }

    /**
     * Appends the range as one Segment per segment it touches, each built over that segment's
     * array.
     */
    override fun E(buffer: Buffer, offset: Int, byteCount: Int) {

        val limit = offset + byteCount

        var index = g20.c.b(this, offset)

        var beginOffset = offset
        while (beginOffset < limit) {
            val segmentOffset = if (index == 0) 0 else directory[index - 1]
            val segmentSize = directory[index] - segmentOffset
            val arrayOffset = directory[segments.size + index]

            val segmentPos = arrayOffset + (beginOffset - segmentOffset)
            val bytesToCompare = minOf(limit, segmentOffset + segmentSize) - beginOffset

            // length is the end position inside the array, not a count.
            val length = segmentPos + bytesToCompare

            val bytes = segments[index]
            val segment = Segment(bytes, segmentPos, length, true, false)

            val head = buffer.a
            // When buffer.a is null, the new segment becomes buffer.a, with g and f set to itself;
            // otherwise it is passed to c on head.g.
            if (head == null) {
                segment.g = segment
                segment.f = segment
                buffer.a = segment
            } else {
                head.g!!.c(segment)
            }

            beginOffset += bytesToCompare
            index += 1
        }
        buffer.n0(buffer.o0() + byteCount)
    }

    override fun p(): ByteArray {
        return K()
    }

    override fun hashCode(): Int {
        // A nonzero h() is returned directly; otherwise the hash is computed over every byte and
        // passed to v.
        var result = h()
        if (result != 0) return result
        result = 1
        var s = 0
        for ((i, e) in segments.withIndex()) {
            val pos = directory[segments.size + i]
            val limit = directory[i]

            for (j in pos until pos + (limit - s)) {
                result = 31 * result + e[j]
            }
            s = limit
        }
        v(result)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            // Equality needs matching z() values and a match from t over z() bytes, so strings
            // split into segments differently can still be equal.
            other is ByteString && other.z() == z() && t(
                0,
                other,
                0,
                z()
            ) -> true
            else -> false
        }
    }

    /** Serializes as a plain [ByteString]. */
    private fun writeReplace(): Any {
        val byteString: ByteString = toByteString()
        return byteString
    }

    override fun toString(): String {
        return toByteString().toString()
    }

    /**
     * Copies each segment's slice into one new array in order, taking each slice's length from the
     * difference between consecutive end offsets.
     */
    fun K(): ByteArray {
        val result = ByteArray(z())
        var resultDelegateOffset = 0
        var s = 0
        for ((i, e) in segments.withIndex()) {
            val pos = directory[segments.size + i]
            val limit = directory[i]
            val byteCount = limit - s
            System.arraycopy(e, pos, result, resultDelegateOffset, byteCount)
            resultDelegateOffset += byteCount
            s = limit
        }
        return result
    }
}
