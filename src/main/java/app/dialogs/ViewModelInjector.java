/*
 * Assigns an AppFeedbackNavigator from its Provider to the feedbackManager field of a
 * FeedbackDialogFragment, either through injectMembers or through the static injectHelper.
 */
package app.dialogs;

import com.zennetec.mobilesky.utils.AppFeedbackNavigator;

import dagger.MembersInjector;

public final class ViewModelInjector implements MembersInjector<FeedbackDialogFragment> {
  private final javax.inject.Provider<AppFeedbackNavigator> fieldProvider;

  public ViewModelInjector(javax.inject.Provider<AppFeedbackNavigator> fieldProvider) {
    this.fieldProvider = fieldProvider;
  }

  public static MembersInjector<FeedbackDialogFragment> create(javax.inject.Provider<AppFeedbackNavigator> fieldProvider) {
    return new ViewModelInjector(fieldProvider);
  }

  @Override
  public void injectMembers(FeedbackDialogFragment instance) {
    // A fresh get() runs per injection; whether the navigator is shared depends on the Provider's
    // scope.
    injectHelper(instance, fieldProvider.get());
  }

  public static void injectHelper(FeedbackDialogFragment obj, AppFeedbackNavigator field) {
    obj.feedbackManager = field;
  }
}
