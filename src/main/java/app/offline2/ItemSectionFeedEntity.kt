/*
 * Room table row that pairs a string key with a JSON payload stored in the request column.
 */
package app.offline2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

@Entity
data class ItemSectionFeedEntity(
    @NotNull @PrimaryKey val id: String,
    @NotNull @ColumnInfo(name = "request") val itemSectionFeedJson: String,
)
