/*
 * Dagger factory whose single instance is created lazily by the holder class on the first
 * getInstance call, while each get returns a new NoOpHelper.
 */
package app.di12;

public final class SingletonProvider implements dagger.internal.Factory<NoOpHelper> {
    private static final class InstanceHolder {
        private static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    public static SingletonProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static NoOpHelper createHolderInstance() {
        return new NoOpHelper();
    }

    @Override
    public NoOpHelper get() {
        return createHolderInstance();
    }
}
