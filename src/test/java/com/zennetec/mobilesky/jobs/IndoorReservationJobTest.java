package com.zennetec.mobilesky.jobs;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ChartPanelBinding;
import app.databinding2.LayoutListBinding;
import app.databinding2.MapFragmentBinding;
import app.indoormap.api.PlaceReservationManager;
import app.zalbebex.ParameterCustomMapFragment;
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel;
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation;
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType;
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationFragment;
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel;
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItem;
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse;
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.parameter.ParameterTemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem;

import indoormap.reservation.IndoorMapReservationWrapperViewModel;
import indoormap.reservation.ReservationsState;
import kotlinx.coroutines.flow.MutableSharedFlow;
import map.click.MapClick;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.List;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A booking opened from a record's action asks for its input form; a form whose page holds an indoor-map
 * reservation input opens the reservation row, which asks the instance for the reservation map through the graph's
 * reservation view models (an answer without a map: error state;
 * a map of spaces: the reservation screen, where a space picked goes back into the form's input; a map naming no
 * provider: the default web map with its spaces, where the second space, swiped to and touched, goes into the input, and
 * the footer's count opens the selected spaces, which Clear closes; Book hands the desk to the booking's list, which
 * opens with it). On a page with other inputs the reservation input is a row that opens
 * the reservation as a modal screen, or the web map screen when the map names no provider.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndoorReservationJobTest {

    private static final String DESK = "{\"Id\":\"desk\",\"Name\":\"desk\",\"Label\":\"Desk\",\"Type\":\"custom_map\"}";
    /** A reservation map of the in-house map provider with one desk on floor f1, whose card shows the desk's name. */
    private static final String SPACES = "{\"Id\":\"cm43\",\"Content\":{\"Template\":{\"Type\":\"CustomMap\",\"Id\":\"cm43\",\"DefaultProviderId\":\"p1\","
            + "\"Providers\":[{\"Id\":\"p1\",\"MapSdkProvider\":\"servicenow\"}],\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\",\"Children\":[{\"Type\":\"Text\",\"Id\":\"name\",\"CellId\":\"name\"}]}}],"
            + "\"Groups\":[{\"Id\":\"g1\",\"Items\":[{\"Id\":\"i1\",\"CustomMapId\":\"cm1\",\"PinText\":\"Desk 1\",\"CoordinateId\":\"place1\",\"Cells\":[{\"Type\":\"Text\",\"Id\":\"name\",\"Value\":\"Desk 1\"}],"
            + "\"Details\":{\"floorId\":\"f1\",\"inputFloorId\":\"f1\",\"FloorName\":\"Ground\",\"BuildingId\":\"b1\",\"ViewTypeId\":\"vt1\"}}]}]}}}";
    /** The same desk and a second one on a map that names no provider: the reservation falls back to the default (web) map. */
    private static final String WEB_MAP = SPACES.replace("\"DefaultProviderId\":\"p1\",\"Providers\":[{\"Id\":\"p1\",\"MapSdkProvider\":\"servicenow\"}],", "")
            .replace("}}]}]}}}", "}},{\"Id\":\"i2\",\"CustomMapId\":\"cm1\",\"PinText\":\"Desk 2\",\"CoordinateId\":\"place2\",\"Cells\":[{\"Type\":\"Text\","
                    + "\"Id\":\"name\",\"Value\":\"Desk 2\"}],\"Details\":{\"floorId\":\"f1\",\"inputFloorId\":\"f1\",\"FloorName\":\"Ground\",\"BuildingId\":\"b1\","
                    + "\"ViewTypeId\":\"vt1\"}}]}]}}}");

    private JobTestSupport.Instance instance;
    private TabsActivity tabs;
    private android.content.Intent toForm;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void reservationRowAsksForTheMap() throws Exception {
        ParameterActivity screen = openForm(null, DESK);
        RecyclerView pages = JobTestSupport.find(template(screen).requireView(), RecyclerView.class);
        IndoorMapReservationWrapperViewModel reservation = formModels(screen).get(IndoorMapReservationWrapperViewModel.class);
        // The row asks the instance for the reservation map; an answer without a map ends in the map error state.
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(pages);
            return reservation.getState().getValue() instanceof ReservationsState.Error;
        }));
        assertTrue(instance.requests.contains("POST /api/now/sg/custom_map"));
    }

    @Test
    public void spacePickedOnTheMapGoesIntoTheInput() throws Exception {
        ParameterActivity screen = openForm(SPACES, DESK);
        ParameterTemplateFragment form = (ParameterTemplateFragment) template(screen);
        RecyclerView pages = JobTestSupport.find(form.requireView(), RecyclerView.class);
        IndoorMapReservationWrapperViewModel wrapper = formModels(screen).get(IndoorMapReservationWrapperViewModel.class);
        assertTrue(runUntil(() -> {
            JobTestSupport.layOutOnWindow(screen.getWindow().getDecorView());
            return wrapper.getState().getValue() instanceof ReservationsState.Success;
        }));
        ChartPanelBinding panel = mapPanel(pages);
        // The panel's header is titled with the input's label.
        assertTrue(JobTestSupport.onWindow(screen.getWindow().getDecorView(), panel.toggleRow.valueText));
        assertEquals("Desk", panel.toggleRow.valueText.getText().toString());

        // The map is drawn by a native renderer that the JVM lacks: its controller reaches the reservation screen
        // the way the drawn map hands it on, and the user's tap on the desk comes as the map's click.
        MutableSharedFlow<MapClick> clicks = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        formModels(screen).get(IndoorMapReservationViewModel.class).onAction(new ReservationAction.UiAction.ReservationSetup.ServiceNow(
                new IndoorMapTemplateModel.ReservationTemplateModel("p1", MapProviderType.ServiceNow, "vt1", "cm1", "place1", "b1"),
                new app.bravimex.IndoorMapsAnalyticsParameters("Desk", "desk", "CUSTOM_MAP", "", ""), new reservation.ui.ScreenDimensions(1000, 200),
                new app.parameter2.ParameterPresenterFactoryImpl().create(form.getViewModel()),
                new ReservableUiItemResponse(Collections.singletonList(new ReservableUiItem("i1", "place1", "f1", "f1")), "f1", "f1", "Ground"),
                drawnMap(new MapLocation.Floor("f1", "Ground", "G", "b1", 0f), clicks),
                ((ReservationsState.Success) wrapper.getState().getValue()).getReservationData(), panel.frameLayout, form.getViewLifecycleOwner()));
        // The carousel of spaces shows once the desk is tapped on the map; a tap on its card picks it.
        assertTrue(runUntil(() -> panel.listView.getAdapter().getItemCount() == 1 && panel.listView.getVisibility() == View.GONE));
        clicks.tryEmit(new MapClick.PlaceClick(new MapLocation.Place("place1", "Desk 1"), new app.privadex.Coordinate.OutdoorCoordinate(0, 0)));
        assertTrue(runUntil(() -> {
            JobTestSupport.layOutOnWindow(screen.getWindow().getDecorView());
            return panel.listView.getChildCount() == 1;
        }));
        JobTestSupport.tap(screen.getWindow().getDecorView(), panel.listView.findViewById(com.zennetec.mobilesky.R.id.card_view));

        assertTrue(runUntil(() -> form.getViewModel().inputValues().get("desk") instanceof List
                && ((List<?>) form.getViewModel().inputValues().get("desk")).size() == 1));
        assertEquals("i1", ((CustomMapTemplateItem) ((List<?>) form.getViewModel().inputValues().get("desk")).get(0)).getId());
    }

    @Test
    public void mapWithoutProviderShowsTheWebMapReservation() throws Exception {
        ParameterActivity screen = openForm(WEB_MAP, DESK);
        ParameterTemplateFragment form = (ParameterTemplateFragment) template(screen);
        RecyclerView pages = JobTestSupport.find(form.requireView(), RecyclerView.class);
        View window = screen.getWindow().getDecorView();
        // The page's reservation row puts the web map into its panel; the map's manager asks for the spaces of the
        // form's input and lists the two desks in the carousel under the map.
        assertTrue(runUntil(() -> {
            JobTestSupport.layOutOnWindow(window);
            LayoutListBinding web = webMap(pages);
            return web != null && web.secondList.getAdapter() != null && web.secondList.getAdapter().getItemCount() == 2
                    && JobTestSupport.onWindow(window, "Desk 1");
        }));

        // The user swipes the carousel from the first desk to the second and touches its card: it goes into the input.
        android.graphics.Rect carousel = new android.graphics.Rect();
        webMap(pages).secondList.getGlobalVisibleRect(carousel);
        JobTestSupport.dragOnWindow(window, carousel.right - 20, carousel.exactCenterY(), carousel.left + 20, carousel.exactCenterY());
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "Desk 2")));
        JobTestSupport.tap(window, "Desk 2");
        assertTrue(runUntil(() -> form.getViewModel().inputValues().get("desk") instanceof List
                && ((List<?>) form.getViewModel().inputValues().get("desk")).size() == 1));
        assertEquals("i2", ((CustomMapTemplateItem) ((List<?>) form.getViewModel().inputValues().get("desk")).get(0)).getId());

        // The footer counts the selected desk; touched, it opens the list of selected spaces, which Clear closes again.
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, "1 selected")));
        JobTestSupport.tap(window, "1 selected");
        assertTrue(runUntil(() -> JobTestSupport.onWindow(window, webMap(pages).footerList)));
        JobTestSupport.tap(window, "Clear");
        assertTrue(runUntil(() -> webMap(pages).footerList.getVisibility() == View.GONE));

        // Book hands the form's values back to the booking, a list, which asks the instance for its rows with them
        // and shows them; the form is not asked for again.
        instance.answers.put("/api/now/sg/document?DocumentId=booking-43", "{\"Id\":\"booking-43\",\"Content\":{\"Template\":{\"Type\":\"List\","
                + "\"Id\":\"booking-43\",\"Title\":\"Booking\",\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\","
                + "\"Children\":[{\"Type\":\"Text\",\"Id\":\"name\",\"CellId\":\"name\"}]}}],\"Groups\":[{\"Id\":\"g1\",\"Items\":[{\"Id\":\"b1\","
                + "\"ViewId\":\"v1\",\"Cells\":[{\"Type\":\"Text\",\"Id\":\"name\",\"Value\":\"Desk 2 booked\"}]}]}]}}}");
        JobTestSupport.tap(window, "Book");
        assertTrue(screen.isFinishing());
        shadowOf(tabs).receiveResult(toForm, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(runUntil(() -> JobTestSupport.onWindow(tabs.getWindow().getDecorView(), "Desk 2 booked")));
        String sent = instance.bodies.get(instance.requests.indexOf("POST /api/now/sg/document?DocumentId=booking-43"));
        assertTrue(sent, sent.contains("\"InputValues\":{\"desk\":[{") && sent.contains("\"Id\":\"i2\""));
        assertEquals(1, Collections.frequency(instance.requests, "POST /api/now/sg/document?DocumentId=form-43"));
        assertEquals(null, shadowOf(tabs).peekNextStartedActivity());
        // The map the user swiped and picked on stayed: it was asked for once, by the reservation and by its web map.
        assertEquals(2, Collections.frequency(instance.requests, "POST /api/now/sg/custom_map"));
    }

    @Test
    public void reservationRowOnAPageWithOtherInputsOpensTheModalReservation() throws Exception {
        ParameterActivity screen = tapReservationRow(SPACES);

        // The row opens the wrapper (injected from the graph), which asks for the map and puts the reservation
        // screen into the form's container, titled with the form's input.
        FragmentManager host = template(screen).getParentFragmentManager();
        assertTrue(runUntil(() -> host.findFragmentByTag("IndoorMapReservationWrapperFragment") != null
                && host.findFragmentByTag("IndoorMapReservationFragment") != null));
        assertTrue(instance.requests.contains("POST /api/now/sg/custom_map"));
        Fragment reservation = host.findFragmentByTag("IndoorMapReservationFragment");
        assertTrue(reservation instanceof IndoorMapReservationFragment);
        assertTrue(runUntil(() -> reservation.getView() != null && JobTestSupport.findText(reservation.getView(), "Desk") != null));
    }

    @Test
    public void modalRowWithAMapWithoutProviderShowsTheWebMap() throws Exception {
        ParameterActivity screen = tapReservationRow(WEB_MAP);

        // The wrapper finds no provider on the map and adds the modal web map screen (injected from the graph), whose
        // toolbar carries the input's label and whose carousel lists the desks.
        FragmentManager host = template(screen).getParentFragmentManager();
        assertTrue(runUntil(() -> host.findFragmentByTag("IndoorMapReservationWrapperFragment") != null
                && host.findFragmentByTag("ParameterCustomMapFragment") != null));
        Fragment map = host.findFragmentByTag("ParameterCustomMapFragment");
        assertTrue(map instanceof ParameterCustomMapFragment);
        assertTrue(runUntil(() -> {
            MapFragmentBinding web = map.getView() == null ? null : DataBindingUtil.getBinding(map.getView());
            return web != null && JobTestSupport.findText(web.includedToolbar.getRoot(), "Desk") != null
                    && web.secondaryList.getAdapter() != null && web.secondaryList.getAdapter().getItemCount() == 2;
        }));
    }

    /** Opens a form whose page holds the desk input and a note, and taps the desk's row, as the user does. */
    private ParameterActivity tapReservationRow(String map) throws Exception {
        ParameterActivity screen = openForm(map, DESK + ",{\"Id\":\"note\",\"Name\":\"note\",\"Label\":\"Note\",\"Type\":\"string\"}");
        RecyclerView pages = JobTestSupport.find(template(screen).requireView(), RecyclerView.class);
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(pages);
            return JobTestSupport.findText(pages, "Desk") != null;
        }));
        ViewGroup row = (ViewGroup) JobTestSupport.findText(pages, "Desk").getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).hasOnClickListeners()) JobTestSupport.tap(screen.getWindow().getDecorView(), row.getChildAt(i));
        }
        return screen;
    }

    /** The map controller as the drawn map gives it: every map call succeeds, floor f1 is shown, taps come as clicks. */
    private static PlaceReservationManager drawnMap(MapLocation.Floor floor, MutableSharedFlow<MapClick> clicks) {
        return (PlaceReservationManager) java.lang.reflect.Proxy.newProxyInstance(PlaceReservationManager.class.getClassLoader(),
                new Class<?>[]{PlaceReservationManager.class}, (map, call, arguments) -> {
                    String name = call.getName();
                    if (name.equals("hashCode")) return System.identityHashCode(map);
                    if (name.equals("equals")) return map == arguments[0];
                    if (name.equals("toString")) return "drawn map";
                    if (name.startsWith("getCurrentReservation")) return floor;
                    if (name.equals("observeMapEvents")) return clicks;
                    if (name.equals("observePlaceState")) return kotlinx.coroutines.flow.FlowKt.emptyFlow();
                    if (name.startsWith("loadReservableItems") || name.startsWith("getSelectedPlace") || name.startsWith("getReservationState")) {
                        return Collections.emptyList();
                    }
                    return kotlin.Unit.INSTANCE;
                });
    }

    /** Opens, from a record's action, a booking whose input form (a parameter document) holds the given inputs. */
    private ParameterActivity openForm(String map, String inputs) throws Exception {
        instance = new JobTestSupport.Instance();
        if (map != null) instance.answers.put("/api/now/sg/custom_map", map);
        instance.answers.put("/api/now/sg/document?DocumentId=form-43", "{\"Id\":\"form-43\",\"Content\":{\"Template\":"
                + "{\"Type\":\"Parameter\",\"Id\":\"form-43\",\"SubmitLabel\":\"Book\",\"CancelLabel\":\"Cancel\",\"ParameterData\":{\"Id\":\"form-43\",\"InputValues\":{\"desk\":\"\"}},"
                + "\"Pages\":[{\"Id\":\"p1\",\"Title\":\"Desk\",\"Sections\":[{\"Id\":\"s1\",\"Inputs\":[" + inputs + "]}]}]}}}");
        tabs = JobTestSupport.tapRecordIcon(instance, "{\"Type\":\"Redirection\",\"Redirection\":{\"To\":\"Document\","
                + "\"Destination\":{\"DocumentId\":\"booking-43\"},\"Context\":{\"table\":\"room\"}}}",
                "{\"DocumentId\":\"booking-43\",\"DocumentName\":\"Booking\",\"DocumentType\":\"Template-List\",\"ParameterDocumentId\":\"form-43\"}");
        // The booking asks for its input form first, which the app opens as a modal screen.
        assertTrue(runUntil(() -> shadowOf(tabs).peekNextStartedActivity() != null));
        toForm = shadowOf(tabs).getNextStartedActivity();
        ParameterActivity screen = Robolectric.buildActivity(ParameterActivity.class, toForm).setup().get();
        assertTrue(runUntil(() -> template(screen) != null && template(screen).getView() != null));
        return screen;
    }

    /** The view models the form's rows share: the store of the form's host. */
    private static ViewModelProvider formModels(ParameterActivity screen) {
        Fragment form = template(screen);
        return new ViewModelProvider(form.requireParentFragment().getViewModelStore(), ((ParameterTemplateFragment) form).resourceProvider);
    }

    private static ChartPanelBinding mapPanel(View view) {
        if (DataBindingUtil.getBinding(view) instanceof ChartPanelBinding) return DataBindingUtil.getBinding(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ChartPanelBinding found = mapPanel(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The web map the reservation row shows in its panel. */
    private static LayoutListBinding webMap(View pages) {
        ChartPanelBinding panel = mapPanel(pages);
        return panel == null || panel.frameLayout.getChildCount() == 0 ? null : DataBindingUtil.getBinding(panel.frameLayout.getChildAt(0));
    }

    private static Fragment template(ParameterActivity screen) {
        return find(screen.getSupportFragmentManager());
    }

    private static Fragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof ParameterTemplateFragment ? fragment : find(fragment.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
