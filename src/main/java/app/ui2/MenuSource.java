package app.ui2;

import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;

import javax.inject.Provider;

/**
 * The interface specifies {@link MenuSource#getMenuProvider()} function
 * for resource instantiating.
 */
public interface MenuSource {

    /**
     * Returns the provider for the screen stack; callers obtain instances through it.
     */
    Provider<ScreenStack> getMenuProvider();
}
