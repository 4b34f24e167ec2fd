/*
 * Keeps per-environment login data as accounts whose name is the environment URL and whose type
 * comes from AppMetadata, with each UserData field stored as a separate string entry. saveUserData
 * creates the account with its initial entries, updateUserData rewrites the entries of an existing
 * account, and getUserData reads them back, parsing the login date and AuthState JSON. Lookups and
 * removals match accounts by name within the account type.
 */
package com.zennetec.sdk.auth

import app.account.AuthConfig
import android.accounts.Account
import android.os.Bundle
import app.core2.AppMetadata
import logging.AppLogger
import net.openid.appauth.AuthState
import org.json.JSONException

/**
 * Saves and retrieves user auth data
 */
class AccountRepository(
    private val accountManager: AuthConfig,
    private val constants: AppMetadata,
) {

    companion object

    data class UserData(
        val authState: AuthState?,
        val loginDate: Long?,
        val sessionContext: String?,
        val csrfToken: String?,
    )

    fun saveUserData(environmentUrl: String, userData: UserData) {
        /**
         * The account name is the environment URL, which is what findAccount and removeAccount
         * compare against.
         */
        val account = Account(environmentUrl, constants.accountType)
        val userDataBundle = Bundle()

        /**
         * Null fields are left out of the bundle.
         */
        userData.authState?.jsonSerializeString()?.let { userDataBundle.putString("authState", it) }
        /**
         * The login time is stored as decimal text, and getUserData turns it back with toLong,
         * which throws on text that is not a whole number.
         */
        userData.loginDate?.let { userDataBundle.putString("loginDate", it.toString()) }
        userData.sessionContext?.let { userDataBundle.putString("sessionContext", it) }
        userData.csrfToken?.let { userDataBundle.putString("csrfToken", it) }

        accountManager.addAccount(account, "", userDataBundle)
    }

    fun findAccount(environmentUrl: String): Account? {
        // Returns null when no account has this name; if several do, the first one returned by
        // getAccounts wins.
        return getAccounts().firstOrNull { it.name == environmentUrl }
    }

    fun getAccounts(): Array<Account> {
        return accountManager.getAccountsByType(constants.accountType)
    }

    fun getUserData(account: Account): UserData {
        val loginTime = accountManager.getUserData(account, "loginDate")?.toLong()
        val authStateString = accountManager.getUserData(account, "authState")
        val authState = authStateString?.let {
            try {
                AuthState.jsonDeserialize(it)
            } catch (e: JSONException) {
                // Unparsable auth-state JSON is logged and treated as no auth state, so the other
                // fields can still be read.
                null.also { AppLogger.e(e) }
            }
        }
        val sessionContext = accountManager.getUserData(account, "sessionContext")
        val csrfToken = accountManager.getUserData(account, "csrfToken")
        return UserData(authState, loginTime, sessionContext, csrfToken)
    }

    fun removeAccount(environmentUrl: String) {
        getAccounts().firstOrNull { environmentUrl == it.name }
            ?.let { accountManager.removeAccount(it, null, null) }
    }

    fun removeAllAccounts() {
        getAccounts().forEach { account ->
            accountManager.removeAccount(account, null, null)
        }
    }

    fun updateUserData(account: Account, userData: UserData) {
        // Unlike saveUserData, null fields are passed on as null rather than skipped, so all four
        // keys are written on every update.
        accountManager.setUserData(account, "authState", userData.authState?.jsonSerializeString())
        accountManager.setUserData(account, "loginDate", userData.loginDate?.toString())
        accountManager.setUserData(account, "sessionContext", userData.sessionContext)
        accountManager.setUserData(account, "csrfToken", userData.csrfToken)
    }
}
