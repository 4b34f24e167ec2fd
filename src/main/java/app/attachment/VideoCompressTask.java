package app.attachment;

import com.iamkdblue.videocompressor.VideoCompressor;

import java.io.File;

/**
 * Compresses a video into targetFile and then reports back through the source path, so callers
 * keep a single path whether or not compression worked.
 */
public class VideoCompressTask implements VideoCompressor.CompressListener {
  private final File sourceFile;

  private final File targetFile;

  private final CompressionListener listener;

  VideoCompressTask(File sourceFile, File targetFile, CompressionListener listener) {
    this.sourceFile = sourceFile;
    this.targetFile = targetFile;
    this.listener = listener;
  }

  @Override
  public void onProgress(float progress) {
  }

  @Override
  public void onFail() {
    // On failure the uncompressed source is reported, so the listener always gets a usable file.
    listener.onCompressed(sourceFile);
  }

  void startCompression() {
    VideoCompressor.compressVideo(sourceFile.getPath(), targetFile.getPath(), this);
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onSuccess(String outputPath) {
    // The compressed file replaces the original. If it cannot be moved there, whichever file still
    // exists is reported, so the listener always gets a usable file.
    if (targetFile.renameTo(sourceFile)
        || (sourceFile.delete() && targetFile.renameTo(sourceFile))) {
      listener.onCompressed(sourceFile);
    } else {
      listener.onCompressed(sourceFile.exists() ? sourceFile : targetFile);
    }
  }

  public interface CompressionListener {
    void onCompressed(File file);
  }
}
