package app.di6;

import com.google.mlkit.common.internal.model.zzg;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Builds the custom-model manager around the container's MlKitContext; stateless, hence the single shared
 * instance.
 */
public final class ImplFactory implements ComponentFactory {
    public static final ImplFactory INSTANCE = new ImplFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new zzg(container.get(MlKitContext.class));
    }

    private ImplFactory() {
    }
}
