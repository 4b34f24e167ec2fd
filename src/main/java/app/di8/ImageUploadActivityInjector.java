/*
 * Dagger members injector that fills five fields of an already-created ImageUploadActivity. The
 * constructor stores providers only; injectMembers resolves each one with get() in a fixed order
 * and hands the value to a static setter, and each setter writes one field. Nothing is wrapped in
 * Lazy, so all five objects exist once injection returns.
 */
package app.di8;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity;
import com.zennetec.mobilesky.utils.NetworkHelper;

import app.permission.PermissionHelper2;
import app.state.ThemeColors;

import dagger.MembersInjector;

public final class ImageUploadActivityInjector implements MembersInjector<ImageUploadActivity> {
    private final javax.inject.Provider<GoogleVisionService> googleVisionServiceProvider;
    private final javax.inject.Provider<NetworkHelper> networkHelperProvider;
    private final javax.inject.Provider<PermissionHelper2> permissionHelper2Provider;
    private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ImageUploadActivityInjector(javax.inject.Provider<GoogleVisionService> googleVisionServiceProvider, javax.inject.Provider<NetworkHelper> networkHelperProvider, javax.inject.Provider<PermissionHelper2> permissionHelper2Provider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.googleVisionServiceProvider = googleVisionServiceProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.permissionHelper2Provider = permissionHelper2Provider;
        this.liveDataProvider = liveDataProvider;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<ImageUploadActivity> create(javax.inject.Provider<GoogleVisionService> googleVisionServiceProvider, javax.inject.Provider<NetworkHelper> networkHelperProvider, javax.inject.Provider<PermissionHelper2> permissionHelper2Provider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        return new ImageUploadActivityInjector(googleVisionServiceProvider, networkHelperProvider, permissionHelper2Provider, liveDataProvider, factoryProvider);
    }

    /**
     * Each get() runs during this call; if one throws, fields set earlier stay set and later ones
     * remain unset. Injecting the same activity again overwrites all five fields with whatever the
     * providers return then.
     */
    @Override
    public void injectMembers(ImageUploadActivity instance) {
        injectHelper(instance, googleVisionServiceProvider.get());
        injectUtils(instance, networkHelperProvider.get());
        injectUploadState(instance, permissionHelper2Provider.get());
        injectUploadLiveData(instance, liveDataProvider.get());
        injectViewModelFactory(instance, factoryProvider.get());
    }

    /**
     * Setters here write the activity's fields directly, so those fields must be visible from this
     * package; being public and static, each can be used without an injector instance.
     */
    public static void injectHelper(ImageUploadActivity imageUploadActivity, GoogleVisionService googleVisionService) {
        imageUploadActivity.googleVisionService = googleVisionService;
    }

    public static void injectUtils(ImageUploadActivity imageUploadActivity, NetworkHelper networkHelper) {
        imageUploadActivity.networkHelper = networkHelper;
    }

    /**
     * Writes the permissionHelper field with the PermissionHelper2 resolved by injectMembers.
     */
    public static void injectUploadState(ImageUploadActivity imageUploadActivity, PermissionHelper2 permissionHelper2) {
        imageUploadActivity.permissionHelper = permissionHelper2;
    }

    /**
     * Stores the LiveData object, not its current value, so values posted to it after injection
     * are still visible through this field.
     */
    public static void injectUploadLiveData(ImageUploadActivity imageUploadActivity, LiveData<ThemeColors> liveData) {
        imageUploadActivity.themeColorsLiveData = liveData;
    }

    /**
     * The factory is resolved once per injection and kept in viewModelFactory.
     */
    public static void injectViewModelFactory(ImageUploadActivity imageUploadActivity, ViewModelProvider.Factory factory) {
        imageUploadActivity.viewModelFactory = factory;
    }
}
