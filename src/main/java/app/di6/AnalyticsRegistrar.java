package app.di6;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

/**
 * Component factory producing a ModelFileHelper over the container's MlKitContext; stateless, so one
 * shared instance suffices.
 */
public final class AnalyticsRegistrar implements ComponentFactory {
    public static final AnalyticsRegistrar INSTANCE = new AnalyticsRegistrar();

    @Override
    public final Object create(ComponentContainer container) {
        return new ModelFileHelper(container.get(MlKitContext.class));
    }

    private AnalyticsRegistrar() {
    }
}
