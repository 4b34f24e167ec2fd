package com.zennetec.mobilesky.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan

class SpannableUtils {
    companion object {
        /**
         * Returns a SpannableString where the text following the first case-insensitive
         * occurrence of the subtitle text is bold.
         *
         * @param fullText The full text that contains the subtitle
         * @param textToBoldInverse The subtitle text that you don't want to be bold
         * @return SpannableString
         */
        fun boldSubstring(fullText: String, textToBoldInverse: String): SpannableString {
            val spannableString = SpannableString(fullText)
            val index = fullText.indexOf(textToBoldInverse, 0, true)
            // Bolding starts after the match, e.g. "Title: Body" with "title: " bolds "Body";
            // nothing is bolded when there is no match.
            val startIndex = index + textToBoldInverse.length
            if (index >= 0) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    fullText.length,
                    0
                )
            }
            return spannableString
        }
    }
}
