package com.zennetec.nowchat.di

import javax.inject.Qualifier

/**
 * Marks the Boolean that tells whether the chat runs as a debug build.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class IsDebugFlag
