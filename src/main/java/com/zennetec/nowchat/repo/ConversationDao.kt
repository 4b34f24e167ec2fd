/*
 * Adds three queries to the shared DAO writes: clearing the Conversation table, reading all its
 * rows, and one conversation's topic name, null when absent.
 */
package com.zennetec.nowchat.repo

import androidx.room.Dao
import androidx.room.Query

/**
 * The stored conversations of the chat history.
 */
@Dao
interface ConversationDao : BaseDao<Conversation> {
    @Query("DELETE FROM Conversation")
    fun deleteAll()

    @Query("SELECT * FROM Conversation")
    fun getAll(): List<Conversation>

    @Query("SELECT topicName FROM Conversation where conversationId = :id LIMIT 1")
    fun getTopicNameForConversation(id: String): String?
}
