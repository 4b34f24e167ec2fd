/*
 * Caches popup entities as Gson JSON strings in a named preference store, one key per popup made
 * of a fixed prefix plus the popup id. save writes at once through the edit extension, while
 * remove, getAll and clear return lazy Rx types that do nothing until subscribed. clear is built
 * from getAll and remove, so it deletes only prefixed keys and leaves other entries in the store.
 */
package app.prefs

import androidx.core.content.edit
import app.storage.SharedPreferencesProvider
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.upload2.PreferencesStore
import kotlinx.coroutines.rx3.rxSingle

class PopupsCache(
    preferenceProvider: SharedPreferencesProvider,
    private val environmentUrl: String,
    val gson: Gson
) :
    PreferencesStore(preferenceProvider, CACHE_NAME, environmentUrl) {

    fun save(
            popupCacheEntity: PopupCacheEntity
    ) = prefs.edit {
        putString("$POPUP_MODEL_KEY${popupCacheEntity.id}", gson.toJson(popupCacheEntity))
    }


    fun remove(
            id: String
    ): Completable = Completable.fromAction {
        // An id with no stored entry is skipped, so removing an unknown popup completes without
        // writing.
        if (prefs.contains("$POPUP_MODEL_KEY$id")) {
            prefs.edit {
                remove("$POPUP_MODEL_KEY$id")
            }
        }
    }

    // Pairs each cached popup's id with the deserialized entity
    fun getAll(): Single<List<Pair<String, PopupCacheEntity>>> {
        return rxSingle {
            prefs.all.entries.filter { entry ->
                entry.key.startsWith(POPUP_MODEL_KEY) &&
                        entry.value != null

            }.map {
                val entity = gson.fromJson(
                        it.value as String,
                        PopupCacheEntity::class.java
                )
                // The id is taken from the deserialized JSON, not from the preference key.
                entity.id to entity
            }
        }
    }


    fun clear(): Completable {
        return getAll()
                .flatMapObservable { Observable.fromIterable(it) }
                .flatMapCompletable {
                    remove(it.first)
                }
    }

    companion object {
        private const val CACHE_NAME = "popups_cache"
        private const val POPUP_MODEL_KEY = "popup_item_model_"
    }
}
