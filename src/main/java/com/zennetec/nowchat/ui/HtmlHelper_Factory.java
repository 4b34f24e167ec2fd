/*
 * Supplies a new HtmlHelper on every get() call; create() returns one shared factory that the
 * holder class builds lazily on first use.
 */
package com.zennetec.nowchat.ui;

import dagger.internal.Factory;

public final class HtmlHelper_Factory implements Factory<HtmlHelper> {

	@Override
	public HtmlHelper get() {

		return newInstance();
	}

	public static HtmlHelper_Factory create() {

		return InstanceHolder.INSTANCE;
	}

	public static HtmlHelper newInstance() {

		return new HtmlHelper();
	}

	private static final class InstanceHolder {

		private static final HtmlHelper_Factory INSTANCE = new HtmlHelper_Factory();
	}
}
