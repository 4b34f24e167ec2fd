/*
 * Converts accounts and string maps to and from JSON with Gson. An account is written as a
 * two-entry object holding its name and type, and accountFromJson reads that shape back.
 */
package app.account

import android.accounts.Account
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class AccountConverter {

    private val gson = GsonBuilder().create()

    fun accountToJson(account: Account): String {
        return gson.toJson(
            mapOf(
                KEY_ACCOUNT_NAME to account.name,
                KEY_ACCOUNT_TYPE to account.type,
            )
        )
    }

    fun mapToJson(value: Map<String, String>): String = gson.toJson(value)

    fun accountFromJson(value: String): Account {
        // The anonymous TypeToken subclass keeps the HashMap<String, String> type argument, which
        // Gson needs to read a generic map.
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        val map = gson.fromJson<HashMap<String, String>>(value, type)
        val accountName = map[KEY_ACCOUNT_NAME]
        val accountType = map[KEY_ACCOUNT_TYPE]
        // Throws NullPointerException when either key is absent, for example for JSON of
        // {"accountName":"a"} with no accountType.
        return Account(accountName!!, accountType!!)
    }

    fun mapFromJson(value: String): Map<String, String> {
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return gson.fromJson<HashMap<String, String>>(value, type)
    }

    companion object {
        private const val KEY_ACCOUNT_NAME = "accountName"
        private const val KEY_ACCOUNT_TYPE = "accountType"
    }
}
