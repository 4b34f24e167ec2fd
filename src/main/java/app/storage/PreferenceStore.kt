/*
 * SharedPreferences backed by PreferenceDao rows scoped to nameSpace. Typed getters read one dao
 * query each, and getAll merges the first list from every query in
 * PreferenceDao.observableQueries. The first registered listener subscribes to every query,
 * diffAndNotify compares consecutive lists inside distinctUntilChanged and calls listeners for
 * each changed key, and removing the last listener disposes the subscriptions. The Editor writes
 * straight to the dao, so changes are visible before commit or apply.
 */
package app.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import logging.AppLogger
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiPredicate
import java.util.concurrent.CopyOnWriteArrayList

class PreferenceStore(val preferenceDao: PreferenceDao, val nameSpace: String) : SharedPreferences {
    /**
     * Iteration works on a snapshot, so listeners may register or unregister during a callback
     * without ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<OnSharedPreferenceChangeListener>()
    /**
     * Reassigned because a disposed CompositeDisposable would dispose anything later added to it.
     */
    private var disposables = CompositeDisposable()

    private fun notifyListeners(key: String) {
        for (listener in listeners) {
            listener.onSharedPreferenceChanged(this, key)
        }
    }

    /**
     * Reports removed keys, then added keys, then shared keys whose value changed: previous {a=1,
     * b=2} and current {b=3, c=4} notify a, c, then b. A shared key whose old value is null is not
     * reported.
     */
    private fun <T> diffAndNotify(previous: List<PreferenceEntity<out T>>, current: List<PreferenceEntity<out T>>): Boolean {
        val previousKeys = previous.map { it.key }
        val currentKeys = current.map { it.key }
        val removals = previousKeys.subtract(currentKeys)
        removals.forEach { notifyListeners(it) }
        val additions = currentKeys.subtract(previousKeys)
        additions.forEach { notifyListeners(it) }
        val existing = previousKeys.intersect(currentKeys)

        val oldValues = previous.toPreferenceMap()
        val newValues = current.toPreferenceMap()
        existing.forEach {
            val oldValue = oldValues[it]
            if (oldValue != null && oldValue != newValues[it]) notifyListeners(it)
        }

        // false tells distinctUntilChanged the lists differ, so every emission passes and the
        // comparer runs only for its side effect. The very first list is never compared, so
        // subscribing fires no callbacks.
        return false
    }

    private fun observe(getMethod: Function2<PreferenceDao, String, Flowable<out List<PreferenceEntity<out Any>>>>) {
        val disposable = getMethod
                .invoke(preferenceDao, nameSpace)
                .distinctUntilChanged(BiPredicate { previous: List<PreferenceEntity<out Any>>, current: List<PreferenceEntity<out Any>> ->
                    diffAndNotify(previous, current)
                })
                .subscribe(NoOpListener, ErrorLogger(AppLogger))
        disposables.add(disposable)
    }

    override fun contains(key: String): Boolean {
        // Builds the whole map, blocking on every query, to test a single key.
        return getAll().containsKey(key)
    }

    override fun edit(): SharedPreferences.Editor = Editor()

    /**
     * Blocks until each query emits its first list; if two queries share a key, the later one in
     * observableQueries wins because plus overwrites.
     */
    override fun getAll(): Map<String, *> {
        return PreferenceDao.observableQueries
                .map { it(preferenceDao, nameSpace) }
                .map { it.blockingFirst().toPreferenceMap() }
                .fold(emptyMap<String, Any?>()) { acc, next ->
                    acc.plus(next)
                }
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferenceDao.getBoolean(nameSpace, key) ?: defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return preferenceDao.getFloat(nameSpace, key) ?: defValue
    }

    override fun getInt(key: String, defValue: Int): Int {
        return preferenceDao.getInt(nameSpace, key) ?: defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        return preferenceDao.getLong(nameSpace, key) ?: defValue
    }

    override fun getString(key: String, defValue: String?): String? {
        return preferenceDao.getString(nameSpace, key) ?: defValue
    }

    override fun getStringSet(key: String, defValue: MutableSet<String>?): MutableSet<String>? {
        // Returns a new mutable copy, so changing it doesn't touch the stored set.
        return preferenceDao.getStringSet(nameSpace, key)?.value?.toMutableSet() ?: defValue
    }

    override fun registerOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        val first = listeners.isEmpty()
        // A new composite is needed because the last unregister disposed the old one.
        if (first) disposables = CompositeDisposable()

        listeners.add(listener)
        // Only the first listener starts the subscriptions; later listeners share them.
        if (first) {
            for (observer in PreferenceDao.observableQueries) {
                observe(observer)
            }
        }
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener?) {
        listeners.remove(listener)
        // Subscriptions stop once nobody listens; registering again recreates them.
        if (listeners.isEmpty()) disposables.dispose()
    }

    /**
     * Every call hits the dao at once; there is no pending batch to commit or discard.
     */
    inner class Editor : SharedPreferences.Editor {
        @SuppressLint("CheckResult")
        override fun clear(): SharedPreferences.Editor {
            // Removes each key currently present in any type, through the same remove a caller
            // could use.
            getAll().keys.forEach { key ->
                remove(key)
            }
            return this
        }

        override fun commit(): Boolean {
            // here since everything is done synchronously right now, commit should just return true
            return true
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            // When getAll has the key but the Int getter returns null, every typed entry is
            // removed first so the key is not kept under two types; e.g. putString("x","a") then
            // putInt("x",5) clears the string before inserting.
            if (contains(key) && preferenceDao.getInt(nameSpace, key) == null) {
                remove(key)
            }
            preferenceDao.insertInt(IntPreference(nameSpace, key, value))
            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            if (contains(key) && preferenceDao.getString(nameSpace, key) == null) {
                remove(key)
            }
            // A null string removes the key.
            if (value == null) return remove(key)
            preferenceDao.insertString(StringPreferenceEntity(nameSpace, key, value))
            return this
        }

        override fun putStringSet(key: String, value: MutableSet<String>?): SharedPreferences.Editor {
            if (contains(key) && preferenceDao.getStringSet(nameSpace, key) == null) {
                remove(key)
            }
            // A null set is stored as an empty set, whereas a null string removes the key.
            preferenceDao.insertStringSet(StringSetPreference(nameSpace, key, value ?: setOf()))
            return this
        }

        /**
         * Deletes the key from all six typed tables, whichever one holds it.
         */
        override fun remove(key: String): SharedPreferences.Editor {
            preferenceDao.removeInt(nameSpace, key)
            preferenceDao.removeStringSet(nameSpace, key)
            preferenceDao.removeString(nameSpace, key)
            preferenceDao.removeLong(nameSpace, key)
            preferenceDao.removeFloat(nameSpace, key)
            preferenceDao.removeBoolean(nameSpace, key)
            return this
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            if (contains(key) && preferenceDao.getBoolean(nameSpace, key) == null) {
                remove(key)
            }
            preferenceDao.insertBoolean(BooleanPreferenceEntity(nameSpace, key, value))
            return this
        }

        override fun apply() {
            // here because everything is done synchronously, there is no need for apply to do anything
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            if (contains(key) && preferenceDao.getFloat(nameSpace, key) == null) {
                remove(key)
            }
            preferenceDao.insertFloat(FloatPreference(nameSpace, key, value))
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            if (contains(key) && preferenceDao.getLong(nameSpace, key) == null) {
                remove(key)
            }
            preferenceDao.insertLong(LongPreferenceEntity(nameSpace, key, value))
            return this
        }
    }
}
