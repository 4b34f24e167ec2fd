/*
 * Models a preference with one Record per channel and mirrors the current channel's record into
 * the top-level active and readOnly flags. Replacing a record refreshes both flags from the new
 * record.
 */
package com.zennetec.sdk.rest.responces

data class Preference(
        val category: Category,
        val name: String,
        val notification: Notification,
        var records: List<Record>,
        val type: String,
        var readOnly: Boolean = false,
        var active: Boolean = false
) {

    /**
     * Returns the first record whose channel name matches, or null if none does.
     */
    fun getRecordForCurrentChannel(currentChannel: String): Record? {
        records.forEach {
            if (it.channel.name == currentChannel) return it
        }
        return null
    }

    fun replaceRecordForCurrentChannel(newRecord: Record, currentChannel: String) {
        records = records.map { if (it.channel.name == currentChannel) newRecord else it }
        setIsActiveForCurrentChannel(currentChannel)
        setIsReadOnlyForCurrentChannel(currentChannel)
    }

    /**
     * With duplicate channel names the last match wins; with no match the flag keeps its old
     * value.
     */
    fun setIsActiveForCurrentChannel(currentChannelName: String) {
        records.forEach {
            if (it.channel.name == currentChannelName) {
                active = it.active
            }
        }
    }

    fun setIsReadOnlyForCurrentChannel(currentChannel: String) {
        records.forEach {
            if (it.channel.name == currentChannel) {
                readOnly = it.readonly
            }
        }
    }
}
