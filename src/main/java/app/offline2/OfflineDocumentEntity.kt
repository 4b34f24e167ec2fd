/*
 * Room table row for a document, keyed by a string id, with its JSON in the request column and an
 * is_pending flag whose column default is 0.
 */
package app.offline2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

@Entity
class OfflineDocumentEntity {
    @NotNull
    @PrimaryKey
    val id: String

    @NotNull
    @ColumnInfo(name = "request")
    var documentJson: String

    @NotNull
    @ColumnInfo(name = "is_pending", defaultValue = "0")
    val isPending: Boolean

    /**
     * The id and the flag are fixed here, but documentJson can be reassigned afterwards.
     */
    constructor(id: String, documentJson: String, isPending: Boolean) {
        this.id = id
        this.documentJson = documentJson
        this.isPending = isPending
    }
}
