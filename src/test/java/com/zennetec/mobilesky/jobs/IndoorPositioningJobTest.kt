package com.zennetec.mobilesky.jobs

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding2.MapZoomControlsBinding
import app.di7.IndoorMapFentelinFragment
import app.res.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A custom-map document whose template names the indoor-positioning provider opens, from a record's action,
 * the wayfinding screen; its location button asks for the permissions positioning needs. Positioning itself starts
 * once the map is drawn, and the map's native renderer (Mapbox GL) doesn't load on the JVM: the test stops there.
 */
@RunWith(RobolectricTestRunner::class)
class IndoorPositioningJobTest {

    private lateinit var instance: JobTestSupport.Instance

    @After
    fun endProcess() {
        instance.close()
        JobTestSupport.endProcess()
    }

    @Test
    fun locationButtonAsksForThePositioningPermissions() {
        instance = JobTestSupport.Instance()
        instance.answers["/api/now/sg/document?DocumentId=map42"] = "{\"Id\":\"map42\",\"Content\":{\"Template\":{\"Type\":\"CustomMap\"," +
            "\"Id\":\"map42\",\"DefaultProviderId\":\"p1\",\"Providers\":[{\"Id\":\"p1\",\"MapSdkProvider\":\"servicenow\"," +
            "\"AndroidLocationProvider\":\"atlas\",\"LocationProviderAppId\":\"key42\",\"LocationProviderAppSecret\":\"secret42\"}]," +
            "\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\",\"Children\":[]}}]," +
            "\"Groups\":[{\"Id\":\"g1\",\"Items\":[{\"Id\":\"i1\",\"CustomMapId\":\"cm1\",\"PinText\":\"Room 42\",\"PinColor\":\"#FF0000\"," +
            "\"CoordinateId\":\"c1\",\"Details\":{\"ViewTypeId\":\"vt1\"}}]}]}}}"
        val tabs = JobTestSupport.openCustomMap(instance, "map42")
        val fragments = tabs.supportFragmentManager
        assertTrue(JobTestSupport.runUntil { (fragments.findFragmentById(ViewIds.fragment_container) as? IndoorMapFentelinFragment)?.isResumed == true })
        val screen = fragments.findFragmentById(ViewIds.fragment_container)!!.requireView()
        JobTestSupport.layOut(screen)

        val locationButton = zoomControls(screen)!!.button
        assertTrue(locationButton.isShown)
        JobTestSupport.tap(screen, locationButton)
        assertTrue(JobTestSupport.runUntil { shadowOf(tabs).lastRequestedPermission != null })
        assertEquals(setOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(tabs).lastRequestedPermission.requestedPermissions.toSet())
    }

    /** The map's buttons (the location button and the zoom controls), found by their binding as the layout gives them no id. */
    private fun zoomControls(view: View): MapZoomControlsBinding? {
        (DataBindingUtil.getBinding<ViewDataBinding>(view) as? MapZoomControlsBinding)?.let { return it }
        return (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { zoomControls((view as ViewGroup).getChildAt(it)) }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = JobTestSupport.endProcess()
    }
}
