package com.zennetec.nowchat.di

import com.zennetec.nowchat.network.MessageType
import dagger.MapKey

/**
 * Map key of the view model transformers: the message type they transform.
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class InlineViewModelTransformerKey(val value: MessageType)
