/*
 * Helpers that attach listeners which run a Runnable when an observable's value equals a given
 * value or passes a predicate, optionally through a Handler and with a tag. subscribe keeps its
 * listener attached, while subscribeUnsubscribing's listener removes itself on its first match.
 */
package com.zennetec.analytics.internal.utils.observables

import android.os.Handler
import com.zennetec.analytics.internal.utils.functional.Predicate2

object Observables {
    @JvmStatic
    fun <T> subscribeSimple(o: Observable2<out T>, truth: T, r: Runnable) {
        // The unchecked cast drops the out-projection so the observable can go to subscribe, with
        // no handler or tag.
        @Suppress("UNCHECKED_CAST")
        subscribe(o as Observable2<T>, truth, r, null, null)
    }

    // Removes itself from the observable once the expected value has been seen.
    @JvmStatic
    fun <T> subscribeUnsubscribing(o: Observable2<T>, truth: T, r: Runnable, handler: Handler? = null, tag: Any? = null) {
        o.subscribe(UnsubscribingHandlerObserver(truth, o, handler, r, tag))
    }

    @JvmStatic
    fun <T> subscribe(o: Observable2<T>, truth: T, r: Runnable, handler: Handler? = null, tag: Any? = null) {
        o.subscribe(EqualityHandlerObserver<T>(truth, handler, r, tag))
    }

    @JvmStatic
    fun <T> subscribePredicate(test: Predicate2<T?>, o: Observable2<T>, r: Runnable, handler: Handler? = null, tag: Any? = null) {
        o.subscribe(PredicateHandlerObserver<T>(test, handler, r, tag))
    }

    @JvmStatic
    fun decodeString(o1: Any?): String {
        val s = o1 as String
        val cs = CharArray(s.length)
        var i = cs.size - 1
        // Walks backwards, alternating two xor keys.
        while (i >= 0) {
            val chAt = s[i]
            val j = i - 1
            // Counting back from the last index, characters alternate between 0x52 and 0x22. For
            // length 3, indices 2 and 0 get 0x52 and index 1 gets 0x22, and j < 0 ends the loop
            // after index 0.
            cs[i] = (chAt.code xor 0x52).toChar()
            if (j < 0) break
            i -= 2
            cs[j] = (s[j].code xor 0x22).toChar()
        }

        return String(cs)
    }
}
