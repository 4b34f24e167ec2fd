/*
 * Each annotation here is bare, with no members, so two bindings of one type differ only by which
 * annotation marks them. Runtime retention also keeps the annotations readable by reflection.
 */
package app.storage

import javax.inject.Qualifier

// Dagger qualifiers that tell apart the storage values of the same type that DatabaseModule provides.

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CacheTmpDir

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CipherLicenseHook

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DatabaseCursorFactory

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DatabaseKey

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DatabaseRowMapper

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DynatraceClientIDEncoder

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EnvironmentMobileUUIDEncoder

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FileVaultDir

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LicenseConfig

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeInitializer

/**
 * Renaming or removing a qualifier needs the same change at its provider and at every injection
 * site, or the Dagger graph fails to build.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UtilityRoomDB
