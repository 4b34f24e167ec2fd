package app.ui2;

import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;

import jx.a_2;

/**
 * The interface specifies {@link MenuSource#getMenuProvider()} function
 * for resource instantiating.
 */
public interface MenuSource {

    /**
     * Returns the provider for the screen stack; callers obtain instances through it.
     */
    a_2<ScreenStack> getMenuProvider();
}
