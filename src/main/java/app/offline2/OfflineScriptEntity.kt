/*
 * Room table row that stores a script's text under its filename, with an is_pending flag whose
 * column default is 0; no field can change after construction.
 */
package app.offline2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

/**
 * Entity class to manage scripts from offline
 */
@Entity
class OfflineScriptEntity {
    /**
     * The filename is the primary key, so a second script under the same filename collides with
     * the existing row.
     */
    @NotNull
    @PrimaryKey
    val filename: String

    @NotNull
    @ColumnInfo(name = "script")
    val script: String

    @NotNull
    @ColumnInfo(name = "is_pending", defaultValue = "0")
    val isPending: Boolean

    constructor(filename: String, script: String, isPending: Boolean) {
        this.filename = filename
        this.script = script
        this.isPending = isPending
    }
}
