package com.zennetec.mobilesky.jobs

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Bitmap
import android.provider.MediaStore
import app.core2.ServerVersion
import app.core2.ServiceNowManager
import app.di8.CloudVisionApi
import app.di8.GoogleVisionService
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity
import com.zennetec.mobilesky.utils.SignatureHasher
import com.zennetec.sdk.properties.ServerProperties
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import java.io.FileOutputStream
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Collections
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Job 37: the photo search screen takes a picture with the camera app, sends it to the vision
 * service with the instance's image-recognition key, shows the labels that come back as chips, and
 * a tapped chip goes back to the search as its "label". The vision service's address is a fixed
 * public one, so its side is a local server here.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoSearchJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = JobTestSupport.endProcess()
    }

    private val requests = Collections.synchronizedList(ArrayList<String>())
    private val vision: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests.add(exchange.requestURI.toString())
            val body = """{"responses":[{"localizedObjectAnnotations":[{"name":"Printer","score":0.9},
                {"name":"Desk","score":0.7}]}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        start()
    }

    @Before
    fun selectInstance() {
        ServiceNowManager.getInstance().changeEnvironment("https://acme.example.com", "Acme",
            ServerVersion.XANADU, false, false, false, null, false, false, null)
    }

    @After
    fun endProcess() {
        vision.stop(0)
        JobTestSupport.endProcess()
    }

    @Test
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun chosenLabelGoesBackToTheSearch() {
        val application = RuntimeEnvironment.getApplication()
        val properties = (JobTestSupport.field(app.di.AppComponent.getInstance(), "propertiesProvider2Provider")
                as Provider<ServerPropertiesPreferences>)
        properties.get().syncPropertiesAsync(Gson().fromJson("""{"imageRecognitionProperties":{"apiKey":"key1"}}""",
            ServerProperties::class.java)).blockingAwait()
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        // An installed app is signed: the vision request carries the signature's hash.
        val signing = SigningInfo()
        shadowOf(signing).setSignatures(arrayOf(Signature("0123abcd")))
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName).signingInfo = signing

        val screen = Robolectric.buildActivity(ImageUploadActivity::class.java).setup().get()
        val capture = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        FileOutputStream(JobTestSupport.field(screen, "currentPhotoPath") as String).use {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        screen.googleVisionService = GoogleVisionService(properties,
            Retrofit.Builder().baseUrl("http://127.0.0.1:${vision.address.port}/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(CloudVisionApi::class.java),
            SignatureHasher(screen, screen.packageManager, MessageDigest.getInstance("SHA1")), Dispatchers.IO)
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null)

        var printer: Chip? = null
        assertTrue(JobTestSupport.runUntil {
            printer = screen.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.let { view -> JobTestSupport.find(view, Chip::class.java) } }
            printer != null
        })
        assertTrue(requests.single().contains("key=key1"))
        assertEquals("Printer", printer!!.text.toString())
        printer!!.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Printer", shadowOf(screen).resultIntent.getStringExtra("label"))
    }
}
