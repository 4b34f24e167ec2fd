package app.di3;

import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;

import app.params.ParamValueParser;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ParameterDataValueMapDeserializer built from a ParamValueParser by
 * AppModule.provideParamValueDeserializer.
 */
public final class ParameterDeserializerFactory implements Factory<ParameterDataValueMapDeserializer> {
    private final AppModule storageModule;
    private final Provider<ParamValueParser> parserProvider;

    public ParameterDeserializerFactory(AppModule storageModule, Provider<ParamValueParser> parserProvider) {
        this.storageModule = storageModule;
        this.parserProvider = parserProvider;
    }

    public static ParameterDeserializerFactory create(AppModule storageModule,
        Provider<ParamValueParser> parserProvider) {
        return new ParameterDeserializerFactory(storageModule, parserProvider);
    }

    /**
     * Each call asks the module again, so whether one deserializer is shared is decided by the
     * component scope. A null deserializer goes through checkNotNullFromProvides rather than being
     * returned.
     */
    public static ParameterDataValueMapDeserializer provideDeserializer(AppModule instance,
        ParamValueParser parser) {
        return Preconditions.checkNotNullFromProvides(instance.provideParamValueDeserializer(parser));
    }

    /**
     * Resolves the ParamValueParser on each call.
     */
    @Override
    public ParameterDataValueMapDeserializer get() {
        return provideDeserializer(storageModule, parserProvider.get());
    }
}
