/*
 * Implements AuthConfig over an AccountDao, so accounts and their user data live in the DAO. Each
 * user-data edit copies the stored map, changes it and writes the whole map back, and removal
 * completes synchronously.
 */
package app.account

import android.accounts.Account
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle
import android.os.Handler
import timber.log.Timber

class AccountStoreImpl(
    private val accountManagerDao: AccountDao,
) : AuthConfig {

    /**
     * Loads every stored account and keeps those whose type matches exactly.
     */
    override fun getAccountsByType(type: String): Array<Account> =
        accountManagerDao.getAllAccounts()
            .filter { it.type == type }
            .toTypedArray()

    override fun addAccount(
        currentAccount: Account,
        password: String,
        userData: Bundle,
    ): Boolean {
        // The password is not stored, and only the String values of the bundle survive the
        // conversion.
        accountManagerDao.saveAccount(
            AccountEntity(
                account = currentAccount,
                userData = userData.bundleToStringMap(),
            )
        )
        return true
    }

    override fun getUserData(account: Account, key: String): String? =
        accountManagerDao.findAccount(account)?.userData?.get(key)

    override fun setUserData(
        currentAccount: Account,
        key: String,
        value: String?,
    ) {
        val accountEntity = accountManagerDao.findAccount(currentAccount)
        if (accountEntity == null) {
            Timber.d("Unable to find account %s", currentAccount)
            return
        }
        // Works on a mutable copy because the stored map is a read-only Map. A null value deletes
        // the key instead of storing null.
        val userData = accountEntity.userData.toMutableMap()
        if (value != null) {
            userData[key] = value
        } else {
            userData.remove(key)
        }
        accountManagerDao.saveUserData(accountEntity.account, userData)
    }

    override fun removeAccount(
        account: Account,
        accountManagerCallback: AccountManagerCallback<Boolean>?,
        handler: Handler?,
    ): AccountManagerFuture<Boolean>? {
        // The callback and handler are not invoked, and callers receive null instead of a future.
        accountManagerDao.removeAccount(account)
        return null
    }

    private fun Bundle.bundleToStringMap(): Map<String, String> {
        val stringMap = mutableMapOf<String, String>()
        // Values of any other type are dropped; for example {name="a", count=5} yields {name="a"}.
        keySet().forEach { key ->
            val value = get(key)
            if (value is String) {
                stringMap[key] = value
            }
        }
        return stringMap
    }
}
