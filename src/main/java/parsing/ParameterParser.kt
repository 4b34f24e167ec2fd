package parsing

import com.google.gson.JsonElement
import javax.inject.Inject

/**
 * Picks the parameter entries whose value is a whole JSON number and gives them as Int (or Long
 * when out of Int range), so they do not reach the parameter map as the doubles that Gson's
 * generic map handling makes of every number.
 */
class ParameterParser @Inject constructor() {

    fun parse(entries: Set<Map.Entry<String, JsonElement>>): Map<String, Any> {
        val result = LinkedHashMap<String, Any>()
        for ((key, value) in entries) {
            if (!value.isJsonPrimitive || !value.asJsonPrimitive.isNumber) continue
            val number = value.asBigDecimal
            if (number.signum() != 0 && number.stripTrailingZeros().scale() > 0) continue
            val whole = number.toBigInteger()
            result[key] = if (whole.bitLength() < 32) whole.toInt() else if (whole.bitLength() < 64) whole.toLong() else continue
        }
        return result
    }
}
