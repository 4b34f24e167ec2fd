package navigationstate

/**
 * Which navigation stack is on screen: a tab's stack, or the stack of a deep link opened over the
 * tabs. The tab id keys the stale-screen bookkeeping of each stack.
 */
sealed class NavigationState(val tabId: String) {
    /** Same key as tabId; the refresh manager keeps its pending refreshes per stack under it. */
    val stackId: String
        get() = tabId

    class TabState(tabId: String) : NavigationState(tabId)

    object DeepLinkState : NavigationState("Deep_Link_Id")
}
