package app.offline2

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.jetbrains.annotations.NotNull

/**
 * Stores an on-disk filename and mime type.
 */
@Entity(primaryKeys = ["key"])
class OfflineFileDescriptor(@NotNull val key: String,
                            @ColumnInfo(name = "filename") @NotNull val localFilename: String,
                            @ColumnInfo(name = "mime_type") @NotNull val mimeType: String) {
}
