/*
 * Assembles ChatAndroidViewModel for Dagger from 26 injected dependencies held as providers. get()
 * resolves most of them on the spot but hands two over still as providers. It wraps two more in
 * DoubleCheck.lazy, so the view model decides when, or whether, those are built. create() builds
 * the factory from providers, and newInstance() builds the view model from ready values. The only
 * state is the 26 final provider fields, so each get() call is independent, and every path relies
 * on the argument order matching the constructor's parameter list.
 */
package com.zennetec.nowchat.viewmodel;

import android.speech.SpeechRecognizer;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.TextToSpeechHelper;
import com.zennetec.nowchat.network.ChatHistoryListRepository;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ConversationHistory;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.FileUploadActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.zennetec.nowchat.repo.TopicRepo;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo;
import com.zennetec.nowchat.ui.SessionStateUIHandler;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.ViewModelDelayQueue;
import com.zennetec.nowchat.ui.ViewModelTransformer;

import javax.inject.Provider;

import app.permission.PermissionHelper2;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Implements Dagger's Factory, so the graph can call get() whenever a ChatAndroidViewModel is
 * needed.
 */
public final class ChatAndroidViewModel_Factory implements Factory<ChatAndroidViewModel> {
  /**
   * Each of the 26 fields below is set once in the constructor and read only in get(); none is
   * resolved before then.
   */
  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<TopicRepo> topicRepoProvider;

  private final Provider<ViewModelTransformer> chatTransformerProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<ConversationHistory> conversationHistoryProvider;

  private final Provider<ChatHistoryListRepository> chatHistoryListRepoProvider;

  private final Provider<ViewModelDelayQueue> viewModelDelayQueueProvider;

  /**
   * Never resolved by this factory. The provider itself reaches the view model, which can obtain a
   * SpeechRecognizer later, more than once, or not at all.
   */
  private final Provider<SpeechRecognizer> speechRecognizerProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ContactSupportManager> contactSupportManagerProvider;

  private final Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider;

  private final Provider<PermissionHelper2> permissionHelperProvider;

  private final Provider<TextToSpeechHelper> textToSpeechHelperProvider;

  private final Provider<ListPickerRepo> listPickerRepoProvider;

  /**
   * Passed through as a Provider<Boolean>, so the flag is read whenever the view model asks for it
   * rather than fixed when the view model is built.
   */
  private final Provider<Boolean> nassLlmModeProvider;

  private final Provider<ActionMessageHandler> actionMessageHandlerProvider;

  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  private final Provider<NetworkChangeHandler> networkChangeHandlerProvider;

  private final Provider<SessionStateUIHandler> sessionStateUIHandlerProvider;

  private final Provider<FileUploadActionRepo> fileUploadActionRepoProvider;

  private final Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

  private final Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider;

  /**
   * Wrapped in DoubleCheck.lazy by get(). The repo is first requested on the view model's first
   * Lazy.get(), and that result is cached for every later call.
   */
  private final Provider<StandardSearchResultRepo> searchResultRepoProvider;

  /**
   * Handled like searchResultRepoProvider: deferred and cached through its own DoubleCheck.lazy
   * wrapper.
   */
  private final Provider<StreamingMessageRepo> streamingMessageRepoProvider;

  /**
   * Only stores the providers, so no dependency is created here. Building the factory is therefore
   * cheap and does not depend on any dependency being buildable.
   */
  public ChatAndroidViewModel_Factory(Provider<ChatRepo> chatRepoProvider,
      Provider<TopicRepo> topicRepoProvider,
      Provider<ViewModelTransformer> chatTransformerProvider,
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<NowChat> nowChatProvider,
      Provider<ConversationHistory> conversationHistoryProvider,
      Provider<ChatHistoryListRepository> chatHistoryListRepoProvider,
      Provider<ViewModelDelayQueue> viewModelDelayQueueProvider,
      Provider<SpeechRecognizer> speechRecognizerProvider, Provider<ChatService> chatServiceProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ContactSupportManager> contactSupportManagerProvider,
      Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider,
      Provider<PermissionHelper2> permissionHelperProvider,
      Provider<TextToSpeechHelper> textToSpeechHelperProvider,
      Provider<ListPickerRepo> listPickerRepoProvider, Provider<Boolean> nassLlmModeProvider,
      Provider<ActionMessageHandler> actionMessageHandlerProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<NetworkChangeHandler> networkChangeHandlerProvider,
      Provider<SessionStateUIHandler> sessionStateUIHandlerProvider,
      Provider<FileUploadActionRepo> fileUploadActionRepoProvider,
      Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider,
      Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider,
      Provider<StandardSearchResultRepo> searchResultRepoProvider,
      Provider<StreamingMessageRepo> streamingMessageRepoProvider) {
    // Plain assignments in parameter order. Because the fields are final, a factory's dependencies
    // cannot change after construction.
    this.chatRepoProvider = chatRepoProvider;
    this.topicRepoProvider = topicRepoProvider;
    this.chatTransformerProvider = chatTransformerProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.nowChatProvider = nowChatProvider;
    this.conversationHistoryProvider = conversationHistoryProvider;
    this.chatHistoryListRepoProvider = chatHistoryListRepoProvider;
    this.viewModelDelayQueueProvider = viewModelDelayQueueProvider;
    this.speechRecognizerProvider = speechRecognizerProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.contactSupportManagerProvider = contactSupportManagerProvider;
    this.chatAgentStateRepositoryProvider = chatAgentStateRepositoryProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.textToSpeechHelperProvider = textToSpeechHelperProvider;
    this.listPickerRepoProvider = listPickerRepoProvider;
    this.nassLlmModeProvider = nassLlmModeProvider;
    this.actionMessageHandlerProvider = actionMessageHandlerProvider;
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.networkChangeHandlerProvider = networkChangeHandlerProvider;
    this.sessionStateUIHandlerProvider = sessionStateUIHandlerProvider;
    this.fileUploadActionRepoProvider = fileUploadActionRepoProvider;
    this.fileUploadUIActionRepoProvider = fileUploadUIActionRepoProvider;
    this.unreadMessageCountRepoProvider = unreadMessageCountRepoProvider;
    this.searchResultRepoProvider = searchResultRepoProvider;
    this.streamingMessageRepoProvider = streamingMessageRepoProvider;
  }

  @Override
  public ChatAndroidViewModel get() {
    // Arguments are evaluated left to right, so the 22 eagerly resolved providers are called in
    // list order, from chatRepoProvider to unreadMessageCountRepoProvider. If one throws, the
    // later ones are not called and no view model is built. Results are passed on without a null
    // check. Each call makes a new view model with fresh Lazy wrappers. Two view models therefore
    // share a search result repo only if that binding is scoped, while within one view model its
    // Lazy returns the same repo every time.
    return newInstance(chatRepoProvider.get(), topicRepoProvider.get(), chatTransformerProvider.get(), sessionContextDaoProvider.get(), nowChatProvider.get(), conversationHistoryProvider.get(), chatHistoryListRepoProvider.get(), viewModelDelayQueueProvider.get(), speechRecognizerProvider, chatServiceProvider.get(), uiInteractionHandlerProvider.get(), contactSupportManagerProvider.get(), chatAgentStateRepositoryProvider.get(), permissionHelperProvider.get(), textToSpeechHelperProvider.get(), listPickerRepoProvider.get(), nassLlmModeProvider, actionMessageHandlerProvider.get(), sessionInformationDaoProvider.get(), networkChangeHandlerProvider.get(), sessionStateUIHandlerProvider.get(), fileUploadActionRepoProvider.get(), fileUploadUIActionRepoProvider.get(), unreadMessageCountRepoProvider.get(), DoubleCheck.lazy(searchResultRepoProvider), DoubleCheck.lazy(streamingMessageRepoProvider));
  }

  /**
   * Static equivalent of the constructor; it takes the same 26 providers in the same order and
   * resolves none of them.
   */
  public static ChatAndroidViewModel_Factory create(Provider<ChatRepo> chatRepoProvider,
      Provider<TopicRepo> topicRepoProvider,
      Provider<ViewModelTransformer> chatTransformerProvider,
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<NowChat> nowChatProvider,
      Provider<ConversationHistory> conversationHistoryProvider,
      Provider<ChatHistoryListRepository> chatHistoryListRepoProvider,
      Provider<ViewModelDelayQueue> viewModelDelayQueueProvider,
      Provider<SpeechRecognizer> speechRecognizerProvider, Provider<ChatService> chatServiceProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ContactSupportManager> contactSupportManagerProvider,
      Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider,
      Provider<PermissionHelper2> permissionHelperProvider,
      Provider<TextToSpeechHelper> textToSpeechHelperProvider,
      Provider<ListPickerRepo> listPickerRepoProvider, Provider<Boolean> nassLlmModeProvider,
      Provider<ActionMessageHandler> actionMessageHandlerProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<NetworkChangeHandler> networkChangeHandlerProvider,
      Provider<SessionStateUIHandler> sessionStateUIHandlerProvider,
      Provider<FileUploadActionRepo> fileUploadActionRepoProvider,
      Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider,
      Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider,
      Provider<StandardSearchResultRepo> searchResultRepoProvider,
      Provider<StreamingMessageRepo> streamingMessageRepoProvider) {
    return new ChatAndroidViewModel_Factory(chatRepoProvider, topicRepoProvider, chatTransformerProvider, sessionContextDaoProvider, nowChatProvider, conversationHistoryProvider, chatHistoryListRepoProvider, viewModelDelayQueueProvider, speechRecognizerProvider, chatServiceProvider, uiInteractionHandlerProvider, contactSupportManagerProvider, chatAgentStateRepositoryProvider, permissionHelperProvider, textToSpeechHelperProvider, listPickerRepoProvider, nassLlmModeProvider, actionMessageHandlerProvider, sessionInformationDaoProvider, networkChangeHandlerProvider, sessionStateUIHandlerProvider, fileUploadActionRepoProvider, fileUploadUIActionRepoProvider, unreadMessageCountRepoProvider, searchResultRepoProvider, streamingMessageRepoProvider);
  }

  /**
   * Builds the view model from values a caller already holds, bypassing the stored providers.
   * Twenty-two arguments are plain objects. speechRecognizerProvider and nassLlmModeProvider must
   * be Providers, and the last two must be Lazy wrappers, so a caller who wants deferral or
   * caching has to supply it.
   */
  public static ChatAndroidViewModel newInstance(ChatRepo chatRepo, TopicRepo topicRepo,
      ViewModelTransformer chatTransformer, SessionContextDao sessionContextDao, NowChat nowChat,
      ConversationHistory conversationHistory, ChatHistoryListRepository chatHistoryListRepo,
      ViewModelDelayQueue viewModelDelayQueue, Provider<SpeechRecognizer> speechRecognizerProvider,
      ChatService chatService, UIInteractionHandler uiInteractionHandler,
      ContactSupportManager contactSupportManager, ChatAgentStateRepository chatAgentStateRepository,
      PermissionHelper2 permissionHelper, TextToSpeechHelper textToSpeechHelper,
      ListPickerRepo listPickerRepo, Provider<Boolean> nassLlmModeProvider,
      ActionMessageHandler actionMessageHandler, SessionInformationDao sessionInformationDao,
      NetworkChangeHandler networkChangeHandler, SessionStateUIHandler sessionStateUIHandler,
      FileUploadActionRepo fileUploadActionRepo, FileUploadUIActionRepo fileUploadUIActionRepo,
      UnreadMessageCountRepo unreadMessageCountRepo,
      Lazy<StandardSearchResultRepo> searchResultRepo,
      Lazy<StreamingMessageRepo> streamingMessageRepo) {
    // Positional hand-off: this list must stay in the same order as ChatAndroidViewModel's
    // constructor parameters. get() and create() must follow that order too whenever a dependency
    // is added or removed.
    return new ChatAndroidViewModel(chatRepo, topicRepo, chatTransformer, sessionContextDao, nowChat, conversationHistory, chatHistoryListRepo, viewModelDelayQueue, speechRecognizerProvider, chatService, uiInteractionHandler, contactSupportManager, chatAgentStateRepository, permissionHelper, textToSpeechHelper, listPickerRepo, nassLlmModeProvider, actionMessageHandler, sessionInformationDao, networkChangeHandler, sessionStateUIHandler, fileUploadActionRepo, fileUploadUIActionRepo, unreadMessageCountRepo, searchResultRepo, streamingMessageRepo);
  }
}
