/*
 * Supplies a new InlineTopicPickerListAdapter on every get() call, since the adapter takes no
 * constructor arguments. create() always returns the single factory object kept in the lazily
 * initialized holder.
 */
package com.zennetec.nowchat.ui;

import dagger.internal.Factory;

public final class InlineTopicPickerListAdapter_Factory implements Factory<InlineTopicPickerListAdapter> {

	@Override
	public InlineTopicPickerListAdapter get() {

		return newInstance();
	}

	public static InlineTopicPickerListAdapter_Factory create() {

		return InstanceHolder.INSTANCE;
	}

	public static InlineTopicPickerListAdapter newInstance() {

		return new InlineTopicPickerListAdapter();
	}

	private static final class InstanceHolder {

		private static final InlineTopicPickerListAdapter_Factory INSTANCE = new InlineTopicPickerListAdapter_Factory();
	}
}
