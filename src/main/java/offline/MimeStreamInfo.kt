package offline

import java.io.FileInputStream

/**
 * This class encapsulates a content type value that is of the format:
 * "<mime-type>[; charset=<encoding>]"
 * <br><br>
 * It also holds the stream with the file contents.
 */
internal class MimeStreamInfo(
    private val stream: FileInputStream,
    private val mimeString: String,
) {

    /**
     * Captures everything after "charset=" up to the next ';'. For "text/html; Charset=UTF-8" this
     * gives "UTF-8". Returns null when no charset is present.
     */
    fun getCharset(): String? =
        Regex(pattern = ".+charset=([^;]+)", option = RegexOption.IGNORE_CASE)
            .find(mimeString)
            ?.groupValues?.get(1)

    /**
     * Returns the whole string when there is no ';', with surrounding spaces kept.
     */
    fun getMimeType(): String = mimeString.split(";")[0]

    fun getStream() = stream

}
