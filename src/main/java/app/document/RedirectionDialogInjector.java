package app.document;

import androidx.lifecycle.LiveData;

import app.res.ThemedDialogBuilderFactory;
import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Field setters used by injection for RedirectionDialogFragment. Each one only assigns the value
 * it is given.
 */
public final class RedirectionDialogInjector implements MembersInjector<RedirectionDialogFragment> {
    public static void injectButtonColors(RedirectionDialogFragment redirectionDialogFragment, LiveData<ThemeColors> liveData) {
        redirectionDialogFragment.buttonColors = liveData;
    }

    public static void injectDataSource(RedirectionDialogFragment redirectionDialogFragment, ThemedDialogBuilderFactory themedDialogBuilderFactory) {
        redirectionDialogFragment.dataSource = themedDialogBuilderFactory;
    }
}
