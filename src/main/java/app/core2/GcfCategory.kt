/*
 * Enumerates metric categories, each carrying its lowercase string in catStr.
 */
package app.core2

enum class GcfCategory(val catStr: String) {
    GCF_DATA_ACCESS("data_access"),
    GCF_API("api"),
    GCF_CUSTOM_METRIC("custom_metric"),
    GCF_SEARCH("search")
}
