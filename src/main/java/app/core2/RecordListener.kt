/*
 * Single-method callback that is handed an OKHttpRecord.
 */
package app.core2

import com.zennetec.sdk.OKHttpRecord

interface RecordListener {
    fun onRecord(record: OKHttpRecord)
}
