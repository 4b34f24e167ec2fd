package com.zennetec.mobilesky.jobs;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import core.AppManager;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.parameter.ParameterTemplateFragment;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import indoormap.reservation.IndoorMapReservationWrapperViewModel;
import indoormap.reservation.ReservationsState;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertTrue;

/**
 * Job 43: an input form whose page holds an indoor-map reservation input opens the reservation row, which asks the
 * instance for the reservation map through the graph's reservation view models (an answer without a map: error state).
 */
@RunWith(RobolectricTestRunner.class)
public class IndoorReservationJobTest {

    private JobTestSupport.Instance instance;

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
        instance = new JobTestSupport.Instance();
        instance.select();
        FullDocumentNetworkModel document = AppManager.getInstance().getComponent().gson().fromJson("{\"Id\":\"form-43\",\"Content\":{\"Template\":"
                + "{\"Type\":\"Parameter\",\"Id\":\"form-43\",\"SubmitLabel\":\"Book\",\"ParameterData\":{\"Id\":\"form-43\"},\"Pages\":[{\"Id\":\"p1\",\"Title\":\"Desk\","
                + "\"Sections\":[{\"Id\":\"s1\",\"Inputs\":[{\"Id\":\"desk\",\"Name\":\"desk\",\"Label\":\"Desk\",\"Type\":\"custom_map\"}]}]}]}}}",
                FullDocumentNetworkModel.class);
        Redirection redirection = AppManager.getInstance().getComponent().gson().fromJson(
                "{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-43\"},\"Context\":{\"table\":\"room\"}}", Redirection.class);
        Intent intent = ParameterActivity.buildFormIntent(RuntimeEnvironment.getApplication(), document, redirection);
        ParameterActivity screen = Robolectric.buildActivity(ParameterActivity.class, intent).setup().get();

        assertTrue(runUntil(() -> template(screen) != null && template(screen).getView() != null));
        RecyclerView pages = JobTestSupport.find(template(screen).requireView(), RecyclerView.class);
        IndoorMapReservationWrapperViewModel reservation = new ViewModelProvider(template(screen).requireParentFragment().getViewModelStore(),
                ((ParameterTemplateFragment) template(screen)).resourceProvider).get(IndoorMapReservationWrapperViewModel.class);
        // The row asks the instance for the reservation map; an answer without a map ends in the map error state.
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(pages);
            return reservation.getState().getValue() instanceof ReservationsState.Error;
        }));
        assertTrue(instance.requests.contains("POST /api/now/sg/custom_map"));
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
