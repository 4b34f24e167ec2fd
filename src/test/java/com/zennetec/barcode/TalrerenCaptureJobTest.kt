package com.zennetec.barcode

import android.app.Application
import app.barcode.StringIds
import app.factory.ParamsRepository
import app.factory.QrScannerParams
import barcode.BarcodeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The app's barcode detector sets up the vendor capture SDK, which first checks the detector's licence. With
 * no licence server the licence is refused: the detector reports that to its screen and never builds its capture
 * router, so no frame is decoded. (Its camera preview needs the vendor's native core library, absent on the JVM.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TalrerenCaptureJobTest {

    private val heard = LinkedBlockingQueue<Any>()
    private val callback = object : BarcodeDetector.DetectorCallback {
        override fun onBarcodeDetected(barcode: BarcodeResult) { heard += barcode }
        override fun onStatusChanged(status: SetupStatus) { heard += status }
    }

    private fun detector(license: String) = TalrerenBarcodeDetector(RuntimeEnvironment.getApplication(),
        ParamsRepository().apply { saveParams(QrScannerParams(false, false, "TALREREN", license)) })

    @Test
    fun aRefusedLicenceIsReportedAndTheScannerNeverCaptures() {
        val detector = detector("licence-key")
        detector.setCallback(callback)

        val refused = heard.poll(5, TimeUnit.SECONDS) as SetupStatus.ErrorState
        assertEquals(-1, refused.code)
        assertTrue(refused.message, refused.message.contains("licence could not be verified"))

        // Asked to start, the detector only waits for a setup that the refused licence never lets happen.
        detector.start()
        assertNull(heard.poll(1500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun anEmptyLicenceKeyIsReportedAtOnceWithoutAskingForTheLicence() {
        detector("").setCallback(callback)

        val status = heard.poll() as SetupStatus.ErrorState
        assertEquals(-1, status.code)
        assertEquals(RuntimeEnvironment.getApplication().getString(StringIds.MESSAGE_RETRY), status.message)
        assertNull(heard.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun theLicenceIsAskedForOnceUntilTheDetectorIsReleased() {
        val detector = detector("licence-key")
        detector.setCallback(callback)
        assertTrue(heard.poll(5, TimeUnit.SECONDS) is SetupStatus.ErrorState)
        detector.setCallback(callback)
        assertNull(heard.poll(1, TimeUnit.SECONDS))

        detector.release()
        detector.setCallback(callback)
        assertTrue(heard.poll(5, TimeUnit.SECONDS) is SetupStatus.ErrorState)
    }
}
