/*
 * Account-store contract shaped like the platform account manager's calls: lookup by type, adding
 * an account with a password and user data, reading and writing user data per key, and removal
 * with an optional callback and handler.
 */
package app.account

import android.accounts.Account
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle
import android.os.Handler

interface AuthConfig {
    fun getAccountsByType(type: String): Array<Account>
    fun addAccount(
        currentAccount: Account,
        password: String,
        userData: Bundle,
    ): Boolean

    fun getUserData(account: Account, key: String): String?
    fun setUserData(currentAccount: Account, key: String, value: String?)
    fun removeAccount(
        account: Account,
        accountManagerCallback: AccountManagerCallback<Boolean>?,
        handler: Handler?,
    ): AccountManagerFuture<Boolean>?
}
