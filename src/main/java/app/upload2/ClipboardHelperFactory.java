/*
 * Factory for ClipboardHelper. One shared factory instance is created lazily through a nested
 * holder class, while create() and get() return a new ClipboardHelper each time.
 */
package app.upload2;

import dagger.internal.Factory;

public final class ClipboardHelperFactory implements Factory<ClipboardHelper> {

    public static ClipboardHelperFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static ClipboardHelper create() {
        return new ClipboardHelper();
    }

    @Override
    public ClipboardHelper get() {
        return create();
    }

    private static final class InstanceHolder {
        private static final ClipboardHelperFactory instance = new ClipboardHelperFactory();
    }

}
