/*
 * Builds a UIInteractionHandler from eleven collaborators, including repositories, network
 * publishers, a Moshi instance, a UUID source and a FragmentManager. The constructor and create()
 * only store the eleven providers. get() resolves all of them on every call and forwards the
 * values to newInstance, which calls the handler's constructor in a fixed parameter order.
 * Changing the handler's constructor requires matching changes to the field list, both signatures
 * here, and the argument lists in get() and newInstance.
 */
package com.zennetec.nowchat.ui;

import androidx.fragment.app.FragmentManager;

import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import com.zennetec.nowchat.network.ChatMessagePublisher;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.utilities.MediaUploader;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UIInteractionHandler_Factory implements Factory<UIInteractionHandler> {

	private final Provider<ChatRepo> chatRepoProvider;

	private final Provider<Moshi> moshiProvider;

	private final Provider<ChatMessagePublisher> chatMessagePublisherProvider;

	private final Provider<SessionContextDao> sessionContextDaoProvider;

	private final Provider<MediaUploader> mediaUploaderProvider;

	private final Provider<SystemTopicStarter> systemTopicStarterProvider;

	/**
	 * Holds a provider of RandomUUIDProvider; get() unwraps only this outer layer, so the handler
	 * receives the RandomUUIDProvider object itself.
	 */
	private final Provider<RandomUUIDProvider> uuidProvider;

	private final Provider<ChatService> chatServiceProvider;

	/**
	 * The FragmentManager is resolved once per handler in get(), so a handler keeps whichever
	 * manager its provider returned when it was built.
	 */
	private final Provider<FragmentManager> fragmentManagerProvider;

	private final Provider<ListPickerRepo> listPickerRepoProvider;

	private final Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

	/**
	 * Calls get() on each provider in declaration order. Any provider that throws stops
	 * construction before newInstance runs, and no handler is returned.
	 */
	@Override
	public UIInteractionHandler get() {

		return newInstance(chatRepoProvider.get(), moshiProvider.get(), chatMessagePublisherProvider.get(),
				sessionContextDaoProvider.get(), mediaUploaderProvider.get(), systemTopicStarterProvider.get(),
				uuidProvider.get(), chatServiceProvider.get(), fragmentManagerProvider.get(),
				listPickerRepoProvider.get(), fileUploadUIActionRepoProvider.get());
	}

	/**
	 * Only stores references; no repository, service or FragmentManager is resolved until get() is
	 * called.
	 */
	public UIInteractionHandler_Factory(Provider<ChatRepo> chatRepoProvider,
									   Provider<Moshi> moshiProvider,
									   Provider<ChatMessagePublisher> chatMessagePublisherProvider,
									   Provider<SessionContextDao> sessionContextDaoProvider,
									   Provider<MediaUploader> mediaUploaderProvider,
									   Provider<SystemTopicStarter> systemTopicStarterProvider,
									   Provider<RandomUUIDProvider> uuidProvider,
									   Provider<ChatService> chatServiceProvider,
									   Provider<FragmentManager> fragmentManagerProvider,
									   Provider<ListPickerRepo> listPickerRepoProvider,
									   Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {

		this.chatRepoProvider = chatRepoProvider;
		this.moshiProvider = moshiProvider;
		this.chatMessagePublisherProvider = chatMessagePublisherProvider;
		this.sessionContextDaoProvider = sessionContextDaoProvider;
		this.mediaUploaderProvider = mediaUploaderProvider;
		this.systemTopicStarterProvider = systemTopicStarterProvider;
		this.uuidProvider = uuidProvider;
		this.chatServiceProvider = chatServiceProvider;
		this.fragmentManagerProvider = fragmentManagerProvider;
		this.listPickerRepoProvider = listPickerRepoProvider;
		this.fileUploadUIActionRepoProvider = fileUploadUIActionRepoProvider;
	}

	/**
	 * Static twin of the constructor with the same parameter order, so callers can build the
	 * factory without naming the constructor.
	 */
	public static UIInteractionHandler_Factory create(Provider<ChatRepo> chatRepoProvider,
													  Provider<Moshi> moshiProvider,
													  Provider<ChatMessagePublisher> chatMessagePublisherProvider,
													  Provider<SessionContextDao> sessionContextDaoProvider,
													  Provider<MediaUploader> mediaUploaderProvider,
													  Provider<SystemTopicStarter> systemTopicStarterProvider,
													  Provider<RandomUUIDProvider> uuidProvider,
													  Provider<ChatService> chatServiceProvider,
													  Provider<FragmentManager> fragmentManagerProvider,
													  Provider<ListPickerRepo> listPickerRepoProvider,
													  Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {

		return new UIInteractionHandler_Factory(chatRepoProvider, moshiProvider, chatMessagePublisherProvider,
				sessionContextDaoProvider, mediaUploaderProvider, systemTopicStarterProvider, uuidProvider,
				chatServiceProvider, fragmentManagerProvider, listPickerRepoProvider, fileUploadUIActionRepoProvider);
	}

	/**
	 * Positional forwarding means two arguments of the same type would not be caught if swapped;
	 * here every parameter has a distinct type, so the compiler rejects a reordering.
	 */
	public static UIInteractionHandler newInstance(ChatRepo chatRepo, Moshi moshi,
												  ChatMessagePublisher chatMessagePublisher,
												  SessionContextDao sessionContextDao, MediaUploader mediaUploader,
												  SystemTopicStarter systemTopicStarter, RandomUUIDProvider uuidProvider,
												  ChatService chatService, FragmentManager fragmentManager,
													ListPickerRepo listPickerRepo, FileUploadUIActionRepo fileUploadUIActionRepo) {

		return new UIInteractionHandler(chatRepo, moshi, chatMessagePublisher, sessionContextDao, mediaUploader,
				systemTopicStarter, uuidProvider, chatService, fragmentManager, listPickerRepo, fileUploadUIActionRepo);
	}
}
