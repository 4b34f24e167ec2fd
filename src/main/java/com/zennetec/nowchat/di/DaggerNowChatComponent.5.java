package com.zennetec.nowchat.di;

import androidx.fragment.app.Fragment;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.ui.ErrorDialogFragment;
import com.zennetec.nowchat.ui.ErrorDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment_MembersInjector;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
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
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.MenuHider;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Entry point that holds one subcomponent type per chat fragment. Each type copies the app-wide
 * component and the chat activity subcomponent, then hands dependencies to one fragment instance
 * when `inject` is called.
 */
public final class DaggerNowChatComponent {

  /**
   * Injects the category topic picker dialog. It gets a fresh list adapter on every injection, so
   * no adapter state is shared between dialog instances.
   */
  private static final class CategoryTopicPickerDialogFragmentSubcomponentImpl
      implements ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CategoryTopicPickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, CategoryTopicPickerDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(CategoryTopicPickerDialogFragment fragment) {
      injectCategoryTopicPickerDialogFragment(fragment);
    }

    /**
     * The dispatching injector is set first so that child fragments can be injected through it.
     * The other fields come from the activity subcomponent or the app-wide component.
     */
    private CategoryTopicPickerDialogFragment injectCategoryTopicPickerDialogFragment(
        CategoryTopicPickerDialogFragment fragment) {
      // Supplies the activity's dispatching injector, which the fragment uses for the children it
      // hosts.
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // A new adapter is created on each call rather than taken from a provider.
      CategoryTopicPickerDialogFragment_MembersInjector.injectTopicPickerListAdapter(fragment,
          new CategoryTopicPickerListAdapter());
      CategoryTopicPickerDialogFragment_MembersInjector.injectThemingManager(fragment,
          (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      CategoryTopicPickerDialogFragment_MembersInjector.injectUiInteractionHandler(fragment,
          chatActivitySubcomponentImpl.uIInteractionHandler());
      CategoryTopicPickerDialogFragment_MembersInjector.injectViewModelFactory(fragment,
          chatActivitySubcomponentImpl.viewModelFactory());
      return fragment;
    }
  }

  /**
   * Injects the dialog that asks before a chat is closed. It receives the app-wide `nowChat` field
   * directly.
   */
  private static final class ChatClosePromptDialogFragmentSubcomponentImpl
      implements ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent {
    private final ChatClosePromptDialogFragmentSubcomponentImpl chatClosePromptDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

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
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ChatClosePromptDialogFragment_MembersInjector.injectUiInteractionHandler(fragment,
          chatActivitySubcomponentImpl.uIInteractionHandler());
      ChatClosePromptDialogFragment_MembersInjector.injectThemingManager(fragment,
          (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      // Passes the same `nowChat` reference held by the app-wide component, not a per-dialog copy.
      ChatClosePromptDialogFragment_MembersInjector.injectNowChat(fragment, nowChatComponentImpl.nowChat);
      return fragment;
    }
  }

  /**
   * Injects the warning dialog shown before a new conversation starts. Its wiring matches the
   * close prompt dialog.
   */
  private static final class StartNewConversationWarningDialogFragmentSubcomponentImpl
      implements ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent {
    private final StartNewConversationWarningDialogFragmentSubcomponentImpl startNewConversationWarningDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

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
          (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      StartNewConversationWarningDialogFragment_MembersInjector.injectNowChat(fragment,
          nowChatComponentImpl.nowChat);
      return fragment;
    }
  }

  /**
   * Injects the error dialog with theming and the activity's UI interaction handler.
   */
  private static final class ErrorDialogFragmentSubcomponentImpl
      implements ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent {
    private final ErrorDialogFragmentSubcomponentImpl errorDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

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
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ErrorDialogFragment_MembersInjector.injectThemingManager(fragment,
          (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      ErrorDialogFragment_MembersInjector.injectUiInteractionHandler(fragment,
          chatActivitySubcomponentImpl.uIInteractionHandler());
      return fragment;
    }
  }

  /**
   * Injects the full-screen card carousel. This is the only subcomponent here that builds
   * fragment-bound providers, so a bottom sheet launcher can reach this exact fragment.
   */
  private static final class FullScreenCarouselFragmentSubcomponentImpl
      implements ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent {
    private Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

    private Provider<FullScreenCarouselFragment> instanceProvider;

    private Provider<Fragment> provideFragmentProvider;

    private final FullScreenCarouselFragmentSubcomponentImpl fullScreenCarouselFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * `initialize` must run here, before any `inject` call. Otherwise
     * `bottomSheetLauncherProvider` is still null when `cardCarouselInlineControl()` reads it.
     */
    private FullScreenCarouselFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, FullScreenCarouselFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
      initialize(fragment);
    }

    @Override
    public void inject(FullScreenCarouselFragment fragment) {
      injectFullScreenCarouselFragment(fragment);
    }

    /**
     * Builds a new carousel control on each call from app-wide singletons, activity-level objects
     * and this fragment's bottom sheet launcher. The constructor takes its arguments by position,
     * so any reorder must match the constructor.
     */
    private CardCarouselInlineControl cardCarouselInlineControl() {
      return new CardCarouselInlineControl(nowChatComponentImpl.mapOfStringAndOutputCard(),
          (FallbackOutputCard) nowChatComponentImpl.fallbackOutputCardProvider.get(),
          chatActivitySubcomponentImpl.uIInteractionHandler(),
          (ThemeColorSupplier) nowChatComponentImpl.themeColorSupplierProvider.get(),
          (com.squareup.picasso.Picasso) nowChatComponentImpl.provideConfiguredPicassoProvider.get(),
          chatActivitySubcomponentImpl.urlUtils(),
          (LinkLauncher) nowChatComponentImpl.linkLauncherProvider.get(),
          (LongClickMenuManager) nowChatComponentImpl.longClickMenuManagerProvider.get(),
          bottomSheetLauncherProvider.get(), chatActivitySubcomponentImpl.viewModelFactory(),
          (FeedbackUIHandler) nowChatComponentImpl.feedbackUIHandlerProvider.get());
    }

    // The bottom sheet launcher is scoped to this fragment instance.
    private void initialize(FullScreenCarouselFragment fragment) {
      // Records the fragment in `instanceProvider`, and wraps it as a plain `Fragment` for the
      // launcher factory.
      provideFragmentProvider = dagger.internal.DoubleCheck.provider(instanceProvider = InstanceFactory.create(fragment));
      // The launcher depends on the fragment provider assigned just above, so these two statements
      // cannot be swapped.
      bottomSheetLauncherProvider = dagger.internal.DoubleCheck.provider(BottomSheetLauncher_Factory.create(
          NetModule_Companion_GetMoshiFactory.create(), provideFragmentProvider));
    }

    /**
     * The carousel control and the menu hider are built fresh for each injection. Theming, Picasso
     * and the long-click manager come from the app-wide providers.
     */
    private FullScreenCarouselFragment injectFullScreenCarouselFragment(FullScreenCarouselFragment fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      FullScreenCarouselFragment_MembersInjector.injectViewModelFactory(fragment,
          chatActivitySubcomponentImpl.viewModelFactory());
      FullScreenCarouselFragment_MembersInjector.injectThemeColorSupplier(fragment,
          (ThemeColorSupplier) nowChatComponentImpl.themeColorSupplierProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectPicasso(fragment,
          (com.squareup.picasso.Picasso) nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectUrlUtils(fragment, chatActivitySubcomponentImpl.urlUtils());
      FullScreenCarouselFragment_MembersInjector.injectLongClickMenuManager(fragment,
          (LongClickMenuManager) nowChatComponentImpl.longClickMenuManagerProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectCardCarouselInlineControl(fragment,
          cardCarouselInlineControl());
      FullScreenCarouselFragment_MembersInjector.injectMenuHider(fragment, menuHider());
      return fragment;
    }

    /**
     * Each call builds a new `MenuHider` around the activity's view model factory.
     */
    private MenuHider menuHider() {
      return new MenuHider(chatActivitySubcomponentImpl.viewModelFactory());
    }
  }

  /**
   * Injects the contact support dialog. Unlike most dialogs here, it sets no dispatching injector
   * on the fragment. It also receives the hosting activity instance directly.
   */
  private static final class ContactSupportDialogFragmentSubcomponentImpl
      implements ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent {
    private final ContactSupportDialogFragmentSubcomponentImpl contactSupportDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ContactSupportDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ContactSupportDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(ContactSupportDialogFragment fragment) {
      injectContactSupportDialogFragment(fragment);
    }

    private ContactSupportDialogFragment injectContactSupportDialogFragment(ContactSupportDialogFragment fragment) {
      ContactSupportDialogFragment_MembersInjector.injectViewModelFactory(fragment,
          chatActivitySubcomponentImpl.viewModelFactory());
      // Passes the activity held by the chat activity subcomponent, so the dialog shares that
      // activity's lifetime.
      ContactSupportDialogFragment_MembersInjector.injectFragmentActivity(fragment,
          chatActivitySubcomponentImpl.instance);
      ContactSupportDialogFragment_MembersInjector.injectUiInteractionHandler(fragment,
          chatActivitySubcomponentImpl.uIInteractionHandler());
      ContactSupportDialogFragment_MembersInjector.injectThemingManager(fragment,
          (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      ContactSupportDialogFragment_MembersInjector.injectContactSupportManager(fragment,
          (ContactSupportManager) nowChatComponentImpl.contactSupportManagerProvider.get());
      return fragment;
    }
  }

  /**
   * Injects the citations bottom sheet, including a Moshi instance for reading citation data.
   */
  private static final class CitationsBottomSheetFragmentSubcomponentImpl
      implements ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent {
    private final CitationsBottomSheetFragmentSubcomponentImpl citationsBottomSheetFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CitationsBottomSheetFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, CitationsBottomSheetFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(CitationsBottomSheetFragment fragment) {
      injectCitationsBottomSheetFragment(fragment);
    }

    private CitationsBottomSheetFragment injectCitationsBottomSheetFragment(CitationsBottomSheetFragment fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CitationsBottomSheetFragment_MembersInjector.injectLinkLauncher(fragment,
          (LinkLauncher) nowChatComponentImpl.linkLauncherProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectThemeColors(fragment,
          (ThemeColorSupplier) nowChatComponentImpl.themeColorSupplierProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectPicasso(fragment,
          (com.squareup.picasso.Picasso) nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectUrlUtils(fragment,
          chatActivitySubcomponentImpl.urlUtils());
      // Moshi is taken from the static factory method, not from a provider field.
      CitationsBottomSheetFragment_MembersInjector.injectMoshi(fragment,
          NetModule_Companion_GetMoshiFactory.getMoshi());
      return fragment;
    }
  }

  /**
   * Injects the list picker bottom sheet. It sets no dispatching injector, and it builds its own
   * progress view factory.
   */
  private static final class ListPickerBottomSheetFragmentSubcomponentImpl
      implements ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent {
    private Provider<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    private ProgressViewProvider_Factory progressViewProvider;

    private final ListPickerBottomSheetFragmentSubcomponentImpl listPickerBottomSheetFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * `initialize` runs in the constructor so that `progressViewBuilderFactoryProvider` is set
     * before `inject` calls `get()` on it.
     */
    private ListPickerBottomSheetFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ListPickerBottomSheetFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
      initialize(fragment);
    }

    @Override
    public void inject(ListPickerBottomSheetFragment fragment) {
      injectListPickerBottomSheetFragment(fragment);
    }

    // Assisted factory for progress views, backed by the chat callback and theming providers.
    private void initialize(ListPickerBottomSheetFragment fragment) {
      progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.createFactoryProvider(
          progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider,
              nowChatComponentImpl.themingManagerProvider));
    }

    /**
     * The repository and theming come from app-wide providers. The progress view factory is taken
     * from the provider built in `initialize`.
     */
    private ListPickerBottomSheetFragment injectListPickerBottomSheetFragment(ListPickerBottomSheetFragment fragment) {
      ListPickerBottomSheetFragment_MembersInjector.injectViewModelFactory(fragment,
          chatActivitySubcomponentImpl.viewModelFactory());
      ListPickerBottomSheetFragment_MembersInjector.injectThemingManager(fragment,
          (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      ListPickerBottomSheetFragment_MembersInjector.injectListPickerRepo(fragment,
          (ListPickerRepo) nowChatComponentImpl.listPickerRepoProvider.get());
      ListPickerBottomSheetFragment_MembersInjector.injectMoshi(fragment,
          NetModule_Companion_GetMoshiFactory.getMoshi());
      ListPickerBottomSheetFragment_MembersInjector.injectProgressViewFactory(fragment,
          progressViewBuilderFactoryProvider.get());
      return fragment;
    }
  }

  /**
   * Subcomponent for the large image preview dialog.
   */
  private static final class LargeImagePreviewDialogFragmentSubcomponentImpl
      implements ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent {
    private final LargeImagePreviewDialogFragmentSubcomponentImpl largeImagePreviewDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private LargeImagePreviewDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, LargeImagePreviewDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public void inject(LargeImagePreviewDialogFragment fragment) {
      injectLargeImagePreviewDialogFragment(fragment);
    }
  }
}
