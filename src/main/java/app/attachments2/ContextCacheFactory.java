/*
 * Creates a new InputActionAttachmentCache on each get() call by calling get() on four providers
 * and passing the results to its constructor in the same order: context, file, the vault as the
 * attachment repository, and the image loader as the file store. newInstance does the same without
 * providers.
 */
package app.attachments2;

import android.content.Context;

import com.zennetec.mobilesky.utils.OfflineImageLoader;

import app.storage.FileVault2;

import java.io.File;

public final class ContextCacheFactory implements dagger.internal.Factory<InputActionAttachmentCache> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<File> fileProvider;

  private final javax.inject.Provider<FileVault2> settingsProvider;

  private final javax.inject.Provider<OfflineImageLoader> storeProvider;

  public ContextCacheFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<FileVault2> settingsProvider,
      javax.inject.Provider<OfflineImageLoader> storeProvider) {
    this.contextProvider = contextProvider;
    this.fileProvider = fileProvider;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
  }

  public static ContextCacheFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<FileVault2> settingsProvider,
      javax.inject.Provider<OfflineImageLoader> storeProvider) {
    return new ContextCacheFactory(contextProvider, fileProvider, settingsProvider, storeProvider);
  }

  public static InputActionAttachmentCache newInstance(
      Context context, File file, FileVault2 attachmentRepository, OfflineImageLoader fileStore) {
    return new InputActionAttachmentCache(context, file, attachmentRepository, fileStore);
  }

  @Override
  public InputActionAttachmentCache get() {
    // The argument order must match the cache constructor. The vault is passed in the
    // attachmentRepository position and the image loader in the fileStore position.
    return newInstance(
        contextProvider.get(),
        fileProvider.get(),
        settingsProvider.get(),
        storeProvider.get());
  }
}
