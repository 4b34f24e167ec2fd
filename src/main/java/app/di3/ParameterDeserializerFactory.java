/*
 * Dagger factory whose constructor and create only store the AppModule and the ParameterParser
 * provider. The deserializer itself is produced only when get() or the static provideDeserializer
 * runs.
 */
package app.di3;

import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;

import parsing.ParameterParser;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ParameterDataValueMapDeserializer built from a ParameterParser by
 * AppModule.provideParamValueDeserializer.
 */
public final class ParameterDeserializerFactory implements Factory<ParameterDataValueMapDeserializer> {
    /**
     * Module instance whose provideParamValueDeserializer builds the result; it stays the same for
     * the factory's whole life.
     */
    private final AppModule storageModule;
    private final Provider<ParameterParser> parserProvider;

    public ParameterDeserializerFactory(AppModule storageModule, Provider<ParameterParser> parserProvider) {
        this.storageModule = storageModule;
        this.parserProvider = parserProvider;
    }

    public static ParameterDeserializerFactory create(AppModule storageModule,
        Provider<ParameterParser> parserProvider) {
        return new ParameterDeserializerFactory(storageModule, parserProvider);
    }

    public static ParameterDataValueMapDeserializer provideDeserializer(AppModule instance,
        ParameterParser parser) {
        // A null deserializer from provideParamValueDeserializer makes checkNotNullFromProvides
        // throw NullPointerException, so callers never receive null from this method.
        return Preconditions.checkNotNullFromProvides(instance.provideParamValueDeserializer(parser));
    }

    /**
     * Resolves the ParameterParser on each call.
     */
    @Override
    public ParameterDataValueMapDeserializer get() {
        return provideDeserializer(storageModule, parserProvider.get());
    }
}
