/*
 * Offers an attachment source that opens the media chooser from IntentFactory, starts it for a
 * result under its own id, and reports failures through showMessage as string resource ids.
 * resolveUri later turns the returned URI into a MIME type.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import app.document.AttachmentOptionsManager;

import app.res.ResourceIds3;

import java.io.File;

/**
 * A source with fixed request code 105 that does no permission check and creates no file. The
 * intent comes from intentFactory.mediaChooserIntent.
 */
public class CameraCaptureHandler implements AttachmentOptionsManager.AttachmentSource {
    private final Context context;
    private final File file;
    private final IntentFactory intentFactory;

    public CameraCaptureHandler(Context context, File file, IntentFactory intentFactory) {
        this.context = context;
        this.file = file;
        this.intentFactory = intentFactory;
    }

    @Override
    public String resolveUri(Uri uri) {
        // A null URI yields null rather than the wildcard type.
        if (uri == null) return null;
        UriUtils.getDisplayName(context, uri);
        String mimeType = UriUtils.getMimeType(context, uri);
        return mimeType != null ? mimeType : "*/*";
    }

    @Override
    public int getId2() {
        // The same value is passed as the request code to startActivityForResult, so the result
        // comes back under 105.
        return 105;
    }

    @Override
    public String getLabel() {
        return "e108";
    }

    @Override
    public int getIconRes() {
        return ResourceIds3.resId2132017223;
    }

    @Override
    public String launch(Fragment fragment, Consumer<Integer> showMessage) {
        Context activity = fragment.getActivity();
        // Without a host activity there is no PackageManager to resolve the intent against, so
        // nothing is launched.
        if (activity == null) return null;

        Intent intent;
        try {
            intent = intentFactory.mediaChooserIntent(fragment);
        } catch (IntentFactory.MAMBlockedException e) {
            // A MAMBlockedException from the factory becomes a user message instead of
            // propagating.
            showMessage.accept(ResourceIds3.resId2132017602);
            return null;
        }


        // resolveActivity returns null when no installed app handles the intent; starting it
        // anyway would throw, so a message is shown instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            fragment.startActivityForResult(intent, getId2());
        } else {
            showMessage.accept(ResourceIds3.resId2132017804);
        }
        // Every path returns null, because no output path is handed back.
        return null;
    }

    @Override
    public void onRequestPermissionsResult(Fragment fragment, String[] permissions, int[] results, Consumer<Integer> showMessage) {

    }
}
