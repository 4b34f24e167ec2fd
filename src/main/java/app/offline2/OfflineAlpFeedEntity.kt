/*
 * Room table row that holds feed JSON under a string key, with an is_pending flag whose column
 * default is 0; the JSON field can be reassigned after construction.
 */
package app.offline2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

@Entity
data class OfflineAlpFeedEntity(
    @NotNull @PrimaryKey val id: String,
    @NotNull @ColumnInfo(name = "request") var feedJson: String,
    @NotNull @ColumnInfo(name = "is_pending", defaultValue = "0") val isPending: Boolean,
)
