/*
 * Fills the dependency fields of a ChatActivity for Dagger. The constructor, called directly or
 * through create, only stores twelve providers and calls none of them. Later, injectMembers draws
 * one value from each provider and hands it to a matching static setter, which writes it straight
 * into the activity's field. Eleven providers are resolved with get() at injection time. The
 * Boolean provider is stored on the activity as the provider itself, so the activity can read the
 * flag later, as often as it needs. Because the setters assign directly, every target field must
 * be reachable from this package, so none can be private.
 */
package com.zennetec.nowchat.ui;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.utilities.ImageLoader;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds no state beyond the final provider references, so one instance can inject any number of
 * ChatActivity objects, and each call to injectMembers asks every provider again.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<ThemingManager> themingManagerProvider;

    private final Provider<ThemeColorSupplier> themeColorSupplierProvider;

    private final Provider<NowChat> nowChatProvider;

    private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

    private final Provider<ContactSupportManager> contactSupportManagerProvider;

    private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

    private final Provider<FeedbackUIHandler> feedbackUiHandlerProvider;

    /**
     * Never resolved in this class; it is only passed through to the activity by injectMembers.
     */
    private final Provider<Boolean> nassLlmModeProvider;

    private final Provider<StreamingMessageHandler> streamingMessageHandlerProvider;

    /**
     * Only keeps the references, so no dependency is built yet. A null provider other than the
     * Boolean one is noticed only when injectMembers calls get() on it, as a NullPointerException.
     */
    public ChatActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<ThemingManager> themingManagerProvider,
            Provider<ThemeColorSupplier> themeColorSupplierProvider, Provider<NowChat> nowChatProvider,
            Provider<UIInteractionHandler> uiInteractionHandlerProvider,
            Provider<ContactSupportManager> contactSupportManagerProvider,
            Provider<LongClickMenuManager> longClickMenuManagerProvider,
            Provider<FeedbackUIHandler> feedbackUiHandlerProvider, Provider<Boolean> nassLlmModeProvider,
            Provider<StreamingMessageHandler> streamingMessageHandlerProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.themingManagerProvider = themingManagerProvider;
        this.themeColorSupplierProvider = themeColorSupplierProvider;
        this.nowChatProvider = nowChatProvider;
        this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
        this.contactSupportManagerProvider = contactSupportManagerProvider;
        this.longClickMenuManagerProvider = longClickMenuManagerProvider;
        this.feedbackUiHandlerProvider = feedbackUiHandlerProvider;
        this.nassLlmModeProvider = nassLlmModeProvider;
        this.streamingMessageHandlerProvider = streamingMessageHandlerProvider;
    }

    /**
     * Static factory that forwards its twelve providers to the constructor in the same order and
     * returns the result typed as the MembersInjector interface.
     */
    public static MembersInjector<ChatActivity> create(
            Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<ThemingManager> themingManagerProvider,
            Provider<ThemeColorSupplier> themeColorSupplierProvider, Provider<NowChat> nowChatProvider,
            Provider<UIInteractionHandler> uiInteractionHandlerProvider,
            Provider<ContactSupportManager> contactSupportManagerProvider,
            Provider<LongClickMenuManager> longClickMenuManagerProvider,
            Provider<FeedbackUIHandler> feedbackUiHandlerProvider, Provider<Boolean> nassLlmModeProvider,
            Provider<StreamingMessageHandler> streamingMessageHandlerProvider) {
        return new ChatActivity_MembersInjector(dispatchingAndroidInjectorProvider, imageLoaderProvider,
                viewModelFactoryProvider, themingManagerProvider, themeColorSupplierProvider, nowChatProvider,
                uiInteractionHandlerProvider, contactSupportManagerProvider, longClickMenuManagerProvider,
                feedbackUiHandlerProvider, nassLlmModeProvider, streamingMessageHandlerProvider);
    }


    /**
     * Assigns the fields one after another in a fixed order. If a provider's get() throws, the
     * fields set before it keep their new values and the later ones stay as they were. Whether
     * get() returns a new object or a shared one depends on how each binding is scoped.
     */
    public void injectMembers(ChatActivity instance) {
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectThemingManager(instance, themingManagerProvider.get());
        injectThemeColorSupplier(instance, themeColorSupplierProvider.get());
        injectNowChat(instance, nowChatProvider.get());
        injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
        injectContactSupportManager(instance, contactSupportManagerProvider.get());
        injectLongClickMenuManager(instance, longClickMenuManagerProvider.get());
        injectFeedbackUiHandler(instance, feedbackUiHandlerProvider.get());
        // Passes the provider object, not nassLlmModeProvider.get(), so no Boolean is produced
        // here and each later read by the activity goes through the provider again.
        injectNassLlmModeProvider(instance, nassLlmModeProvider);
        injectStreamingMessageHandler(instance, streamingMessageHandlerProvider.get());
    }

    /**
     * Each static setter writes one field with no checks and overwrites any earlier value. A
     * single dependency can therefore be set on its own, for example from a test, without touching
     * the other providers.
     */
    public static void injectContactSupportManager(ChatActivity instance,
            ContactSupportManager contactSupportManager) {
        instance.contactSupportManager = contactSupportManager;
    }

    public static void injectDispatchingAndroidInjector(ChatActivity instance,
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectFeedbackUiHandler(ChatActivity instance, FeedbackUIHandler feedbackUiHandler) {
        instance.feedbackUiHandler = feedbackUiHandler;
    }

    public static void injectImageLoader(ChatActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectLongClickMenuManager(ChatActivity instance,
            LongClickMenuManager longClickMenuManager) {
        instance.longClickMenuManager = longClickMenuManager;
    }

    /**
     * The only setter whose argument is a Provider; it stores the provider unchanged rather than a
     * resolved value.
     */
    public static void injectNassLlmModeProvider(ChatActivity instance, Provider<Boolean> nassLlmModeProvider) {
        instance.nassLlmModeProvider = nassLlmModeProvider;
    }

    public static void injectNowChat(ChatActivity instance, NowChat nowChat) {
        instance.nowChat = nowChat;
    }

    public static void injectStreamingMessageHandler(ChatActivity instance,
            StreamingMessageHandler streamingMessageHandler) {
        instance.streamingMessageHandler = streamingMessageHandler;
    }

    public static void injectThemeColorSupplier(ChatActivity instance,
            ThemeColorSupplier themeColorSupplier) {
        instance.themeColorSupplier = themeColorSupplier;
    }

    public static void injectThemingManager(ChatActivity instance, ThemingManager themingManager) {
        instance.themingManager = themingManager;
    }

    public static void injectUiInteractionHandler(ChatActivity instance,
            UIInteractionHandler uiInteractionHandler) {
        instance.uiInteractionHandler = uiInteractionHandler;
    }

    public static void injectViewModelFactory(ChatActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        // Like every setter here, a second injection simply replaces this reference.
        instance.viewModelFactory = viewModelFactory;
    }
}
