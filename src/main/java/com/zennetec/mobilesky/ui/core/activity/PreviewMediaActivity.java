/*
 * Opens a full-screen black preview of one image or video. Every static entry point leads to one
 * of two start overloads: one puts the url model in the intent, the other puts a path, and both
 * carry the media type as the enum's name. onCreate chooses the source in order of preference: an
 * explicit path, then an offline copy of the url, then the server url. It then shows either a
 * VideoView with playback controls or a centred ImageView. Only a server url that has no local
 * copy waits for ImageLoader2's callback and then loads through an authenticated Glide url.
 */
package com.zennetec.mobilesky.ui.core.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.ui.views.ImageLoader2;

import java.io.File;

import kotlin.Unit;

import app.core2.SecureWindowObserver;
import app.state.ReportNavigator;
import app.state.ThemeColors;
import app.storage.FileVault2;
import dagger.android.support.DaggerAppCompatActivity;

/**
 * Full-screen preview of one image or video, given either as a server url or as a local file
 * path. Fields are set by PreviewMediaActivityMembersInjector.
 */
public class PreviewMediaActivity extends DaggerAppCompatActivity {

    /** What the previewed media is; decides between an image and a video view. */
    public enum MediaType {
        /**
         * Constants travel through the intent as name() and come back through valueOf, so a name
         * must match on both sides.
         */
        IMAGE,
        VIDEO
    }

    private static final String EXTRA_URL_MODEL = "preview_url_model";
    private static final String EXTRA_PATH = "preview_path";
    private static final String EXTRA_MEDIA_TYPE = "preview_media_type";

    FileVault2 documentStore;
    SecureWindowObserver windowStyler;
    LiveData<ThemeColors> themeColors;
    ReportNavigator mediaLoader;
    OfflineImageLoader mediaStore;
    IntentFactory intentFactory;

    /**
     * The model is read back with getParcelableExtra, so it must survive being parcelled.
     */
    public static void start(Context context, UrlModel urlModel, MediaType mediaType) {
        context.startActivity(new Intent(context, PreviewMediaActivity.class)
                .putExtra(EXTRA_URL_MODEL, urlModel)
                .putExtra(EXTRA_MEDIA_TYPE, mediaType.name()));
    }

    public static void start(Context context, String path, MediaType mediaType) {
        context.startActivity(new Intent(context, PreviewMediaActivity.class)
                .putExtra(EXTRA_PATH, path)
                .putExtra(EXTRA_MEDIA_TYPE, mediaType.name()));
    }

    /**
     * startWithUrl, startWithPath, openPreviewUrl and openPreviewFile only forward to the matching
     * start overload and behave the same way.
     */
    public static void startWithUrl(Context context, UrlModel urlModel, MediaType mediaType) {
        start(context, urlModel, mediaType);
    }

    public static void startWithPath(Context context, String path, MediaType mediaType) {
        start(context, path, mediaType);
    }

    public static void openPreviewUrl(Context context, UrlModel urlModel, MediaType mediaType) {
        start(context, urlModel, mediaType);
    }

    public static void openPreviewFile(Context context, String path, MediaType mediaType) {
        start(context, path, mediaType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (windowStyler != null) {
            windowStyler.applySecureFlag(getWindow());
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        setContentView(root);

        Intent intent = getIntent();
        String typeName = intent.getStringExtra(EXTRA_MEDIA_TYPE);
        // A missing type falls back to IMAGE. A name that matches no constant makes valueOf throw
        // an IllegalArgumentException.
        MediaType mediaType = typeName == null ? MediaType.IMAGE : MediaType.valueOf(typeName);
        UrlModel urlModel = intent.getParcelableExtra(EXTRA_URL_MODEL);
        String path = intent.getStringExtra(EXTRA_PATH);
        // A server url is read from the offline cache while offline, when a copy was stored there.
        String offlinePath = urlModel != null && mediaStore != null ? mediaStore.getOfflineFilePath(urlModel) : null;
        Uri source;
        if (path != null) {
            source = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        } else if (offlinePath != null) {
            source = Uri.fromFile(new File(offlinePath));
        } else if (urlModel != null) {
            source = Uri.parse(urlModel.getFullUrl());
        } else {
            // With neither a path nor a url model there is nothing to preview, so the screen
            // closes over its empty black root.
            finish();
            return;
        }

        // The same parameters serve both branches, so the image or video fills the black root and
        // is centred in it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        if (mediaType == MediaType.VIDEO) {
            VideoView videoView = new VideoView(this);
            MediaController controller = new MediaController(this);
            controller.setAnchorView(videoView);
            videoView.setMediaController(controller);
            root.addView(videoView, params);
            // Only the server-url case waits for the callback; until the callback runs, the video
            // view has no source and shows nothing.
            if (path == null && offlinePath == null) {
                // A server url streams with the same authenticated url and headers as images.
                ImageLoader2 imageLoader = new ImageLoader2();
                // The GlideUrl is built only inside the callback, after loadImage has run. If it
                // comes back null, playback falls back to the plain full url without headers.
                imageLoader.loadImage(urlModel, null, () -> {
                    GlideUrl glideUrl = imageLoader.createGlideUrl(urlModel, true);
                    // The token may arrive on a background thread; the view is driven on the main one.
                    runOnUiThread(() -> {
                        if (glideUrl != null) {
                            // setVideoURI with a header map sends those headers with the stream
                            // request.
                            videoView.setVideoURI(Uri.parse(glideUrl.toStringUrl()), glideUrl.getHeaders());
                        } else {
                            videoView.setVideoURI(source);
                        }
                        // start is called right after the source is set; it does not wait for the
                        // video to be prepared.
                        videoView.start();
                    });
                    return Unit.INSTANCE;
                });
            } else {
                videoView.setVideoURI(source);
                videoView.start();
            }
        } else {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            root.addView(imageView, params);
            // A local path or offline copy skips this step; only a remote url goes through the
            // loader.
            if (path == null && offlinePath == null) {
                // A server url loads through the app's authenticated Glide url, as thumbnails do,
                // so the instance gets the session's token.
                ImageLoader2 imageLoader = new ImageLoader2();
                imageLoader.loadImage(urlModel, null, () -> {
                    Glide.with(this).load(imageLoader.createGlideUrl(urlModel, true)).into(imageView);
                    return Unit.INSTANCE;
                });
            } else {
                // source here is a local file, a content uri or the offline copy, so no token is
                // needed.
                Glide.with(this).load(source).into(imageView);
            }
        }
    }
}
