/*
 * RequestOptions subclass whose overrides return GlideRequestOptions, so a chain of option calls
 * keeps this type and can be passed where this class is expected. Each override calls the
 * superclass and casts its result, relying on Glide returning this object or a clone of the same
 * class.
 */
package app.account;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep this type
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

	/**
	 * Values set in aArg replace the matching settings here.
	 */
	@Override
	public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> aArg) {
		return (GlideRequestOptions) super.apply(aArg);
	}

	/**
	 * Locks these options, but later changes go to a copy instead of failing.
	 */
	@Override
	public GlideRequestOptions autoClone() {
		return (GlideRequestOptions) super.autoClone();
	}

	/**
	 * Returns an unlocked copy that can be changed without touching this instance.
	 */
	@Override
	public GlideRequestOptions clone() {
		return (GlideRequestOptions) super.clone();
	}

	@Override
	public GlideRequestOptions decode(Class<?> aArg) {
		return (GlideRequestOptions) super.decode(aArg);
	}

	@Override
	public GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy aArg) {
		return (GlideRequestOptions) super.diskCacheStrategy(aArg);
	}

	@Override
	public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy aArg) {
		return (GlideRequestOptions) super.downsample(aArg);
	}

	@Override
	public GlideRequestOptions error(Drawable aDrawable) {
		return (GlideRequestOptions) super.error(aDrawable);
	}

	/**
	 * Once locked, changing these options in place fails; use clone or autoClone first.
	 */
	@Override
	public GlideRequestOptions lock() {
		return (GlideRequestOptions) super.lock();
	}

	@Override
	public GlideRequestOptions optionalCenterCrop() {
		return (GlideRequestOptions) super.optionalCenterCrop();
	}

	@Override
	public GlideRequestOptions optionalCenterInside() {
		return (GlideRequestOptions) super.optionalCenterInside();
	}

	@Override
	public GlideRequestOptions optionalFitCenter() {
		return (GlideRequestOptions) super.optionalFitCenter();
	}

	/**
	 * Width then height in pixels: override(100, 50) asks for a 100 by 50 result.
	 */
	@Override
	public GlideRequestOptions override(int aTo, int aTo1) {
		return (GlideRequestOptions) super.override(aTo, aTo1);
	}

	@Override
	public GlideRequestOptions placeholder(int aTo) {
		return (GlideRequestOptions) super.placeholder(aTo);
	}

	@Override
	public GlideRequestOptions placeholder(Drawable aDrawable) {
		return (GlideRequestOptions) super.placeholder(aDrawable);
	}

	@Override
	public GlideRequestOptions priority(com.bumptech.glide.Priority aArg) {
		return (GlideRequestOptions) super.priority(aArg);
	}

	@Override
	public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> aArg, Y aArg1) {
		return (GlideRequestOptions) super.set(aArg, aArg1);
	}

	@Override
	public GlideRequestOptions signature(com.bumptech.glide.load.Key aArg) {
		return (GlideRequestOptions) super.signature(aArg);
	}

	@Override
	public GlideRequestOptions sizeMultiplier(float aV) {
		return (GlideRequestOptions) super.sizeMultiplier(aV);
	}

	@Override
	public GlideRequestOptions skipMemoryCache(boolean aTrue) {
		return (GlideRequestOptions) super.skipMemoryCache(aTrue);
	}

	@Override
	public GlideRequestOptions theme(Resources.Theme aTheme) {
		return (GlideRequestOptions) super.theme(aTheme);
	}

	@Override
	public GlideRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> aArg) {
		return (GlideRequestOptions) super.transform(aArg);
	}

	@SafeVarargs
	@Override
	public final GlideRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap>... aArg) {
		return (GlideRequestOptions) super.transform(aArg);
	}

	@Override
	public GlideRequestOptions useAnimationPool(boolean aTrue) {
		return (GlideRequestOptions) super.useAnimationPool(aTrue);
	}
}
