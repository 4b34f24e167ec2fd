package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class ConversationItemDao : BaseDao<ConversationItem> {

    protected data class Sequence(val sequence: String, val localSequence: Int)

    // We can prevent inserting an existing row with IGNORE instead of REPLACE in
    // the latter case a new row will be created with a new 'uid' as primary key
    override fun insert(obj: ConversationItem) {
        _insert(obj)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun _insert(obj: ConversationItem)

    override fun insertList(list: List<ConversationItem>) {
        _insertList(list)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun _insertList(list: List<ConversationItem>)

    override fun insert(vararg obj: ConversationItem) {
        // Each item goes through the single-row insert, so every row gets IGNORE on conflict and
        // the vararg _insert is not used.
        obj.forEach { insert(it) }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun _insert(vararg obj: ConversationItem)

    fun update(obj: ConversationItem) {
        _update(obj)
    }

    @Update
    protected abstract fun _update(vararg obj: ConversationItem)

    fun update(obj: ConversationItem, func: ConversationItem.() -> Unit) {
        // The edit is applied to the passed object in memory before it is written, so the caller's
        // instance is changed even if the update affects no row.
        func.invoke(obj)
        update(obj)
    }

    override fun update(vararg obj: ConversationItem) {
        // Updates one row at a time through update(obj), which wraps it in a vararg call to
        // _update.
        obj.forEach { update(it) }
    }

    /**
     * Returns the rows whose messageId is in ids, in ascending sequence order.
     */
    @Query("SELECT * FROM conversationitem WHERE messageId IN (:ids) ORDER BY sequence ASC")
    abstract fun loadAllByIds(ids: Array<String>): LiveData<List<ConversationItem>>

    @Query("SELECT * FROM conversationitem ORDER BY date DESC")
    abstract fun getAll(): MutableList<ConversationItem>

    @Query("SELECT * FROM conversationitem ORDER BY date DESC LIMIT :limit")
    abstract fun getAll(limit: Int): MutableList<ConversationItem>

    @Query("SELECT * FROM conversationitem ORDER BY date DESC")
    abstract fun getAllFlowable(): Flowable<MutableList<ConversationItem>>

    /**
     * Room throws if this non-null return type meets an empty table; the Flowable variant declares
     * a nullable item instead.
     */
    @Query("SELECT * FROM conversationitem ORDER BY sequence DESC LIMIT 1")
    abstract fun getMostRecent(): ConversationItem

    @Query("SELECT * FROM conversationitem ORDER BY sequence DESC LIMIT 1")
    abstract fun getMostRecentFlowable(): Flowable<ConversationItem>

    @Query("SELECT * FROM conversationitem ORDER BY sequence ASC LIMIT 1")
    abstract fun getOldest(): ConversationItem

    /**
     * Both conditions must hold, so a row with a smaller sequence but an equal or larger
     * localSequence is skipped.
     */
    @Query("SELECT * FROM conversationitem where sequence < :sequence AND localSequence < :localSequence order by sequence DESC, localSequence DESC limit :limit")
    abstract fun getBeforeSequence(
        sequence: String,
        localSequence: Int,
        limit: Int
    ): MutableList<ConversationItem>

    // getOrder + getAfterSequence queries are needed for fixing sequencing collisions.
    // The list of known sequence items must be ordered ascending left to right or right to left
    // and query must return the rest of the items ordered ascending from getOrder
    @Query("SELECT messageId FROM conversationitem where messageId in (:ids) order by sequence asc")
    abstract suspend fun getOrder(ids: List<String>): MutableList<String>

    /**
     * As in getBeforeSequence, both sequence columns must be strictly greater; sequence is
     * compared as text because the parameter is a String.
     */
    @Query("SELECT * FROM conversationitem where sequence > :sequence AND localSequence > :localSequence order by sequence ASC, localSequence ASC limit :limit")
    abstract fun getAfterSequence(
        sequence: String,
        localSequence: Int,
        limit: Int
    ): MutableList<ConversationItem>

    @Query("SELECT * FROM conversationitem where responseDeliveredStatus = 'AWAITING_USER_RESPONSE'")
    abstract fun getAwaitingUserResponse(): MutableList<ConversationItem>

    @Query("SELECT * from conversationitem where messageId = :id")
    abstract fun loadById(id: String): ConversationItem?

    @Query("SELECT * from conversationitem where responseDeliveredStatus = 'PENDING'")
    abstract fun getPending(): MutableList<ConversationItem>

    /**
     * Removes rows whose sequence sorts above messageId, meaning newer items, and leaves
     * rows with a null sequence.
     */
    @Query("DELETE FROM conversationitem WHERE sequence not null AND sequence > :messageId")
    abstract fun deleteAfter(messageId: String)

    @Query("DELETE FROM conversationitem WHERE messageId not null AND messageId = :messageId")
    abstract fun deleteByMessageId(messageId: String)

    @Query("DELETE FROM conversationitem")
    abstract fun deleteAll()
}
