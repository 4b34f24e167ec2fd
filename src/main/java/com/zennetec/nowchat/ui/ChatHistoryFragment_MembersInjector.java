/*
 * Fills the dependencies of a ChatHistoryFragment. The fragment is passed to the dagger.android
 * DaggerFragment setter, so it must be a DaggerFragment. The constructor or create keeps six
 * providers. injectMembers first sets the Android injector field that DaggerFragment declares,
 * then resolves the five remaining providers and writes each value into the fragment through its
 * own static setter.
 */
package com.zennetec.nowchat.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.utilities.MenuHider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChatHistoryFragment_MembersInjector implements MembersInjector<ChatHistoryFragment> {
    /**
     * Feeds the Android injector field that belongs to the DaggerFragment base type rather than a
     * field declared by this fragment.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ThemingManager> themingManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<NowChat> nowChatProvider;

    private final Provider<FragmentActivity> fragmentActivityProvider;

    private final Provider<MenuHider> menuHiderProvider;

    /**
     * Only stores the providers; none of them is called until injectMembers runs.
     */
    public ChatHistoryFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ThemingManager> themingManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NowChat> nowChatProvider,
            Provider<FragmentActivity> fragmentActivityProvider, Provider<MenuHider> menuHiderProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.themingManagerProvider = themingManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.nowChatProvider = nowChatProvider;
        this.fragmentActivityProvider = fragmentActivityProvider;
        this.menuHiderProvider = menuHiderProvider;
    }

    public static MembersInjector<ChatHistoryFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ThemingManager> themingManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NowChat> nowChatProvider,
            Provider<FragmentActivity> fragmentActivityProvider, Provider<MenuHider> menuHiderProvider) {
        return new ChatHistoryFragment_MembersInjector(androidInjectorProvider, themingManagerProvider,
                viewModelFactoryProvider, nowChatProvider, fragmentActivityProvider, menuHiderProvider);
    }


    public void injectMembers(ChatHistoryFragment instance) {
        // The base-class field is set through the library's own setter and comes first in the
        // sequence; this class has no setter of its own for it.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectThemingManager(instance, themingManagerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectNowChat(instance, nowChatProvider.get());
        injectFragmentActivity(instance, fragmentActivityProvider.get());
        injectMenuHider(instance, menuHiderProvider.get());
    }

    /**
     * Each setter only assigns, overwriting any earlier value, so one dependency can be set
     * without resolving the others.
     */
    public static void injectFragmentActivity(ChatHistoryFragment instance,
            FragmentActivity fragmentActivity) {
        instance.fragmentActivity = fragmentActivity;
    }

    public static void injectMenuHider(ChatHistoryFragment instance, MenuHider menuHider) {
        instance.menuHider = menuHider;
    }

    public static void injectNowChat(ChatHistoryFragment instance, NowChat nowChat) {
        instance.nowChat = nowChat;
    }

    public static void injectThemingManager(ChatHistoryFragment instance,
            ThemingManager themingManager) {
        instance.themingManager = themingManager;
    }

    public static void injectViewModelFactory(ChatHistoryFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
