/*
 * Supplies a TabVisibilityController to Dagger from AppModule.provideTabVisibilityController,
 * which takes no inputs. The result is null-checked, and each get() calls the module again.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tabvisibility.TabVisibilityController;

/**
 * This class provides the {@link TabVisibilityController}.
 *
 * @see AppModule#provideTabVisibilityController()
 */
public final class TabVisibilityControllerFactory implements Factory<TabVisibilityController>
{
    private final AppModule module;

    public TabVisibilityControllerFactory(final AppModule module)
    {
        this.module = module;
    }

    public static TabVisibilityControllerFactory create(AppModule module)
    {
        return new TabVisibilityControllerFactory(module);
    }

    public static TabVisibilityController provideTabVisibilityController(final AppModule module)
    {
        // Throws NullPointerException if the module returns null; whether the controller is shared
        // is decided by the module method.
        return Preconditions.checkNotNull(module.provideTabVisibilityController());
    }

    @Override
    public TabVisibilityController get()
    {
        return provideTabVisibilityController(module);
    }
}
