package offline

import androidx.lifecycle.LiveData
import app.offline2.Item
import com.zennetec.sdk.offline.db.OfflineDocumentStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * The attachments waiting for upload after being taken offline (the PendingOfflineAttachment
 * table), as the outbox shows them. Deletions run on the io scheduler, off the caller's thread.
 */
class PendingAttachmentRepository @Inject constructor(private val offlineDao: OfflineDocumentStore) {

    fun observeRecords(): LiveData<List<Item>> = offlineDao.itemsLiveData

    /** The attachments not yet uploaded, failed ones included. */
    fun countRecords(): Single<Int> = offlineDao.observeDocumentCount()

    fun clearRecords() {
        Completable.fromAction { offlineDao.resetItemsTable() }.subscribeOn(Schedulers.io()).subscribe()
    }

    /** The same clear as [clearRecords], as a Completable the caller chains (the outbox's sync). */
    fun clearRecordsAsync(): Completable =
        Completable.fromAction { offlineDao.resetItemsTable() }.subscribeOn(Schedulers.io())

    fun deleteRecord(id: Int) {
        Completable.fromAction { offlineDao.setItemVersion(id) }.subscribeOn(Schedulers.io()).subscribe()
    }
}
