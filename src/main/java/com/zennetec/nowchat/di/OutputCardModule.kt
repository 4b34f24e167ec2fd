/*
 * Dagger module whose abstract @Binds methods each tell Dagger to supply the OutputCard type from
 * the concrete card class given as the parameter. The methods have no bodies because Dagger
 * generates the wiring.
 */
package com.zennetec.nowchat.di

import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.SkillCardNDSOutputCard
import dagger.Binds
import dagger.Module

/**
 * Binds the supported and default output card components.
 */
@Module
abstract class OutputCardModule {

    @Binds
    abstract fun provideOutputCardMap(defaultOutputCard: FallbackOutputCard): OutputCard

    /**
     * Each concrete card class must itself be available in the graph, since Dagger has to obtain
     * an instance of it to satisfy the binding.
     */
    @Binds
    abstract fun provideQANDSOutputCard(outputCard: QACardNDSOutputCard): OutputCard

    @Binds
    abstract fun provideGAIQANDSOutputCard(outputCard: GAIQACardNDSOutputCard): OutputCard

    @Binds
    abstract fun provideSkillCardNDSOutputCard(outputCard: SkillCardNDSOutputCard): OutputCard

    @Binds
    abstract fun provideCatalogCardNDSOutputCard(outputCard: CatalogCardNDSOutputCard): OutputCard
}
