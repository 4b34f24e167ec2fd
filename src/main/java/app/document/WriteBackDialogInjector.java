package app.document;

import app.res.ThemedDialogBuilderFactory;
import app.state.ThemeColors2;

import dagger.MembersInjector;

/**
 * Field setters used by injection for WriteBackDialogFragment. Each one only assigns the value it
 * is given.
 */
public final class WriteBackDialogInjector implements MembersInjector<WriteBackDialogFragment> {
    public static void injectFeatureFlags(WriteBackDialogFragment writeBackDialogFragment, ThemeColors2 themeColors2) {
        writeBackDialogFragment.featureFlags = themeColors2;
    }

    public static void injectDataSource(WriteBackDialogFragment writeBackDialogFragment, ThemedDialogBuilderFactory themedDialogBuilderFactory) {
        writeBackDialogFragment.dataSource = themedDialogBuilderFactory;
    }
}
