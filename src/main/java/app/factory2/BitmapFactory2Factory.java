/*
 * Supplies BitmapFactory2 from IndoorMapModule2.provideBitmapFactory, which takes no inputs.
 */
package app.factory2;

import app.icons2.BitmapFactory2;

public final class BitmapFactory2Factory implements dagger.internal.Factory<BitmapFactory2> {
    /**
     * INSTANCE is not created until getInstance() is first called, and JVM class initialization
     * makes sure it is created only once, even across threads.
     */
    private static final class Holder {
        private static final BitmapFactory2Factory INSTANCE = new BitmapFactory2Factory();
    }

    public static BitmapFactory2Factory getInstance() {
        return Holder.INSTANCE;
    }

    public static BitmapFactory2 provideInstance() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideBitmapFactory());
    }

    @Override
    public BitmapFactory2 get() {
        return provideInstance();
    }
}
