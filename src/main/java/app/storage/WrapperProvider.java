/*
 * Wraps a FileVault2 in a new VaultController on every get, fetching the vault from its provider
 * at that moment. Nothing here caches the controller, so each call yields a separate one.
 */
package app.storage;

public final class WrapperProvider implements dagger.internal.Factory<VaultController> {
  private final javax.inject.Provider<FileVault2> fileVaultProvider;

  public WrapperProvider(javax.inject.Provider<FileVault2> fileVaultProvider) {
    this.fileVaultProvider = fileVaultProvider;
  }

  @Override
  public VaultController get() {
    return provide(fileVaultProvider.get());
  }

  public static WrapperProvider create(javax.inject.Provider<FileVault2> fileVaultProvider) {
    return new WrapperProvider(fileVaultProvider);
  }

  public static VaultController provide(FileVault2 fileVault) {
    return new VaultController(fileVault);
  }
}
