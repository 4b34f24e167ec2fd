/*
 * Launches a system picker from a fragment and turns the picked Uri into a MIME type. Subclasses
 * only return getId2(), which both chooses the image or file intent from the shared IntentFactory
 * and serves as the activity request code.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import app.document.AttachmentOptionsManager;

import app.res.ResourceIds3;

public abstract class AbstractIntentPicker implements AttachmentOptionsManager.AttachmentSource {

  public AbstractIntentPicker(Context context, IntentFactory intentFactory) {
    this.context = context;
    this.intentFactory = intentFactory;
  }

  @Override
  public String resolveUri(Uri uri) {
    // A null Uri gives null.
    if (uri == null) {
      return null;
    }
    UriUtils.getDisplayName(context,uri);
    String mimeType = UriUtils.getMimeType(context,uri);

    if (mimeType == null) {
      mimeType = "image/*";
    }
    return mimeType;
  }

  @Override
  public String getLabel() {
    return "e106";
  }

  @Override
  public int getIconRes() {
    return ResourceIds3.ic_attach_file;
  }

  @Override
  public void onRequestPermissionsResult(
      @NonNull Fragment fragment,
      @NonNull String[] permissions,
      @NonNull int[] grantResults,
      @NonNull Consumer<Integer> showSnackbar) {
  }

  @Override
  public String launch(@NonNull Fragment fragment, @NonNull Consumer<Integer> showSnackbar) {
    Context context = fragment.getActivity();
    if (context == null) {
      return null;
    }

    Intent intent;
    try {
      // Any id but 106 gets the image intent: ImagePicker (104) takes createImageIntent and
      // FilePicker (106) takes createFileIntent.
      if (getId2() != 106) {
        intent = intentFactory.createImageIntent(fragment);
      } else {
        intent = intentFactory.createFileIntent(fragment);
      }
    } catch (IntentFactory.MAMBlockedException e) {
      showSnackbar.accept(ResourceIds3.error_both_app_protection_services_active);
      return null;
    }

    // Checking for a handling activity first avoids launching an intent nothing can resolve; the
    // result comes back to the fragment under request code 104 or 106.
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      fragment.startActivityForResult(intent, getId2());
    } else {
      showSnackbar.accept(ResourceIds3.more_no_apps_found);
    }

    // Every path returns null.
    return null;
  }

  public static class ImagePicker extends AbstractIntentPicker {
    public ImagePicker(Context deviceState, IntentFactory intentFactory) {
      super(deviceState, intentFactory);
    }

    @Override
    public int getId2() {
      return 104;
    }

  }

  public static class FilePicker extends AbstractIntentPicker {
    public FilePicker(Context deviceState, IntentFactory intentFactory) {
      super(deviceState, intentFactory);
    }

    @Override
    public int getId2() {
      return 106;
    }

  }

  //members
  private final Context context;
  private final IntentFactory intentFactory;
}
