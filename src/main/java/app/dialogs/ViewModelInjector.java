package app.dialogs;

import com.zennetec.mobilesky.utils.AppFeedbackNavigator;

import dagger.MembersInjector;

/**
 * Assigns the feedback navigator straight into the fragment's package-visible field.
 */
public final class ViewModelInjector implements MembersInjector<FeedbackDialogFragment> {
  public static void injectHelper(FeedbackDialogFragment obj, AppFeedbackNavigator field) {
    obj.feedbackManager = field;
  }
}
