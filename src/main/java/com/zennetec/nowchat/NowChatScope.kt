package com.zennetec.nowchat

import javax.inject.Scope

/**
 * One instance per chat object graph.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class NowChatScope
