/*
 * A single-method interface that supplies PageViewHolderReuseData and can be written as a lambda.
 */
package report.page.reuse

fun interface PageReuseDataProvider {
    fun getReuseData(): PageViewHolderReuseData
}
