/*
 * Supplies a new NewMessagesViewController on every get() call; the factory itself is a lazily
 * created single object returned by create(), because the controller needs no dependencies.
 */
package com.zennetec.nowchat.ui;

import dagger.internal.Factory;

public final class NewMessagesViewController_Factory implements Factory<NewMessagesViewController> {

	@Override
	public NewMessagesViewController get() {

		return newInstance();
	}

	public static NewMessagesViewController_Factory create() {

		return InstanceHolder.INSTANCE;
	}

	public static NewMessagesViewController newInstance() {

		return new NewMessagesViewController();
	}

	private static final class InstanceHolder {

		private static final NewMessagesViewController_Factory INSTANCE = new NewMessagesViewController_Factory();
	}
}
