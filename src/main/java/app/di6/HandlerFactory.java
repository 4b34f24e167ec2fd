package app.di6;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

public final class HandlerFactory implements ComponentFactory {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // Passes a provider rather than an instance, so the MlKitThreadPool is resolved only when the
        // lazy runner first needs it.
        return new ExecutorSelector(container.getProvider(MlKitThreadPool.class));
    }

    private HandlerFactory() {
    }
}
