/*
 * Room row for one Long preference in table longPref; at most one row exists per namespace and key
 * pair.
 */
package app.storage

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["namespace", "key"], tableName = "longPref")
class LongPreferenceEntity(
    @ColumnInfo(name = "namespace") override val nameSpace: String,
    @ColumnInfo(name = "key") override val key: String,
    @ColumnInfo(name = "value") override val value: Long
) : PreferenceEntity<Long>()
