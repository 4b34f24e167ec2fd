package injection3;

import androidx.lifecycle.LiveData;

import app.core2.SecureWindowObserver;
import app.navigation3.PdfPageRenderer;
import app.state.ReportNavigator;
import app.state.ThemeColors;
import app.storage.FileVault2;

import com.zennetec.mobilesky.utils.IntentFactory;

import dagger.MembersInjector;

/**
 * Injects the fields of a PdfViewFragment.
 *
 */
public final class ReportMembersInjector implements MembersInjector<PdfViewFragment> {
    private final javax.inject.Provider<FileVault2> pageSourceProvider;
    private final javax.inject.Provider<IntentFactory> deviceStateProvider;
    private final javax.inject.Provider<PdfPageRenderer> pdfPageRendererProvider;
    private final javax.inject.Provider<SecureWindowObserver> viewModelFactoryProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
    private final javax.inject.Provider<ReportNavigator> navigatorProvider;

    public ReportMembersInjector(javax.inject.Provider<FileVault2> pageSourceProvider, javax.inject.Provider<IntentFactory> deviceStateProvider, javax.inject.Provider<PdfPageRenderer> pdfPageRendererProvider, javax.inject.Provider<SecureWindowObserver> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ReportNavigator> navigatorProvider) {
        this.pageSourceProvider = pageSourceProvider;
        this.deviceStateProvider = deviceStateProvider;
        this.pdfPageRendererProvider = pdfPageRendererProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<PdfViewFragment> create(javax.inject.Provider<FileVault2> pageSourceProvider, javax.inject.Provider<IntentFactory> deviceStateProvider, javax.inject.Provider<PdfPageRenderer> pdfPageRendererProvider, javax.inject.Provider<SecureWindowObserver> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ReportNavigator> navigatorProvider) {
        return new ReportMembersInjector(pageSourceProvider, deviceStateProvider, pdfPageRendererProvider, viewModelFactoryProvider, themeColorsProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(PdfViewFragment instance) {
        injectPageSource(instance, pageSourceProvider.get());
        injectIntentFactory(instance, deviceStateProvider.get());
        injectListener(instance, pdfPageRendererProvider.get());
        injectRepository(instance, viewModelFactoryProvider.get());
        injectState(instance, themeColorsProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * Injection with field directly.
     * @param instance A PdfViewFragment instance
     * @param pageSource A FileVault2 instance
     */
    public static void injectPageSource(
        PdfViewFragment instance, FileVault2 pageSource) {
        // Sets the fileVault field; the parameter name pageSource differs from the field.
        instance.fileVault = pageSource;
    }

    /**
     * Injection with field directly.
     * @param instance A PdfViewFragment instance
     * @param deviceState An IntentFactory instance
     */
    public static void injectIntentFactory(
        PdfViewFragment instance, IntentFactory deviceState) {
        // The parameter deviceState ends up in intentFactory.
        instance.intentFactory = deviceState;
    }

    /**
     * Injection with field directly.
     * @param instance A PdfViewFragment instance
     * @param pdfPageRenderer A PdfPageRenderer instance
     */
    public static void injectListener(PdfViewFragment instance, PdfPageRenderer pdfPageRenderer) {
        // Despite the method name, this sets the pdfRenderer field.
        instance.pdfRenderer = pdfPageRenderer;
    }

    /**
     * Injection with field directly.
     * @param instance A PdfViewFragment instance
     * @param viewModelFactory A SecureWindowObserver instance
     */
    public static void injectRepository(PdfViewFragment instance, SecureWindowObserver viewModelFactory) {
        // Despite the method name, the SecureWindowObserver goes into viewModelFactory.
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Injection with field directly.
     * @param instance A PdfViewFragment instance.
     * @param themeColors A LiveData<ThemeColors> instance.
     */
    public static void injectState(
        PdfViewFragment instance, LiveData<ThemeColors> themeColors) {
        // Shares the theme LiveData with the fragment; no observer is added here.
        instance.themeColors = themeColors;
    }

    /**
     * Injection with field directly.
     * @param instance A PdfViewFragment instance
     * @param navigator A ReportNavigator instance
     */
    public static void injectNavigator(PdfViewFragment instance, ReportNavigator navigator) {
        // The ReportNavigator is stored in the field named settings.
        instance.settings = navigator;
    }
}
