/*
 * Captures an attachment into a file. launch prepares a timestamp-named output file in the given
 * directory, with an extension chosen from the subclass's MIME type. It then checks the subclass's
 * permissions and starts the subclass's intent. If permissions are missing, launch requests them
 * and returns the pending path at once. onRequestPermissionsResult then calls launch again, which
 * reuses that same file. ImageCapture2 and VideoCapture supply the request code, MIME type, camera
 * permissions and capture intent.
 */
package com.zennetec.mobilesky.utils;

import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.document.AttachmentOptionsManager;

import app.permission.PermissionGroups;
import app.permission.PermissionHelper2;

import app.res.ResourceIds3;

import app.upload2.MimeCategory;

import java.io.File;

public abstract class CaptureHandler implements AttachmentOptionsManager.AttachmentSource {
  private final PermissionHelper2 permissionChecker;
  private final File directory;
  protected final IntentFactory intentFactory;

  /**
   * Null means the next launch creates a new file. It is reset after the intent is started or
   * found unhandled, but kept when the intent factory throws.
   */
  File outputFile;

  public CaptureHandler(PermissionHelper2 permissionChecker, File directory, IntentFactory intentFactory) {
    this.permissionChecker = permissionChecker;
    this.directory = directory;
    this.intentFactory = intentFactory;
  }

  @Override
  public String resolveUri(Uri uri) {
    return getMimeType();
  }

  @Override
  public String launch(Fragment fragment, Consumer<Integer> showMessage) {
    FragmentActivity activity = fragment.getActivity();
    if (activity == null) return null;

    // Reusing the existing file keeps the path returned before a permission prompt valid for the
    // capture that follows it.
    if (outputFile == null) {
      if (getMimeType() != null) {
        // For example, "video/mp4" maps to MP4 and gives a name like yyyyMMddHHmmss.mp4, and
        // "image/jpeg" gives .jpg. Any other category gets a bare timestamp name.
        switch (MimeCategory.fromMimeType(getMimeType())) {
          case MP4:
            outputFile = FileUtils.createTimestampFileWithExtension(directory, "mp4");
            break;
          case JPEG:
            outputFile = FileUtils.createTimestampFileWithExtension(directory, "jpg");
            break;
          default:
            outputFile = FileUtils.createTimestampFile(directory);
            break;
        }
      } else {
        outputFile = FileUtils.createTimestampFile(directory);
      }
    }

    // When permissions are missing, the request uses getId2() as its request code. The path is
    // returned now so the caller knows where the capture will land once the retry succeeds.
    if (!permissionChecker.checkPermissions(getPermissions())) {
      permissionChecker.requestPermissionsFromFragment(
              fragment,
              fragment.getString(ResourceIds3.resId2132018699),
              getPermissions(),
              getId2());
      return outputFile.getAbsolutePath();
    }

    Intent intent;
    try {
      intent = createIntent(activity, outputFile);
    } catch (IntentFactory.MAMBlockedException e) {
      showMessage.accept(ResourceIds3.resId2132017602);
      return null;
    }
    if (intent.resolveActivity(activity.getPackageManager()) != null) {
      fragment.startActivityForResult(intent, getId2());
    } else {
      showMessage.accept(ResourceIds3.resId2132017804);
    }
    String path = outputFile.getAbsolutePath();
    // Clearing the field makes the next launch create a new timestamped file instead of
    // overwriting this one.
    outputFile = null;
    return path;
  }

  @Override
  public void onRequestPermissionsResult(Fragment fragment, String[] permissions, int[] results, Consumer<Integer> showMessage) {
    // launch is retried only if the checker now reports the permissions as granted. The
    // permissions and results arrays passed in are not read.
    if (permissionChecker.checkPermissions(getPermissions())) {
      launch(fragment, showMessage);
    }
  }

  /**
   * A null value here makes launch create a timestamp file with no extension.
   */
  protected abstract String getMimeType();

  protected abstract String[] getPermissions();

  protected abstract Intent createIntent(FragmentActivity activity, File file) throws IntentFactory.MAMBlockedException;

  public static class ImageCapture2 extends CaptureHandler {
    public ImageCapture2(PermissionHelper2 permissionChecker, File directory, IntentFactory intentFactory) {
      super(permissionChecker, directory, intentFactory);
    }

    @Override
    public int getId2() {
      // This value is also the request code for both the permission request and
      // startActivityForResult.
      return 102;
    }

    @Override
    public String getLabel() {
      return "e107";
    }

    @Override
    public int getIconRes() {
      return ResourceIds3.resId2132017250;
    }

    @Override
    public String getMimeType() {
      return "image/jpeg";
    }

    @Override
    public String[] getPermissions() {
      return PermissionGroups.cameraPermissions();
    }

    @Override
    protected Intent createIntent(FragmentActivity activity, File file) throws IntentFactory.MAMBlockedException {
      return intentFactory.imageCaptureIntent(activity, file);
    }
  }

  public static class VideoCapture extends CaptureHandler {
    /**
     * The constructor is package-private, so only code in this package can create a VideoCapture.
     */
    VideoCapture(PermissionHelper2 permissionChecker, File directory, IntentFactory intentFactory) {
      super(permissionChecker, directory, intentFactory);
    }

    @Override
    public int getId2() {
      return 103;
    }

    @Override
    public String getLabel() {
      return "e109";
    }

    @Override
    public int getIconRes() {
      return ResourceIds3.resId2132017245;
    }

    @Override
    public String getMimeType() {
      return "video/mp4";
    }

    @Override
    public String[] getPermissions() {
      return PermissionGroups.cameraPermissions();
    }

    @Override
    public Intent createIntent(FragmentActivity activity, File file) throws IntentFactory.MAMBlockedException {
      return intentFactory.videoCaptureIntent(activity, file);
    }
  }
}
