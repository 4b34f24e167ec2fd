/*
 * Builds and holds the chat SDK's dependency graph. A builder collects the host NowChat,
 * Application, base URL, branding switch and logger, checks that each was set, and constructs one
 * app-level component whose provider fields create and share the SDK's objects. Providers wrapped
 * in DoubleCheck keep one instance for the component's life; the rest return a new object on every
 * get. ChatActivity, PermissionsActivity and OptionSelectView get subcomponents through a
 * DispatchingAndroidInjector keyed by class, and the chat activity's subcomponent creates fragment
 * subcomponents that read from both its own providers and the app component's. Factories capture
 * provider fields when they are created, so the initialize methods must assign fields in
 * dependency order, and two cycles are closed with DelegateFactory.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.speech.SpeechRecognizer;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatCallback;
import com.zennetec.nowchat.NowChatLogging;
import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.amb.BayeuxClientProvider;
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository;
import com.zennetec.nowchat.helpers.ColorHelper;
import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.NetworkChangeNotifier;
import com.zennetec.nowchat.helpers.TextToSpeechHelper;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.models.ThemeColorsImpl;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.MessageSyncMonitor;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ConversationHistoryTransformer;
import com.zennetec.nowchat.network.ConversationRepository;
import com.zennetec.nowchat.network.GuestSessionInterceptor;
import com.zennetec.nowchat.network.IncomingMessageDispatcher;
import com.zennetec.nowchat.network.MessageDataToConversationItemTransformer;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.network.MessageSyncService;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.network.SessionContext;
import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler;
import com.zennetec.nowchat.network.handlers.RichControlHandler;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler;
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.nowchat.network.handshake.TopicCancel;
import com.zennetec.nowchat.providers.StringProviderImpl;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.ChatRepoImpl;
import com.zennetec.nowchat.repo.ConversationDao;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileOperationRepoImpl;
import com.zennetec.nowchat.repo.FileUploadActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl;
import com.zennetec.nowchat.repo.PlatformRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.zennetec.nowchat.repo.TopicCategoryRepo;
import com.zennetec.nowchat.repo.TopicRepo;
import com.zennetec.nowchat.repo.TopicRepoImpl;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager;
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy;
import com.zennetec.nowchat.ui.menu.ClipboardConversationStringBuilder;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.StreamingResponseTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseTransformer;
import com.zennetec.nowchat.utilities.ClipboardHandler;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.LocationUtils;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster;
import com.squareup.moshi.JsonAdapter;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import app.browser.CookieStore2;
import io.reactivex.rxjava3.core.Scheduler;
import app.browser.OkHttpConfigurer;
import com.squareup.picasso.Cache;
import java.util.Collections;
import com.zennetec.nowchat.ui.ChatActivity_MembersInjector;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import javax.net.SocketFactory;
import kotlin.Pair;
import retrofit2.Retrofit;
import okhttp3.OkHttpClient;
import okhttp3.ConnectionSpec;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.zennetec.nowchat.UnreadMessageCountPoller_Factory;
import com.zennetec.nowchat.amb.AMBClient_Factory;
import com.zennetec.nowchat.amb.BayeuxClientProvider_Factory;
import com.zennetec.nowchat.helpers.ColorHelper_Factory;
import com.zennetec.nowchat.helpers.ColorResolver_Factory;
import com.zennetec.nowchat.helpers.DateFormatUtils_Factory;
import com.zennetec.nowchat.helpers.NetworkChangeHandler_Factory;
import com.zennetec.nowchat.helpers.NetworkChangeNotifier_Factory;
import com.zennetec.nowchat.helpers.RandomUUIDProvider_Factory;
import com.zennetec.nowchat.helpers.ThemeColorSupplier_Factory;
import com.zennetec.nowchat.helpers.UrlUtils_Factory;
import com.zennetec.nowchat.network.AuthManager_Factory;
import com.zennetec.nowchat.network.ChatService_Factory;
import com.zennetec.nowchat.network.ContactSupportManager_Factory;
import com.zennetec.nowchat.network.ConversationHistoryTransformer_Factory;
import com.zennetec.nowchat.network.ConversationRepository_Factory;
import com.zennetec.nowchat.network.GuestSessionInterceptor_Factory;
import com.zennetec.nowchat.network.IncomingMessageDispatcher_Factory;
import com.zennetec.nowchat.network.MessageDataToConversationItemTransformer_Factory;
import com.zennetec.nowchat.network.MessageIdentifier_Factory;
import com.zennetec.nowchat.network.MessageSyncService_Factory;
import com.zennetec.nowchat.network.SystemTopicStarter_Factory;
import com.zennetec.nowchat.network.ThemingManager_Factory;
import com.zennetec.nowchat.network.handlers.AMBAckHandler_Factory;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.RichControlHandler_Factory;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler_Factory;
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler_Factory;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler_Factory;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake_Factory;
import com.zennetec.nowchat.network.handshake.TopicCancel_Factory;
import com.zennetec.nowchat.providers.StringProviderImpl_Factory;
import com.zennetec.nowchat.repo.AuthTokenRepo_Factory;
import com.zennetec.nowchat.repo.ChatRepoImpl_Factory;
import com.zennetec.nowchat.repo.PlatformRepo_Factory;
import com.zennetec.nowchat.repo.StandardSearchResultRepo_Factory;
import com.zennetec.nowchat.repo.StreamingMessageRepo_Factory;
import com.zennetec.nowchat.repo.TopicRepoImpl_Factory;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard_Factory;
import com.zennetec.nowchat.utilities.LocationUtils_Factory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultLocaleFactory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDeviceTimezoneFactory;
import com.squareup.picasso.Picasso;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import com.zennetec.nowchat.NowChat_MembersInjector;
import com.zennetec.nowchat.helpers.TextToSpeechHelper_Factory;
import com.zennetec.nowchat.models.ThemeColorsImpl_Factory;
import com.zennetec.nowchat.network.handshake.Handshake_MembersInjector;
import com.zennetec.nowchat.network.handshake.TopicCancel_MembersInjector;
import com.zennetec.nowchat.repo.FileOperationRepoImpl_Factory;
import com.zennetec.nowchat.repo.FileUploadUIActionRepoImpl_Factory;
import com.zennetec.nowchat.repo.ListPickerRepo_Factory;
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl_Factory;
import com.zennetec.nowchat.repo.TopicCategoryRepoImpl_Factory;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.PermissionsActivity;
import com.zennetec.nowchat.ui.controls.inline.outputCard.SkillCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.SkillCardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager_Factory;
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy_Factory;
import com.zennetec.nowchat.ui.menu.ClipboardConversationStringBuilder_Factory;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager_Factory;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService_Factory;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.StreamingResponseTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseTransformer_Factory;
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.utilities.ClipboardHandler_Factory;
import com.zennetec.nowchat.utilities.LinkLauncher_Factory;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster_Factory;
import dagger.android.AndroidInjector;
import app.theme.ThemeColors;
import kotlin.Pair;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import androidx.fragment.app.FragmentManager;
import com.zennetec.nowchat.helpers.UnreadMessageHelper_Factory;
import com.zennetec.nowchat.network.ChatHistoryListRepository;
import com.zennetec.nowchat.network.ChatHistoryListRepository_Factory;
import com.zennetec.nowchat.network.ChatMessagePublisher;
import com.zennetec.nowchat.network.ChatMessagePublisher_Factory;
import com.zennetec.nowchat.network.ConversationHistory;
import com.zennetec.nowchat.network.ConversationHistory_Factory;
import com.zennetec.nowchat.network.PermissionHelper;
import com.zennetec.nowchat.network.PermissionHelper_Factory;
import com.zennetec.nowchat.ui.InitialLoadingTracker;
import com.zennetec.nowchat.ui.InitialLoadingTracker_Factory;
import com.zennetec.nowchat.ui.SessionStateUIHandler;
import com.zennetec.nowchat.ui.SessionStateUIHandler_Factory;
import com.zennetec.nowchat.ui.TypingIndicatorProvider_Factory;
import com.zennetec.nowchat.ui.UIInteractionHandler_Factory;
import com.zennetec.nowchat.ui.ViewModelDelayQueue_Factory;
import com.zennetec.nowchat.ui.ViewModelTransformer_Factory;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControlFileHandler;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControlFileHandler_Factory;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CarouselViewModel;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CarouselViewModel_Factory;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerViewModel;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerViewModel_Factory;
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel;
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.HtmlTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.LinkTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.LinkTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiLinkTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputTextTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputTextTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.UnfurlingCardTransformer_Factory;
import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.ImageLoader_Factory;
import com.zennetec.nowchat.utilities.MediaUploader;
import com.zennetec.nowchat.utilities.MediaUploader_Factory;
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider;
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel;
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel_Factory;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel_Factory;
import com.zennetec.nowchat.viewmodel.ViewModelFactory_Factory;
import dagger.internal.MapProviderFactory;
import app.permission.PermissionFacade;
import app.permission.PermissionFacade_Factory;
import app.permission.PermissionHelper2;
import app.permission.PermissionHelper2_Factory;
import androidx.fragment.app.Fragment;
import com.zennetec.nowchat.ui.ErrorDialogFragment;
import com.zennetec.nowchat.ui.ErrorDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment_MembersInjector;
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment;
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerListAdapter;
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment;
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment;
import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory_Impl;
import com.zennetec.nowchat.ui.views.ProgressViewProvider_Factory;
import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment;
import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment_MembersInjector;
import com.zennetec.nowchat.utilities.MenuHider;
import com.zennetec.nowchat.ui.ChatFragment;
import com.zennetec.nowchat.ui.ChatHistoryFragment;
import com.zennetec.nowchat.ui.ChatHistoryFragment_MembersInjector;
import com.zennetec.nowchat.ui.ChatScrollHelper;
import com.zennetec.nowchat.ui.ConversationAdapter;
import com.zennetec.nowchat.ui.ConversationUiHelper;
import com.zennetec.nowchat.ui.controls.AnchoredButtonControl;
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl;
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.AllTopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.PromotedTopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebChromeClient;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebViewClient;
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl;
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl;
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.StreamingResponseComposable;
import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment;
import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment_MembersInjector;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.zennetec.nowchat.utilities.WebViewLinkResolver;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin;
import com.zennetec.nowchat.utilities.date.DateFormatter;
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment;
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment_MembersInjector;
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment;
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.ChatFragment_MembersInjector;
import com.zennetec.nowchat.ui.InlineTopicPickerListAdapter;
import com.zennetec.nowchat.ui.KeyboardShownHelper;
import com.zennetec.nowchat.ui.KeyboardShownScrollToBottomHelper;
import com.zennetec.nowchat.ui.NewMessagesViewController;
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.AllTopicsButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.PromotedTopicsButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebChromeClient_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebViewClient_Factory;
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.StreamingResponseComposable_Factory;
import com.zennetec.nowchat.utilities.MarkdownUtils_Factory;
import com.zennetec.nowchat.utilities.WebViewLinkResolver_Factory;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin_Factory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultZoneIdFactory;
import com.zennetec.nowchat.utilities.date.LocaleProvider;
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonsControl;
import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl;
import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.InlineControl;
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl;
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl;
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl;
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl;
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl;
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl_Factory;
import com.zennetec.nowchat.ui.search.StandardSearchResultsFragment;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment;

/**
 * Outer holder for the builder, the app-level component and every subcomponent and factory class
 * below. Callers reach the graph only through builder().
 */
public final class DaggerNowChatComponent {

  /**
   * Private so the holder is never instantiated; every entry goes through the static builder
   * method.
   */
  private DaggerNowChatComponent() {
  }


  /**
   * Returns a fresh Builder on each call. Each builder can build components independently, and
   * each build yields a separate graph with its own scoped instances.
   */
  public static NowChatComponent.Builder builder() {
    return new Builder();
  }


  /**
   * Collects the five constructor inputs before build. Fields stay null until their setter runs,
   * which is how build detects a value that was never supplied.
   */
  private static final class Builder implements NowChatComponent.Builder {
    private NowChat nowChat;

    private Application application;

    private String baseUrl;

    /**
     * Boxed Boolean so that null can mean "never set"; a primitive would default to false and the
     * build check could not tell the difference.
     */
    private Boolean disableServerBranding;

    private NowChatLogging logger;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException right here, so a null application fails at the
      // setter call rather than later inside build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder baseUrl(String baseUrl) {
      // A null base URL is rejected at once. Non-null values, including an empty string, are
      // stored as given; nothing here checks the URL's format.
      this.baseUrl = Preconditions.checkNotNull(baseUrl);
      return this;
    }

    @Override
    public Builder disableServerBranding(boolean disableServerBranding) {
      // The primitive argument is autoboxed, so it is never null and this check always passes;
      // what matters for build is only that the setter was called at least once.
      this.disableServerBranding = Preconditions.checkNotNull(disableServerBranding);
      return this;
    }

    @Override
    public Builder logger(NowChatLogging logger) {
      // Stored as given; the component later hands this exact logger back from provideLogger.
      this.logger = Preconditions.checkNotNull(logger);
      return this;
    }

    @Override
    public Builder nowChat(NowChat nowChat) {
      // Rejects null immediately. The same NowChat object becomes nowChatProvider's fixed instance
      // and is injected into several fragments.
      this.nowChat = Preconditions.checkNotNull(nowChat);
      return this;
    }

    @Override
    public NowChatComponent build() {
      // Each check throws IllegalStateException naming the type whose value was never set. They
      // run in this order, so with both baseUrl and logger unset the error names String, the first
      // one reached.
      Preconditions.checkBuilderRequirement(nowChat, NowChat.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(baseUrl, String.class);
      Preconditions.checkBuilderRequirement(disableServerBranding, Boolean.class);
      Preconditions.checkBuilderRequirement(logger, NowChatLogging.class);
      // Every call constructs a new component, so calling build twice creates two databases, two
      // AMB clients and two of every other scoped object.
      return new NowChatComponentImpl(nowChat, application, baseUrl, disableServerBranding, logger);
    }
  }


  /**
   * App-level component. Scoped providers here live as long as this object; the activity and
   * fragment subcomponents keep a reference to it and read its provider fields directly.
   */
  private static final class NowChatComponentImpl implements NowChatComponent {
    /**
     * Self-reference captured by the anonymous subcomponent-factory providers in initialize, so
     * each created factory points back at this component.
     */
    private final NowChatComponentImpl nowChatComponentImpl = this;

    private Provider<Application> applicationProvider;

    /**
     * Feeds the class-keyed injector map; each get returns a new ChatActivitySubcomponentFactory
     * bound to this component.
     */
    private Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory> optionSelectViewSubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory> permissionsActivitySubcomponentFactoryProvider;

    /**
     * Wraps the builder's base URL. InstanceFactory returns the same string on every get.
     */
    private Provider<String> baseUrlProvider;

    /**
     * The branding switch is kept only inside this provider; the constructor does not store it in
     * a field.
     */
    private Provider<Boolean> disableServerBrandingProvider;

    /**
     * Held directly so fragment injectors can pass it without going through nowChatProvider.
     */
    private final NowChat nowChat;

    private final Application application;

    private final String baseUrl;

    /**
     * Returned as-is by provideLogger; no provider wraps it in this component.
     */
    private final NowChatLogging logger;

    private Provider<NowChat> nowChatProvider;

    private Provider<ClipboardManager> provideClipboardManagerProvider;

    private Provider<ConnectivityManager> provideConnetivityManagerProvider;

    private Provider<ContentResolver> provideContentResolverProvider;

    private Provider<LinkLauncher> linkLauncherProvider;

    private Provider<NowChatCallback> provideNowChatCallbackProvider;

    private Provider<SessionContextDao> provideSessionContextDaoProvider;

    private Provider<SessionContext> provideSessionContextProvider;

    private Provider<String> provideSessionIdProvider;

    private Provider<String> provideChannelIdProvider;

    private Provider<NowChatOperationRepoImpl> nowChatOperationRepoImplProvider;

    /**
     * Interface-typed view of the NowChat operation repo; initialize2 fills it with a DoubleCheck
     * over the implementation provider, so all consumers share one object.
     */
    private Provider<NowChatOperationRepo> bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<Scheduler> provideAmbSchedulerProvider;

    private Provider<MessageIdentifier> messageIdentifierProvider;

    private Provider<OutputCardTransformer> outputCardTransformerProvider;

    private Provider<ListPickerTransformer> listPickerTransformerProvider;

    private Provider<Context> providesContextProvider;

    private Provider<AssetManager> providesAssetManagerProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<QACardNDSOutputCard> qACardNDSOutputCardProvider;

    private Provider<GAIQACardNDSOutputCard> gAIQACardNDSOutputCardProvider;

    private Provider<CatalogCardNDSOutputCard> catalogCardNDSOutputCardProvider;

    private Provider<FallbackOutputCard> fallbackOutputCardProvider;

    /**
     * Maps card template names to output-card objects. Four of the five entries are scoped
     * singletons; the SkillCardNDS entry is rebuilt on every map get.
     */
    private Provider<Map<String, OutputCard>> mapOfStringAndOutputCardProvider;

    private Provider<Boolean> provideLlmModeProvider;

    private Provider<String> provideGuestSessionIdProvider;

    private Provider<String> getAuthorizationHeaderProvider;

    private Provider<Configuration> provideResConfigurationProvider;

    private Provider<MessageSyncService> messageSyncServiceProvider;

    private Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider;

    private Provider<String> provideAuxiluaryChannelIdProvider;

    private Provider<AMBClient> aMBClientProvider;

    private Provider<FeedbackService> feedbackServiceProvider;

    private Provider<ClipboardHandler> clipboardHandlerProvider;

    private Provider<SharedPreferences> provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<StartSessionInformation> provideSessionStartMessageProvider;

    private Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

    private Provider<ConversationDao> provideConversationDaoProvider;

    private Provider<ConversationItemDao> provideConversationItemDaoProvider;

    private Provider<Cache> providePicassoCacheProvider;

    private Provider<com.squareup.picasso.Picasso> provideConfiguredPicassoProvider;

    private Provider<ChatRepoImpl> chatRepoImplProvider;

    private Provider<ChatRepo> bindChatRepoProvider;

    private Provider<OkHttpConfigurer> provideMamOkHttpClientBuilderSetterProvider;

    /**
     * Holds the nine incoming-message handlers combined into one set for the dispatcher.
     */
    private Provider<Set<IncomingMessageHandler>> setOfIncomingMessageHandlerProvider;

    private Provider<TextToSpeechHelper> textToSpeechHelperProvider;

    private Provider<SpeechRecognizer> provideSpeechRecognizerProvider;

    private Provider<ColorHelper> colorHelperProvider;

    private Provider<LongClickMenuManager> longClickMenuManagerProvider;

    private Provider<SessionInformationDao> provideSessionInfoDaoProvider;

    private Provider<ThemeColorsImpl> themeColorsImplProvider;

    private Provider<Map<MessageType, Map<String, Object>>> provideMessageTemplateMapProvider;

    private Provider<TopicCancel> topicCancelProvider;

    private Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider;

    /**
     * Declared as a plain Provider but assigned a DelegateFactory in initialize, which closes the
     * cycle between AuthManager and the poller.
     */
    private Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

    private Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider;

    private Provider<ListPickerRepo> listPickerRepoProvider;

    private Provider<UrlUtils> urlUtilsProvider;

    private Provider<NetworkChangeNotifier> networkChangeNotifierProvider;

    private Provider<StreamingResponseTransformer> streamingResponseTransformerProvider;

    private Provider<ContentExpandedManager> contentExpandedManagerProvider;

    private Provider<ContactSupportManager> contactSupportManagerProvider;

    private Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

    private Provider<ChatService> chatServiceProvider;

    private Provider<Boolean> provideNassLlmModeProvider;

    private Provider<List<ConnectionSpec>> provideConnectionSpecProvider;

    private Provider<ThemeColorSupplier> themeColorSupplierProvider;

    private Provider<ThemingManager> themingManagerProvider;

    private Provider<AuthTokenRepo> authTokenRepoProvider;

    private Provider<GuestSessionInterceptor> guestSessionInterceptorProvider;

    /**
     * Not scoped: each get makes a new OkHttpClientProvider, and the OkHttpClient provider built
     * on top of it is not cached either.
     */
    private Provider<OkHttpClientProvider> okHttpClientProvider;

    private Provider<PlatformService> getPlatformServiceProvider;

    private Provider<PlatformRepo> platformRepoProvider;

    private Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider;

    private Provider<IncomingMessageHandler> provideUnknownRichControlHandlerProvider;

    private Provider<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;

    private Provider<String> provideNassChannelIdProvider;

    private Provider<String> provideNassChannelTypeProvider;

    private Provider<IncomingMessageHandler> provideAMBReflectMessageHandlerProvider;

    private Provider<RichControlHandler> richControlHandlerProvider;

    private Provider<IncomingMessageHandler> provideRichControlMessageHandlerProvider;

    private Provider<SystemTopicStarter> systemTopicStarterProvider;

    private Provider<TopicRepoImpl> topicRepoImplProvider;

    private Provider<TopicRepo> bindTopicRepoProvider;

    private Provider<ConversationRepository> conversationRepositoryProvider;

    private Provider<String> provideConsumerAccountIdProvider;

    private Provider<IncomingMessageHandler> provideLiveAgentMessageHandlerProvider;

    private Provider<SystemErrorHandler> systemErrorHandlerProvider;

    private Provider<IncomingMessageHandler> provideSystemErrorHandlerProvider;

    private Provider<ActionMessageHandler> actionMessageHandlerProvider;

    private Provider<SetTopActionHandler> setTopActionHandlerProvider;

    private Provider<IncomingMessageHandler> provideSetTopActionHandlerProvider;

    private Provider<StreamingMessageHandler> streamingMessageHandlerProvider;

    private Provider<IncomingMessageHandler> provideStreamingMessageHandlerProvider;

    private Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider;

    private Provider<IncomingMessageHandler> provideAuxiliaryMessageHandlerProvider;

    private Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

    private Provider<String> provideDeviceIdProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<DateFormatUtils> dateFormatUtilsProvider;

    private Provider<ConversationHistoryTransformer> conversationHistoryTransformerProvider;

    private Provider<NetworkChangeHandler> networkChangeHandlerProvider;

    private Provider<SocketFactory> provideSocketFactoryProvider;

    private Provider<CookieStore2> provideCookieDirectorProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<IncomingMessageHandler> provideActionMessageHandlerProvider;

    private Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider;

    private Provider<BayeuxClientProvider> bayeuxClientProvider;

    private Provider<Retrofit> getRetrofitProvider;

    private Provider<LocationUtils> locationUtilsProvider;

    /**
     * Message delay expressed as an amount plus its TimeUnit, read from NowChat by the module
     * factory.
     */
    private Provider<Pair<Long, TimeUnit>> provideMessageDelayIntervalProvider;

    private Provider<TopicCategoryRepo> bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<FileUploadActionRepo> providesFileUploadRepoProvider;

    private Provider<FileOperationRepoImpl> fileOperationRepoImplProvider;

    private Provider<FileOperationRepo> bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<FileUploadUIActionRepo> bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<ChatDatabase> getChatRoomDatabaseProvider;

    private Provider<BrandingSettingsDao> provideBrandingSettingsDaoProvider;

    private Provider<StringProviderImpl> stringProviderImplProvider;

    /**
     * Exposes the ThemeColorsImpl as the ThemeColors interface; scoped, so both themeable picker
     * dialogs receive the same object.
     */
    private Provider<ThemeColors> bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<BrandingSettings> provideBrandingSettingsProvider;

    private Provider<ChatAgentStateRepository> provideChatAgentStateRepositoryProvider;

    private Provider<OkHttpClient> getOkHttpClientProvider;

    private Provider<StandardSearchResultRepo> standardSearchResultRepoProvider;

    private Provider<StreamingMessageRepo> streamingMessageRepoProvider;

    private Provider<ClipDataBuilderProxy> clipDataBuilderProxyProvider;

    private Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider;

    private Provider<FeedbackUIHandler> feedbackUIHandlerProvider;

    /**
     * Keeps four of the five inputs as fields for direct use, then runs the two initialize methods
     * that assign every provider field.
     */
    private NowChatComponentImpl(NowChat nowChat, Application application, String baseUrl,
        Boolean disableServerBranding, NowChatLogging logger) {
      this.nowChat = nowChat;
      this.application = application;
      this.logger = logger;
      this.baseUrl = baseUrl;
      // initialize must run first: initialize2 reads providers it sets, such as
      // fallbackOutputCardProvider, themingManagerProvider and chatServiceProvider, and would
      // capture nulls otherwise.
      initialize(nowChat, application, baseUrl, disableServerBranding, logger);
      // Finishes wiring the remaining providers; after this returns, every field used by inject
      // and by the subcomponents is assigned.
      initialize2(nowChat, application, baseUrl, disableServerBranding, logger);

    }

    /**
     * Goes through the scoped ChatRepoImpl provider, so it returns the same repository object that
     * bindChatRepoProvider hands to other classes.
     */
    private ChatRepo chatRepo() {
      return ApplicationModule_BindChatRepoFactory.bindChatRepo(chatRepoImplProvider.get());
    }

    /**
     * Builds the context from the stored application on each call; nothing is cached.
     */
    private Context context() {
      return ChatServiceModule_ProvidesContextFactory.providesContext(application);
    }

    /**
     * Creates a new injector and a new three-entry map on each call. The string-keyed map is
     * empty, so lookups work by class only.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Derives the AssetManager from the stored application each time it is called.
     */
    private AssetManager assetManager() {
      return ApplicationModule_ProvidesAssetManagerFactory.providesAssetManager(application);
    }

    /**
     * Unlike the factory path in initialize, this resolves the cookie director immediately and
     * wraps nowChatProvider in a Lazy, so NowChat is read only on first use. The authorization
     * header and base URL stay providers and are resolved when used.
     */
    private GuestSessionInterceptor guestSessionInterceptor() {
      return new GuestSessionInterceptor(getAuthorizationHeaderProvider, dagger.internal.DoubleCheck.lazy(nowChatProvider), provideCookieDirectorProvider.get(), baseUrlProvider);
    }

    /**
     * Assigns the first group of provider fields. Each factory's create captures the provider
     * objects passed in at that moment, so a field must be assigned before any line that passes it
     * on; moving a line above its dependencies would hand a null provider into the graph.
     */
    private void initialize(final NowChat nowChatParam, final Application application,
        final String baseUrl, final Boolean bool, final NowChatLogging nowChatLogging) {
      // Each get returns a new factory object bound to this component. The factories hold only
      // references, so making one per lookup costs little.
      this.chatActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory get() {
          return new ChatActivitySubcomponentFactory(nowChatComponentImpl);}
      };
      this.permissionsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory get() {
          return new PermissionsActivitySubcomponentFactory(nowChatComponentImpl);}
      };
      this.optionSelectViewSubcomponentFactoryProvider = new Provider<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory get() {
          return new OptionSelectViewSubcomponentFactory(nowChatComponentImpl);}
      };
      // Fixed-value provider: InstanceFactory rejects null and always returns this exact string.
      this.baseUrlProvider = InstanceFactory.create(baseUrl);
      // One AuthTokenRepo per component, shared by the authorization-header provider, the OkHttp
      // client provider and AuthManager, so all of them work from the same token store.
      this.authTokenRepoProvider = DoubleCheck.provider(AuthTokenRepo_Factory.create());
      // Unscoped: each get calls the module factory again with the shared AuthTokenRepo instead of
      // reusing an earlier header value.
      this.getAuthorizationHeaderProvider = NetModule_Companion_GetAuthorizationHeaderFactory.create(authTokenRepoProvider);
      // Fixed provider for the host NowChat; many module factories below read their settings from
      // it.
      this.nowChatProvider = InstanceFactory.create(nowChatParam);
      // Scoped, so HTTP clients, guest interceptors and anything else asking for the cookie
      // director all share one store.
      this.provideCookieDirectorProvider = DoubleCheck.provider(ApplicationModule_ProvideCookieDirectorFactory.create(nowChatProvider));
      this.provideMamOkHttpClientBuilderSetterProvider = DoubleCheck.provider(ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory.create(nowChatProvider));
      // Connection specs are rebuilt from NowChat on every get, since this provider is not cached.
      this.provideConnectionSpecProvider = NetModule_Companion_ProvideConnectionSpecFactory.create(nowChatProvider);
      // Kept in a local variable so the same factory object can be passed to the OkHttp client
      // provider on the next lines and also stored in the field.
      GuestSessionInterceptor_Factory guestSessionInterceptorProviderFactory = GuestSessionInterceptor_Factory.create(getAuthorizationHeaderProvider, nowChatProvider, provideCookieDirectorProvider, baseUrlProvider);
      this.guestSessionInterceptorProvider = guestSessionInterceptorProviderFactory;
      // Takes the header provider, auth repo, cookie store, builder configurer, connection specs
      // and guest interceptor factory. Because none of this chain is scoped, each consumer that
      // asks for a client triggers a new OkHttpClientProvider.
      this.okHttpClientProvider = OkHttpClientProvider_Factory.create(getAuthorizationHeaderProvider, nowChatProvider, authTokenRepoProvider, baseUrlProvider, provideCookieDirectorProvider, provideMamOkHttpClientBuilderSetterProvider, provideConnectionSpecProvider, guestSessionInterceptorProviderFactory);
      this.getOkHttpClientProvider = NetModule_Companion_GetOkHttpClientFactory.create(okHttpClientProvider);
      // Combines Moshi, the base URL and the client provider. Retrofit is not cached, so every
      // PlatformService get builds a new Retrofit on top of a new client chain.
      this.getRetrofitProvider = NetModule_Companion_GetRetrofitFactory.create(NetModule_Companion_GetMoshiFactory.create(), baseUrlProvider, getOkHttpClientProvider);
      this.getPlatformServiceProvider = NetModule_Companion_GetPlatformServiceFactory.create(getRetrofitProvider);
      this.applicationProvider = InstanceFactory.create(application);
      // One SharedPreferences object per component, built from the application on first use.
      this.provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory.create(applicationProvider));
      // Scoped, so the device id is computed once per component from the shared preferences and a
      // random UUID provider; later gets return that first value.
      this.provideDeviceIdProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceIdFactory.create(provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider, RandomUUIDProvider_Factory.create()));
      // Adapter for Map<String, Object> JSON payloads, built on the Moshi instance from NetModule;
      // unscoped, so each get builds the adapter again.
      this.provideMessageJsonAdapterProvider = ChatServiceModule_ProvideMessageJsonAdapterFactory.create(NetModule_Companion_GetMoshiFactory.create());
      this.locationUtilsProvider = LocationUtils_Factory.create(applicationProvider);
      // The NASS LLM flag, channel type and channel id are not cached: each get asks the module
      // factory again using the same NowChat.
      this.provideNassLlmModeProvider = ApplicationModule_ProvideNassLlmModeFactory.create(nowChatProvider);
      this.provideNassChannelTypeProvider = ApplicationModule_ProvideNassChannelTypeFactory.create(nowChatProvider);
      this.provideNassChannelIdProvider = ApplicationModule_ProvideNassChannelIdFactory.create(nowChatProvider);
      // Platform repository wired from the platform service, device id, NowChat, JSON adapter,
      // location helper, base URL and the three NASS values; unscoped.
      this.platformRepoProvider = PlatformRepo_Factory.create(getPlatformServiceProvider, provideDeviceIdProvider, nowChatProvider, provideMessageJsonAdapterProvider, locationUtilsProvider, baseUrlProvider, provideNassLlmModeProvider, provideNassChannelTypeProvider, provideNassChannelIdProvider);
      this.provideConnetivityManagerProvider = ApplicationModule_ProvideConnetivityManagerFactory.create(applicationProvider);
      this.provideSocketFactoryProvider = NetModule_Companion_ProvideSocketFactoryFactory.create(nowChatProvider);
      // Unscoped; its only consumer in this component is the scoped AMB client, which keeps
      // whichever instance it received on first get.
      this.bayeuxClientProvider = BayeuxClientProvider_Factory.create(NetModule_Companion_GetMoshiFactory.create(), baseUrlProvider, okHttpClientProvider, provideConnetivityManagerProvider, provideSocketFactoryProvider);
      this.provideApplicationContextProvider = ApplicationModule_ProvideApplicationContextFactory.create(applicationProvider);
      // One database per component. Every DAO provider below reads from it and is itself scoped,
      // so each DAO is also a single shared object.
      this.getChatRoomDatabaseProvider = DoubleCheck.provider(ChatRepoModule_Companion_GetChatRoomDatabaseFactory.create(provideApplicationContextProvider));
      this.provideSessionContextDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideSessionContextDaoFactory.create(getChatRoomDatabaseProvider));
      this.provideAmbSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideAmbSchedulerFactory.create());
      // Scoped AMB client shared by topic cancel, the live-agent handshake, the contact-support
      // manager and ChatService. It takes its scheduler from the scoped provider on the line
      // above.
      this.aMBClientProvider = DoubleCheck.provider(AMBClient_Factory.create(bayeuxClientProvider, nowChatProvider, provideSessionContextDaoProvider, provideAmbSchedulerProvider));
      this.provideConversationItemDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideConversationItemDaoFactory.create(getChatRoomDatabaseProvider));
      // Each handler uses a pair of providers: the concrete factory, then a module method that
      // exposes it as an IncomingMessageHandler for the handler set.
      this.liveAgentMessageHandlerProvider = LiveAgentMessageHandler_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider);
      this.provideLiveAgentMessageHandlerProvider = ChatServiceModule_ProvideLiveAgentMessageHandlerFactory.create(liveAgentMessageHandlerProvider);
      this.providesAssetManagerProvider = ApplicationModule_ProvidesAssetManagerFactory.create(applicationProvider);
      // Template map from the asset manager and the JSON adapter. It is not cached, so every
      // MessageIdentifier built from this provider computes the map again.
      this.provideMessageTemplateMapProvider = ChatServiceModule_ProvideMessageTemplateMapFactory.create(providesAssetManagerProvider, provideMessageJsonAdapterProvider);
      this.messageIdentifierProvider = MessageIdentifier_Factory.create(provideMessageTemplateMapProvider);
      this.richControlHandlerProvider = RichControlHandler_Factory.create(provideConversationItemDaoProvider, messageIdentifierProvider, provideSessionContextDaoProvider);
      this.provideRichControlMessageHandlerProvider = ChatServiceModule_ProvideRichControlMessageHandlerFactory.create(richControlHandlerProvider);
      this.provideSessionInfoDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideSessionInfoDaoFactory.create(getChatRoomDatabaseProvider));
      // Unscoped, so the start-session information is recomputed from the session-info DAO on
      // every get. The session id, channel id and auxiliary channel id providers derived from it
      // follow the same rule.
      this.provideSessionStartMessageProvider = ChatServiceModule_ProvideSessionStartMessageFactory.create(provideSessionInfoDaoProvider);
      this.provideSessionIdProvider = ChatServiceModule_ProvideSessionIdFactory.create(provideSessionStartMessageProvider);
      this.provideChannelIdProvider = NetModule_Companion_ProvideChannelIdFactory.create(provideSessionStartMessageProvider);
      // TopicCancel receives the session-id and channel-id providers rather than their values, so
      // it reads them when it runs instead of when it is created.
      this.topicCancelProvider = TopicCancel_Factory.create(provideSessionContextDaoProvider, provideSessionIdProvider, aMBClientProvider, provideChannelIdProvider);
      this.provideResourcesProvider = ApplicationModule_ProvideResourcesFactory.create(provideApplicationContextProvider);
      this.startLiveAgentHandshakeProvider = StartLiveAgentHandshake_Factory.create(provideResourcesProvider, aMBClientProvider, provideChannelIdProvider, provideSessionIdProvider, provideSessionContextDaoProvider, messageIdentifierProvider);
      this.provideConversationDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideConversationDaoFactory.create(getChatRoomDatabaseProvider));
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideSessionContextDaoProvider, provideConversationDaoProvider);
      // Uses the default locale and the device time zone from the date-time module's companion
      // factories.
      this.dateFormatUtilsProvider = DateFormatUtils_Factory.create(DateTimeModule_Companion_ProvideDefaultLocaleFactory.create(), DateTimeModule_Companion_ProvideDeviceTimezoneFactory.create());
      // A single agent-state repository shared by the message transformer, the action handler and
      // the chat view model, so all of them see the same state.
      this.provideChatAgentStateRepositoryProvider = DoubleCheck.provider(ChatServiceModule_ProvideChatAgentStateRepositoryFactory.create());
      this.messageDataToConversationItemTransformerProvider = MessageDataToConversationItemTransformer_Factory.create(provideResourcesProvider, messageIdentifierProvider, NetModule_Companion_GetMoshiFactory.create(), dateFormatUtilsProvider, provideSessionContextDaoProvider, provideChatAgentStateRepositoryProvider);
      this.conversationHistoryTransformerProvider = ConversationHistoryTransformer_Factory.create(messageIdentifierProvider, messageDataToConversationItemTransformerProvider);
      // Scoped chat repository. It also receives factories for the current time in milliseconds
      // and for the IO dispatcher.
      this.chatRepoImplProvider = DoubleCheck.provider(ChatRepoImpl_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider, provideSessionInfoDaoProvider, baseUrlProvider, conversationRepositoryProvider, conversationHistoryTransformerProvider, ApplicationModule_ProvideCurrentMillisecondsFactory.create(), ApplicationModule_ProvideIoDispatcherFactory.create()));
      // Unscoped binding over the scoped implementation, so every get still returns the one
      // ChatRepoImpl.
      this.bindChatRepoProvider = ApplicationModule_BindChatRepoFactory.create(chatRepoImplProvider);
      // The system topic starter uses topic cancel, the live-agent handshake and the chat repo; it
      // is shared by the system-error and unknown-rich-control handlers and by the UI interaction
      // handler.
      this.systemTopicStarterProvider = SystemTopicStarter_Factory.create(provideSessionContextDaoProvider, topicCancelProvider, startLiveAgentHandshakeProvider, bindChatRepoProvider);
      this.systemErrorHandlerProvider = SystemErrorHandler_Factory.create(provideSessionContextDaoProvider, systemTopicStarterProvider);
      this.provideSystemErrorHandlerProvider = ChatServiceModule_ProvideSystemErrorHandlerFactory.create(systemErrorHandlerProvider);
      // One streaming repository per component, shared by the streaming handler, the streaming
      // transformer, the chat view model and NowChat's lazy field.
      this.streamingMessageRepoProvider = DoubleCheck.provider(StreamingMessageRepo_Factory.create());
      this.streamingMessageHandlerProvider = StreamingMessageHandler_Factory.create(streamingMessageRepoProvider, provideConversationItemDaoProvider);
      this.provideStreamingMessageHandlerProvider = ChatServiceModule_ProvideStreamingMessageHandlerFactory.create(streamingMessageHandlerProvider);
      this.setTopActionHandlerProvider = SetTopActionHandler_Factory.create(provideSessionContextDaoProvider, NetModule_Companion_GetMoshiFactory.create());
      this.provideSetTopActionHandlerProvider = ChatServiceModule_ProvideSetTopActionHandlerFactory.create(setTopActionHandlerProvider);
      this.unknownRichControlHandlerProvider = UnknownRichControlHandler_Factory.create(provideSessionContextDaoProvider, systemTopicStarterProvider);
      this.provideUnknownRichControlHandlerProvider = ChatServiceModule_ProvideUnknownRichControlHandlerFactory.create(unknownRichControlHandlerProvider);
      // The AMB reflect handler wraps an AMBAckHandler built by its factory; unscoped, so each
      // handler-set get creates a new one.
      this.provideAMBReflectMessageHandlerProvider = ChatServiceModule_ProvideAMBReflectMessageHandlerFactory.create(AMBAckHandler_Factory.create());
      // Scoped so that the action handler in the dispatcher's set is the same object the chat view
      // model receives directly.
      this.actionMessageHandlerProvider = DoubleCheck.provider(ActionMessageHandler_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider, NetModule_Companion_GetMoshiFactory.create(), provideChatAgentStateRepositoryProvider, ApplicationModule_ProvideCurrentMillisecondsFactory.create()));
      this.provideActionMessageHandlerProvider = ChatServiceModule_ProvideActionMessageHandlerFactory.create(actionMessageHandlerProvider);
      this.standardSearchResultRepoProvider = DoubleCheck.provider(StandardSearchResultRepo_Factory.create());
      // Scoped for the same reason: StandardSearchResultsFragment is injected with the same
      // auxiliary handler that sits in the dispatcher's set.
      this.auxiliaryMessageHandlerProvider = DoubleCheck.provider(AuxiliaryMessageHandler_Factory.create(provideMessageJsonAdapterProvider, standardSearchResultRepoProvider));
      this.provideAuxiliaryMessageHandlerProvider = ChatServiceModule_ProvideAuxiliaryMessageHandlerFactory.create(auxiliaryMessageHandlerProvider);
      // Nine individual providers and no collection providers. Every get of the set calls all nine
      // providers, so unscoped handlers are new objects in each set; as a Set it does not promise
      // the order of the addProvider calls.
      this.setOfIncomingMessageHandlerProvider = SetFactory.<IncomingMessageHandler>builder(9, 0).addProvider(provideLiveAgentMessageHandlerProvider).addProvider(provideRichControlMessageHandlerProvider).addProvider(provideSystemErrorHandlerProvider).addProvider(provideStreamingMessageHandlerProvider).addProvider(provideSetTopActionHandlerProvider).addProvider(provideUnknownRichControlHandlerProvider).addProvider(provideAMBReflectMessageHandlerProvider).addProvider(provideActionMessageHandlerProvider).addProvider(provideAuxiliaryMessageHandlerProvider).build();
      // Dispatcher built from the handler set, the message identifier and the session-context DAO.
      // It is unscoped, but the scoped ChatService keeps the instance it received.
      this.incomingMessageDispatcherProvider = IncomingMessageDispatcher_Factory.create(setOfIncomingMessageHandlerProvider, messageIdentifierProvider, provideSessionContextDaoProvider);
      this.provideBrandingSettingsDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory.create(getChatRoomDatabaseProvider));
      this.provideAuxiluaryChannelIdProvider = NetModule_Companion_ProvideAuxiluaryChannelIdFactory.create(provideSessionStartMessageProvider);
      // Color helper over a ColorResolver; neither is cached, so every get of the theming chain's
      // helper builds new objects.
      this.colorHelperProvider = ColorHelper_Factory.create(ColorResolver_Factory.create());
      this.provideBrandingSettingsProvider = ChatServiceModule_ProvideBrandingSettingsFactory.create(provideBrandingSettingsDaoProvider);
      this.stringProviderImplProvider = StringProviderImpl_Factory.create(provideResourcesProvider);
      // Scoped supplier of theme colors, built from the branding settings read through the
      // branding DAO, string resources and the application context.
      this.themeColorSupplierProvider = DoubleCheck.provider(ThemeColorSupplier_Factory.create(provideBrandingSettingsProvider, stringProviderImplProvider, provideApplicationContextProvider));
      // One ThemingManager per component; almost every activity and fragment injector below shares
      // it.
      this.themingManagerProvider = DoubleCheck.provider(ThemingManager_Factory.create(colorHelperProvider, themeColorSupplierProvider));
      // One ContactSupportManager per component, used by ChatService, the chat activity, the
      // contact-support dialog and the chat view model.
      this.contactSupportManagerProvider = DoubleCheck.provider(ContactSupportManager_Factory.create(provideSessionInfoDaoProvider, aMBClientProvider, themingManagerProvider, provideResourcesProvider, provideApplicationContextProvider));
      // Wraps the builder's branding flag; it is read only through this provider, by ChatService.
      this.disableServerBrandingProvider = InstanceFactory.create(bool);
      // AuthManager and the unread message count poller depend on each other; the poller's
      // provider is a delegate that is filled in once its own factory can be built.
      this.unreadMessageCountPollerProvider = new DelegateFactory<>();
      // AuthManager's factory captures the still-empty delegate. Calling get on
      // authManagerProvider before the setDelegate line below would make the delegate throw
      // IllegalStateException.
      this.authManagerProvider = DoubleCheck.provider(AuthManager_Factory.create(authTokenRepoProvider, unreadMessageCountPollerProvider));
      this.unreadMessageCountRepoProvider = UnreadMessageCountRepo_Factory.create(getPlatformServiceProvider, authManagerProvider, nowChatProvider, provideNassLlmModeProvider);
      // Fills the delegate exactly once; a second setDelegate would throw. The poller is scoped,
      // so AuthManager, MessageSyncService and NowChat all share one poller.
      DelegateFactory.setDelegate(unreadMessageCountPollerProvider, DoubleCheck.provider(UnreadMessageCountPoller_Factory.create(unreadMessageCountRepoProvider, ChatServiceModule_ProvideMainThreadHandlerFactory.create())));
      // Unscoped message sync service; ChatService, being scoped, holds the single instance it
      // receives.
      this.messageSyncServiceProvider = MessageSyncService_Factory.create(provideSessionInfoDaoProvider, provideSessionContextDaoProvider, getPlatformServiceProvider, messageDataToConversationItemTransformerProvider, bindChatRepoProvider, unreadMessageCountPollerProvider);
      // One ChatService per component. NowChat, ChatFragment, the network change handler, the chat
      // view model, the message publisher and the LLM-mode provider all reach this same instance.
      this.chatServiceProvider = DoubleCheck.provider(ChatService_Factory.create(platformRepoProvider, aMBClientProvider, incomingMessageDispatcherProvider, provideSessionInfoDaoProvider, provideBrandingSettingsDaoProvider, provideSessionContextDaoProvider, provideChannelIdProvider, provideAuxiluaryChannelIdProvider, contactSupportManagerProvider, disableServerBrandingProvider, bindChatRepoProvider, messageSyncServiceProvider, provideNassLlmModeProvider));
      this.networkChangeNotifierProvider = NetworkChangeNotifier_Factory.create(provideApplicationContextProvider);
      // Scoped handler that joins the network change notifier with ChatService and the
      // session-context DAO.
      this.networkChangeHandlerProvider = DoubleCheck.provider(NetworkChangeHandler_Factory.create(networkChangeNotifierProvider, provideSessionContextDaoProvider, chatServiceProvider));
      this.providePicassoCacheProvider = DoubleCheck.provider(ApplicationModule_ProvidePicassoCacheFactory.create(applicationProvider));
      // Scoped Picasso. It takes an OkHttpClient from the unscoped client provider on first get
      // and keeps it with the scoped cache for the component's life.
      this.provideConfiguredPicassoProvider = DoubleCheck.provider(NetModule_Companion_ProvideConfiguredPicassoFactory.create(provideApplicationContextProvider, getOkHttpClientProvider, providePicassoCacheProvider));
      this.provideConsumerAccountIdProvider = ChatServiceModule_ProvideConsumerAccountIdFactory.create(provideSessionStartMessageProvider);
      // Topic repository from the platform service, consumer account id, device id and NowChat;
      // unscoped, so the account id is read each time a repository is built.
      this.topicRepoImplProvider = TopicRepoImpl_Factory.create(getPlatformServiceProvider, provideConsumerAccountIdProvider, provideDeviceIdProvider, nowChatProvider);
      this.bindTopicRepoProvider = ApplicationModule_BindTopicRepoFactory.create(topicRepoImplProvider);
      // App-level UrlUtils based on the base URL. The chat activity subcomponent builds its own
      // UrlUtils provider rather than reusing this one.
      this.urlUtilsProvider = UrlUtils_Factory.create(baseUrlProvider);
      // The fallback card is scoped because it serves twice: as the DefaultOutputCard map entry
      // and as the explicit fallback given to card controls and transformers.
      this.fallbackOutputCardProvider = DoubleCheck.provider(FallbackOutputCard_Factory.create(provideResourcesProvider));
      this.catalogCardNDSOutputCardProvider = DoubleCheck.provider(CatalogCardNDSOutputCard_Factory.create());
      this.gAIQACardNDSOutputCardProvider = DoubleCheck.provider(GAIQACardNDSOutputCard_Factory.create(themeColorSupplierProvider));
      // The QA card, like the catalog and GAIQA cards above, is scoped; the skill card is the only
      // map entry without a scoped provider.
      this.qACardNDSOutputCardProvider = DoubleCheck.provider(QACardNDSOutputCard_Factory.create());
    }

    /**
     * Second half of the wiring. It reads only fields set earlier, so it must run after
     * initialize; its parameters are not referenced.
     */
    private void initialize2(final NowChat nowChatParam, final Application applicationParam,
        final String sessionId, final Boolean llmMode, final NowChatLogging nowChatLoggingParam) {
      // Five entries keyed by card template name. Each get of this map calls every entry's
      // provider, so the skill card is rebuilt on each get while the other four are shared.
      this.mapOfStringAndOutputCardProvider = MapFactory.<String, OutputCard>builder(5).put("DefaultOutputCard", (Provider) fallbackOutputCardProvider).put("CatalogCardNDS", (Provider) catalogCardNDSOutputCardProvider).put("GAIQACardNDS", (Provider) gAIQACardNDSOutputCardProvider).put("QACardNDS", (Provider) qACardNDSOutputCardProvider).put("SkillCardNDS", (Provider) SkillCardNDSOutputCard_Factory.create()).build();
      this.clipboardConversationStringBuilderProvider = ClipboardConversationStringBuilder_Factory.create(provideConversationItemDaoProvider);
      // Scoped clipboard manager taken from the application context; the clipboard handler built
      // below is not scoped.
      this.provideClipboardManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideClipboardManagerFactory.create(provideApplicationContextProvider));
      this.clipDataBuilderProxyProvider = DoubleCheck.provider(ClipDataBuilderProxy_Factory.create());
      this.clipboardHandlerProvider = ClipboardHandler_Factory.create(provideClipboardManagerProvider, clipDataBuilderProxyProvider);
      this.feedbackServiceProvider = FeedbackService_Factory.create(getPlatformServiceProvider, ApplicationModule_ProvideIoDispatcherFactory.create());
      this.provideGuestSessionIdProvider = ChatServiceModule_ProvideGuestSessionIdFactory.create(provideSessionStartMessageProvider);
      // Scoped feedback UI handler, used by the long-click menu, card controls and the chat
      // activity.
      this.feedbackUIHandlerProvider = DoubleCheck.provider(FeedbackUIHandler_Factory.create(ApplicationModule_ProvideIoDispatcherFactory.create(), feedbackServiceProvider, bindChatRepoProvider, provideGuestSessionIdProvider, provideResourcesProvider, nowChatProvider));
      // One LongClickMenuManager per component; it must exist before the transformers below, which
      // capture its provider.
      this.longClickMenuManagerProvider = DoubleCheck.provider(LongClickMenuManager_Factory.create(clipboardConversationStringBuilderProvider, clipboardHandlerProvider, bindChatRepoProvider, ApplicationModule_ProvideIoDispatcherFactory.create(), feedbackUIHandlerProvider));
      // Scoped synthesized-response transformer; the list picker transformer and the activity's
      // output-text transformer both wrap this single instance.
      this.synthesizedResponseTransformerProvider = DoubleCheck.provider(SynthesizedResponseTransformer_Factory.create(provideMessageJsonAdapterProvider, longClickMenuManagerProvider, standardSearchResultRepoProvider, NetModule_Companion_GetMoshiFactory.create()));
      // Captures the output-card map from this method's first line and the synthesized transformer
      // above, so both must be assigned first.
      this.listPickerTransformerProvider = DoubleCheck.provider(ListPickerTransformer_Factory.create(provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create(), urlUtilsProvider, provideMessageJsonAdapterProvider, mapOfStringAndOutputCardProvider, longClickMenuManagerProvider, synthesizedResponseTransformerProvider));
      this.outputCardTransformerProvider = DoubleCheck.provider(OutputCardTransformer_Factory.create(provideMessageJsonAdapterProvider, mapOfStringAndOutputCardProvider, fallbackOutputCardProvider));
      this.streamingResponseTransformerProvider = DoubleCheck.provider(StreamingResponseTransformer_Factory.create(streamingMessageRepoProvider, provideSessionContextDaoProvider));
      this.provideResConfigurationProvider = ApplicationModule_ProvideResConfigurationFactory.create(provideResourcesProvider);
      // Raw cast lets the implementation's factory serve the interface-typed field; DoubleCheck
      // keeps one category repo per component.
      this.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider((Provider) TopicCategoryRepoImpl_Factory.create());
      // Not cached: each get asks the scoped ChatService again, so the LLM mode follows
      // ChatService's current answer.
      this.provideLlmModeProvider = ApplicationModule_ProvideLlmModeFactory.create(chatServiceProvider);
      this.provideMessageDelayIntervalProvider = NowChatModule_ProvideMessageDelayIntervalFactory.create(nowChatProvider);
      // Speech recognizer provider over the application context; unscoped, so each get asks the
      // module factory again.
      this.provideSpeechRecognizerProvider = ApplicationModule_ProvideSpeechRecognizerFactory.create(provideApplicationContextProvider);
      this.provideContentResolverProvider = DoubleCheck.provider(ApplicationModule_ProvideContentResolverFactory.create(applicationProvider));
      this.listPickerRepoProvider = DoubleCheck.provider(ListPickerRepo_Factory.create());
      // One file-upload UI action repo per component, shared by the UI interaction handler, the
      // file upload control and its file handler.
      this.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider((Provider) FileUploadUIActionRepoImpl_Factory.create());
      this.providesContextProvider = ChatServiceModule_ProvidesContextFactory.create(applicationProvider);
      this.textToSpeechHelperProvider = DoubleCheck.provider(TextToSpeechHelper_Factory.create(providesContextProvider));
      this.providesFileUploadRepoProvider = DoubleCheck.provider(ApplicationModule_ProvidesFileUploadRepoFactory.create());
      this.fileOperationRepoImplProvider = FileOperationRepoImpl_Factory.create(nowChatProvider);
      // Scoped over the implementation factory, so the upload control and its file handler use the
      // same file-operations repo.
      this.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider((Provider) fileOperationRepoImplProvider);
      this.nowChatOperationRepoImplProvider = NowChatOperationRepoImpl_Factory.create(nowChatProvider);
      this.bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider((Provider) nowChatOperationRepoImplProvider);
      this.linkLauncherProvider = DoubleCheck.provider(LinkLauncher_Factory.create(urlUtilsProvider, nowChatProvider));
      this.scrollToBottomBroadcasterProvider = DoubleCheck.provider(ScrollToBottomBroadcaster_Factory.create(ApplicationModule_ProvideDefaultDispatcherFactory.create()));
      this.provideNowChatCallbackProvider = DoubleCheck.provider(ApplicationModule_ProvideNowChatCallbackFactory.create(nowChatProvider));
      this.contentExpandedManagerProvider = DoubleCheck.provider(ContentExpandedManager_Factory.create());
      this.themeColorsImplProvider = ThemeColorsImpl_Factory.create(themingManagerProvider);
      // ThemeColorsImpl over the shared ThemingManager, exposed as the ThemeColors interface and
      // scoped.
      this.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider((Provider) themeColorsImplProvider);
      // Session context provider over the database; unscoped, and handed to the search results
      // fragment as a provider rather than a value.
      this.provideSessionContextProvider = ChatRepoModule_Companion_ProvideSessionContextFactory.create(getChatRoomDatabaseProvider);
    }

    /**
     * Injects the host NowChat. Collaborators passed as Lazy are created on first use, while the
     * database, theme supplier, sync monitor and poller are resolved during this call.
     */
    private NowChat injectNowChat(NowChat chat) {
      NowChat_MembersInjector.injectAndroidInjector(chat, dispatchingAndroidInjectorOfObject());
      // chatServiceProvider is itself a DoubleCheck, which DoubleCheck.lazy returns unchanged, so
      // this Lazy yields the component-wide ChatService.
      NowChat_MembersInjector.injectChatService(chat, DoubleCheck.lazy(chatServiceProvider));
      NowChat_MembersInjector.injectAuthManager(chat, DoubleCheck.lazy(authManagerProvider));
      NowChat_MembersInjector.injectNetworkChangeHandler(chat, DoubleCheck.lazy(networkChangeHandlerProvider));
      // Resolving the database here creates it, if it does not exist yet, while NowChat is being
      // injected.
      NowChat_MembersInjector.injectChatDatabase(chat, getChatRoomDatabaseProvider.get());
      NowChat_MembersInjector.injectMoshi(chat, NetModule_Companion_GetMoshiFactory.getMoshi());
      // messageSyncMonitor() calls chatServiceProvider.get(), so the shared ChatService is created
      // during this injection even though its own field is a Lazy; that Lazy later returns the
      // same instance.
      NowChat_MembersInjector.injectMessageSyncMonitor(chat, messageSyncMonitor());
      // Goes through the poller's delegate, which was filled in the constructor, so the get here
      // succeeds.
      NowChat_MembersInjector.injectUnreadMessageCountPoller(chat, unreadMessageCountPoller());
      NowChat_MembersInjector.injectThemeColorSupplier(chat, themeColorSupplierProvider.get());
      NowChat_MembersInjector.injectStandardSearchResultRepo(chat, DoubleCheck.lazy(standardSearchResultRepoProvider));
      NowChat_MembersInjector.injectStreamingMessageRepo(chat, DoubleCheck.lazy(streamingMessageRepoProvider));
      return chat;
    }

    /**
     * Field injection for a handshake built outside the graph. The channel and session ids are
     * given as providers so the handshake reads their current values when it runs.
     */
    private StartLiveAgentHandshake injectStartLiveAgentHandshake(StartLiveAgentHandshake handshake) {
      Handshake_MembersInjector.injectAmbClient(handshake, aMBClientProvider.get());
      Handshake_MembersInjector.injectChannelIdProvider(handshake, provideChannelIdProvider);
      Handshake_MembersInjector.injectSessionIdProvider(handshake, provideSessionIdProvider);
      Handshake_MembersInjector.injectSessionContextDao(handshake, provideSessionContextDaoProvider.get());
      // Builds a new MessageIdentifier directly, which recomputes the template map, instead of
      // reusing an identifier from messageIdentifierProvider.
      Handshake_MembersInjector.injectMessageIdentifier(handshake, messageIdentifier());
      return handshake;
    }

    /**
     * Field injection for a TopicCancel built elsewhere; it receives the shared DAO and AMB client
     * and the id providers, not id values.
     */
    private TopicCancel injectTopicCancel(TopicCancel topic) {
      TopicCancel_MembersInjector.injectSessionContextDao(topic, provideSessionContextDaoProvider.get());
      TopicCancel_MembersInjector.injectSessionIdProvider(topic, provideSessionIdProvider);
      TopicCancel_MembersInjector.injectAmbClient(topic, aMBClientProvider.get());
      TopicCancel_MembersInjector.injectChannelIdProvider(topic, provideChannelIdProvider);
      return topic;
    }

    /**
     * Same adapter as provideMessageJsonAdapterProvider gives, but built by calling the module
     * method directly with the Moshi instance.
     */
    private JsonAdapter<Map<String, Object>> jsonAdapterOfMapOfStringAndObject() {
      return ChatServiceModule_ProvideMessageJsonAdapterFactory.provideMessageJsonAdapter(NetModule_Companion_GetMoshiFactory.getMoshi());
    }

    /**
     * Calls the module's companion directly with the NowChat provider rather than going through
     * provideConnectionSpecProvider.
     */
    private List<ConnectionSpec> listOfConnectionSpec() {
      return NetModule.Companion.provideConnectionSpec(nowChatProvider);
    }

    /**
     * Three entries, one per class this component can inject without an activity subcomponent; the
     * values are the anonymous factory providers set in initialize.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(3).put(ChatActivity.class, (javax.inject.Provider) chatActivitySubcomponentFactoryProvider).put(PermissionsActivity.class, (javax.inject.Provider) permissionsActivitySubcomponentFactoryProvider).put(OptionSelectView.class, (javax.inject.Provider) optionSelectViewSubcomponentFactoryProvider).build();
    }

    private Map<MessageType, Map<String, Object>> mapOfMessageTypeAndMapOfStringAndObject() {
      // Computes the template map directly from a fresh AssetManager and adapter; nothing caches
      // the result.
      return ChatServiceModule_ProvideMessageTemplateMapFactory.provideMessageTemplateMap(assetManager(), jsonAdapterOfMapOfStringAndObject());
    }

    private Map<String, OutputCard> mapOfStringAndOutputCard() {
      // Instance form of the output-card map: the four scoped cards are shared and a new
      // SkillCardNDSOutputCard is constructed on each call.
      return MapBuilder.<String, OutputCard>newMapBuilder(5).put("DefaultOutputCard", fallbackOutputCardProvider.get()).put("CatalogCardNDS", catalogCardNDSOutputCardProvider.get()).put("GAIQACardNDS", gAIQACardNDSOutputCardProvider.get()).put("QACardNDS", qACardNDSOutputCardProvider.get()).put("SkillCardNDS", new SkillCardNDSOutputCard()).build();
    }

    private Resources resources() {
      // Resolves Resources through the application context on each call.
      return ApplicationModule_ProvideResourcesFactory.provideResources(ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(application));
    }

    private MessageIdentifier messageIdentifier() {
      // New identifier on every call; only the template map comes from a provider.
      return new MessageIdentifier(provideMessageTemplateMapProvider.get());
    }

    private MessageSyncMonitor messageSyncMonitor() {
      // Wraps the single scoped ChatService; a new monitor is built on each call.
      return new MessageSyncMonitor(chatServiceProvider.get());
    }

    private UnreadMessageCountPoller unreadMessageCountPoller() {
      // Returns the one scoped poller through its delegate provider.
      return unreadMessageCountPollerProvider.get();
    }

    @Override
    public void inject(NowChat nowChat) {
      injectNowChat(nowChat);
    }

    @Override
    public Application provideApplication() {
      return application;
    }

    @Override
    public NowChatLogging provideLogger() {
      return logger;
    }
  }


  /**
   * Subcomponent for one ChatActivity. Its unscoped providers build new objects for each request;
   * its scoped ones live as long as this subcomponent, and every fragment subcomponent it creates
   * reads from it.
   */
  private static final class ChatActivitySubcomponentImpl
      implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent {
    /**
     * Parent component, used both for its shared providers and passed on to every fragment
     * factory.
     */
    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * Self-reference that the anonymous fragment-factory providers pass to each created factory.
     */
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl = this;

    /**
     * The activity being injected; several fragment injectors read it directly to supply their
     * FragmentActivity member.
     */
    private final ChatActivity instance;

    private Provider<com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel> topicPickerDialogViewModelProvider;

    private Provider<com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer> topicPickerTransformerProvider;

    private Provider<com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer> textInputTransformerProvider;

    private Provider<com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer> systemErrorTransformerProvider;

    private Provider<com.zennetec.nowchat.helpers.UnreadMessageHelper> unreadMessageHelperProvider;

    private Provider<UrlUtils> urlUtilsProvider;

    private Provider<com.zennetec.nowchat.ui.ViewModelTransformer> viewModelTransformerProvider;

    private Provider<com.zennetec.nowchat.ui.TypingIndicatorProvider> typingIndicatorProvider;

    private Provider<com.zennetec.nowchat.ui.ViewModelDelayQueue> viewModelDelayQueueProvider;

    private Provider<com.zennetec.nowchat.ui.UIInteractionHandler> uIInteractionHandlerProvider;

    private Provider<com.zennetec.nowchat.viewmodel.ViewModelFactory> viewModelFactoryProvider;

    private Provider<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory> themeableDatePickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory> themeableTimePickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory> topicPickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<BooleanTransformer> booleanTransformerProvider;

    private Provider<ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory> categoryTopicPickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatAndroidViewModel> chatAndroidViewModelProvider;

    private Provider<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory> chatClosePromptDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory> chatHistoryFragmentSubcomponentFactoryProvider;

    private Provider<ChatHistoryListRepository> chatHistoryListRepositoryProvider;

    private Provider<ChatMessagePublisher> chatMessagePublisherProvider;

    private Provider<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory> citationsBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory> contactSupportDialogFragmentSubcomponentFactoryProvider;

    private Provider<ConversationHistory> conversationHistoryProvider;

    private Provider<CustomTransformer> customTransformerProvider;

    private Provider<DateTimeTransformer> dateTimeTransformerProvider;

    private Provider<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory> errorDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory> fileTypeSelectionDialogFragmentSubcomponentFactoryProvider;

    private Provider<FileTypeSelectionViewModel> fileTypeSelectionViewModelProvider;

    private Provider<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider;

    private Provider<FileUploadControl> fileUploadControlProvider;

    private Provider<FileUploadTransformer> fileUploadTransformerProvider;

    private Provider<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory> fullScreenCarouselFragmentSubcomponentFactoryProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<ImageOutputTransformer> imageOutputTransformerProvider;

    private Provider<InitialLoadingTracker> initialLoadingTrackerProvider;

    /**
     * Fixed provider over this activity. The fragment manager provider uses it, and ChatFragment's
     * geolocation and web chrome controls also read it.
     */
    private Provider<ChatActivity> instanceProvider;

    private Provider<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory> largeImagePreviewDialogFragmentSubcomponentFactoryProvider;

    private Provider<LinkTransformer> linkTransformerProvider;

    private Provider<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory> listPickerBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<ListPickerViewModel> listPickerViewModelProvider;

    /**
     * Raw Provider holding a map from ViewModel class to ViewModel provider; it is passed only to
     * the ViewModelFactory.
     */
    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Declared as a Provider but assigned a DelegateFactory in initialize, because the multi-part
     * transformer must capture this map before the map can be built.
     */
    private Provider<Map<MessageType, ItemTransformer>> mapOfMessageTypeAndItemTransformerProvider;

    private Provider<MediaUploader> mediaUploaderProvider;

    private Provider<MultiPartTransformer> multiPartTransformerProvider;

    private Provider<OutputTextTransformer> outputTextTransformerProvider;

    private Provider<PermissionFacade> permissionFacadeProvider;

    /**
     * Despite the name, this holds the app.permission PermissionHelper2 used by the chat view
     * model; the network PermissionHelper lives in permissionHelperProvider2.
     */
    private Provider<PermissionHelper2> permissionHelperProvider;

    /**
     * The network-package PermissionHelper, used by the file upload control.
     */
    private Provider<PermissionHelper> permissionHelperProvider2;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<DisplayOrientationProvider> providesOrientationManagerProvider;

    private Provider<SeparatorTransformer> separatorTransformerProvider;

    private Provider<SessionStateUIHandler> sessionStateUIHandlerProvider;

    private Provider<ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory> standardSearchResultsFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory> startNewConversationWarningDialogFragmentSubcomponentFactoryProvider;

    private Provider<SystemActionMessageTransformer> systemActionMessageTransformerProvider;

    private Provider<TableOutputTransformer> tableOutputTransformerProvider;

    /**
     * The activity-level injectors plus every fragment this activity hosts.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Sixteen fragment entries added to the parent's three, matching the expected size of 19.
      // Every call builds a new map, and each fragment factory provider returns a new factory
      // bound to this activity's subcomponent.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(19)
          .put(ChatActivity.class, (javax.inject.Provider) nowChatComponentImpl.chatActivitySubcomponentFactoryProvider)
          .put(PermissionsActivity.class, (javax.inject.Provider) nowChatComponentImpl.permissionsActivitySubcomponentFactoryProvider)
          .put(OptionSelectView.class, (javax.inject.Provider) nowChatComponentImpl.optionSelectViewSubcomponentFactoryProvider)
          .put(ChatFragment.class, (javax.inject.Provider) chatFragmentSubcomponentFactoryProvider)
          .put(ChatHistoryFragment.class, (javax.inject.Provider) chatHistoryFragmentSubcomponentFactoryProvider)
          .put(StartNewConversationWarningDialogFragment.class, (javax.inject.Provider) startNewConversationWarningDialogFragmentSubcomponentFactoryProvider)
          .put(ChatClosePromptDialogFragment.class, (javax.inject.Provider) chatClosePromptDialogFragmentSubcomponentFactoryProvider)
          .put(FileTypeSelectionDialogFragment.class, (javax.inject.Provider) fileTypeSelectionDialogFragmentSubcomponentFactoryProvider)
          .put(ThemeableDatePickerDialogFragment.class, (javax.inject.Provider) themeableDatePickerDialogFragmentSubcomponentFactoryProvider)
          .put(ThemeableTimePickerDialogFragment.class, (javax.inject.Provider) themeableTimePickerDialogFragmentSubcomponentFactoryProvider)
          .put(ErrorDialogFragment.class, (javax.inject.Provider) errorDialogFragmentSubcomponentFactoryProvider)
          .put(LargeImagePreviewDialogFragment.class, (javax.inject.Provider) largeImagePreviewDialogFragmentSubcomponentFactoryProvider)
          .put(CitationsBottomSheetFragment.class, (javax.inject.Provider) citationsBottomSheetFragmentSubcomponentFactoryProvider)
          .put(ListPickerBottomSheetFragment.class, (javax.inject.Provider) listPickerBottomSheetFragmentSubcomponentFactoryProvider)
          .put(ContactSupportDialogFragment.class, (javax.inject.Provider) contactSupportDialogFragmentSubcomponentFactoryProvider)
          .put(StandardSearchResultsFragment.class, (javax.inject.Provider) standardSearchResultsFragmentSubcomponentFactoryProvider)
          .put(CategoryTopicPickerDialogFragment.class, (javax.inject.Provider) categoryTopicPickerDialogFragmentSubcomponentFactoryProvider)
          .put(TopicPickerDialogFragment.class, (javax.inject.Provider) topicPickerDialogFragmentSubcomponentFactoryProvider)
          .put(FullScreenCarouselFragment.class, (javax.inject.Provider) fullScreenCarouselFragmentSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A new DispatchingAndroidInjector per call. Each fragment injector below calls this once,
      // so every fragment gets its own injector backed by the same providers.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private com.zennetec.nowchat.viewmodel.ViewModelFactory viewModelFactory() {
      // ViewModelFactory is not cached here, so each caller, including every fragment injection,
      // receives its own factory instance over the same view-model providers.
      return viewModelFactoryProvider.get();
    }

    private UIInteractionHandler uIInteractionHandler() {
      // Unscoped: each call returns a new UIInteractionHandler, so the activity and each dialog
      // fragment hold separate handler objects that share their scoped dependencies.
      return uIInteractionHandlerProvider.get();
    }

    private ImageLoader imageLoader() {
      // New ImageLoader on each call, all over the shared Picasso, this activity's UrlUtils and
      // the app's Resources.
      return imageLoaderProvider.get();
    }

    private UrlUtils urlUtils() {
      // Uses the activity-level UrlUtils provider, which is unscoped, so each call builds a new
      // UrlUtils from the base URL.
      return urlUtilsProvider.get();
    }

    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    private ChatActivity injectChatActivity(ChatActivity instance) {
      // Gives the activity the injector that knows all sixteen fragment types, so fragments it
      // hosts can be injected through it.
      ChatActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ChatActivity_MembersInjector.injectImageLoader(instance, imageLoader());
      ChatActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      ChatActivity_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ChatActivity_MembersInjector.injectThemeColorSupplier(instance, nowChatComponentImpl.themeColorSupplierProvider.get());
      ChatActivity_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChatProvider.get());
      ChatActivity_MembersInjector.injectUiInteractionHandler(instance, uIInteractionHandler());
      ChatActivity_MembersInjector.injectContactSupportManager(instance, nowChatComponentImpl.contactSupportManagerProvider.get());
      ChatActivity_MembersInjector.injectLongClickMenuManager(instance, nowChatComponentImpl.longClickMenuManagerProvider.get());
      ChatActivity_MembersInjector.injectFeedbackUiHandler(instance, nowChatComponentImpl.feedbackUIHandlerProvider.get());
      // Passes the provider itself, so the activity reads the NASS LLM flag from NowChat each time
      // it asks.
      ChatActivity_MembersInjector.injectNassLlmModeProvider(instance, nowChatComponentImpl.provideNassLlmModeProvider);
      // The streaming handler provider is unscoped, so this is a new handler object, separate from
      // the one inside the dispatcher's handler set.
      ChatActivity_MembersInjector.injectStreamingMessageHandler(instance, nowChatComponentImpl.streamingMessageHandlerProvider.get());
      return instance;
    }

    /**
     * Stores the parent and the activity before initialize, which reads both when wiring
     * activity-level providers.
     */
    private ChatActivitySubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivity activity) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.instance = activity;
      initialize(activity);
    }

    /**
     * Wires providers for this activity. The transformer map is set only after every transformer
     * provider exists, and the ViewModelFactory comes last because it needs all five view-model
     * providers.
     */
    private void initialize(ChatActivity activity) {
      // Each get returns a new fragment factory bound to both the app component and this activity
      // subcomponent; the same pattern repeats for each fragment type below.
      this.chatFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory get() {
          return new ChatFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.chatHistoryFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory get() {
          return new ChatHistoryFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.fileTypeSelectionDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory get() {
          return new FileTypeSelectionDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.themeableDatePickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory get() {
          return new ThemeableDatePickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.themeableTimePickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory get() {
          return new ThemeableTimePickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.largeImagePreviewDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory get() {
          return new LargeImagePreviewDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.listPickerBottomSheetFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory get() {
          return new ListPickerBottomSheetFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.citationsBottomSheetFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory get() {
          return new CitationsBottomSheetFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.contactSupportDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory get() {
          return new ContactSupportDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.fullScreenCarouselFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory get() {
          return new FullScreenCarouselFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.errorDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory get() {
          return new ErrorDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.startNewConversationWarningDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory get() {
          return new StartNewConversationWarningDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.chatClosePromptDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory get() {
          return new ChatClosePromptDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.categoryTopicPickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory get() {
          return new CategoryTopicPickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.topicPickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory get() {
          return new TopicPickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.standardSearchResultsFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory get() {
          return new StandardSearchResultsFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl, ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      // The transformers below are unscoped and each takes the app's Resources provider, most also
      // Moshi, so every transformer-map get creates new instances of them.
      this.topicPickerTransformerProvider = TopicPickerTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.booleanTransformerProvider = BooleanTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.customTransformerProvider = CustomTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.textInputTransformerProvider = TextInputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.systemErrorTransformerProvider = SystemErrorTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // The transformer map is a delegate here because the multi-part transformer depends on it.
      this.multiPartTransformerProvider = MultiPartTransformer_Factory.create(mapOfMessageTypeAndItemTransformerProvider = new DelegateFactory<>(), nowChatComponentImpl.provideResourcesProvider);
      // One DateTimeTransformer provider serves three keys in the map below: date picker,
      // date-time picker and time picker messages.
      this.dateTimeTransformerProvider = DateTimeTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.fileUploadTransformerProvider = FileUploadTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.imageOutputTransformerProvider = ImageOutputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // Wraps the app-level scoped synthesized-response transformer, so all output-text
      // transformers share that one instance.
      this.outputTextTransformerProvider = OutputTextTransformer_Factory.create(nowChatComponentImpl.synthesizedResponseTransformerProvider);
      this.linkTransformerProvider = LinkTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.tableOutputTransformerProvider = TableOutputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.systemActionMessageTransformerProvider = SystemActionMessageTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.separatorTransformerProvider = SeparatorTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // Fills the delegate with 22 entries. Every get of this map calls every entry's provider, so
      // unscoped transformers are rebuilt each time; list-picker, output-card and streaming
      // entries come from the app component and are shared.
      DelegateFactory.setDelegate(mapOfMessageTypeAndItemTransformerProvider, MapFactory.<MessageType, ItemTransformer>builder(22).put(MessageType.TOPIC_PICKER_MESSAGE, (Provider) topicPickerTransformerProvider).put(MessageType.BOOLEAN_CONTROL_MESSAGE, (Provider) booleanTransformerProvider).put(MessageType.CUSTOM_CONTROL_MESSAGE, (Provider) customTransformerProvider).put(MessageType.LIST_PICKER_CONTROL_MESSAGE, (Provider) nowChatComponentImpl.listPickerTransformerProvider).put(MessageType.INPUT_TEXT_CONTROL_MESSAGE, (Provider) textInputTransformerProvider).put(MessageType.SYSTEM_ERROR_CONTROL_MESSAGE, (Provider) systemErrorTransformerProvider).put(MessageType.MULTI_PART_CONTROL_MESSAGE, (Provider) multiPartTransformerProvider).put(MessageType.DATE_PICKER_CONTROL_MESSAGE, (Provider) dateTimeTransformerProvider).put(MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE, (Provider) dateTimeTransformerProvider).put(MessageType.TIME_PICKER_CONTROL_MESSAGE, (Provider) dateTimeTransformerProvider).put(MessageType.FILE_UPLOAD_CONTROL_MESSAGE, (Provider) fileUploadTransformerProvider).put(MessageType.IMAGE_OUTPUT_CONTROL_MESSAGE, (Provider) imageOutputTransformerProvider).put(MessageType.OUTPUT_TEXT_CONTROL_MESSAGE, (Provider) outputTextTransformerProvider).put(MessageType.LINK_CONTROL_MESSAGE, (Provider) linkTransformerProvider).put(MessageType.GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE, (Provider) MultiLinkTransformer_Factory.create()).put(MessageType.OUTPUT_HTML_CONTROL_MESSAGE, (Provider) HtmlTransformer_Factory.create()).put(MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE, (Provider) UnfurlingCardTransformer_Factory.create()).put(MessageType.OUTPUT_TABLE_CONTROL_MESSAGE, (Provider) tableOutputTransformerProvider).put(MessageType.OUTPUT_CARD_CONTROL_MESSAGE, (Provider) nowChatComponentImpl.outputCardTransformerProvider).put(MessageType.SYSTEM, (Provider) systemActionMessageTransformerProvider).put(MessageType.SEPARATOR, (Provider) separatorTransformerProvider).put(MessageType.STREAMING_MESSAGE, (Provider) nowChatComponentImpl.streamingResponseTransformerProvider).build());
      // Scoped to this activity subcomponent: each ChatActivity gets one orientation provider,
      // created from the app's resource configuration.
      this.providesOrientationManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesOrientationManagerFactory.create(nowChatComponentImpl.provideResConfigurationProvider));
      this.unreadMessageHelperProvider = UnreadMessageHelper_Factory.create(nowChatComponentImpl.provideSessionInfoDaoProvider, providesOrientationManagerProvider);
      // Activity-level UrlUtils provider, separate from the app component's; the activity, its
      // fragments and its controls use this one.
      this.urlUtilsProvider = UrlUtils_Factory.create(nowChatComponentImpl.baseUrlProvider);
      // Depends on the transformer map delegate, which is already filled at this point, so asking
      // for a ViewModelTransformer will not hit an empty delegate.
      this.viewModelTransformerProvider = ViewModelTransformer_Factory.create(nowChatComponentImpl.provideSessionInfoDaoProvider, nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.provideResourcesProvider, mapOfMessageTypeAndItemTransformerProvider, unreadMessageHelperProvider, nowChatComponentImpl.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.longClickMenuManagerProvider, urlUtilsProvider);
      this.conversationHistoryProvider = ConversationHistory_Factory.create(nowChatComponentImpl.getPlatformServiceProvider, nowChatComponentImpl.provideConsumerAccountIdProvider, nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.conversationHistoryTransformerProvider, nowChatComponentImpl.bindChatRepoProvider, nowChatComponentImpl.nowChatProvider, nowChatComponentImpl.conversationRepositoryProvider);
      this.chatHistoryListRepositoryProvider = ChatHistoryListRepository_Factory.create(nowChatComponentImpl.getPlatformServiceProvider, nowChatComponentImpl.provideConsumerAccountIdProvider);
      this.typingIndicatorProvider = TypingIndicatorProvider_Factory.create(nowChatComponentImpl.provideLlmModeProvider);
      // Delay queue combining the chat repo, the view-model transformer, session context, both LLM
      // flags, a typing indicator provider and the configured message delay.
      this.viewModelDelayQueueProvider = ViewModelDelayQueue_Factory.create(nowChatComponentImpl.bindChatRepoProvider, viewModelTransformerProvider, nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.provideNassLlmModeProvider, nowChatComponentImpl.provideLlmModeProvider, typingIndicatorProvider, nowChatComponentImpl.provideMessageDelayIntervalProvider);
      // Publisher that takes channel and session ids as providers, so each send reads the current
      // ids.
      this.chatMessagePublisherProvider = ChatMessagePublisher_Factory.create(nowChatComponentImpl.getPlatformServiceProvider, NetModule_Companion_GetMoshiFactory.create(), nowChatComponentImpl.bindChatRepoProvider, nowChatComponentImpl.provideChannelIdProvider, nowChatComponentImpl.provideSessionIdProvider, nowChatComponentImpl.nowChatProvider, nowChatComponentImpl.chatServiceProvider);
      this.mediaUploaderProvider = MediaUploader_Factory.create(nowChatComponentImpl.getOkHttpClientProvider, nowChatComponentImpl.provideContentResolverProvider, NetModule_Companion_GetMoshiFactory.create(), nowChatComponentImpl.baseUrlProvider, nowChatComponentImpl.nowChatProvider);
      // The fragment manager comes from this activity's fixed instance provider, assigned inline
      // so the same provider can be shared with ChatFragment's controls.
      this.provideFragmentManagerProvider = ChatActivityModule_ProvideFragmentManagerFactory.create((Provider) (instanceProvider = InstanceFactory.create(activity)));
      // Unscoped handler that ties together the chat repo, publisher, media uploader, topic
      // starter, ChatService, fragment manager and the list-picker and file-upload UI repos.
      this.uIInteractionHandlerProvider = UIInteractionHandler_Factory.create(nowChatComponentImpl.bindChatRepoProvider, NetModule_Companion_GetMoshiFactory.create(), chatMessagePublisherProvider, nowChatComponentImpl.provideSessionContextDaoProvider, mediaUploaderProvider, nowChatComponentImpl.systemTopicStarterProvider, RandomUUIDProvider_Factory.create(), nowChatComponentImpl.chatServiceProvider, provideFragmentManagerProvider, nowChatComponentImpl.listPickerRepoProvider, nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider);
      // Builds the PermissionFacade provider inline over the app context and wraps it in the
      // PermissionHelper2 factory.
      this.permissionHelperProvider = PermissionHelper2_Factory.create(permissionFacadeProvider = PermissionFacade_Factory.create(nowChatComponentImpl.providesContextProvider));
      this.initialLoadingTrackerProvider = InitialLoadingTracker_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider);
      // Also receives the debug-flag factory from ApplicationModule alongside session context, the
      // loading tracker and resources.
      this.sessionStateUIHandlerProvider = SessionStateUIHandler_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider, initialLoadingTrackerProvider, nowChatComponentImpl.provideResourcesProvider, ApplicationModule_ProvideIsDebugFlagFactory.create());
      // Unscoped; a new chat view model is built each time the ViewModelFactory asks this
      // provider, and the factory's own caching policy decides how often that is.
      this.chatAndroidViewModelProvider = ChatAndroidViewModel_Factory.create(nowChatComponentImpl.bindChatRepoProvider, nowChatComponentImpl.bindTopicRepoProvider, viewModelTransformerProvider, nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.nowChatProvider, conversationHistoryProvider, chatHistoryListRepositoryProvider, viewModelDelayQueueProvider, nowChatComponentImpl.provideSpeechRecognizerProvider, nowChatComponentImpl.chatServiceProvider, uIInteractionHandlerProvider, nowChatComponentImpl.contactSupportManagerProvider, nowChatComponentImpl.provideChatAgentStateRepositoryProvider, permissionHelperProvider, nowChatComponentImpl.textToSpeechHelperProvider, nowChatComponentImpl.listPickerRepoProvider, nowChatComponentImpl.provideNassLlmModeProvider, nowChatComponentImpl.actionMessageHandlerProvider, nowChatComponentImpl.provideSessionInfoDaoProvider, nowChatComponentImpl.networkChangeHandlerProvider, sessionStateUIHandlerProvider, nowChatComponentImpl.providesFileUploadRepoProvider, nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.unreadMessageCountRepoProvider, nowChatComponentImpl.standardSearchResultRepoProvider, nowChatComponentImpl.streamingMessageRepoProvider);
      this.permissionHelperProvider2 = PermissionHelper_Factory.create(nowChatComponentImpl.provideApplicationContextProvider);
      // File handler over the application, the shared file-operations repo and the shared
      // file-upload UI action repo.
      this.fileUploadControlFileHandlerProvider = FileUploadControlFileHandler_Factory.create(nowChatComponentImpl.applicationProvider, nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider);
      // Assigns fileUploadControlProvider inline; ChatFragment's inline-control map reads that
      // field, so this line must run before any ChatFragment subcomponent initializes.
      this.fileTypeSelectionViewModelProvider = FileTypeSelectionViewModel_Factory.create(fileUploadControlProvider = FileUploadControl_Factory.create(uIInteractionHandlerProvider, permissionHelperProvider2, nowChatComponentImpl.providesFileUploadRepoProvider, nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider, fileUploadControlFileHandlerProvider));
      this.listPickerViewModelProvider = ListPickerViewModel_Factory.create(nowChatComponentImpl.listPickerRepoProvider, nowChatComponentImpl.getPlatformServiceProvider, ApplicationModule_ProvideIoDispatcherFactory.create());
      // Topic picker view model backed by the app-wide scoped topic category repo.
      this.topicPickerDialogViewModelProvider = TopicPickerDialogViewModel_Factory.create(nowChatComponentImpl.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider);
      this.imageLoaderProvider = ImageLoader_Factory.create(nowChatComponentImpl.provideConfiguredPicassoProvider, urlUtilsProvider, nowChatComponentImpl.provideResourcesProvider);
      // The map values are providers, not instances, so no view model is constructed until a
      // provider in the map is asked for one; five classes are registered.
      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(ChatAndroidViewModel.class, (Provider) chatAndroidViewModelProvider).put(FileTypeSelectionViewModel.class, (Provider) fileTypeSelectionViewModelProvider).put(ListPickerViewModel.class, (Provider) listPickerViewModelProvider).put(TopicPickerDialogViewModel.class, (Provider) topicPickerDialogViewModelProvider).put(CarouselViewModel.class, (Provider) CarouselViewModel_Factory.create()).build());
    }
  }


  /**
   * Injects the category topic picker dialog from the activity's injector, handler and factory
   * plus the app's theming manager.
   */
  private static final class CategoryTopicPickerDialogFragmentSubcomponentImpl
      implements ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored; injection needs only the two parent components.
     */
    private CategoryTopicPickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, CategoryTopicPickerDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(CategoryTopicPickerDialogFragment fragment) {
      injectCategoryTopicPickerDialogFragment(fragment);
    }

    private CategoryTopicPickerDialogFragment injectCategoryTopicPickerDialogFragment(
        CategoryTopicPickerDialogFragment fragment) {
      // Supplies the activity-level injector so child fragments of this dialog can be injected
      // too.
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // A new adapter with no dependencies is created for every injection.
      CategoryTopicPickerDialogFragment_MembersInjector.injectTopicPickerListAdapter(fragment,
          new CategoryTopicPickerListAdapter());
      CategoryTopicPickerDialogFragment_MembersInjector.injectThemingManager(fragment,
          nowChatComponentImpl.themingManagerProvider.get());
      // Fresh UIInteractionHandler, separate from the activity's own instance.
      CategoryTopicPickerDialogFragment_MembersInjector.injectUiInteractionHandler(fragment,
          chatActivitySubcomponentImpl.uIInteractionHandler());
      // Fresh ViewModelFactory over the activity's view-model providers.
      CategoryTopicPickerDialogFragment_MembersInjector.injectViewModelFactory(fragment,
          chatActivitySubcomponentImpl.viewModelFactory());
      return fragment;
    }
  }


  /**
   * Injects the chat-close prompt dialog with a new interaction handler, the shared theming
   * manager and the host NowChat.
   */
  private static final class ChatClosePromptDialogFragmentSubcomponentImpl
      implements ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent {
    private final ChatClosePromptDialogFragmentSubcomponentImpl chatClosePromptDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Keeps only the parents; the fragment is supplied again to inject.
     */
    private ChatClosePromptDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatClosePromptDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChatClosePromptDialogFragment fragment) {
      injectChatClosePromptDialogFragment(fragment);
    }

    private ChatClosePromptDialogFragment injectChatClosePromptDialogFragment(ChatClosePromptDialogFragment fragment) {
      // Android injector for any fragments this dialog itself hosts.
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ChatClosePromptDialogFragment_MembersInjector.injectUiInteractionHandler(fragment,
          chatActivitySubcomponentImpl.uIInteractionHandler());
      ChatClosePromptDialogFragment_MembersInjector.injectThemingManager(fragment,
          nowChatComponentImpl.themingManagerProvider.get());
      // Reads the parent's stored NowChat field directly instead of going through nowChatProvider.
      ChatClosePromptDialogFragment_MembersInjector.injectNowChat(fragment, nowChatComponentImpl.nowChat);
      return fragment;
    }
  }


  /**
   * Injects the start-new-conversation warning dialog with the same three members as the
   * chat-close prompt.
   */
  private static final class StartNewConversationWarningDialogFragmentSubcomponentImpl
      implements ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent {
    private final StartNewConversationWarningDialogFragmentSubcomponentImpl startNewConversationWarningDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Stores only the parents; the fragment passed to the constructor is not kept.
     */
    private StartNewConversationWarningDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        StartNewConversationWarningDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(StartNewConversationWarningDialogFragment fragment) {
      injectStartNewConversationWarningDialogFragment(fragment);
    }

    private StartNewConversationWarningDialogFragment injectStartNewConversationWarningDialogFragment(
        StartNewConversationWarningDialogFragment fragment) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      StartNewConversationWarningDialogFragment_MembersInjector.injectUiInteractionHandler(fragment,
          chatActivitySubcomponentImpl.uIInteractionHandler());
      StartNewConversationWarningDialogFragment_MembersInjector.injectThemingManager(fragment,
          nowChatComponentImpl.themingManagerProvider.get());
      // Same host NowChat object the builder received, read from the parent's field.
      StartNewConversationWarningDialogFragment_MembersInjector.injectNowChat(fragment,
          nowChatComponentImpl.nowChat);
      return fragment;
    }
  }


  /**
   * Injects the error dialog with the shared theming manager and a new interaction handler.
   */
  private static final class ErrorDialogFragmentSubcomponentImpl
      implements ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent {
    private final ErrorDialogFragmentSubcomponentImpl errorDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * The fragment argument is ignored; only parent references are kept.
     */
    private ErrorDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ErrorDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(ErrorDialogFragment fragment) {
      injectErrorDialogFragment(fragment);
    }

    private ErrorDialogFragment injectErrorDialogFragment(ErrorDialogFragment fragment) {
      // Every injected dialog of this kind gets its own dispatching injector built from the
      // activity's map.
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ErrorDialogFragment_MembersInjector.injectThemingManager(fragment,
          nowChatComponentImpl.themingManagerProvider.get());
      ErrorDialogFragment_MembersInjector.injectUiInteractionHandler(fragment,
          chatActivitySubcomponentImpl.uIInteractionHandler());
      return fragment;
    }
  }


  /**
   * Subcomponent for the full-screen carousel. It is the only fragment subcomponent in this
   * component that scopes a BottomSheetLauncher to its own fragment.
   */
  private static final class FullScreenCarouselFragmentSubcomponentImpl
      implements ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent {
    /**
     * Scoped to this subcomponent, so the carousel control built for this fragment always uses the
     * same launcher.
     */
    private Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

    private Provider<FullScreenCarouselFragment> instanceProvider;

    private Provider<Fragment> provideFragmentProvider;

    private final FullScreenCarouselFragmentSubcomponentImpl fullScreenCarouselFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Unlike the simpler dialog subcomponents, this one needs the fragment during construction to
     * wire its own fragment-level providers.
     */
    private FullScreenCarouselFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, FullScreenCarouselFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
      // Runs before inject so bottomSheetLauncherProvider is set when cardCarouselInlineControl
      // asks for it.
      initialize(fragment);
    }

    @Override
    public void inject(FullScreenCarouselFragment fragment) {
      injectFullScreenCarouselFragment(fragment);
    }

    /**
     * Builds the carousel control directly from instances rather than through
     * CardCarouselInlineControl_Factory.
     */
    private CardCarouselInlineControl cardCarouselInlineControl() {
      // Uses the instance output-card map, so a new skill card is created per control, plus a
      // fresh handler, UrlUtils and ViewModelFactory from the activity.
      return new CardCarouselInlineControl(nowChatComponentImpl.mapOfStringAndOutputCard(),
          nowChatComponentImpl.fallbackOutputCardProvider.get(),
          chatActivitySubcomponentImpl.uIInteractionHandler(),
          nowChatComponentImpl.themeColorSupplierProvider.get(),
          nowChatComponentImpl.provideConfiguredPicassoProvider.get(),
          chatActivitySubcomponentImpl.urlUtils(),
          nowChatComponentImpl.linkLauncherProvider.get(),
          nowChatComponentImpl.longClickMenuManagerProvider.get(),
          bottomSheetLauncherProvider.get(), chatActivitySubcomponentImpl.viewModelFactory(),
          nowChatComponentImpl.feedbackUIHandlerProvider.get());
    }

    // The bottom sheet launcher is scoped to this fragment instance.
    private void initialize(FullScreenCarouselFragment fragment) {
      // Fixed provider over this fragment, cached by DoubleCheck and exposed as a plain Fragment
      // binding for the launcher.
      provideFragmentProvider = dagger.internal.DoubleCheck.provider((Provider) (instanceProvider = InstanceFactory.create(fragment)));
      // Launcher over Moshi and this fragment; DoubleCheck makes it one launcher per subcomponent.
      bottomSheetLauncherProvider = dagger.internal.DoubleCheck.provider(BottomSheetLauncher_Factory.create(
          NetModule_Companion_GetMoshiFactory.create(), provideFragmentProvider));
    }

    /**
     * Injects nine members. The carousel control and menu hider are new objects, while Picasso,
     * theme colors and the long-click manager are app-wide shared instances.
     */
    private FullScreenCarouselFragment injectFullScreenCarouselFragment(FullScreenCarouselFragment fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      FullScreenCarouselFragment_MembersInjector.injectViewModelFactory(fragment,
          chatActivitySubcomponentImpl.viewModelFactory());
      FullScreenCarouselFragment_MembersInjector.injectThemeColorSupplier(fragment,
          nowChatComponentImpl.themeColorSupplierProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectPicasso(fragment,
          nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectUrlUtils(fragment, chatActivitySubcomponentImpl.urlUtils());
      FullScreenCarouselFragment_MembersInjector.injectLongClickMenuManager(fragment,
          nowChatComponentImpl.longClickMenuManagerProvider.get());
      // A new carousel control per injection, holding this fragment's scoped launcher.
      FullScreenCarouselFragment_MembersInjector.injectCardCarouselInlineControl(fragment,
          cardCarouselInlineControl());
      // MenuHider gets yet another ViewModelFactory instance, separate from the one injected two
      // lines earlier.
      FullScreenCarouselFragment_MembersInjector.injectMenuHider(fragment, menuHider());
      return fragment;
    }

    /**
     * A new MenuHider per call, built over a new ViewModelFactory from the activity subcomponent.
     */
    private MenuHider menuHider() {
      return new MenuHider(chatActivitySubcomponentImpl.viewModelFactory());
    }
  }


  /**
   * Injects the contact-support dialog; it receives the activity itself as its FragmentActivity
   * plus the shared contact-support manager.
   */
  private static final class ContactSupportDialogFragmentSubcomponentImpl
      implements ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent {
    private final ContactSupportDialogFragmentSubcomponentImpl contactSupportDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Stores the parents only; the fragment is not kept.
     */
    private ContactSupportDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ContactSupportDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(ContactSupportDialogFragment fragment) {
      injectContactSupportDialogFragment(fragment);
    }

    /**
     * Sets five members and, unlike most fragment injectors in this component, no dispatching
     * Android injector.
     */
    private ContactSupportDialogFragment injectContactSupportDialogFragment(ContactSupportDialogFragment fragment) {
      ContactSupportDialogFragment_MembersInjector.injectViewModelFactory(fragment,
          chatActivitySubcomponentImpl.viewModelFactory());
      // The exact ChatActivity this subcomponent was created for, not a lookup from a provider.
      ContactSupportDialogFragment_MembersInjector.injectFragmentActivity(fragment,
          chatActivitySubcomponentImpl.instance);
      ContactSupportDialogFragment_MembersInjector.injectUiInteractionHandler(fragment,
          chatActivitySubcomponentImpl.uIInteractionHandler());
      ContactSupportDialogFragment_MembersInjector.injectThemingManager(fragment,
          nowChatComponentImpl.themingManagerProvider.get());
      ContactSupportDialogFragment_MembersInjector.injectContactSupportManager(fragment,
          nowChatComponentImpl.contactSupportManagerProvider.get());
      return fragment;
    }
  }


  /**
   * Injects the citations bottom sheet with the link launcher, theme colors, Picasso, UrlUtils and
   * Moshi.
   */
  private static final class CitationsBottomSheetFragmentSubcomponentImpl
      implements ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent {
    private final CitationsBottomSheetFragmentSubcomponentImpl citationsBottomSheetFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Keeps the parents; the fragment parameter is unused after construction.
     */
    private CitationsBottomSheetFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, CitationsBottomSheetFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(CitationsBottomSheetFragment fragment) {
      injectCitationsBottomSheetFragment(fragment);
    }

    /**
     * Gives the sheet an Android injector from the activity's map before setting its own members.
     */
    private CitationsBottomSheetFragment injectCitationsBottomSheetFragment(CitationsBottomSheetFragment fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CitationsBottomSheetFragment_MembersInjector.injectLinkLauncher(fragment,
          nowChatComponentImpl.linkLauncherProvider.get());
      // The member is named theme colors but receives the scoped ThemeColorSupplier instance.
      CitationsBottomSheetFragment_MembersInjector.injectThemeColors(fragment,
          nowChatComponentImpl.themeColorSupplierProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectPicasso(fragment,
          nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectUrlUtils(fragment,
          chatActivitySubcomponentImpl.urlUtils());
      // Reads Moshi through NetModule's static getter rather than a provider field.
      CitationsBottomSheetFragment_MembersInjector.injectMoshi(fragment,
          NetModule_Companion_GetMoshiFactory.getMoshi());
      return fragment;
    }
  }


  /**
   * Subcomponent for the list-picker bottom sheet. It builds its own progress-view factory chain
   * over the app's callback and theming providers.
   */
  private static final class ListPickerBottomSheetFragmentSubcomponentImpl
      implements ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent {
    /**
     * Provider of the assisted progress-view factory set up in initialize.
     */
    private Provider<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    /**
     * Underlying progress-view factory kept as a field; the assisted factory provider wraps it.
     */
    private ProgressViewProvider_Factory progressViewProvider;

    private final ListPickerBottomSheetFragmentSubcomponentImpl listPickerBottomSheetFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Calls initialize so the progress-view factory provider exists before any injection.
     */
    private ListPickerBottomSheetFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ListPickerBottomSheetFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
      // Must precede inject; injectListPickerBottomSheetFragment reads
      // progressViewBuilderFactoryProvider.
      initialize(fragment);
    }

    @Override
    public void inject(ListPickerBottomSheetFragment fragment) {
      injectListPickerBottomSheetFragment(fragment);
    }

    // Assisted factory for progress views, backed by the chat callback and theming providers.
    private void initialize(ListPickerBottomSheetFragment fragment) {
      // Creates the progress-view factory and its assisted wrapper in one expression; both stay
      // fixed for this subcomponent.
      progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.createFactoryProvider(
          progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider,
              nowChatComponentImpl.themingManagerProvider));
    }

    /**
     * Sets five members and no dispatching Android injector; the list-picker repo is the app-wide
     * scoped instance, so this sheet shares selection state storage with the rest of the chat.
     */
    private ListPickerBottomSheetFragment injectListPickerBottomSheetFragment(ListPickerBottomSheetFragment fragment) {
      ListPickerBottomSheetFragment_MembersInjector.injectViewModelFactory(fragment,
          chatActivitySubcomponentImpl.viewModelFactory());
      ListPickerBottomSheetFragment_MembersInjector.injectThemingManager(fragment,
          nowChatComponentImpl.themingManagerProvider.get());
      ListPickerBottomSheetFragment_MembersInjector.injectListPickerRepo(fragment,
          nowChatComponentImpl.listPickerRepoProvider.get());
      ListPickerBottomSheetFragment_MembersInjector.injectMoshi(fragment,
          NetModule_Companion_GetMoshiFactory.getMoshi());
      // Takes the assisted factory from the provider built in initialize.
      ListPickerBottomSheetFragment_MembersInjector.injectProgressViewFactory(fragment,
          progressViewBuilderFactoryProvider.get());
      return fragment;
    }
  }


  /**
   * Injects the large image preview dialog with a new ImageLoader and the shared theming manager.
   */
  private static final class LargeImagePreviewDialogFragmentSubcomponentImpl
      implements ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent {
    private final LargeImagePreviewDialogFragmentSubcomponentImpl largeImagePreviewDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Holds the parents; the dialog instance is passed again to inject.
     */
    private LargeImagePreviewDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, LargeImagePreviewDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(LargeImagePreviewDialogFragment fragment) {
      injectLargeImagePreviewDialogFragment(fragment);
    }

    /**
     * Sets the Android injector first, then two members.
     */
    private LargeImagePreviewDialogFragment injectLargeImagePreviewDialogFragment(
        LargeImagePreviewDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // New ImageLoader from the activity subcomponent, backed by the app's scoped Picasso.
      LargeImagePreviewDialogFragment_MembersInjector.injectImageLoader(instance, chatActivitySubcomponentImpl.imageLoader());
      LargeImagePreviewDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      return instance;
    }
  }


  /**
   * Injects the themeable time picker dialog; its only own member is the shared ThemeColors.
   */
  private static final class ThemeableTimePickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent {
    private final ThemeableTimePickerDialogFragmentSubcomponentImpl themeableTimePickerDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored.
     */
    private ThemeableTimePickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ThemeableTimePickerDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(ThemeableTimePickerDialogFragment fragment) {
      injectThemeableTimePickerDialogFragment(fragment);
    }

    /**
     * Uses the DialogFragment injector variant, unlike the AppCompat dialog injector used by the
     * chat dialogs.
     */
    private ThemeableTimePickerDialogFragment injectThemeableTimePickerDialogFragment(ThemeableTimePickerDialogFragment instance) {
      dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Scoped ThemeColors binding, so both picker dialogs and any later injections share one
      // ThemeColorsImpl.
      ThemeableTimePickerDialogFragment_MembersInjector.injectThemeColors(instance, nowChatComponentImpl.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider.get());
      return instance;
    }
  }


  /**
   * Injects the themeable date picker dialog the same way as the time picker.
   */
  private static final class ThemeableDatePickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent {
    private final ThemeableDatePickerDialogFragmentSubcomponentImpl themeableDatePickerDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Stores only the parent and activity subcomponents.
     */
    private ThemeableDatePickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ThemeableDatePickerDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(ThemeableDatePickerDialogFragment fragment) {
      injectThemeableDatePickerDialogFragment(fragment);
    }

    /**
     * Android injector from the activity's map, then the theme colors member.
     */
    private ThemeableDatePickerDialogFragment injectThemeableDatePickerDialogFragment(ThemeableDatePickerDialogFragment instance) {
      dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Same ThemeColors instance the time picker receives.
      ThemeableDatePickerDialogFragment_MembersInjector.injectThemeColors(instance, nowChatComponentImpl.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider.get());
      return instance;
    }
  }


  /**
   * Injects the file-type selection dialog with a ViewModelFactory and the theming manager.
   */
  private static final class FileTypeSelectionDialogFragmentSubcomponentImpl implements ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent {
    private final FileTypeSelectionDialogFragmentSubcomponentImpl fileTypeSelectionDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Parents only; the fragment parameter is not kept.
     */
    private FileTypeSelectionDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, FileTypeSelectionDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(FileTypeSelectionDialogFragment fragment) {
      injectFileTypeSelectionDialogFragment(fragment);
    }

    /**
     * Sets the AppCompat dialog injector, then two members.
     */
    private FileTypeSelectionDialogFragment injectFileTypeSelectionDialogFragment(
        FileTypeSelectionDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The factory can create FileTypeSelectionViewModel, which wraps a new FileUploadControl per
      // provider get.
      FileTypeSelectionDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      FileTypeSelectionDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      return instance;
    }
  }


  /**
   * Injects the chat history fragment with theming, a ViewModelFactory, NowChat, the hosting
   * activity and a menu hider.
   */
  private static final class ChatHistoryFragmentSubcomponentImpl implements ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent {
    private final ChatHistoryFragmentSubcomponentImpl chatHistoryFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Stores the parents; the fragment passed here is not used.
     */
    private ChatHistoryFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatHistoryFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(ChatHistoryFragment fragment) {
      injectChatHistoryFragment(fragment);
    }

    /**
     * Uses the support DaggerFragment injector variant because this is a plain fragment, not a
     * dialog.
     */
    private ChatHistoryFragment injectChatHistoryFragment(ChatHistoryFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ChatHistoryFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ChatHistoryFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      ChatHistoryFragment_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
      // The activity instance this activity subcomponent was created with.
      ChatHistoryFragment_MembersInjector.injectFragmentActivity(instance, chatActivitySubcomponentImpl.instance);
      // New MenuHider with its own ViewModelFactory, distinct from the factory injected two lines
      // above.
      ChatHistoryFragment_MembersInjector.injectMenuHider(instance, menuHider());
      return instance;
    }

    /**
     * Builds a MenuHider per call over a fresh ViewModelFactory from the activity.
     */
    private MenuHider menuHider() {
      return new MenuHider(chatActivitySubcomponentImpl.viewModelFactory());
    }
  }


  /**
   * Subcomponent for the main chat fragment. It owns providers for every inline control the
   * conversation adapter can create, and a fragment-scoped bottom sheet launcher.
   */
  private static final class ChatFragmentSubcomponentImpl implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent {
    private final ChatFragmentSubcomponentImpl chatFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Inline control providers from here down are unscoped unless noted, so each adapter request
     * makes a new control.
     */
    private Provider<AllTopicsButtonControl> allTopicsButtonControlProvider;

    private Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

    private Provider<CardCarouselInlineControl> cardCarouselInlineControlProvider;

    private Provider<ClientMessageInlineControl> clientMessageInlineControlProvider;

    private Provider<DatePickerControl> datePickerControlProvider;

    private Provider<DateTimePickerControl> dateTimePickerControlProvider;

    private Provider<GeolocationCustomControl> geolocationCustomControlProvider;

    private Provider<ImageOutputControl> imageOutputControlProvider;

    private Provider<ImageResponseControl> imageResponseControlProvider;

    private Provider<LinkInlineControl> linkInlineControlProvider;

    private Provider<LlmTypingIndicatorControl> llmTypingIndicatorControlProvider;

    private Provider<LoadingIndicatorControl> loadingIndicatorControlProvider;

    private Provider<MoreMultipartInlineControl> moreMultipartInlineControlProvider;

    private Provider<MultiLinkInlineControl> multiLinkInlineControlProvider;

    private Provider<OutputCardControl> outputCardControlProvider;

    private Provider<OutputHtmlInlineCardControl> outputHtmlInlineCardControlProvider;

    private Provider<OutputHtmlInlineControl> outputHtmlInlineControlProvider;

    private Provider<OutputHtmlWebChromeClient> outputHtmlWebChromeClientProvider;

    private Provider<OutputHtmlWebViewClient> outputHtmlWebViewClientProvider;

    private Provider<PictureCarouselInlineControl> pictureCarouselInlineControlProvider;

    private Provider<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    /**
     * Progress-view factory kept so the assisted factory provider can wrap it.
     */
    private ProgressViewProvider_Factory progressViewProvider;

    private Provider<PromotedTopicsButtonControl> promotedTopicsButtonControlProvider;

    /**
     * Fixed provider over this fragment, exposed as a plain Fragment for the bottom sheet
     * launcher.
     */
    private Provider<Fragment> provideFragmentProvider;

    private Provider<ServerMessageInlineControl> serverMessageInlineControlProvider;

    private Provider<SkipQuestionButtonControl> skipQuestionButtonControlProvider;

    private Provider<StreamingResponseComposable> streamingResponseComposableProvider;

    private Provider<SynthesizedResponseInlineControl> synthesizedResponseInlineControlProvider;

    private Provider<TimePickerControl> timePickerControlProvider;

    private Provider<TypingIndicatorControl> typingIndicatorControlProvider;

    private Provider<WaitingForAgentControl> waitingForAgentControlProvider;

    private Provider<MarkdownUtils> markdownUtilsProvider;

    private Provider<WebViewLinkResolver> webViewLinkResolverProvider;

    private Provider<WebViewMarkwonPlugin> webViewMarkwonPluginProvider;

    /**
     * Fixed provider over the ChatFragment instance; assigned late in initialize, just before the
     * Fragment binding that wraps it.
     */
    private Provider<ChatFragment> instanceProvider;

    /**
     * Keeps both parents and wires all control providers at construction, before inject runs.
     */
    private ChatFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

      // Must finish before inject; the inline-control map read during injection uses every
      // provider assigned there.
      initialize(fragment);

    }

    @Override
    public void inject(ChatFragment fragment) {
      injectChatFragment(fragment);
    }

    /**
     * New scroll helper per call over the app-wide scroll-to-bottom broadcaster.
     */
    private ChatScrollHelper chatScrollHelper() {
      return new ChatScrollHelper(nowChatComponentImpl.scrollToBottomBroadcasterProvider.get());
    }

    /**
     * Builds the adapter with a map of control providers, so controls are created on demand. Its
     * markdown chain and date formatter are new objects, separate from the ones injected into the
     * fragment.
     */
    private ConversationAdapter conversationAdapter() {
      return new ConversationAdapter(mapOfClassOfAndProviderOfInlineControl(), chatActivitySubcomponentImpl.imageLoader(), nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.linkLauncherProvider.get(), markdownUtils(), nowChatComponentImpl.resources(), nowChatComponentImpl.longClickMenuManagerProvider.get(), dateFormatter(), new ConversationUiHelper());
    }

    /**
     * Each call makes a new DateFormatter; injectChatFragment ends up creating two, one for the
     * adapter and one for the fragment field.
     */
    private DateFormatter dateFormatter() {
      // Uses the host NowChat field and a context from the application.
      return new DateFormatter(localeProvider(), nowChatComponentImpl.nowChat, nowChatComponentImpl.context());
    }

    /**
     * New anchored button control over the shared theming manager.
     */
    private AnchoredButtonControl anchoredButtonControl() {
      return new AnchoredButtonControl(nowChatComponentImpl.themingManagerProvider.get());
    }

    /**
     * Text input control also reads the shared topic category repo.
     */
    private AnchoredTextInputControl anchoredTextInputControl() {
      return new AnchoredTextInputControl(nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider.get());
    }

    /**
     * Reads the default locale and default zone id at the moment it is called, so a formatter
     * built later can see a changed default.
     */
    private LocaleProvider localeProvider() {
      return new LocaleProvider(DateTimeModule_Companion_ProvideDefaultLocaleFactory.provideDefaultLocale(), DateTimeModule_Companion_ProvideDefaultZoneIdFactory.provideDefaultZoneId());
    }

    /**
     * Order matters: the link resolver, markwon plugin and markdown provider must precede the
     * message controls, the progress factory must precede the loading indicator, and the fragment
     * instance must precede the launcher and card controls.
     */
    private void initialize(ChatFragment fragmentParam) {
      // The button controls capture the activity's interaction-handler provider, so each control
      // gets a new handler when it is built.
      this.allTopicsButtonControlProvider = AllTopicsButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider);
      this.skipQuestionButtonControlProvider = SkipQuestionButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider);
      this.webViewLinkResolverProvider = WebViewLinkResolver_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      // The markdown chain is built as providers here for the message controls; the adapter's own
      // markdownUtils() builds a separate instance chain.
      this.webViewMarkwonPluginProvider = WebViewMarkwonPlugin_Factory.create(webViewLinkResolverProvider);
      this.markdownUtilsProvider = MarkdownUtils_Factory.create(webViewMarkwonPluginProvider);
      this.serverMessageInlineControlProvider = ServerMessageInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider, markdownUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
      this.clientMessageInlineControlProvider = ClientMessageInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, markdownUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
      this.promotedTopicsButtonControlProvider = PromotedTopicsButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themeColorSupplierProvider);
      this.typingIndicatorControlProvider = TypingIndicatorControl_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.provideSessionInfoDaoProvider);
      this.llmTypingIndicatorControlProvider = LlmTypingIndicatorControl_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.provideSessionInfoDaoProvider);
      this.dateTimePickerControlProvider = DateTimePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      this.datePickerControlProvider = DatePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      this.timePickerControlProvider = TimePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      // The image output control takes the activity's ImageLoader provider and the shared scroll
      // broadcaster.
      this.imageOutputControlProvider = ImageOutputControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, nowChatComponentImpl.scrollToBottomBroadcasterProvider);
      this.imageResponseControlProvider = ImageResponseControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider);
      this.linkInlineControlProvider = LinkInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      this.multiLinkInlineControlProvider = MultiLinkInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      // Receives the activity instance provider, so the geolocation control works with the exact
      // hosting ChatActivity.
      this.geolocationCustomControlProvider = GeolocationCustomControl_Factory.create(chatActivitySubcomponentImpl.instanceProvider, nowChatComponentImpl.provideSessionContextDaoProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.nowChatProvider, nowChatComponentImpl.themingManagerProvider);
      this.moreMultipartInlineControlProvider = MoreMultipartInlineControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider);
      // The web view client and web chrome client providers are shared inputs to both HTML
      // controls below.
      this.outputHtmlWebViewClientProvider = OutputHtmlWebViewClient_Factory.create(nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.providesAssetManagerProvider, nowChatComponentImpl.nowChatProvider);
      this.outputHtmlWebChromeClientProvider = OutputHtmlWebChromeClient_Factory.create(chatActivitySubcomponentImpl.instanceProvider, nowChatComponentImpl.linkLauncherProvider);
      // The HTML control uses the base URL and the activity-level UrlUtils provider.
      this.outputHtmlInlineControlProvider = OutputHtmlInlineControl_Factory.create(outputHtmlWebViewClientProvider, outputHtmlWebChromeClientProvider, nowChatComponentImpl.baseUrlProvider, chatActivitySubcomponentImpl.urlUtilsProvider);
      this.outputHtmlInlineCardControlProvider = OutputHtmlInlineCardControl_Factory.create(outputHtmlWebViewClientProvider, outputHtmlWebChromeClientProvider, nowChatComponentImpl.baseUrlProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
      // Own progress-view factory chain for this fragment, independent of the ones in the
      // list-picker and option-select subcomponents.
      this.progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider, nowChatComponentImpl.themingManagerProvider);
      this.progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.createFactoryProvider(progressViewProvider);
      // The loading indicator uses the assisted progress factory from the line above.
      this.loadingIndicatorControlProvider = LoadingIndicatorControl_Factory.create(progressViewBuilderFactoryProvider, nowChatComponentImpl.provideResourcesProvider);
      // Picture carousel also receives the application provider alongside the image loader,
      // handler and theming manager.
      this.pictureCarouselInlineControlProvider = PictureCarouselInlineControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.applicationProvider);
      // Assigned here rather than first because only the Fragment-bound providers below need it.
      this.instanceProvider = InstanceFactory.create(fragmentParam);
      // The fragment itself is exposed as a scoped Fragment binding.
      this.provideFragmentProvider = DoubleCheck.provider((Provider) instanceProvider);
      // Scoped to this fragment subcomponent: card carousel and output card controls share one
      // launcher.
      this.bottomSheetLauncherProvider = DoubleCheck.provider(BottomSheetLauncher_Factory.create(NetModule_Companion_GetMoshiFactory.create(), provideFragmentProvider));
      // The raw cast adapts the activity's ViewModelFactory provider to the control factory's
      // parameter type.
      this.cardCarouselInlineControlProvider = CardCarouselInlineControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.fallbackOutputCardProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themeColorSupplierProvider, nowChatComponentImpl.provideConfiguredPicassoProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.longClickMenuManagerProvider, bottomSheetLauncherProvider, (Provider) chatActivitySubcomponentImpl.viewModelFactoryProvider, nowChatComponentImpl.feedbackUIHandlerProvider);
      this.waitingForAgentControlProvider = WaitingForAgentControl_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // The streaming composable shares the app-wide content-expanded manager and scroll
      // broadcaster.
      this.streamingResponseComposableProvider = StreamingResponseComposable_Factory.create(nowChatComponentImpl.contentExpandedManagerProvider, nowChatComponentImpl.scrollToBottomBroadcasterProvider);
      // Takes the streaming composable provider from the line above, so that provider must be
      // assigned first.
      this.synthesizedResponseInlineControlProvider = SynthesizedResponseInlineControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.themeColorSupplierProvider, nowChatComponentImpl.provideConfiguredPicassoProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.longClickMenuManagerProvider, (Provider) chatActivitySubcomponentImpl.viewModelFactoryProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.contentExpandedManagerProvider, nowChatComponentImpl.nowChatProvider, streamingResponseComposableProvider);
      // Output card control over the output-card map, fallback card, long-click menu, handler,
      // link launcher, this fragment's launcher and the feedback handler.
      this.outputCardControlProvider = OutputCardControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.fallbackOutputCardProvider, nowChatComponentImpl.longClickMenuManagerProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.linkLauncherProvider, bottomSheetLauncherProvider, nowChatComponentImpl.feedbackUIHandlerProvider);
    }

    /**
     * Injects seventeen members. Most UI helpers are new per injection, while ChatService, the
     * theming manager and the long-click menu manager are app-wide shared instances.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      // The adapter created here holds providers, not controls, so no inline control exists until
      // the adapter asks for one.
      ChatFragment_MembersInjector.injectAdapter(instance, conversationAdapter());
      // A new topic-suggestion adapter with no dependencies.
      ChatFragment_MembersInjector.injectSuggestionsAdapter(instance, new InlineTopicPickerListAdapter());
      ChatFragment_MembersInjector.injectTextInputControl(instance, anchoredTextInputControl());
      ChatFragment_MembersInjector.injectAnchoredButtonControl(instance, anchoredButtonControl());
      ChatFragment_MembersInjector.injectPickerAnchoredButtonsControl(instance, pickerAnchoredButtonsControl());
      ChatFragment_MembersInjector.injectNewMessagesViewController(instance, new NewMessagesViewController());
      ChatFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      // Resolves the scoped ChatService, creating it on first use if NowChat injection has not
      // already done so.
      ChatFragment_MembersInjector.injectChatService(instance, nowChatComponentImpl.chatServiceProvider.get());
      ChatFragment_MembersInjector.injectFragmentActivity(instance, chatActivitySubcomponentImpl.instance);
      ChatFragment_MembersInjector.injectImageLoader(instance, chatActivitySubcomponentImpl.imageLoader());
      ChatFragment_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      ChatFragment_MembersInjector.injectLongClickMenuManager(instance, nowChatComponentImpl.longClickMenuManagerProvider.get());
      // This DateFormatter is a second instance, separate from the one inside the adapter.
      ChatFragment_MembersInjector.injectDateFormatter(instance, dateFormatter());
      ChatFragment_MembersInjector.injectChatScrollHelper(instance, chatScrollHelper());
      // Passes the provider so the fragment reads the NASS LLM flag each time it asks.
      ChatFragment_MembersInjector.injectNassLlmModeProvider(instance, nowChatComponentImpl.provideNassLlmModeProvider);
      // New helper wrapping a new KeyboardShownHelper for each injection.
      ChatFragment_MembersInjector.injectKeyboardShownScrollToBottomHelper(instance, keyboardShownScrollToBottomHelper());
      return instance;
    }

    /**
     * Two new objects per call; nothing here is shared or cached.
     */
    private KeyboardShownScrollToBottomHelper keyboardShownScrollToBottomHelper() {
      return new KeyboardShownScrollToBottomHelper(new KeyboardShownHelper());
    }

    // Maps each inline control class to the provider that creates it.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends InlineControl>, javax.inject.Provider<InlineControl>> mapOfClassOfAndProviderOfInlineControl(
        ) {
      // Thirty-one entries, matching the expected size. Six controls with no dependencies use
      // their factories directly; the file upload control comes from the activity subcomponent,
      // and every other entry comes from a provider wired in initialize.
      return MapBuilder.<Class<? extends InlineControl>, javax.inject.Provider<InlineControl>>newMapBuilder(31)
          .put(AllTopicsButtonControl.class, (javax.inject.Provider) allTopicsButtonControlProvider)
          .put(SystemActionMessageControl.class, (javax.inject.Provider) SystemActionMessageControl_Factory.create())
          .put(SkipQuestionButtonControl.class, (javax.inject.Provider) skipQuestionButtonControlProvider)
          .put(ServerMessageInlineControl.class, (javax.inject.Provider) serverMessageInlineControlProvider)
          .put(ClientMessageInlineControl.class, (javax.inject.Provider) clientMessageInlineControlProvider)
          .put(PromotedTopicsButtonControl.class, (javax.inject.Provider) promotedTopicsButtonControlProvider)
          .put(TypingIndicatorControl.class, (javax.inject.Provider) typingIndicatorControlProvider)
          .put(LlmTypingIndicatorControl.class, (javax.inject.Provider) llmTypingIndicatorControlProvider)
          .put(DateTimePickerControl.class, (javax.inject.Provider) dateTimePickerControlProvider)
          .put(DatePickerControl.class, (javax.inject.Provider) datePickerControlProvider)
          .put(TimePickerControl.class, (javax.inject.Provider) timePickerControlProvider)
          .put(ImageOutputControl.class, (javax.inject.Provider) imageOutputControlProvider)
          .put(ImageResponseControl.class, (javax.inject.Provider) imageResponseControlProvider)
          .put(FileUploadControl.class, (javax.inject.Provider) chatActivitySubcomponentImpl.fileUploadControlProvider)
          .put(LinkInlineControl.class, (javax.inject.Provider) linkInlineControlProvider)
          .put(MultiLinkInlineControl.class, (javax.inject.Provider) multiLinkInlineControlProvider)
          .put(GeolocationCustomControl.class, (javax.inject.Provider) geolocationCustomControlProvider)
          .put(GeoMapCustomControl.class, (javax.inject.Provider) GeoMapCustomControl_Factory.create())
          .put(MoreMultipartInlineControl.class, (javax.inject.Provider) moreMultipartInlineControlProvider)
          .put(OutputHtmlInlineControl.class, (javax.inject.Provider) outputHtmlInlineControlProvider)
          .put(OutputHtmlInlineCardControl.class, (javax.inject.Provider) outputHtmlInlineCardControlProvider)
          .put(LoadingIndicatorControl.class, (javax.inject.Provider) loadingIndicatorControlProvider)
          .put(PictureCarouselInlineControl.class, (javax.inject.Provider) pictureCarouselInlineControlProvider)
          .put(CardCarouselInlineControl.class, (javax.inject.Provider) cardCarouselInlineControlProvider)
          .put(SeparatorControl.class, (javax.inject.Provider) SeparatorControl_Factory.create())
          .put(UnreadDividerControl.class, (javax.inject.Provider) UnreadDividerControl_Factory.create())
          .put(EmptyInlineControl.class, (javax.inject.Provider) EmptyInlineControl_Factory.create())
          .put(WaitingForAgentControl.class, (javax.inject.Provider) waitingForAgentControlProvider)
          .put(SynthesizedResponseInlineControl.class, (javax.inject.Provider) synthesizedResponseInlineControlProvider)
          .put(TableOutputControl.class, (javax.inject.Provider) TableOutputControl_Factory.create())
          .put(OutputCardControl.class, (javax.inject.Provider) outputCardControlProvider).build();
    }

    /**
     * New markdown chain per call: resolver, plugin and utils are all fresh objects over the
     * shared link launcher.
     */
    private MarkdownUtils markdownUtils() {
      return new MarkdownUtils(webViewMarkwonPlugin());
    }

    /**
     * Picker buttons control over the shared theming manager and the shared list-picker repo.
     */
    private PickerAnchoredButtonsControl pickerAnchoredButtonsControl() {
      return new PickerAnchoredButtonsControl(nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.listPickerRepoProvider.get());
    }

    /**
     * New resolver over the app-wide link launcher.
     */
    private WebViewLinkResolver webViewLinkResolver() {
      return new WebViewLinkResolver(nowChatComponentImpl.linkLauncherProvider.get());
    }

    /**
     * Wraps a fresh link resolver; used only by markdownUtils in this subcomponent.
     */
    private WebViewMarkwonPlugin webViewMarkwonPlugin() {
      return new WebViewMarkwonPlugin(webViewLinkResolver());
    }
  }


  /**
   * Factory for the option select view's subcomponent, which hangs directly off the app component
   * with no activity parent.
   */
  private static final class OptionSelectViewSubcomponentFactory implements ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * Holds only the app component, since the option select view needs nothing from an activity
     * subcomponent.
     */
    private OptionSelectViewSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    @Override
    public ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent create(
        OptionSelectView view) {
      // A null view throws NullPointerException here before any subcomponent is constructed.
      Preconditions.checkNotNull(view);
      // Each call builds a new subcomponent, and with it a new progress-view factory chain.
      return new OptionSelectViewSubcomponentImpl(nowChatComponentImpl, view);
    }
  }


  /**
   * Factory for the permissions activity's subcomponent, bound to the app component only.
   */
  private static final class PermissionsActivitySubcomponentFactory implements ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * Keeps the app component for every subcomponent it creates.
     */
    private PermissionsActivitySubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    @Override
    public ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent create(
        PermissionsActivity activity) {
      // Rejects a null activity before construction.
      Preconditions.checkNotNull(activity);
      // Returns a new subcomponent per activity instance; its inject sets nothing.
      return new PermissionsActivitySubcomponentImpl(nowChatComponentImpl, activity);
    }
  }


  /**
   * Creates search-results subcomponents tied to both the app component and one chat activity.
   */
  private static final class StandardSearchResultsFragmentSubcomponentFactory implements ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Both parents are fixed at factory creation, so every subcomponent from this factory shares
     * the same activity-level providers.
     */
    private StandardSearchResultsFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent create(
        StandardSearchResultsFragment fragment) {
      // Throws NullPointerException for a null fragment.
      Preconditions.checkNotNull(fragment);
      // New subcomponent per fragment; it has no state beyond its parents.
      return new StandardSearchResultsFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates subcomponents for the single-category topic picker dialog.
   */
  private static final class TopicPickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Bound to one app component and one chat activity subcomponent.
     */
    private TopicPickerDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent create(
        TopicPickerDialogFragment fragment) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      // Each subcomponent is new; injection still draws from the shared parents.
      return new TopicPickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates subcomponents for the category topic picker dialog.
   */
  private static final class CategoryTopicPickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Keeps both parents for the subcomponents it creates.
     */
    private CategoryTopicPickerDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent create(
        CategoryTopicPickerDialogFragment fragment) {
      // Throws on a null fragment before constructing anything.
      Preconditions.checkNotNull(fragment);
      // New subcomponent per call; the fragment is passed for construction but not stored.
      return new CategoryTopicPickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates subcomponents for the chat-close prompt dialog.
   */
  private static final class ChatClosePromptDialogFragmentSubcomponentFactory implements ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Holds the app component and the chat activity subcomponent.
     */
    private ChatClosePromptDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent create(
        ChatClosePromptDialogFragment fragment) {
      // Null fragments are rejected with NullPointerException.
      Preconditions.checkNotNull(fragment);
      // Each created subcomponent shares the parents held by this factory.
      return new ChatClosePromptDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates subcomponents for the start-new-conversation warning dialog.
   */
  private static final class StartNewConversationWarningDialogFragmentSubcomponentFactory implements ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Fixed parents for every subcomponent this factory makes.
     */
    private StartNewConversationWarningDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent create(
        StartNewConversationWarningDialogFragment fragment) {
      // Rejects null before building.
      Preconditions.checkNotNull(fragment);
      // New subcomponent per call.
      return new StartNewConversationWarningDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates subcomponents for the error dialog.
   */
  private static final class ErrorDialogFragmentSubcomponentFactory implements ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Keeps the app and activity subcomponents.
     */
    private ErrorDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent create(
        ErrorDialogFragment fragment) {
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(fragment);
      // Constructs a new error-dialog subcomponent with the stored parents.
      return new ErrorDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates full-screen carousel subcomponents; each one gets its own scoped bottom sheet
   * launcher.
   */
  private static final class FullScreenCarouselFragmentSubcomponentFactory implements ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Holds both parents for the subcomponents it builds.
     */
    private FullScreenCarouselFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent create(
        FullScreenCarouselFragment fragment) {
      // Rejects null; the fragment is needed at construction to wire its launcher.
      Preconditions.checkNotNull(fragment);
      // Each call builds a subcomponent whose launcher is scoped to this particular fragment.
      return new FullScreenCarouselFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates subcomponents for the contact-support dialog.
   */
  private static final class ContactSupportDialogFragmentSubcomponentFactory implements ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Parents fixed at creation.
     */
    private ContactSupportDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent create(
        ContactSupportDialogFragment fragment) {
      // Throws for a null fragment.
      Preconditions.checkNotNull(fragment);
      // A new subcomponent per call, sharing the stored parents.
      return new ContactSupportDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates subcomponents for the citations bottom sheet.
   */
  private static final class CitationsBottomSheetFragmentSubcomponentFactory implements ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Keeps both parent components.
     */
    private CitationsBottomSheetFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent create(
        CitationsBottomSheetFragment fragment) {
      // Every create method passes its argument to Preconditions.checkNotNull first and constructs
      // afterward. Any new factory added here should follow the same order.
      Preconditions.checkNotNull(fragment);
      // New subcomponent bound to the stored parents.
      return new CitationsBottomSheetFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates subcomponents for the list-picker bottom sheet.
   */
  private static final class ListPickerBottomSheetFragmentSubcomponentFactory implements ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Holds the app and activity subcomponents.
     */
    private ListPickerBottomSheetFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent create(
        ListPickerBottomSheetFragment fragment) {
      // Rejects a null fragment before construction.
      Preconditions.checkNotNull(fragment);
      // Each new subcomponent builds its own progress-view factory during construction.
      return new ListPickerBottomSheetFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates subcomponents for the large image preview dialog.
   */
  private static final class LargeImagePreviewDialogFragmentSubcomponentFactory implements ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Stores both parents.
     */
    private LargeImagePreviewDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent create(
        LargeImagePreviewDialogFragment fragment) {
      // A null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      // New subcomponent per call.
      return new LargeImagePreviewDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates subcomponents for the themeable time picker dialog.
   */
  private static final class ThemeableTimePickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Holds both parents, though the subcomponent uses the activity only for its Android injector.
     */
    private ThemeableTimePickerDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent create(
        ThemeableTimePickerDialogFragment fragment) {
      // Rejects null before construction.
      Preconditions.checkNotNull(fragment);
      // Returns a new time-picker subcomponent.
      return new ThemeableTimePickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates subcomponents for the themeable date picker dialog.
   */
  private static final class ThemeableDatePickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Holds both parent components.
     */
    private ThemeableDatePickerDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent create(
        ThemeableDatePickerDialogFragment fragment) {
      // Throws on a null fragment.
      Preconditions.checkNotNull(fragment);
      // Returns a new date-picker subcomponent.
      return new ThemeableDatePickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates subcomponents for the file-type selection dialog.
   */
  private static final class FileTypeSelectionDialogFragmentSubcomponentFactory implements ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Keeps the app and activity subcomponents.
     */
    private FileTypeSelectionDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent create(
        FileTypeSelectionDialogFragment fragment) {
      // Rejects null with NullPointerException.
      Preconditions.checkNotNull(fragment);
      // New subcomponent per call.
      return new FileTypeSelectionDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates subcomponents for the chat history fragment.
   */
  private static final class ChatHistoryFragmentSubcomponentFactory implements ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Stores both parents.
     */
    private ChatHistoryFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent create(
        ChatHistoryFragment fragment) {
      // Throws for a null fragment.
      Preconditions.checkNotNull(fragment);
      // Each call returns a new history subcomponent.
      return new ChatHistoryFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates subcomponents for the main chat fragment; each one wires about thirty control
   * providers during construction.
   */
  private static final class ChatFragmentSubcomponentFactory implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Holds both parents so the new subcomponent can read the activity's handler, image loader and
     * file upload providers.
     */
    private ChatFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent create(
        ChatFragment fragment) {
      // Rejects null before the fragment-level providers are wired.
      Preconditions.checkNotNull(fragment);
      // Constructing the subcomponent runs its initialize, so the cost of wiring the controls is
      // paid here, not at inject.
      return new ChatFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }


  /**
   * Creates a chat activity subcomponent, and with it a new set of activity-level providers, for
   * each activity instance.
   */
  private static final class ChatActivitySubcomponentFactory implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * Bound to the app component; every activity subcomponent created here shares its scoped
     * objects.
     */
    private ChatActivitySubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    @Override
    public ActivityBuilder_BindChatActivity.ChatActivitySubcomponent create(ChatActivity activity) {
      // The activity goes through Preconditions.checkNotNull before it is stored, so the
      // subcomponent is never built from an argument that skipped this step.
      Preconditions.checkNotNull(activity);
      // Construction runs the activity subcomponent's initialize, which wires its fragment
      // factories, transformers and view models.
      return new ChatActivitySubcomponentImpl(nowChatComponentImpl, activity);
    }
  }


  /**
   * Injects the option select view. It has no activity subcomponent, so its markdown chain,
   * progress view factory and adapter are built here from the app-level bindings.
   */
  private static final class OptionSelectViewSubcomponentImpl
      implements ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent {
    /**
     * Provider of the assisted progress-view factory for this view's adapter.
     */
    private Provider<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    /**
     * Underlying progress-view factory kept alongside its assisted wrapper.
     */
    private ProgressViewProvider_Factory progressViewProvider;

    /**
     * Self-reference held by the subcomponent; nothing in this class reads it.
     */
    private final OptionSelectViewSubcomponentImpl optionSelectViewSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * Wires the progress-view factory at construction so it is ready before inject.
     */
    private OptionSelectViewSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        OptionSelectView view) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      // The view argument is passed to initialize but not kept.
      initialize(view);
    }

    @Override
    public void inject(OptionSelectView view) {
      injectOptionSelectView(view);
    }

    /**
     * Same progress-view chain as the list-picker subcomponent, built over the app's callback and
     * theming providers.
     */
    private void initialize(OptionSelectView view) {
      progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.createFactoryProvider(
          progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider,
              nowChatComponentImpl.themingManagerProvider));
    }

    /**
     * New link resolver over the shared link launcher.
     */
    private WebViewLinkResolver webViewLinkResolver() {
      return new WebViewLinkResolver(nowChatComponentImpl.linkLauncherProvider.get());
    }

    /**
     * Wraps a fresh resolver on each call.
     */
    private WebViewMarkwonPlugin webViewMarkwonPlugin() {
      return new WebViewMarkwonPlugin(webViewLinkResolver());
    }

    /**
     * Each call builds a whole new markdown chain; injectOptionSelectView calls it twice, once
     * directly and once through the adapter.
     */
    private MarkdownUtils markdownUtils() {
      return new MarkdownUtils(webViewMarkwonPlugin());
    }

    /**
     * Builds a new adapter with its own markdown chain, the shared theming manager, the default
     * dispatcher, a progress factory, the shared list-picker repo and the app's Resources.
     */
    private com.zennetec.nowchat.ui.views.OptionSelectViewAdapter optionSelectViewAdapter() {
      // The adapter's markdown utils object is distinct from the one injected into the view
      // itself.
      return new com.zennetec.nowchat.ui.views.OptionSelectViewAdapter(markdownUtils(),
          nowChatComponentImpl.themingManagerProvider.get(),
          ApplicationModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher(),
          progressViewBuilderFactoryProvider.get(),
          nowChatComponentImpl.listPickerRepoProvider.get(),
          nowChatComponentImpl.resources());
    }

    /**
     * Sets four members; the adapter and the view's own markdown utils are separate instances.
     */
    private OptionSelectView injectOptionSelectView(OptionSelectView instance) {
      // First of the two markdown chains created during this injection.
      com.zennetec.nowchat.ui.views.OptionSelectView_MembersInjector.injectMarkdownUtils(instance, markdownUtils());
      // The adapter carries the second markdown chain and the shared list-picker repo.
      com.zennetec.nowchat.ui.views.OptionSelectView_MembersInjector.injectOptionSelectViewAdapter(instance, optionSelectViewAdapter());
      com.zennetec.nowchat.ui.views.OptionSelectView_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      // The default dispatcher is requested again here, separately from the one given to the
      // adapter.
      com.zennetec.nowchat.ui.views.OptionSelectView_MembersInjector.injectDispatcher(instance, ApplicationModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher());
      return instance;
    }
  }


  /**
   * The permissions activity declares no injected members, so injecting it sets nothing.
   */
  private static final class PermissionsActivitySubcomponentImpl
      implements ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent {
    /**
     * Self-reference kept by the subcomponent; nothing here reads it.
     */
    private final PermissionsActivitySubcomponentImpl permissionsActivitySubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * Keeps only the app component; the activity argument is not stored.
     */
    private PermissionsActivitySubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        PermissionsActivity activity) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    /**
     * The body is empty, so this call changes nothing on the activity.
     */
    @Override
    public void inject(PermissionsActivity activity) {
    }
  }


  /**
   * Injects the standard search results page: the search repo and session context come from the
   * app-level component, the menu hider and url helpers from the chat activity.
   */
  private static final class StandardSearchResultsFragmentSubcomponentImpl
      implements ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent {
    /**
     * Self-reference; not read within this class.
     */
    private final StandardSearchResultsFragmentSubcomponentImpl standardSearchResultsFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Stores both parents; the fragment argument is not kept.
     */
    private StandardSearchResultsFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        StandardSearchResultsFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(StandardSearchResultsFragment fragment) {
      // Delegates to the member injector and discards its return value.
      injectStandardSearchResultsFragment(fragment);
    }

    /**
     * New MenuHider per call over a fresh ViewModelFactory.
     */
    private MenuHider menuHider() {
      return new MenuHider(chatActivitySubcomponentImpl.viewModelFactory());
    }

    /**
     * Sets eleven members. Most are app-wide shared instances; the menu hider, UrlUtils and search
     * URL resolver are new per injection.
     */
    private StandardSearchResultsFragment injectStandardSearchResultsFragment(
        StandardSearchResultsFragment instance) {
      // Android injector built from the activity's map, so fragments nested in this page can be
      // injected.
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      com.zennetec.nowchat.ui.search.StandardSearchResultsFragment_MembersInjector.injectThemeColorSupplier(instance, nowChatComponentImpl.themeColorSupplierProvider.get());
      com.zennetec.nowchat.ui.search.StandardSearchResultsFragment_MembersInjector.injectStandardSearchResultRepo(instance, nowChatComponentImpl.standardSearchResultRepoProvider.get());
      // The same scoped auxiliary handler that sits in the dispatcher's handler set.
      com.zennetec.nowchat.ui.search.StandardSearchResultsFragment_MembersInjector.injectAuxiliaryMessageHandler(instance, nowChatComponentImpl.auxiliaryMessageHandlerProvider.get());
      // Passed as a provider, so the fragment reads the session context from the database each
      // time it asks.
      com.zennetec.nowchat.ui.search.StandardSearchResultsFragment_MembersInjector.injectSessionContext(instance, nowChatComponentImpl.provideSessionContextProvider);
      com.zennetec.nowchat.ui.search.StandardSearchResultsFragment_MembersInjector.injectMenuHider(instance, menuHider());
      com.zennetec.nowchat.ui.search.StandardSearchResultsFragment_MembersInjector.injectLinkLauncher(instance, nowChatComponentImpl.linkLauncherProvider.get());
      com.zennetec.nowchat.ui.search.StandardSearchResultsFragment_MembersInjector.injectLongClickMenuManager(instance, nowChatComponentImpl.longClickMenuManagerProvider.get());
      com.zennetec.nowchat.ui.search.StandardSearchResultsFragment_MembersInjector.injectPicasso(instance, nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      com.zennetec.nowchat.ui.search.StandardSearchResultsFragment_MembersInjector.injectUrlUtils(instance, chatActivitySubcomponentImpl.urlUtils());
      // A new SearchUrlResolver with no dependencies for each injection.
      com.zennetec.nowchat.ui.search.StandardSearchResultsFragment_MembersInjector.injectSearchUrlResolver(instance, new com.zennetec.nowchat.utilities.SearchUrlResolver());
      return instance;
    }
  }


  /**
   * Injects the single-category topic picker; it gets a fresh list adapter on every injection.
   */
  private static final class TopicPickerDialogFragmentSubcomponentImpl
      implements ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent {
    /**
     * Self-reference; nothing in this class reads it.
     */
    private final TopicPickerDialogFragmentSubcomponentImpl topicPickerDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Stores the parents; the fragment argument is not kept.
     */
    private TopicPickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, TopicPickerDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(TopicPickerDialogFragment fragment) {
      // Delegates to the member injector.
      injectTopicPickerDialogFragment(fragment);
    }

    /**
     * Sets five members after the Android injector; the adapter and the theming member share one
     * ThemingManager.
     */
    private TopicPickerDialogFragment injectTopicPickerDialogFragment(
        TopicPickerDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
      // The new adapter receives the same scoped ThemingManager the fragment received on the line
      // above.
      com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector.injectTopicCategoryListAdapter(instance, new com.zennetec.nowchat.ui.topicpicker.TopicPickerListAdapter(nowChatComponentImpl.themingManagerProvider.get()));
      // Fresh ViewModelFactory; topic picker view models come from the shared topic category repo.
      com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }
  }
}
