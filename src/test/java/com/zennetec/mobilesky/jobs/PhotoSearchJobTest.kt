package com.zennetec.mobilesky.jobs

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import app.globalsearch.GlobalSearchFragment
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity
import org.junit.After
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

/**
 * Job 37: the global search's photo search takes a picture with the camera app and shows it while it
 * asks the vision service for labels. The vision service is a fixed third-party address and needs the
 * instance's image-recognition key, so the test stays behind that key gate: the instance gives no key,
 * no label is asked for, and the screen says it found no tags.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoSearchJobTest {

    private lateinit var instance: JobTestSupport.Instance

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = JobTestSupport.endProcess()
    }

    @After
    fun endProcess() {
        instance.close()
        JobTestSupport.endProcess()
    }

    @Test
    fun photoIsTakenAndTheKeyGateSaysNoTags() {
        val application = RuntimeEnvironment.getApplication()
        instance = JobTestSupport.Instance()
        instance.serveUserClient("""{"Id":"inbox","Type":"Notifications","Title":"Inbox"}""", "")
        instance.select()
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createIntent(application)).setup()
        JobTestSupport.runUntil { instance.requests.contains("GET /api/now/sg/user_client") }

        val search = Robolectric.buildActivity(SingleTabActivity::class.java, SingleTabActivity.createDestinationIntent(application,
            GlobalSearchFragment.createDestinationScreen("config-37", "app-37", emptyList(), "Search",
                null, false, false, GlobalSearchFragment.SearchStartType.IMAGE, null))).setup().get()
        assertTrue(JobTestSupport.runUntil { shadowOf(search).peekNextStartedActivityForResult() != null })
        val photoSearch = shadowOf(search).nextStartedActivityForResult
        assertEquals(ImageUploadActivity::class.java.name, photoSearch.intent.component!!.className)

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
        assertTrue(JobTestSupport.runUntil {
            JobTestSupport.findText(screen.window.decorView, screen.getString(com.zennetec.mobilesky.R.string.error_no_tags)) != null
        })
        assertTrue(instance.requests.none { it.contains("vision") })
    }
}
