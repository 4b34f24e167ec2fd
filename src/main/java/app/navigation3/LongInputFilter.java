/*
 * Input filter that keeps an edit only if the resulting text parses with Long.valueOf, dropping it
 * otherwise.
 */
package app.navigation3;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * A filter for long numeric input fields
 */
public class LongInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence, int sourceStartIndex, int sourceEndIndex, Spanned desDecimal, int desStartIndex, int desEndIndex) {
        // The would-be text decides: "9223372036854775807" with one more digit overflows long and
        // is rejected, as is any ".".
        String destinationString = desDecimal.subSequence(0, desStartIndex) + charSequence.subSequence(sourceStartIndex, sourceEndIndex).toString() + desDecimal.subSequence(desEndIndex, desDecimal.length());
        try {
            // Deletions and a lone "-" pass, so the field can be emptied or a negative value
            // begun.
            if (!TextUtils.isEmpty(charSequence) && !destinationString.equals("-")) {
                Long.valueOf(destinationString);
            }
        } catch (NumberFormatException numberFormatException) {
            return "";
        }

        return null;
    }

}
