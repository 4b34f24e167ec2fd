/*
 * Builds the barcode-scanning component graph: a builder collects the Application and
 * ThemeColorsLiveData, and BarcodeComponentImpl wires providers for the parameters repository, two
 * detectors, a view-model factory and a DispatchingAndroidInjector keyed by BarcodeActivity and
 * QrScannerFragment. When that injector meets one of those classes, it takes a subcomponent
 * builder from the map, creates a subcomponent for the instance and calls inject, which fills the
 * target's fields from the parent component's shared state. The repository, both detectors and the
 * view-model factory are memoized by DoubleCheck, while the permission helpers and the detector
 * selection are rebuilt on every injection.
 */
package app.injection;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import app.barcode.BarcodeActivity_MembersInjector;
import app.barcode.BarcodeDecoder_Factory;
import app.barcode.BarcodeDetectorSelector;
import app.barcode.BarcodeReader_Factory;
import app.barcode.BarcodeSession_Factory;
import app.barcode.QrScannerFragment_MembersInjector;
import app.factory.InstanceProvider;
import app.factory.ParamsRepository;
import app.permission.PermissionFacade;
import app.permission.PermissionHelper2;
import app.state.ThemeColorsLiveData;

import javax.inject.Provider;

import com.zennetec.barcode.BarcodeActivity;
import com.zennetec.barcode.BarcodeDetector;
import com.zennetec.barcode.MlKitBarcodeDetector;
import com.zennetec.barcode.TalrerenBarcodeDetector;
import com.zennetec.barcode.QrScannerFragment;
import com.zennetec.barcode.QrScannerFragmentViewModel;

import dagger.android.DispatchingAndroidInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

public final class DaggerAppComponent {
    /**
     * Callers must set both the Application and the ThemeColorsLiveData on the returned builder
     * before calling build().
     */
    public static AppComponent.AppComponentBuilder builder() {
        return new Builder();
    }

    /**
     * A new one is made by the parent's provider each time the injector needs it; it carries only
     * the parent so the subcomponent can read its shared fields.
     */
    private static final class BarcodeActivitySubcomponentBuilder implements BarcodeActivitySubcomponent.Builder {
        private final BarcodeComponentImpl barcodeComponentImpl;

        private BarcodeActivitySubcomponentBuilder(BarcodeComponentImpl barcodeComponentImpl) {
            this.barcodeComponentImpl = barcodeComponentImpl;
        }

        @Override
        public BarcodeActivitySubcomponent create(BarcodeActivity barcodeActivity) {
            // A null activity is rejected before any subcomponent is created.
            Preconditions.checkNotNull(barcodeActivity);
            return new BarcodeActivitySubcomponentImpl(barcodeComponentImpl, barcodeActivity);
        }
    }

    private static final class BarcodeActivitySubcomponentImpl implements BarcodeActivitySubcomponent {
        private final BarcodeActivitySubcomponentImpl barcodeActivitySubcomponentImpl = this;

        private final BarcodeComponentImpl barcodeComponentImpl;

        private BarcodeActivitySubcomponentImpl(BarcodeComponentImpl barcodeComponentImpl, BarcodeActivity barcodeActivity) {
            this.barcodeComponentImpl = barcodeComponentImpl;
        }

        /**
         * Each injection gets a newly built PermissionHelper2, while ThemeColorsLiveData is the
         * single instance given to the component builder, so every injected screen receives the
         * same object.
         */
        private BarcodeActivity injectBarcodeActivity(BarcodeActivity instance) {
            BarcodeActivity_MembersInjector.injectScanner(instance, createLoggerComponent());
            BarcodeActivity_MembersInjector.injectState(instance, barcodeComponentImpl.themeColorsLiveData);
            return instance;
        }

        private PermissionFacade createBarcodeLogger() {
            return new PermissionFacade(barcodeComponentImpl.application);
        }

        /**
         * Builds a new PermissionFacade around the parent's Application for each helper; nothing
         * is cached.
         */
        private PermissionHelper2 createLoggerComponent() {
            return new PermissionHelper2(createBarcodeLogger());
        }

        @Override
        public void inject(BarcodeActivity barcodeActivity) {
            injectBarcodeActivity(barcodeActivity);
        }
    }

    /**
     * Holds the two required inputs until build(); the setters reject null at once and return this
     * for chaining.
     */
    private static final class Builder implements AppComponent.AppComponentBuilder {
        private Application application;

        private ThemeColorsLiveData themeColorsLiveData;

        private Builder() {
        }

        @Override
        public AppComponent build() {
            // checkBuilderRequirement throws an IllegalStateException naming the missing type if
            // either setter was skipped, so a component is never built without both inputs.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(themeColorsLiveData, ThemeColorsLiveData.class);
            return new BarcodeComponentImpl(application, themeColorsLiveData);
        }

        @Override
        public Builder setApplication(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public Builder setThemeColorsLiveData(ThemeColorsLiveData themeColorsLiveData) {
            this.themeColorsLiveData = Preconditions.checkNotNull(themeColorsLiveData);
            return this;
        }
    }

    /**
     * Its fields are assigned once, in the constructor and initialize, and the subcomponents read
     * them through the parent reference they hold.
     */
    private static final class BarcodeComponentImpl implements AppComponent {
        private final BarcodeComponentImpl barcodeComponentImpl = this;

        private final Application application;

        private final ThemeColorsLiveData themeColorsLiveData;

        private Provider<MlKitBarcodeDetector> barcodeReader;

        private Provider<TalrerenBarcodeDetector> talrerenBarcodeDetector;

        private Provider<ParamsRepository> paramsRepository;

        private Provider<Application> applicationProvider;

        private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjector;

        private dagger.internal.Provider injectorFactories;

        private Provider<BarcodeActivitySubcomponent.Builder> barcodeActivitySubcomponentBuilder;

        private Provider<QrScannerFragmentSubcomponent.Builder> qrScannerFragmentSubcomponentBuilder;

        private Provider<ViewModelFactory2> viewModelFactory;

        private Provider viewModelProviderMap;

        private BarcodeComponentImpl(Application applicationBuilder,
                ThemeColorsLiveData themeColorsLiveDataBuilder) {
            this.application = applicationBuilder;
            this.themeColorsLiveData = themeColorsLiveDataBuilder;
            // application and themeColorsLiveData are kept as plain fields because the
            // subcomponents read them directly rather than through providers.
            initialize(applicationBuilder, themeColorsLiveDataBuilder);
        }

        /**
         * Each call builds a new selector and calls the module again, so every QrScannerFragment
         * injection gets whatever detector BarcodeModule picks at that moment.
         */
        private BarcodeDetector provideBarcodeScanner() {
            return BarcodeProvider.provideBarcodeScanner(createScannerDependencies());
        }

        private BarcodeDetectorSelector createScannerDependencies() {
            // The reader and the Talreren detector are wrapped lazily, so neither is created
            // unless the selector asks for it, while the repository is resolved at once.
            return new BarcodeDetectorSelector(DoubleCheck.lazy(barcodeReader), paramsRepository.get(), DoubleCheck.lazy(talrerenBarcodeDetector));
        }

        @SuppressWarnings("unchecked")
        private void initialize(final Application applicationBuilder,
                final ThemeColorsLiveData themeColorsLiveDataBuilder) {
            // One ParamsRepository for the whole component: DoubleCheck.provider calls the
            // underlying provider once and returns that instance afterwards, and both detector
            // providers below share it.
            this.paramsRepository = DoubleCheck.provider(InstanceProvider.instance());
            // Each get() returns a new subcomponent builder; barcodeComponentImpl is this
            // component, so every builder points at the same parent.
            this.barcodeActivitySubcomponentBuilder = new Provider<BarcodeActivitySubcomponent.Builder>() {
                @Override
                public BarcodeActivitySubcomponent.Builder get() {
                    return new BarcodeActivitySubcomponentBuilder(BarcodeComponentImpl.this.barcodeComponentImpl);
                }
            };
            this.qrScannerFragmentSubcomponentBuilder = new Provider<QrScannerFragmentSubcomponent.Builder>() {
                @Override
                public QrScannerFragmentSubcomponent.Builder get() {
                    return new QrScannerFragmentSubcomponentBuilder(BarcodeComponentImpl.this.barcodeComponentImpl);
                }
            };
            // Maps each injectable class to its builder provider, with the size 2 matching the two
            // put calls. DispatchingAndroidInjector looks up the exact class being injected here,
            // and injecting any other type fails with an IllegalArgumentException.
            this.injectorFactories = MapProviderFactory.builder(2).put(BarcodeActivity.class, (Provider) barcodeActivitySubcomponentBuilder).put(QrScannerFragment.class, (Provider) qrScannerFragmentSubcomponentBuilder).build();
            // The string-keyed map is empty, so lookup relies only on the class keys above.
            this.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.create(injectorFactories, MapFactory.emptyMapProvider());
            // The map handed to the view-model factory has a single entry, for
            // QrScannerFragmentViewModel.
            this.viewModelProviderMap = MapProviderFactory.builder(1).put(QrScannerFragmentViewModel.class, (Provider) BarcodeDecoder_Factory.create()).build();
            this.viewModelFactory = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelProviderMap));
            // These assignments come after paramsRepository, and talrerenBarcodeDetector after
            // applicationProvider, because the factories receive those provider objects at this
            // point.
            this.barcodeReader = DoubleCheck.provider(BarcodeReader_Factory.create(paramsRepository));
            // InstanceFactory wraps the Application already built so it can be passed where a
            // Provider is expected; each get() returns that same object.
            this.applicationProvider = InstanceFactory.create(applicationBuilder);
            this.talrerenBarcodeDetector = DoubleCheck.provider(BarcodeSession_Factory.create(applicationProvider, paramsRepository));
        }

        @Override
        public Provider<DispatchingAndroidInjector<Object>> getDispatchingAndroidInjector() {
            return dispatchingAndroidInjector;
        }

        @Override
        public ParamsRepository getAppDependencies() {
            // Resolves the memoized repository, so every call returns the same instance the
            // detectors use.
            return paramsRepository.get();
        }
    }

    /**
     * Made fresh by the parent's provider for each fragment injection; it only forwards the parent
     * to the new subcomponent.
     */
    private static final class QrScannerFragmentSubcomponentBuilder implements QrScannerFragmentSubcomponent.Builder {
        private final BarcodeComponentImpl barcodeComponentImpl;

        private QrScannerFragmentSubcomponentBuilder(BarcodeComponentImpl barcodeComponentImpl) {
            this.barcodeComponentImpl = barcodeComponentImpl;
        }

        @Override
        public QrScannerFragmentSubcomponent create(QrScannerFragment qrScannerFragment) {
            // A null fragment is rejected before any subcomponent is created.
            Preconditions.checkNotNull(qrScannerFragment);
            return new QrScannerFragmentSubcomponentImpl(barcodeComponentImpl, qrScannerFragment);
        }
    }

    private static final class QrScannerFragmentSubcomponentImpl implements QrScannerFragmentSubcomponent {
        private final QrScannerFragmentSubcomponentImpl qrScannerFragmentSubcomponentImpl = this;

        private final BarcodeComponentImpl barcodeComponentImpl;

        private QrScannerFragmentSubcomponentImpl(BarcodeComponentImpl barcodeComponentImpl,
                QrScannerFragment qrScannerFragment) {
            this.barcodeComponentImpl = barcodeComponentImpl;
        }

        private QrScannerFragment injectQrScannerFragment(QrScannerFragment instance) {
            // The component-wide memoized view-model factory is cast to ViewModelProvider.Factory;
            // the cast throws a ClassCastException at runtime if ViewModelFactory2 is not of that
            // type.
            QrScannerFragment_MembersInjector.injectViewModelFactory(instance, ((ViewModelProvider.Factory) (barcodeComponentImpl.viewModelFactory.get())));
            QrScannerFragment_MembersInjector.injectScanner(instance, createLoggerComponent());
            QrScannerFragment_MembersInjector.injectState(instance, barcodeComponentImpl.themeColorsLiveData);
            // The presenter receives a detector chosen anew for this fragment instance by
            // provideBarcodeScanner.
            QrScannerFragment_MembersInjector.injectPresenter(instance, barcodeComponentImpl.provideBarcodeScanner());
            return instance;
        }

        private PermissionFacade createBarcodeLogger() {
            return new PermissionFacade(barcodeComponentImpl.application);
        }

        /**
         * As in the activity subcomponent, a new PermissionFacade and PermissionHelper2 are built
         * for each injection.
         */
        private PermissionHelper2 createLoggerComponent() {
            return new PermissionHelper2(createBarcodeLogger());
        }

        @Override
        public void inject(QrScannerFragment qrScannerFragment) {
            injectQrScannerFragment(qrScannerFragment);
        }
    }
}
