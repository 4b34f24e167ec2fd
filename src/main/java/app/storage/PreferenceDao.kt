/*
 * Room DAO over six preference tables, one per value type, each keyed by namespace and key. The
 * getAll queries return Flowables that Room re-runs and re-emits whenever their table changes. The
 * single-value getters read once and return null when no row matches. Inserts replace any row with
 * the same key pair, and removes delete it. observableQueries groups the six namespace streams so
 * a caller can subscribe to all of them for one namespace.
 */
package app.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlin.reflect.KFunction2
import io.reactivex.rxjava3.core.Flowable

@Dao
interface PreferenceDao {

    /**
     * Emits the full list for the namespace again after each change to stringPref, not just the
     * changed row.
     */
    @Query("SELECT * FROM stringPref WHERE namespace = :nameSpace")
    fun getAllString(nameSpace: String): Flowable<List<StringPreferenceEntity>>

    @Query("SELECT * FROM intPref WHERE namespace = :nameSpace")
    fun getAllInt(nameSpace: String): Flowable<List<IntPreference>>

    @Query("SELECT * FROM floatPref WHERE namespace = :nameSpace")
    fun getAllFloat(nameSpace: String): Flowable<List<FloatPreference>>

    @Query("SELECT * FROM stringSetPref WHERE namespace = :nameSpace")
    fun getAllStringSet(nameSpace: String): Flowable<List<StringSetPreference>>

    @Query("SELECT * FROM longPref WHERE namespace = :nameSpace")
    fun getAllLong(nameSpace: String): Flowable<List<LongPreferenceEntity>>

    @Query("SELECT * FROM boolPref WHERE namespace = :nameSpace")
    fun getAllBoolean(nameSpace: String): Flowable<List<BooleanPreferenceEntity>>

    /**
     * Returns null if the key is absent; `key` is backquoted because KEY is an SQLite keyword.
     */
    @Query("SELECT value FROM intPref WHERE namespace = :nameSpace and `key` = :key")
    fun getInt(nameSpace: String, key: String): Int?

    @Query("SELECT value FROM floatPref WHERE namespace = :nameSpace and `key` = :key")
    fun getFloat(nameSpace: String, key: String): Float?

    @Query("SELECT value FROM stringPref WHERE namespace = :nameSpace and `key` = :key")
    fun getString(nameSpace: String, key: String): String?

    @Query("SELECT * FROM stringSetPref WHERE namespace = :nameSpace and `key` = :key")
    fun getStringSet(nameSpace: String, key: String): StringSetPreference?

    @Query("SELECT value FROM longPref WHERE namespace = :nameSpace and `key` = :key")
    fun getLong(nameSpace: String, key: String): Long?

    @Query("SELECT value FROM boolPref WHERE namespace = :nameSpace and `key` = :key")
    fun getBoolean(nameSpace: String, key: String): Boolean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInt(intPreferenceEntity: IntPreference): Long

    /**
     * REPLACE means writing an existing namespace and key pair overwrites the old row instead of
     * failing. The returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFloat(floatPreferenceEntity: FloatPreference): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertString(stringPreferenceEntity: StringPreferenceEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStringSet(stringSetPreferenceEntity: StringSetPreference): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLong(longPreferenceEntity: LongPreferenceEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBoolean(booleanPreferenceEntity: BooleanPreferenceEntity): Long

    /**
     * Deleting a key that does not exist affects no rows and raises no error.
     */
    @Query("DELETE FROM intPref WHERE namespace = :nameSpace and `key` = :key")
    fun removeInt(nameSpace: String, key: String)

    @Query("DELETE FROM floatPref WHERE namespace = :nameSpace and `key` = :key")
    fun removeFloat(nameSpace: String, key: String)

    @Query("DELETE FROM stringPref WHERE namespace = :nameSpace and `key` = :key")
    fun removeString(nameSpace: String, key: String)

    @Query("DELETE FROM stringSetPref WHERE namespace = :nameSpace and `key` = :key")
    fun removeStringSet(nameSpace: String, key: String)

    @Query("DELETE FROM longPref WHERE namespace = :nameSpace and `key` = :key")
    fun removeLong(nameSpace: String, key: String)

    @Query("DELETE FROM boolPref WHERE namespace = :nameSpace and `key` = :key")
    fun removeBoolean(nameSpace: String, key: String)

    companion object {
        // The getter builds a new list on every access, in the order float, int, string, string
        // set, long, boolean. These references fit the declared type because PreferenceEntity and
        // List are covariant and the Flowable element type is an out-projection.
        val observableQueries: List<KFunction2<PreferenceDao, String, Flowable<out List<PreferenceEntity<Any>>>>>
            get() = listOf(
                PreferenceDao::getAllFloat,
                PreferenceDao::getAllInt,
                PreferenceDao::getAllString,
                PreferenceDao::getAllStringSet,
                PreferenceDao::getAllLong,
                PreferenceDao::getAllBoolean
            )
    }
}
