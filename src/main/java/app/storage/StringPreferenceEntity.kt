/*
 * One string preference stored as a Room row of the stringPref table.
 */
package app.storage

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key lets each key appear once per namespace, so equal keys in different namespaces
 * are separate rows.
 */
@Entity(primaryKeys = ["namespace", "key"], tableName = "stringPref")
class StringPreferenceEntity(
    @ColumnInfo(name = "namespace") override val nameSpace: String,
    @ColumnInfo(name = "key") override val key: String,
    @ColumnInfo(name = "value") override val value: String
) : PreferenceEntity<String>()
