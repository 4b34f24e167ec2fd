package com.zennetec.nowchat.repo

/**
 * The writes every chat DAO offers.
 */
interface BaseDao<T> {
    fun insert(obj: T)

    fun insert(vararg obj: T)

    fun insertList(list: List<@JvmSuppressWildcards T>)

    fun delete(obj: T)

    fun update(vararg obj: T)
}
