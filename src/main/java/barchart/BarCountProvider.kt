/*
 * Supplies the value BarXAxisRenderer uses as its bar justification mode.
 */
package barchart

interface BarCountProvider {
    fun getDataSetCount(): Int;
}
