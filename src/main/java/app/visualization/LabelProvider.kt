/*
 * Declares the five chart label strings an implementation must supply.
 */
package app.visualization

interface LabelProvider {
    val loadingLabel: String
    val totalLabel: String
    val countLabel: String
    val percentLabel: String
    val unitLabel: String
}
