/*
 * A Throwable that carries the server Message it was raised for.
 */
package com.zennetec.nowchat.amb

internal class BayeuxMessageUnsuccessfulThrowable(val bayeuxMessage: Message) : Throwable()
