package app.di6;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

/**
 * Stateless factory; each create call returns a new MlKitThreadPool with no dependencies.
 */
public final class JobFactory implements ComponentFactory {
    public static final JobFactory INSTANCE = new JobFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new MlKitThreadPool();
    }

    private JobFactory() {
    }
}
