package com.zennetec.mobilesky.jobs

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowSigningInfo
import java.io.IOException
import java.net.InetAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.util.function.UnaryOperator
import kotlin.concurrent.thread

/**
 * The global search's camera button (shown where the search configuration and the instance turn image
 * recognition on) takes a picture with the camera app and shows it while it asks the vision service, with the
 * instance's image-recognition key, for the objects in it. The labels show as chips: the back button leaves the photo
 * without a search, and a touched chip is searched. The vision service is a fixed third-party address: the network
 * leads it to the local instance, which answers as the service.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoSearchJobTest {

    private lateinit var instance: JobTestSupport.Instance

    companion object {
        private lateinit var tunnel: ServerSocket
        private lateinit var network: ProxySelector

        @Volatile
        private var instancePort = 0

        @BeforeClass
        @JvmStatic
        fun freshProcess() {
            JobTestSupport.endProcess()
            // The app's HTTP client asks the default proxy selector for each address: the vision service's connections
            // go through a tunnel (an HTTP proxy's CONNECT) to the local instance, whose certificate names that host.
            tunnel = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
            thread(isDaemon = true) {
                while (true) {
                    val client = try { tunnel.accept() } catch (closed: IOException) { break }
                    thread(isDaemon = true) { connect(client) }
                }
            }
            network = ProxySelector.getDefault()
            ProxySelector.setDefault(object : ProxySelector() {
                override fun select(uri: URI): List<Proxy> = if (uri.host == "vision.googleapis.com") {
                    listOf(Proxy(Proxy.Type.HTTP, tunnel.localSocketAddress))
                } else network.select(uri)

                override fun connectFailed(uri: URI, address: SocketAddress, failure: IOException) = Unit
            })
        }

        @AfterClass
        @JvmStatic
        fun restoreNetwork() {
            ProxySelector.setDefault(network)
            tunnel.close()
        }

        private fun connect(client: Socket) {
            client.use {
                val input = client.getInputStream()
                // The CONNECT request's head ends with an empty line.
                var last = 0
                while (last != 0x0D0A0D0A) {
                    val byte = input.read()
                    if (byte < 0) return
                    last = (last shl 8) or byte
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
                Socket(InetAddress.getLoopbackAddress(), instancePort).use { server ->
                    thread(isDaemon = true) {
                        try { server.getInputStream().transferTo(client.getOutputStream()) } catch (closed: IOException) { }
                        client.shutdownOutput()
                    }
                    try { input.transferTo(server.getOutputStream()) } catch (closed: IOException) { }
                }
            }
        }
    }

    @After
    fun endProcess() {
        instance.close()
        JobTestSupport.endProcess()
    }

    /**
     * Touches the search screen's camera button and takes a photo with the camera app: the photo screen, started for a
     * result, once it shows the labels the vision service found in the photo.
     */
    private fun takePhoto(search: Activity): Pair<ShadowActivity.IntentForResult, ImageUploadActivity> {
        val window = search.window.decorView
        val camera = ArrayList<View>()
        window.findViewsWithText(camera, search.getString(com.zennetec.mobilesky.R.string.take_photo), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        assertEquals(1, camera.size)
        JobTestSupport.tapOnWindow(window, camera[0])
        val photoSearch = JobTestSupport.startedForResult(search, ImageUploadActivity::class.java)

        val screen = Robolectric.buildActivity(ImageUploadActivity::class.java, photoSearch.intent).setup().get()
        val capture = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The camera app writes the photo where the capture asked it to.
        @Suppress("DEPRECATION")
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        screen.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertNotNull(JobTestSupport.find(screen.window.decorView, ImageView::class.java)?.drawable)
        val shown = screen.window.decorView
        assertTrue(instance.requests.toString(), JobTestSupport.runUntil { JobTestSupport.onWindow(shown, "Printer") && JobTestSupport.onWindow(shown, "Paper") })
        return Pair(photoSearch, screen)
    }

    @Test
    fun labelsShowAsChipsAndATouchedChipIsSearched() {
        val application = RuntimeEnvironment.getApplication()
        instance = JobTestSupport.Instance()
        instancePort = URI(instance.url()).port
        instance.serveUserClient("""{"Id":"home","Type":"ALP","Title":"Home","ALP":{"Id":"alp-37"}}""", "")
        instance.replies["/api/now/sg/user_client"] = UnaryOperator {
            instance.answers["/api/now/sg/user_client"]!!.replace("\"SystemProperties\":{",
                """"SystemProperties":{"imageRecognitionProperties":{"isImageRecognitionEnabled":true,"apiKey":"key-37"},""")
        }
        instance.answers["/api/now/sg/applet_launcher"] = """{"Id":"alp-37","Header":{"Title":"Service Desk",""" +
            """"SearchConfig":{"Id":"app-37","SearchContextConfigId":"config-37","IsVisionApiEnabled":true}},"Body":{"Sections":[]}}"""
        instance.answers["/v1/images:annotate"] = """{"responses":[{"localizedObjectAnnotations":[""" +
            """{"name":"Printer","score":0.92},{"name":"Paper","score":0.81}]}]}"""
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        // The app is signed, as on a device: it asks the vision service with its certificate's hash.
        val signing = Shadow.newInstanceOf(SigningInfo::class.java)
        Shadow.extract<ShadowSigningInfo>(signing).setSignatures(arrayOf(Signature("3082010a0282010100")))
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName).signingInfo = signing
        val search = JobTestSupport.searchFromHomeHeader(instance, "Service Desk").requireActivity()

        // The photo's labels show as chips; the back button over the photo leaves its screen without a search.
        val (_, screen) = takePhoto(search)
        assertTrue(instance.requests.contains("POST /v1/images:annotate?key=key-37"))
        val back = ArrayList<View>()
        screen.window.decorView.findViewsWithText(back, screen.getString(com.zennetec.mobilesky.R.string.back_button),
            View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        JobTestSupport.tapOnWindow(screen.window.decorView, back[0])
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)

        // A touched chip is searched.
        val (photoSearch, chips) = takePhoto(search)
        for (button in listOf(com.zennetec.mobilesky.R.string.take_photo, com.zennetec.mobilesky.R.string.cancel)) {
            val shown = JobTestSupport.shownText(chips.window.decorView, chips.getString(button))
            assertTrue(shown.text.toString(), JobTestSupport.contrastOnWindow(chips.window.decorView, shown) >= 4.5)
        }
        JobTestSupport.tapOnWindow(chips.window.decorView, JobTestSupport.shownText(chips.window.decorView, "Paper"))
        assertTrue(chips.isFinishing)
        shadowOf(search).receiveResult(photoSearch.intent, shadowOf(chips).resultCode, shadowOf(chips).resultIntent)
        assertTrue(JobTestSupport.runUntil {
            instance.requests.any { it.startsWith("GET /api/now/sg/search?sysparm_term=Paper&sysparm_search_config=app-37") }
        })
    }
}
