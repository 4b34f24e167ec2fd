/*
 * Produces a DatabaseHelper from a SchemaDefinition. The factory stores the schema's provider, and
 * each get() resolves it and passes it through the static provideDatabaseHelper to
 * DataModule.INSTANCE.
 */
package di;

import database.DatabaseHelper;
import schema.SchemaDefinition;

public final class DataModule_ProvideDatabaseHelperFactory implements dagger.internal.Factory<DatabaseHelper> {
    private final javax.inject.Provider<SchemaDefinition> schemaDefinitionProvider;

    public DataModule_ProvideDatabaseHelperFactory(javax.inject.Provider<SchemaDefinition> schemaDefinitionProvider) {
        this.schemaDefinitionProvider = schemaDefinitionProvider;
    }

    /**
     * Equivalent to the constructor.
     */
    public static DataModule_ProvideDatabaseHelperFactory create(javax.inject.Provider<SchemaDefinition> schemaDefinitionProvider) {
        return new DataModule_ProvideDatabaseHelperFactory(schemaDefinitionProvider);
    }

    /**
     * Hands the schema to DataModule.INSTANCE.provideDatabaseHelper and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static DatabaseHelper provideDatabaseHelper(SchemaDefinition schemaDefinition) {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDatabaseHelper(schemaDefinition));
    }

    @Override
    public DatabaseHelper get() {
        // The schema is requested per call; construction calls no provider.
        return provideDatabaseHelper(schemaDefinitionProvider.get());
    }
}
