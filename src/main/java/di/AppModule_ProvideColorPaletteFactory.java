/*
 * Supplies ColorPalette with no inputs. One shared factory instance, reached through create(),
 * forwards each get() to AppModule.INSTANCE.provideColorPalette.
 */
package di;

import style.ColorPalette;

public final class AppModule_ProvideColorPaletteFactory implements dagger.internal.Factory<ColorPalette> {
    public static AppModule_ProvideColorPaletteFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call delegates to AppModule.INSTANCE and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ColorPalette provideColorPalette() {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideColorPalette());
    }

    @Override
    public ColorPalette get() {
        return provideColorPalette();
    }

    /**
     * Holder class: the JVM builds INSTANCE once and thread-safely on the first create() call, so
     * every create() returns the same object.
     */
    private static final class InstanceHolder {
        private static final AppModule_ProvideColorPaletteFactory INSTANCE = new AppModule_ProvideColorPaletteFactory();
    }
}
