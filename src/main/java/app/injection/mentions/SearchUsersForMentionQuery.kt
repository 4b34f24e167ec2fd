/*
 * Bundles redirect URL, search term and result limit for mention searches.
 */
package app.injection.mentions

data class SearchUsersForMentionQuery(val atMentionRedirectUrl: String, val searchTerm: String, val limit: Int)
