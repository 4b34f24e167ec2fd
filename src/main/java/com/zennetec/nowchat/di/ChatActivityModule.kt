/*
 * Lists the fragments and dialogs inside ChatActivity that receive dependencies through
 * dagger-android. Each @ContributesAndroidInjector method makes Dagger generate a FragmentScope
 * subcomponent that injects that fragment type. The activity is also exposed as a
 * FragmentActivity, so its support FragmentManager can be provided. Nested modules map selected
 * concrete fragments to the plain Fragment type for components that install them.
 */
package com.zennetec.nowchat.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.nowchat.ui.ChatFragment
import com.zennetec.nowchat.ui.ChatHistoryFragment
import com.zennetec.nowchat.ui.ErrorDialogFragment
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment
import com.zennetec.nowchat.ui.search.StandardSearchResultsFragment
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment
import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment
import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment
import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * This module contains definitions of the fragments that are injectable in the ChatActivity.
 */
@Module
abstract class ChatActivityModule {

    /**
     * The generated subcomponent is a child of the activity's component. It can use activity
     * bindings such as the FragmentManager, and FragmentScope bindings live as long as the
     * fragment's injector.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindChatActivityFragment(): ChatFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindStartNewConversationWarningDialogFragment():
            StartNewConversationWarningDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindForceEndConversationWarningDialogFragment(): ChatClosePromptDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFileTypeSelectionDialogFragment(): FileTypeSelectionDialogFragment

    /**
     * Picker dialogs from the views package are listed here too, so they are injected like the
     * chat's own fragments.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindDatePickerFragment(): ThemeableDatePickerDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindTimePickerFragment(): ThemeableTimePickerDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindErrorDialogFragment(): ErrorDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindChatHistoryFragment(): ChatHistoryFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindLargeImagePreviewDialogFragment(): LargeImagePreviewDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindCitationsBottomSheetFragment(): CitationsBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindListPickerBottomSheetFragment(): ListPickerBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindContactSupportDialogFragment(): ContactSupportDialogFragment


    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindStandardSearchResultsFragment(): StandardSearchResultsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindTopicPickerDialogFragment(): CategoryTopicPickerDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindSingleCategoryTopicPickerDialogFragment(): TopicPickerDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFullScreenCarouselFragment(): FullScreenCarouselFragment

    /**
     * Binding ChatActivity to FragmentActivity lets the companion provider below work without
     * depending on ChatActivity directly.
     */
    @Binds
    abstract fun provideActivity(activity: ChatActivity): FragmentActivity

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: FragmentActivity): FragmentManager =
            activity.supportFragmentManager
    }

    /**
     * dagger-android supplies the fragment instance to its own subcomponent. A component
     * installing this module can therefore inject Fragment and receive that
     * FullScreenCarouselFragment.
     */
    @Module
    abstract class FullScreenCarouselModule {
        @FragmentScope
        @Binds
        abstract fun provideFragment(fragment: FullScreenCarouselFragment): Fragment
    }

    /**
     * Same pattern for ChatHistoryFragment: code in its scope can ask for a plain Fragment.
     */
    @Module
    abstract class ChatHistoryFragmentModule {
        @FragmentScope
        @Binds
        abstract fun provideFragment(fragment: ChatHistoryFragment): Fragment
    }

    /**
     * Same pattern for ChatFragment, so code in that fragment's scope can depend on Fragment
     * without naming ChatFragment.
     */
    @Module
    abstract class ChatFragmentModule {
        @FragmentScope
        @Binds
        abstract fun provideFragment(fragment: ChatFragment): Fragment
    }
}
