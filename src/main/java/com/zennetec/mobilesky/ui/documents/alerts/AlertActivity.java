/*
 * Extends PinLockActivity to show a list of alerts in a fragment. start packs the alerts and a
 * previous document id into the intent. onCreate applies the secure window flag, sets the layout
 * and places an alerts fragment built from those extras in the fragment container.
 */
package com.zennetec.mobilesky.ui.documents.alerts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.core2.SecureWindowObserver;
import app.navigation3.DestinationFragmentFactory;
import app.res.ResourceIds2;
import app.res.ViewIds;
import app.ui.alerts.AlertsFragment;
import app.ui2.PinLockActivity;

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.sdk.rest.models.actions.AlertModel;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class AlertActivity extends PinLockActivity {

  SecureWindowObserver windowStyler;

  DestinationFragmentFactory fragmentFactory;

  private Fragment fragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    windowStyler.applySecureFlag(getWindow());

    DataBindingUtil.setContentView(this, ResourceIds2.alertActivity);
    showDestinationFragment();
  }

  private void showDestinationFragment() {
    // After a configuration change the fragment manager may already hold the fragment under this
    // tag, so it is reused instead of being rebuilt from the intent.
    fragment = getSupportFragmentManager().findFragmentByTag(AlertsFragment.TAG);
    if (fragment == null) {
      final DestinationScreen screen = DestinationScreenFactory.createStaticScreen(
          DestinationScreen.StaticDestinationScreen.StaticScreenType.ALERTS, AlertsFragment.createArgs(
              getAlerts(),
              getPreviousDocumentId())
      );
      fragment = fragmentFactory.createFragment(screen);
    }

    // The replace runs on both paths, so a reused fragment is re-added under the same tag.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(ViewIds.fragmentContainer, fragment, AlertsFragment.TAG)
        .commit();
  }

  public static void start(Context context, List<AlertModel> models, String previousDocId) {
    Intent intent = new Intent(context, AlertActivity.class);
    // The list is copied into an ArrayList before Parcels.wrap. The extra keys used here must
    // match the ones read by getAlerts and getPreviousDocumentId.
    intent.putExtra("alerts", Parcels.wrap(new ArrayList<>(models)));
    intent.putExtra("previous_document_id", previousDocId);
    // Starting from a context that is not an activity, such as the application, requires
    // FLAG_ACTIVITY_NEW_TASK.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  public List<AlertModel> getAlerts() {
    final Parcelable parcelable = getIntent().getParcelableExtra("alerts");
    return Parcels.unwrap(parcelable);
  }

  public String getPreviousDocumentId() {
    return getIntent().getStringExtra("previous_document_id");
  }
}
