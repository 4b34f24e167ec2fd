package com.zennetec.mobilesky.jobs;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity;
import com.zennetec.sdk.rest.models.actions.AlertModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.databinding2.AlertBinding;
import app.databinding2.RecyclerListBinding4;
import app.ui.alerts.AlertsFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 24: the alerts a server response carries open the alerts screen, which lists them grouped by
 * kind under a count; an alert with a redirection shows its title as the link to it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertsJobTest {

    private static final String ALERTS = "[{\"Type\":\"error\",\"Title\":\"Approval failed\",\"Body\":\"Missing cost center\","
            + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-cost-centers\"}}},"
            + "{\"Type\":\"info\",\"Title\":\"Saved\",\"Body\":\"Record updated\"}]";

    @After
    public void endProcess() throws ReflectiveOperationException {
        JobTestSupport.endProcess();
    }

    private static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), found);
        }
        return found;
    }

    private static TextView text(View root, String value) {
        for (TextView view : texts(root, new ArrayList<>())) {
            if (value.contentEquals(view.getText())) return view;
        }
        return null;
    }

    @Test
    public void alertsAreListedByKindWithLinksForRedirections() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceNowManager.getInstance().changeEnvironment("https://acme.example.com", "Acme",
                ServerVersion.XANADU, false, false, false, null, false, false, null);
        List<AlertModel> alerts = new Gson().fromJson(ALERTS, new TypeToken<List<AlertModel>>() {}.getType());
        AlertActivity.start(app, alerts, "doc-incident");
        Intent opened = shadowOf(app).getNextStartedActivity();
        AlertActivity activity = Robolectric.buildActivity(AlertActivity.class, opened).setup().get();
        runFor(300);

        AlertsFragment fragment = (AlertsFragment) activity.getSupportFragmentManager().findFragmentByTag(AlertsFragment.TAG);
        assertNotNull(fragment);
        RecyclerListBinding4 binding = (RecyclerListBinding4) JobTestSupport.field(fragment, "binding");
        assertEquals("2 alerts", binding.emptyState.primaryText.getText().toString());
        RecyclerView list = binding.list;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertNotNull("grouped by kind", text(list, "1 error"));
        assertNotNull(text(list, "1 info message"));

        // Only the alert with a redirection shows its title, the link to it.
        AlertBinding row = DataBindingUtil.getBinding((View) text(list, "Missing cost center").getParent());
        assertEquals(View.VISIBLE, row.titleText.getVisibility());
        AlertBinding plain = DataBindingUtil.getBinding((View) text(list, "Record updated").getParent());
        assertEquals(View.GONE, plain.titleText.getVisibility());
    }
}
