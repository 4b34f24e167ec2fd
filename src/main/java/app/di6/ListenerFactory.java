package app.di6;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.CloseGuard;

/**
 * Creates a CloseGuard.Factory bound to the container's Cleaner; the factory itself is
 * stateless.
 */
public final class ListenerFactory implements ComponentFactory {
    public static final ListenerFactory INSTANCE = new ListenerFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new CloseGuard.Factory(container.get(Cleaner.class));
    }

    private ListenerFactory() {
    }
}
