package app.account;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep this type
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

	@Override
	public GlideRequestOptions a(com.bumptech.glide.request.BaseRequestOptions<?> aArg) {
		return (GlideRequestOptions) super.a(aArg);
	}

	@Override
	public GlideRequestOptions b() {
		return (GlideRequestOptions) super.b();
	}

	@Override
	public GlideRequestOptions clone() {
		// Cloning keeps this subclass, so a copy can keep chaining with GlideRequestOptions
		// methods.
		return (GlideRequestOptions) super.clone();
	}

	@Override
	public GlideRequestOptions d(Class<?> aArg) {
		return (GlideRequestOptions) super.d(aArg);
	}

	@Override
	public GlideRequestOptions e(r1.a_2 aArg) {
		return (GlideRequestOptions) super.e(aArg);
	}

	@Override
	public GlideRequestOptions f(com.bumptech.glide.load.resource.bitmap.l aArg) {
		return (GlideRequestOptions) super.f(aArg);
	}

	@Override
	public GlideRequestOptions g(Drawable aDrawable) {
		return (GlideRequestOptions) super.g(aDrawable);
	}

	@Override
	public GlideRequestOptions W() {
		return (GlideRequestOptions) super.W();
	}

	@Override
	public GlideRequestOptions Y() {
		return (GlideRequestOptions) super.Y();
	}

	@Override
	public GlideRequestOptions Z() {
		return (GlideRequestOptions) super.Z();
	}

	@Override
	public GlideRequestOptions a0() {
		return (GlideRequestOptions) super.a0();
	}

	@Override
	public GlideRequestOptions h0(int aTo, int aTo1) {
		return (GlideRequestOptions) super.h0(aTo, aTo1);
	}

	@Override
	public GlideRequestOptions i0(int aTo) {
		return (GlideRequestOptions) super.i0(aTo);
	}

	@Override
	public GlideRequestOptions j0(Drawable aDrawable) {
		return (GlideRequestOptions) super.j0(aDrawable);
	}

	@Override
	public GlideRequestOptions k0(com.bumptech.glide.h aArg) {
		return (GlideRequestOptions) super.k0(aArg);
	}

	@Override
	public <Y> GlideRequestOptions p0(p1.g<Y> aArg, Y aArg1) {
		return (GlideRequestOptions) super.p0(aArg, aArg1);
	}

	@Override
	public GlideRequestOptions q0(p1.e_2 aArg) {
		return (GlideRequestOptions) super.q0(aArg);
	}

	@Override
	public GlideRequestOptions r0(float aV) {
		return (GlideRequestOptions) super.r0(aV);
	}

	@Override
	public GlideRequestOptions s0(boolean aTrue) {
		return (GlideRequestOptions) super.s0(aTrue);
	}

	@Override
	public GlideRequestOptions t0(Resources.Theme aTheme) {
		return (GlideRequestOptions) super.t0(aTheme);
	}

	@Override
	public GlideRequestOptions w0(p1.l<Bitmap> aArg) {
		return (GlideRequestOptions) super.w0(aArg);
	}

	@SafeVarargs
	@Override
	public final GlideRequestOptions z0(p1.l<Bitmap>... aArg) {
		return (GlideRequestOptions) super.z0(aArg);
	}

	@Override
	public GlideRequestOptions A0(boolean aTrue) {
		return (GlideRequestOptions) super.A0(aTrue);
	}
}
