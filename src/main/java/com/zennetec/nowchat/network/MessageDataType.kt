package com.zennetec.nowchat.network

import com.zennetec.nowchat.amb.Message

/**
 * The value under [key] in the message's data when it is a [T], else null.
 */
inline fun <reified T> Message.getDataType(key: String): T? = data?.get(key) as? T
