/*
 * Ends a web page flow by stopping the tracker, then either closes the host when it is a
 * WebViewActivity or hands the activity and fragment to the navigator's back-press handling.
 */
package app.attachment;

import androidx.fragment.app.FragmentActivity;

import app.listener.Listener;

import com.zennetec.mobilesky.ui.WebViewActivity;

public class BackNavigationListener implements WebPageFragment.FlowListener {
  private final Listener tracker;

  private final BackNavigationHandler navigator;

  public BackNavigationListener(Listener tracker, BackNavigationHandler navigator) {
    this.tracker = tracker;
    this.navigator = navigator;
  }

  @Override
  public void onFlowEnded(WebPageFragment fragment, String value, boolean flag) {
    // The tracker is stopped before either branch runs, so tracking ends whether the page closes
    // or navigates back.
    tracker.onStop();
    FragmentActivity activity = fragment.getActivity();
    if (activity instanceof WebViewActivity) {
      activity.finish();
    } else {
      navigator.handleBackPress(activity, fragment);
    }
  }
}
