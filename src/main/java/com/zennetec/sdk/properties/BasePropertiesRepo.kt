/*
 * Base for repositories that mirror a properties object into a PreferencesStore, one key per
 * constant of an enum type. saveAsync defers the work into a Completable. When that runs, the
 * subclass's saveProperty handles each enum constant, storing through saveValue and the typed
 * helpers, and each helper returns whether the stored value changed. The changed constants are
 * gathered and published together as one PropertiesUpdatedEvent, so each snapshot gives
 * subscribers at most one event.
 */
package com.zennetec.sdk.properties

import android.text.TextUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import app.upload2.PreferencesStore
import app.storage.SharedPreferencesProvider
import timber.log.Timber

abstract class BasePropertiesRepo<Properties, PropertyEnum : Enum<PropertyEnum>>(
    preferenceProvider: SharedPreferencesProvider,
    name: String,
    environmentUrl: String,
    private val propertyEnumClass: Class<PropertyEnum>
) : PreferencesStore(preferenceProvider, name, environmentUrl) {

    /**
     * PublishSubject keeps no history, so a subscriber only sees events emitted after it
     * subscribes; exposing it as an Observable keeps outside code from emitting.
     */
    private var _updates: Subject<PropertiesUpdatedEvent<PropertyEnum>> = PublishSubject.create()
    val updates: Observable<PropertiesUpdatedEvent<PropertyEnum>>
        get() = _updates

    fun saveLong(prop: String, incomingValue: Long): Boolean {
        // -1 is also the read default, so a missing key and a stored -1 compare equal: saving -1
        // to a missing key writes nothing and returns false.
        val currentValue = prefs.getLong(prop, -1)
        val dirty = incomingValue != currentValue
        if (dirty) {
            // -1 stands for "no value", so the key is dropped instead of stored
            if (incomingValue == -1L) {
                remove2(prop)
            } else {
                putLong2(prop, incomingValue)
            }
        }
        return dirty
    }

    fun saveValue(prop: String, objectToSave: Any?): Boolean {
        // Dispatches on runtime type. Null, and any other type such as Int or a list, takes the
        // else branch, which removes the key and returns true even when the key was already
        // absent.
        return when (objectToSave) {
            is Long -> saveLong(prop, objectToSave)
            is Boolean -> saveBoolean(prop, objectToSave)
            is String -> saveString(prop, objectToSave)
            else -> {
                Timber.d("Unknown object type for %s! Removing...", prop)
                remove2(prop)
                true
            }
        }
    }

    fun saveString(prop: String, incomingValue: String): Boolean {
        // A missing key reads as an empty string. A differing non-empty value is written, while a
        // differing empty value removes the key.
        val currentValue = prefs.getString(prop, "")
        val dirty = !TextUtils.equals(currentValue, incomingValue)
        if (dirty) {
            if (TextUtils.isEmpty(incomingValue)) {
                remove2(prop)
            } else {
                putString2(prop, incomingValue)
            }
        }
        return dirty
    }

    fun saveBoolean(prop: String, incomingValue: Boolean): Boolean {
        // contains is checked first because getBoolean's default cannot tell a stored false from a
        // missing key; saving false to a missing key therefore writes it and returns true.
        return if (prefs.contains(prop) && incomingValue == prefs.getBoolean(prop, false)) {
            false
        } else {
            putBoolean2(prop, incomingValue)
            true
        }
    }

    abstract fun saveProperty(
        propertyEnum: PropertyEnum,
        properties: Properties
    ): Boolean

    /**
     * Nothing is saved until the Completable is subscribed; the save and any onNext then run on
     * whatever thread executes it.
     */
    fun saveAsync(properties: Properties?): Completable {
        return Completable.fromAction {
            emitChangedProperties(properties)
        }
    }

    private fun emitChangedProperties(properties: Properties?) {
        // A missing snapshot wipes every stored property
        if (properties == null) {
            // This path emits nothing on updates.
            clear2()
        } else {
            val changedProperties = ArrayList<PropertyEnum>()
            // Every constant is visited in declaration order; a change to one does not stop the
            // loop.
            propertyEnumClass.enumConstants?.forEach { propertyEnum ->
                if (saveProperty(propertyEnum, properties)) {
                    changedProperties.add(propertyEnum)
                }
            }
            if (changedProperties.isNotEmpty()) {
                _updates.onNext(PropertiesUpdatedEvent(changedProperties))
            }
        }
    }
}
