/*
 * View binding for a card layout whose root is a CardView holding one required DownloadFileView
 * child. inflate inflates the card layout and hands the view to bind, which looks the child up by
 * id and wraps both views in an immutable holder.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;

public final class DownloadFileCardBinding implements ViewBinding {
    @NonNull
    public final DownloadFileView fileView;
    @NonNull
    private final CardView rootView;

    private DownloadFileCardBinding(@NonNull CardView rootView, @NonNull DownloadFileView fileView) {
        this.rootView = rootView;
        this.fileView = fileView;
    }

    @NonNull
    public static DownloadFileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view afterwards, so parent must be non-null whenever
        // attachToParent is true, because addView is called on it.
        View view = inflater.inflate(R2.ResourceIds2.download_file_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static DownloadFileCardBinding bind(@NonNull View rootView) {
        int id = R2.ViewIds.fileView;
        DownloadFileView fileView = (DownloadFileView) ViewBindings.findChildViewById(rootView, id);
        // A missing child fails fast with a NullPointerException that names the resource, instead
        // of returning a holder with a null field.
        if (fileView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The root is cast to CardView, so a root of any other type throws a
            // ClassCastException here.
            return new DownloadFileCardBinding((CardView) rootView, fileView);
        }
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}
