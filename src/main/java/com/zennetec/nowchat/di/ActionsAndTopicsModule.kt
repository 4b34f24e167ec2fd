/*
 * Binds the topic, file, chat-operation and theme-colour interfaces to their implementations in a
 * Dagger module. Every binding is scoped to NowChatScope, so each interface resolves to one shared
 * instance per component of that scope. Dagger must be able to construct each implementation
 * itself, because @Binds only maps types.
 */
package com.zennetec.nowchat.di

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.models.ThemeColorsImpl
import com.zennetec.nowchat.repo.FileOperationRepo
import com.zennetec.nowchat.repo.FileOperationRepoImpl
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepoImpl
import com.zennetec.nowchat.repo.NowChatOperationRepo
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl
import com.zennetec.nowchat.repo.TopicCategoryRepo
import com.zennetec.nowchat.repo.TopicCategoryRepoImpl
import dagger.Binds
import dagger.Module
import app.theme.ThemeColors

/**
 * Creates repositories for actions and topics.
 */
@Module
internal abstract class ActionsAndTopicsModule {

    /**
     * Because of the scope, every consumer of TopicCategoryRepo in the same component shares one
     * TopicCategoryRepoImpl and its state.
     */
    @NowChatScope
    @Binds
    abstract fun bindsTopicCategoryRepo(topicCategoryRepo: TopicCategoryRepoImpl): TopicCategoryRepo

    @NowChatScope
    @Binds
    abstract fun bindsFileOpeationsRepo(fileOperationRepo: FileOperationRepoImpl): FileOperationRepo

    @NowChatScope
    @Binds
    abstract fun bindsFileUploadUIActionRepo(
        fileUploadUIActionRepo: FileUploadUIActionRepoImpl
    ): FileUploadUIActionRepo

    @NowChatScope
    @Binds
    abstract fun bindsNowChatOperationRepo(
        nowChatOperationRepo: NowChatOperationRepoImpl
    ): NowChatOperationRepo

    /**
     * ThemeColors is bound here rather than provided, so the scoped ThemeColorsImpl is the single
     * source of colours for the component.
     */
    @NowChatScope
    @Binds
    abstract fun bindsThemeColors(themeColors: ThemeColorsImpl): ThemeColors
}
