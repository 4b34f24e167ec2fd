/*
 * Fills seventeen dependency fields of a ChatFragment for Dagger. Construction, directly or
 * through create, only keeps the providers. injectMembers then calls get() on sixteen of them, in
 * the same order the fields are declared, and hands each value to a static setter that writes the
 * fragment's field. The Boolean provider is handed over unresolved, so the fragment reads the flag
 * whenever it needs it. The injector keeps no per-fragment state, so one instance serves any
 * number of fragments, and because the setters assign fields directly, those fields must not be
 * private.
 */
package com.zennetec.nowchat.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.controls.AnchoredButtonControl;
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl;
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonsControl;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.date.DateFormatter;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * One final provider per injected field, each set once in the constructor and reused for every
 * fragment injected afterwards.
 */
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<ConversationAdapter> adapterProvider;

    private final Provider<InlineTopicPickerListAdapter> suggestionsAdapterProvider;

    private final Provider<AnchoredTextInputControl> textInputControlProvider;

    private final Provider<AnchoredButtonControl> anchoredButtonControlProvider;

    private final Provider<PickerAnchoredButtonsControl> pickerAnchoredButtonsControlProvider;

    private final Provider<NewMessagesViewController> newMessagesViewControllerProvider;

    private final Provider<ThemingManager> themingManagerProvider;

    private final Provider<ChatService> chatServiceProvider;

    /**
     * The FragmentActivity comes from the graph's binding at injection time, not from the fragment
     * itself.
     */
    private final Provider<FragmentActivity> fragmentActivityProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<Moshi> moshiProvider;

    private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

    private final Provider<DateFormatter> dateFormatterProvider;

    private final Provider<ChatScrollHelper> chatScrollHelperProvider;

    /**
     * Kept unresolved and passed to the fragment as the provider, so each read of the flag goes
     * through it.
     */
    private final Provider<Boolean> nassLlmModeProvider;

    private final Provider<KeyboardShownScrollToBottomHelper> keyboardShownScrollToBottomHelperProvider;

    /**
     * Stores the seventeen providers without calling any of them, so nothing the fragment depends
     * on is created yet. A null provider is noticed only when injectMembers calls get() on it, as
     * a NullPointerException, except for the Boolean provider, which is passed on as is.
     */
    public ChatFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<ConversationAdapter> adapterProvider,
            Provider<InlineTopicPickerListAdapter> suggestionsAdapterProvider,
            Provider<AnchoredTextInputControl> textInputControlProvider,
            Provider<AnchoredButtonControl> anchoredButtonControlProvider,
            Provider<PickerAnchoredButtonsControl> pickerAnchoredButtonsControlProvider,
            Provider<NewMessagesViewController> newMessagesViewControllerProvider,
            Provider<ThemingManager> themingManagerProvider, Provider<ChatService> chatServiceProvider,
            Provider<FragmentActivity> fragmentActivityProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<Moshi> moshiProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider,
            Provider<DateFormatter> dateFormatterProvider, Provider<ChatScrollHelper> chatScrollHelperProvider,
            Provider<Boolean> nassLlmModeProvider,
            Provider<KeyboardShownScrollToBottomHelper> keyboardShownScrollToBottomHelperProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.adapterProvider = adapterProvider;
        this.suggestionsAdapterProvider = suggestionsAdapterProvider;
        this.textInputControlProvider = textInputControlProvider;
        this.anchoredButtonControlProvider = anchoredButtonControlProvider;
        this.pickerAnchoredButtonsControlProvider = pickerAnchoredButtonsControlProvider;
        this.newMessagesViewControllerProvider = newMessagesViewControllerProvider;
        this.themingManagerProvider = themingManagerProvider;
        this.chatServiceProvider = chatServiceProvider;
        this.fragmentActivityProvider = fragmentActivityProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.moshiProvider = moshiProvider;
        this.longClickMenuManagerProvider = longClickMenuManagerProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.chatScrollHelperProvider = chatScrollHelperProvider;
        this.nassLlmModeProvider = nassLlmModeProvider;
        this.keyboardShownScrollToBottomHelperProvider = keyboardShownScrollToBottomHelperProvider;
    }

    /**
     * Static factory that forwards every argument, in the same order, to the constructor and
     * returns the injector through its interface type.
     */
    public static MembersInjector<ChatFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<ConversationAdapter> adapterProvider,
            Provider<InlineTopicPickerListAdapter> suggestionsAdapterProvider,
            Provider<AnchoredTextInputControl> textInputControlProvider,
            Provider<AnchoredButtonControl> anchoredButtonControlProvider,
            Provider<PickerAnchoredButtonsControl> pickerAnchoredButtonsControlProvider,
            Provider<NewMessagesViewController> newMessagesViewControllerProvider,
            Provider<ThemingManager> themingManagerProvider, Provider<ChatService> chatServiceProvider,
            Provider<FragmentActivity> fragmentActivityProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<Moshi> moshiProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider,
            Provider<DateFormatter> dateFormatterProvider, Provider<ChatScrollHelper> chatScrollHelperProvider,
            Provider<Boolean> nassLlmModeProvider,
            Provider<KeyboardShownScrollToBottomHelper> keyboardShownScrollToBottomHelperProvider) {
        return new ChatFragment_MembersInjector(viewModelFactoryProvider, adapterProvider,
                suggestionsAdapterProvider, textInputControlProvider, anchoredButtonControlProvider,
                pickerAnchoredButtonsControlProvider, newMessagesViewControllerProvider, themingManagerProvider,
                chatServiceProvider, fragmentActivityProvider, imageLoaderProvider, moshiProvider,
                longClickMenuManagerProvider, dateFormatterProvider, chatScrollHelperProvider,
                nassLlmModeProvider, keyboardShownScrollToBottomHelperProvider);
    }


    /**
     * Each line resolves one provider and assigns the result at once. A provider that throws
     * therefore leaves the earlier fields set and the later ones untouched. Whether two fragments
     * receive the same object depends on how that binding is scoped.
     */
    public void injectMembers(ChatFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectSuggestionsAdapter(instance, suggestionsAdapterProvider.get());
        injectTextInputControl(instance, textInputControlProvider.get());
        injectAnchoredButtonControl(instance, anchoredButtonControlProvider.get());
        injectPickerAnchoredButtonsControl(instance, pickerAnchoredButtonsControlProvider.get());
        injectNewMessagesViewController(instance, newMessagesViewControllerProvider.get());
        injectThemingManager(instance, themingManagerProvider.get());
        injectChatService(instance, chatServiceProvider.get());
        // Resolved like the other dependencies, so the stored activity is whatever the binding
        // yields at the moment this line runs.
        injectFragmentActivity(instance, fragmentActivityProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        // Moshi is the JSON library; the fragment gets whatever configured instance its binding
        // produces.
        injectMoshi(instance, moshiProvider.get());
        injectLongClickMenuManager(instance, longClickMenuManagerProvider.get());
        injectDateFormatter(instance, dateFormatterProvider.get());
        injectChatScrollHelper(instance, chatScrollHelperProvider.get());
        // The only step that hands over a provider instead of a value.
        injectNassLlmModeProvider(instance, nassLlmModeProvider);
        injectKeyboardShownScrollToBottomHelper(instance, keyboardShownScrollToBottomHelperProvider.get());
    }

    /**
     * The static setters are public and do nothing but assign, so any one dependency can be set
     * alone without building the others.
     */
    public static void injectAdapter(ChatFragment instance, ConversationAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectAnchoredButtonControl(ChatFragment instance,
            AnchoredButtonControl anchoredButtonControl) {
        instance.anchoredButtonControl = anchoredButtonControl;
    }

    public static void injectChatScrollHelper(ChatFragment instance, ChatScrollHelper chatScrollHelper) {
        instance.chatScrollHelper = chatScrollHelper;
    }

    public static void injectChatService(ChatFragment instance, ChatService chatService) {
        instance.chatService = chatService;
    }

    public static void injectDateFormatter(ChatFragment instance, DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }

    public static void injectFragmentActivity(ChatFragment instance, FragmentActivity fragmentActivity) {
        instance.fragmentActivity = fragmentActivity;
    }

    public static void injectImageLoader(ChatFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectKeyboardShownScrollToBottomHelper(ChatFragment instance,
            KeyboardShownScrollToBottomHelper keyboardShownScrollToBottomHelper) {
        instance.keyboardShownScrollToBottomHelper = keyboardShownScrollToBottomHelper;
    }

    public static void injectLongClickMenuManager(ChatFragment instance,
            LongClickMenuManager longClickMenuManager) {
        instance.longClickMenuManager = longClickMenuManager;
    }

    public static void injectMoshi(ChatFragment instance, Moshi moshi) {
        instance.moshi = moshi;
    }

    /**
     * Stores the provider itself; a Boolean is produced only when get() is later called on the
     * fragment's field.
     */
    public static void injectNassLlmModeProvider(ChatFragment instance,
            Provider<Boolean> nassLlmModeProvider) {
        instance.nassLlmModeProvider = nassLlmModeProvider;
    }

    public static void injectNewMessagesViewController(ChatFragment instance,
            NewMessagesViewController newMessagesViewController) {
        instance.newMessagesViewController = newMessagesViewController;
    }

    public static void injectPickerAnchoredButtonsControl(ChatFragment instance,
            PickerAnchoredButtonsControl pickerAnchoredButtonsControl) {
        instance.pickerAnchoredButtonsControl = pickerAnchoredButtonsControl;
    }

    public static void injectSuggestionsAdapter(ChatFragment instance,
            InlineTopicPickerListAdapter suggestionsAdapter) {
        instance.suggestionsAdapter = suggestionsAdapter;
    }

    public static void injectTextInputControl(ChatFragment instance,
            AnchoredTextInputControl textInputControl) {
        instance.textInputControl = textInputControl;
    }

    public static void injectThemingManager(ChatFragment instance, ThemingManager themingManager) {
        instance.themingManager = themingManager;
    }

    /**
     * Last setter. Like the rest, it overwrites any value the field already had, so injecting the
     * same fragment twice replaces every dependency with freshly resolved ones.
     */
    public static void injectViewModelFactory(ChatFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
