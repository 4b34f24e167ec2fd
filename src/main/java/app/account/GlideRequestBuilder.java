package app.account;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Glide request builder whose chained calls keep this type
 *
 * @param <TranscodeType> The Result Type
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * The constructor is package-private, so instances are created from within this package.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> r0(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.r0(sizeMultiplier);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> s0(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.s0(b);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> t0(@NonNull Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.t0(theme);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> w0(@NonNull p1.l<Bitmap> bitmapLApp) {
        return (GlideRequestBuilder<TranscodeType>) super.w0(bitmapLApp);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> transformMultiple(@NonNull p1.l<Bitmap>... transformationApps) {
        return (GlideRequestBuilder<TranscodeType>) super.z0(transformationApps);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> A0(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.A0(b);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> B0(@NonNull com.bumptech.glide.request.RequestListener<TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.B0(transitionOptions);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @NonNull
    @Override
    // This is necessary for chaining with to provide the generic type
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> d(@NonNull Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.d(resourceClass);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> e(@NonNull r1.a_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.e(strategy);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> f(@NonNull com.bumptech.glide.load.resource.bitmap.l transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.f(transformation);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> g(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.g(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> Q0(@NonNull com.bumptech.glide.request.RequestListener<TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.Q0(transitionOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> R0(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.R0(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> S0(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.S0(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> T0(@Nullable Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.T0(uri);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> U0(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.U0(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> V0(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) super.V0(string);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> W() {
        return (GlideRequestBuilder<TranscodeType>) super.W();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> Y() {
        return (GlideRequestBuilder<TranscodeType>) super.Y();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> Z() {
        return (GlideRequestBuilder<TranscodeType>) super.Z();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a0() {
        return (GlideRequestBuilder<TranscodeType>) super.a0();
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> applyIntOption(int value) {
        return (GlideRequestBuilder<TranscodeType>) super.g0(value);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> h0(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.h0(width, height);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> i0(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.i0(resourceId);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> j0(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.j0(drawable);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> k0(@NonNull com.bumptech.glide.h priority) {
        return (GlideRequestBuilder<TranscodeType>) super.k0(priority);
    }

    @NonNull
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> p0(@NonNull p1.g<Y> option, @NonNull Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.p0(option, value);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> q0(@NonNull p1.e_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.q0(key);
    }
}
