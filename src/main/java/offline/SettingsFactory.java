package offline;

import app.mobile.DocumentVersion;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds ActionTemplateUpdaterSelector with the document version and write-back executor left as providers, and only
 * the script executor resolved.
 */
public final class SettingsFactory implements Factory<ActionTemplateUpdaterSelector> {
  private final Provider<DocumentVersion> documentVersion;

  private final Provider<OfflineScriptExecutor> scriptExecutor;

  private final Provider<WriteBackActionExecutor> writeBackActionExecutor;

  public SettingsFactory(Provider<DocumentVersion> documentVersion, Provider<OfflineScriptExecutor> scriptExecutor, Provider<WriteBackActionExecutor> writeBackActionExecutor) {
    this.documentVersion = documentVersion;
    this.scriptExecutor = scriptExecutor;
    this.writeBackActionExecutor = writeBackActionExecutor;
  }

  public static SettingsFactory create(Provider<DocumentVersion> documentVersion, Provider<OfflineScriptExecutor> scriptExecutor, Provider<WriteBackActionExecutor> writeBackActionExecutor) {
    return new SettingsFactory(documentVersion, scriptExecutor, writeBackActionExecutor);
  }

  /**
   * The executor provider is passed unresolved, so ActionTemplateUpdaterSelector can obtain it later instead of
   * requiring it at construction.
   */
  public static ActionTemplateUpdaterSelector newSettings(Provider<DocumentVersion> documentVersion,
      OfflineScriptExecutor scriptExecutor, Provider<WriteBackActionExecutor> writeBackActionExecutorProvider) {
    return new ActionTemplateUpdaterSelector(documentVersion, scriptExecutor, writeBackActionExecutorProvider);
  }

  @Override
  public ActionTemplateUpdaterSelector get() {
    // Each get() makes a new ActionTemplateUpdaterSelector and resolves only scriptExecutor at this point.
    return newSettings(documentVersion, scriptExecutor.get(), writeBackActionExecutor);
  }
}
