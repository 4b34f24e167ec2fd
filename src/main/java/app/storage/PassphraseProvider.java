package app.storage;

public final class PassphraseProvider implements sv.e_2<String> {
  private final DatabaseModule module;

  public PassphraseProvider(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provide(module);
  }

  public static PassphraseProvider create(DatabaseModule module) {
    return new PassphraseProvider(module);
  }

  public static String provide(DatabaseModule module) {
    // The hook passphrase comes from getLicenseConfig, not from the device identifier given to the
    // builder.
    return sv.j.f(module.getLicenseConfig());
  }
}
