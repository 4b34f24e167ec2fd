package text.unicode

/**
 * Object holding utility functions for working with Java code points.
 */
object CodePoints
{
	/**
	 * Returns the high-surrogate code unit for the specified supplementary Unicode code point.
	 */
	private fun highSurrogate(codePoint: Int) = ((codePoint ushr 10) + (Char.MIN_HIGH_SURROGATE.code - (Character.MIN_SUPPLEMENTARY_CODE_POINT ushr 10))).toChar()

	// True only for 0..0xFFFF, because any higher bit, including the sign bit of a negative value,
	// survives the shift.
	private fun isBmp(codePoint: Int) = (codePoint ushr 16) == 0

	/**
	 * Determines whether the given [codePoint] is a valid Unicode code point. It is considered to be valid if, and only if, it is in the range of `0..=0x10_ffff`.
	 */
	private fun isValidCodePoint(codePoint: Int) = (codePoint ushr 16) < ((Character.MAX_CODE_POINT ushr 16) + 1)

	// Takes the low 10 bits. For example, 0x1F600 gives 0x200 + 0xDC00 = 0xDE00, and highSurrogate
	// gives 0xD83D.
	private fun lowSurrogate(codePoint: Int) = ((codePoint and 0x3ff) + Char.MIN_LOW_SURROGATE.code).toChar()

	private fun writeSurrogatePair(codePoint: Int, dst: CharArray, index: Int)
	{
		// Index and index + 1 must both be in bounds; the high unit goes first.
		dst[index + 1] = lowSurrogate(codePoint)
		dst[index] = highSurrogate(codePoint)
	}

	/**
	 * Converts the specified [codePoint] into a [CharArray] of one char, or of a surrogate pair for supplementary code points.
	 * Throws [IllegalArgumentException] if [codePoint] is not a valid code point.
	 */
	fun toChars(codePoint: Int): CharArray
	{
		val result: CharArray

		if (isBmp(codePoint))
			result = charArrayOf(codePoint.toChar())
		else
		{
			// Only reached above 0xFFFF. Negative values and values above 0x10FFFF are rejected
			// here, while lone surrogate values pass as BMP.
			if (!isValidCodePoint(codePoint))
				throw IllegalArgumentException()

			result = CharArray(2)
			writeSurrogatePair(codePoint, result, 0)
		}

		return result
	}
}
