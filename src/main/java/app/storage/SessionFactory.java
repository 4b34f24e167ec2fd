package app.storage;

import sv.e_2;

/**
 * Delegates to the module to wrap the FileVault as a FileVault2; the result goes through sv.j.f.
 */
public final class SessionFactory implements e_2<FileVault2> {
  private final DatabaseModule module;

  private final jx.a_2<FileVault> configProvider;

  public SessionFactory(DatabaseModule module, jx.a_2<FileVault> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public FileVault2 get() {
    return provide(module, configProvider.get());
  }

  public static SessionFactory create(DatabaseModule module, jx.a_2<FileVault> configProvider) {
    return new SessionFactory(module, configProvider);
  }

  public static FileVault2 provide(DatabaseModule module, FileVault fileVault) {
    return sv.j.f(module.provideFileVault(fileVault));
  }
}
