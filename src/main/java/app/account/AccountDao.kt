/*
 * Storage contract for accounts, each saved with a string map of user data that saveUserData
 * replaces separately.
 */
package app.account

import android.accounts.Account

interface AccountDao {
    fun findAccount(account: Account): AccountEntity?
    fun getAllAccounts(): List<Account>
    fun saveAccount(accountEntity: AccountEntity)
    fun saveUserData(account: Account, userData: Map<String, String>)
    fun removeAccount(account: Account)
}
