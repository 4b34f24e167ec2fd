/*
 * Stores each bar as four consecutive floats (left, top, right, bottom) in the inherited buffer; a
 * failing write is logged rather than thrown.
 */
package barchart

class BarBuffer(size: Int, dataSetCount: Int, containsStack: Boolean) :
    com.github.mikephil.charting.buffer.BarBuffer(size, dataSetCount, containsStack) {

    override fun addBar(left: Float, top: Float, right: Float, bottom: Float) {
        try {
            buffer[index++] = left;
            buffer[index++] = top;
            buffer[index++] = right;
            buffer[index++] = bottom;
        }
        catch (e: Exception) {
            timber.log.Timber.Forest.e(e);
        }
    }
}
