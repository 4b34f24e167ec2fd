/*
 * Supplies ConversationUiHelper objects with no dependencies; get() builds a new helper on every
 * call, while create() always hands back the same factory object.
 */
package com.zennetec.nowchat.ui;

import dagger.internal.Factory;

public final class ConversationUiHelper_Factory implements Factory<ConversationUiHelper> {
	@Override
	public ConversationUiHelper get() {

		return newInstance();
	}

	public static ConversationUiHelper_Factory create() {

		return InstanceHolder.INSTANCE;
	}

	public static ConversationUiHelper newInstance() {

		return new ConversationUiHelper();
	}

	/**
	 * The JVM initializes this holder only when create() first reads INSTANCE, so one factory is
	 * built lazily and then reused.
	 */
	private static final class InstanceHolder{

		private static final ConversationUiHelper_Factory INSTANCE = new ConversationUiHelper_Factory();
	}
}
