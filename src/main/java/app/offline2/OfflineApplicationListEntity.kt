/*
 * Room table row keyed by a numeric id that stores application-list JSON in the request column,
 * with an is_pending flag whose column default is 0.
 */
package app.offline2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

@Entity
data class OfflineApplicationListEntity(
    @NotNull @PrimaryKey val id: Long,
    @NotNull @ColumnInfo(name = "request") val applicationListJson: String,
    @NotNull @ColumnInfo(name = "is_pending", defaultValue = "0") val isPending: Boolean,
)
