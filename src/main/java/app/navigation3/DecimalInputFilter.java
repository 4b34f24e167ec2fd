/*
 * Input filter that keeps an edit only if the resulting text still parses as a double; returning
 * null keeps the edit, and an empty string drops it.
 */
package app.navigation3;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * A filter for decimal numeric input fields
 */
public class DecimalInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence, int sourceStartIndex, int sourceEndIndex, Spanned desDecimal, int desStartIndex, int desEndIndex) {
        // Rebuilds the text as it would look after the edit: "1.5" with "x" typed at the end gives
        // "1.5x", which fails to parse and is dropped.
        String destinationString = desDecimal.subSequence(0, desStartIndex) + charSequence.subSequence(sourceStartIndex, sourceEndIndex).toString() + desDecimal.subSequence(desEndIndex, desDecimal.length());

        try {
            // Deletions and a lone "-" pass, so the field can be cleared or a negative number
            // begun.
            if (!TextUtils.isEmpty(charSequence) && !destinationString.equals("-")) {
                Double.valueOf(destinationString);
            }
        } catch (NumberFormatException numberFormatException) {
            return "";
        }

        return null;
    }

}
