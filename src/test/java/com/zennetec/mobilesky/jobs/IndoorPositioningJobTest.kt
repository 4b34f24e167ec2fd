package com.zennetec.mobilesky.jobs

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.viewModelScope
import app.di7.IndoorMapFentelinFragment
import app.di7.IndoorMapFentelinViewModel
import app.location.state.ProvidedLocationState
import app.indoormap.fentelin.InitializeFentelinViewModelUseCase
import app.indoormap.state2.MapStateProvider
import app.navigation3.DestinationFragmentFactory
import app.res.ViewIds
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo.Companion.toLocationProviderType
import indoorlocation.IndoorLocationManager
import indoorlocation2.LocationSourceConfig
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 42: the wayfinding screen that a custom-map document with the indoor-positioning provider opens gets its
 * indoor location manager from the app's graph (through its view model's map controller); tracking started with
 * the template's positioning credentials turns the device's position fix into the tracked location, which the
 * wayfinding controller hands to the map's blue dot (the map view itself needs a native renderer the JVM lacks).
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
    fun positionFixReachesTheWayfindingScreen() {
        instance = JobTestSupport.Instance()
        instance.serveUserClient("{\"Id\":\"inbox\",\"Type\":\"Notifications\",\"Title\":\"Inbox\"}",
            "{\"DocumentId\":\"map42\",\"DocumentName\":\"Floor plan\",\"DocumentType\":\"Template-Custom-Map\"}")
        instance.answers["/api/now/sg/document"] = "{\"Id\":\"map42\",\"Content\":{\"Template\":{\"Type\":\"CustomMap\",\"Id\":\"map42\"," +
            "\"DefaultProviderId\":\"p1\",\"Providers\":[{\"Id\":\"p1\",\"MapSdkProvider\":\"servicenow\",\"AndroidLocationProvider\":\"atlas\"," +
            "\"LocationProviderAppId\":\"key42\",\"LocationProviderAppSecret\":\"secret42\"}]," +
            "\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\",\"Children\":[]}}]," +
            "\"Groups\":[{\"Id\":\"g1\",\"Items\":[{\"Id\":\"i1\",\"CustomMapId\":\"cm1\",\"PinText\":\"Room 42\",\"PinColor\":\"#FF0000\"," +
            "\"CoordinateId\":\"c1\",\"Details\":{\"ViewTypeId\":\"vt1\"}}]}]}}}"
        instance.select()
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val fragments = tabs.supportFragmentManager
        assertTrue(JobTestSupport.runUntil { fragments.findFragmentById(ViewIds.fragment_container) != null })
        val screens = JobTestSupport.field(JobTestSupport.field(tabs, "viewModelStore"), "featureFlags") as DestinationFragmentFactory
        val document = DocumentMetadata("map42", "Floor plan", "Template-Custom-Map", null, null, null)
        val host = screens.createFragment(DestinationScreen.DocumentDestinationScreen(document,
            listOf(BooleanParamValue("building", true)), null, "ctx42", null, null, null, null, null))
        fragments.beginTransaction().replace(ViewIds.fragment_container, host!!).commit()

        // The custom-map host resolves the provider and puts the wayfinding map in its place.
        assertTrue(JobTestSupport.runUntil { (fragments.findFragmentById(ViewIds.fragment_container) as? IndoorMapFentelinFragment)?.isResumed == true })
        val screen = fragments.findFragmentById(ViewIds.fragment_container) as IndoorMapFentelinFragment
        val template = screen.requireArguments().getParcelable<IndoorMapTemplateModel.FentelinTemplateModel>("bundle_key_fentelin_template_model")!!
        val viewModel = JobTestSupport.field(screen, "viewModel") as IndoorMapFentelinViewModel
        val maps = JobTestSupport.field(JobTestSupport.field(viewModel, "initializeViewModelAndGetMapController") as InitializeFentelinViewModelUseCase,
            "mapControllerProvider") as MapStateProvider
        val positioning = JobTestSupport.field(maps, "indoorLocationManager") as IndoorLocationManager

        // Tracking as the wayfinding controller starts it for "show my location", with the positioning provider the
        // template names; the fix comes from the device's location service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val source = with(LocationProviderInfo) { template.locationProviderInfo.toLocationProviderType() }.getOrThrow()
        assertEquals(LocationSourceConfig.ApiCredentials("key42", "secret42"), source)
        assertTrue(runBlocking { positioning.start(source, viewModel.viewModelScope) }.isSuccess)
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 52.37; longitude = 4.89; accuracy = 3f; time = System.currentTimeMillis() }
        val platform = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(platform).simulateLocation(fix)
        shadowOf(platform).simulateLocation(Location(fix).apply { provider = LocationManager.GPS_PROVIDER })

        assertTrue(JobTestSupport.runUntil { positioning.locationEvents.value is ProvidedLocationState.ProvidedLocationTracking })
        val position = (positioning.locationEvents.value as ProvidedLocationState.ProvidedLocationTracking).providedLocation
        assertEquals(52.37, position.latitude, 1e-9)
        assertEquals(4.89, position.longitude, 1e-9)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = JobTestSupport.endProcess()
    }
}
