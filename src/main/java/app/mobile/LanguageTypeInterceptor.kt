package app.mobile

import androidx.core.os.LocaleListCompat
import okhttp3.Interceptor
import okhttp3.Response
import java.util.ArrayList
import java.util.Locale

class LanguageTypeInterceptor : Interceptor {
    // Manually construct the Accept-Language header from all preferred languages, lowering the q-value by 0.1 per language
    private fun buildAcceptLanguage(): String {
        val locales = deviceLocales()
        // q is counted in tenths so it is written with a single decimal.
        var qScore = 10
        // reduce throws on an empty list. The first tag carries no q, and each later one drops by
        // 0.1, e.g. "en-US,fr;q=0.9". With many languages q stays at 0.1.
        return locales.map { it.toLanguageTag() }
            .reduce { acc, tag ->
                qScore = maxOf(1, qScore - 1)
                "$acc,$tag;q=0.$qScore"
            }
    }

    private fun deviceLocales(): List<Locale> {
        val locales = LocaleListCompat.getAdjustedDefault()
        val list = ArrayList<Locale>()
        // Null entries are skipped, so the list can be shorter than size().
        for (i in 0 until locales.size()) {
            val locale = locales.get(i)
            if (locale != null) {
                list.add(locale)
            }
        }
        return list
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Request customization: add request headers
        val request = original.newBuilder()
            .header("Accept-Language", buildAcceptLanguage())
            .build()
        return chain.proceed(request)
    }
}
