/*
 * Pairs a stored Account with its user data as string keys and values.
 */
package app.account

import android.accounts.Account

class AccountEntity(
    val account: Account,
    val userData: Map<String, String>,
)
