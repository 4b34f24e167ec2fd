package report.page.reuse

/**
 * Supplies the data that CustomMapVisibilityPolicy.isReusable checks.
 */
interface PageReuseDataProvider {
    fun getReuseData(): PageViewHolderReuseData
}
