package app.storage;

/**
 * Wraps the shared FileVault2 in a new VaultController on each get().
 */
public final class WrapperProvider implements sv.e_2<VaultController> {
  private final jx.a_2<FileVault2> fileVaultProvider;

  public WrapperProvider(jx.a_2<FileVault2> fileVaultProvider) {
    this.fileVaultProvider = fileVaultProvider;
  }

  @Override
  public VaultController get() {
    return provide(fileVaultProvider.get());
  }

  public static WrapperProvider create(jx.a_2<FileVault2> fileVaultProvider) {
    return new WrapperProvider(fileVaultProvider);
  }

  public static VaultController provide(FileVault2 fileVault) {
    // Each controller holds the same vault instance when its provider is cached.
    return new VaultController(fileVault);
  }
}
