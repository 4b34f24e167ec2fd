package app.storage3

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored pair of the key-value table; the key is unique, the value may be null.
 */
@Entity(tableName = "KeyValTable")
data class KeyValueEntry(
    @PrimaryKey val key: String,
    val value: String?
)
