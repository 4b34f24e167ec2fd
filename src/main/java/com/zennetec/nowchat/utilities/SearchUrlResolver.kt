/*
 * Turns an action map into a relative URL: a table plus a sysId pick a path template, otherwise a
 * raw url is returned, otherwise null.
 */
package com.zennetec.nowchat.utilities

class SearchUrlResolver {

    /**
     * Each template has one %s slot for the sysId.
     */
    private val urlMap = mapOf(
        "sys_attachment" to "sys_attachment.do?sys_id=%s",
        "sc_cat_item" to "mesp?id=sc_cat_item&sys_id=%s",
        "kb_knowledge" to "mesp?id=me_kb_view&sys_kb_id=%s",
        "sc_cat_item_guide" to "mesp?id=sc_cat_item_guide&sys_id=%s",
        "sys_user" to "mesp?id=emp_profile_overview_mobile&sys_id=%s"
    )

    suspend fun resolve(action: Map<String, Any>?): String? {

        // A missing actionPayload yields null at once.
        val actionPayload = action.getNestedValue<Map<String, Any>>("actionPayload") ?: return null

        // Lowercased so table names match urlMap keys whatever their case.
        val actionType = actionPayload.getNestedValue<String>("table")?.lowercase()
        val sysId = actionPayload.getNestedValue<String>("sysId")
        val url = actionPayload.getNestedValue<String>("url")
        return when {
            !actionType.isNullOrEmpty() && !sysId.isNullOrEmpty() -> {
                // For table incident and sysId abc, there is no map entry, giving
                // mesp?id=form&table=incident&sys_id=abc.
                val urlPattern = urlMap[actionType] ?: "mesp?id=form&table=${actionType}&sys_id=%s"
                String.format(urlPattern, sysId)
            }
            // Used only when table or sysId is missing or empty.
            !url.isNullOrEmpty() -> url
            else -> null
        }
    }
}
