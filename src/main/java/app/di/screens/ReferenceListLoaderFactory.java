/*
 * Returns a new ReferenceListLoader from every get through the static create, which needs no
 * arguments. The factory itself is one instance, made by the holder class on the first getInstance
 * call.
 */
package app.di.screens;

import dagger.internal.Factory;

public final class ReferenceListLoaderFactory implements Factory<ReferenceListLoader> {

    public static ReferenceListLoaderFactory getInstance() {
        return ReferenceListLoaderFactory.SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        private static final ReferenceListLoaderFactory instance = new ReferenceListLoaderFactory();
    }

    @Override
    public ReferenceListLoader get() {
        return create();
    }

    public static ReferenceListLoader create() {
        return new ReferenceListLoader();
    }
}
