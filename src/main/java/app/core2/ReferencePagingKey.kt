/*
 * Paging cursor made of a JSON pagination context plus an optional group id that defaults to null.
 */
package app.core2

import com.google.gson.JsonElement

data class ReferencePagingKey(val paginationContext: JsonElement?, val groupId: String? = null)
