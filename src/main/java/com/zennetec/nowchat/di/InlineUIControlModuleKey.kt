package com.zennetec.nowchat.di

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * Map key of the inline controls: the control's class.
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class InlineUIControlModuleKey(val value: KClass<out InlineControl>)
