package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide's annotation processor emits it: Glide finds it by this name and
 * takes its request manager factory, so Glide.with hands out the app's AppRequestManager, which
 * GlideUtils casts to. It registers the app's components and reads no manifest modules.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    GeneratedAppGlideModuleImpl(Context context) {
    }

    /**
     * Image urls load over OkHttp with the encrypted-attachment check. The client adds no session
     * token: ImageLoader2 puts the instance's authorization on its urls itself, for that host only.
     * SVG bodies decode after Glide's own bitmap decoders.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class,
                new app.glide.EncryptedImageModelLoader.EncryptedImageLoaderFactory(new okhttp3.OkHttpClient()));
        registry.append(InputStream.class, InputStream.class, new app.account.InputStreamLoaderFactory());
        registry.append(InputStream.class, Bitmap.class, new app.glide.SvgOrBitmapDecoder(glide));
        registry.register(BitmapResource.class, Bitmap.class, new app.glide.BitmapResourceTranscoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return app.account.AppRequestManager::new;
    }
}
