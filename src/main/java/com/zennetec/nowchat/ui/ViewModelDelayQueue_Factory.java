/*
 * Builds a ViewModelDelayQueue from a chat repository, a view-model transformer, a session DAO, a
 * typing indicator, a delay setting and two Boolean flags. get() resolves five providers but
 * passes the two flag providers through unresolved, so the queue can read those flags whenever it
 * needs them. The constructor and create() only store providers, and newInstance is the single
 * call site of the queue's constructor.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.SessionContextDao;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.Pair;

import dagger.internal.Factory;

public final class ViewModelDelayQueue_Factory implements Factory<ViewModelDelayQueue> {

	private final Provider<ChatRepo> chatRepoProvider;

	private final Provider<ViewModelTransformer> viewModelTransformerProvider;

	private final Provider<SessionContextDao> sessionContextDaoProvider;

	/**
	 * Kept as a Provider all the way to the queue, so any change in the value the provider returns
	 * can reach the queue after it is built.
	 */
	private final Provider<Boolean> nassEnabledProvider;

	private final Provider<Boolean> isLlmProvider;

	private final Provider<TypingIndicatorProvider> typingIndicatorProvider;

	/**
	 * Pairs a Long count with a TimeUnit; this factory resolves the pair once per queue and
	 * forwards it unchanged.
	 */
	private final Provider<Pair<Long, TimeUnit>> delayBetweenMessagesProvider;

	/**
	 * Five providers are resolved here and two are forwarded as providers. Keeping this split
	 * matches newInstance's parameter types: the flag parameters are Provider<Boolean>, so passing
	 * resolved Booleans would not compile.
	 */
	@Override
	public ViewModelDelayQueue get() {

		return newInstance(chatRepoProvider.get(), viewModelTransformerProvider.get(), sessionContextDaoProvider.get(),
				nassEnabledProvider, isLlmProvider, typingIndicatorProvider.get(),
				delayBetweenMessagesProvider.get());
	}

	public ViewModelDelayQueue_Factory(Provider<ChatRepo> chatRepoProvider,
	                                   Provider<ViewModelTransformer> viewModelTransformerProvider,
	                                   Provider<SessionContextDao> sessionContextDaoProvider,
	                                   Provider<Boolean> nassEnabledProvider,
	                                   Provider<Boolean> isLlmProvider,
	                                   Provider<TypingIndicatorProvider> typingIndicatorProvider,
	                                   Provider<Pair<Long, TimeUnit>> delayBetweenMessagesProvider) {

		this.chatRepoProvider = chatRepoProvider;
		this.viewModelTransformerProvider = viewModelTransformerProvider;
		this.sessionContextDaoProvider = sessionContextDaoProvider;
		this.nassEnabledProvider = nassEnabledProvider;
		this.isLlmProvider = isLlmProvider;
		this.typingIndicatorProvider = typingIndicatorProvider;
		this.delayBetweenMessagesProvider = delayBetweenMessagesProvider;
	}

	public static ViewModelDelayQueue_Factory create(Provider<ChatRepo> chatRepoProvider,
	                                                 Provider<ViewModelTransformer> viewModelTransformerProvider,
	                                                 Provider<SessionContextDao> sessionContextDaoProvider,
	                                                 Provider<Boolean> nassEnabledProvider,
	                                                 Provider<Boolean> isLlmProvider,
	                                                 Provider<TypingIndicatorProvider> typingIndicatorProvider,
	                                                 Provider<Pair<Long, TimeUnit>> delayBetweenMessagesProvider) {

		return new ViewModelDelayQueue_Factory(chatRepoProvider, viewModelTransformerProvider,
				sessionContextDaoProvider, nassEnabledProvider, isLlmProvider, typingIndicatorProvider,
				delayBetweenMessagesProvider);
	}

	/**
	 * The parameter order differs from the order of the get() calls only in that the flags stay as
	 * providers; it must still match the ViewModelDelayQueue constructor exactly.
	 */
	public static ViewModelDelayQueue newInstance(ChatRepo chatRepo,
	                                              ViewModelTransformer viewModelTransformer,
	                                              SessionContextDao sessionContextDao,
	                                              Provider<Boolean> nassEnabled,
	                                              Provider<Boolean> isLlm,
	                                              TypingIndicatorProvider typingIndicatorProvider,
	                                              Pair<Long, TimeUnit> delayBetweenMessages) {

		return new ViewModelDelayQueue(chatRepo, viewModelTransformer, sessionContextDao, nassEnabled, isLlm,
				typingIndicatorProvider, delayBetweenMessages);
	}
}
