/*
 * Applies an in-place change to the single stored object and writes it back only when the change
 * makes it unequal to a fresh read.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChatLog

abstract class SingleObjectDao<T> : BaseDao<T> {

    abstract fun get(): T?

    @Synchronized
    fun applyUpdate(func: T.() -> Unit) {
        val oldObject = get()
        val mutableObject = get() ?: return
        mutableObject.func()
        if (oldObject != mutableObject) {
            NowChatLog.d("ChatDatabase: Updating from $oldObject to $mutableObject")
            insert(mutableObject)
        }
    }
}
