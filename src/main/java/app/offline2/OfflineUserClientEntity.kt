/*
 * Room row with nullable user-client JSON, buildable with no arguments; the Kotlin default marks
 * the row pending, while the column default is 0.
 */
package app.offline2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class OfflineUserClientEntity(
    @PrimaryKey val id: Long = 0,
    @ColumnInfo(name = "user_client") var userClientJson: String? = null,
    @ColumnInfo(name = "is_pending", defaultValue = "0") val isPending: Boolean = true
)
