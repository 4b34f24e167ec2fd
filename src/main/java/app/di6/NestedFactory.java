package app.di6;

import com.google.mlkit.common.internal.model.zzg;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;
import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.model.RemoteModelManager;

public final class NestedFactory implements ComponentFactory {
    public static final NestedFactory INSTANCE = new NestedFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // Registers CustomRemoteModel lazily: the entry holds a provider, so the holder is created only
        // when the entry is used.
        return new RemoteModelManager.RemoteModelManagerRegistration(CustomRemoteModel.class, (Provider) container.getProvider(zzg.class));
    }

    private NestedFactory() {
    }
}
