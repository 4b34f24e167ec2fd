package app.storage3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Reads and writes the key-value table; a second insert under the same key replaces the value.
 */
@Dao
abstract class KeyValDao {

    @Query("DELETE FROM KeyValTable")
    abstract fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entry: KeyValueEntry)

    @Query("SELECT value FROM KeyValTable WHERE key = ?")
    abstract fun getValue(key: String): String?
}
