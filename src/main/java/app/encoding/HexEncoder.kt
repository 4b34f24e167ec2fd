package app.encoding

/**
 * Each byte becomes exactly two lowercase digits, so a 3-byte input always yields 6 characters and
 * an empty array yields "".
 */
object HexEncoder {
    /**
     * Encodes a byte array as a hexadecimal string.
     *
     * @param bytes The bytes to be encoded to hex.
     * @return The hexadecimal representation of the bytes.
     */
    @JvmStatic
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
