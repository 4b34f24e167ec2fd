package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData holding a mutable collection.
 *
 * Changing the collection itself does not notify observers; changes made through
 * [updateCollection] or [updateCollectionAsync] do. Setting or posting a value from outside
 * has no effect.
 */

class CollectionLiveData<T, COLLECTION_TYPE : Collection<T>>(
    factory: () -> COLLECTION_TYPE
) :
    LiveData<Collection<T>>() {
    /**
     * Observers are attached to this inner LiveData, so notifications come from it only.
     */
    private val collectionData = MutableLiveData<COLLECTION_TYPE>(factory())
    /**
     * Never null, since it is created from factory() and is only ever set back to the same
     * collection.
     */
    private val collection: COLLECTION_TYPE
        get() = collectionData.value!!

    /**
     * Manipulates the collection and sets it as the new value.
     */
    fun updateCollection(manipulator: (COLLECTION_TYPE) -> Unit) {
        // The same instance is mutated and set again, so observers receive that one collection
        // each time.
        val collection = this.collection
        manipulator(collection)
        collectionData.value = collection
    }

    /**
     * Manipulates the collection and posts it as the new value.
     */
    fun updateCollectionAsync(manipulator: (COLLECTION_TYPE) -> Unit) {
        val collection = this.collection
        manipulator(collection)
        collectionData.postValue(collection)
    }

    override fun getValue(): Collection<T> {
        return collection
    }

    override fun postValue(value: Collection<T>) {
        // ignored: the value changes only through updateCollectionAsync
    }

    /**
     * Equality and hashing delegate to the inner LiveData.
     */
    override fun equals(other: Any?): Boolean {
        return collectionData == other
    }

    override fun setValue(value: Collection<T>) {
        // ignored: the value changes only through updateCollection
    }

    override fun hasActiveObservers(): Boolean {
        return collectionData.hasActiveObservers()
    }

    override fun hasObservers(): Boolean {
        return collectionData.hasObservers()
    }

    override fun hashCode(): Int {
        return collectionData.hashCode()
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Collection<T>>) {
        collectionData.observe(owner, observer)
    }

    override fun observeForever(observer: Observer<in Collection<T>>) {
        collectionData.observeForever(observer)
    }

    override fun removeObserver(observer: Observer<in Collection<T>>) {
        collectionData.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        collectionData.removeObservers(owner)
    }

    override fun toString(): String {
        return collectionData.toString()
    }
}
