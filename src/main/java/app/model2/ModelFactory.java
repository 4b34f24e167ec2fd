/*
 * Stateless Dagger factory for Model: every get() or provideModel call constructs a new Model,
 * while the factory itself is one lazily created shared instance.
 */
package app.model2;

import dagger.internal.Factory;

public final class ModelFactory implements Factory<Model> {

    private static final class Holder {
        private static final ModelFactory INSTANCE = new ModelFactory();
    }

    public static ModelFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static Model provideModel() {
        return new Model();
    }

    @Override
    public Model get() {
        return provideModel();
    }
}
