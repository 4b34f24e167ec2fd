package util

/** A hash code as the short hex id used in log lines, e.g. 255 -> "ff". */
fun objectIdString(hashCode: Int): String = Integer.toHexString(hashCode)
