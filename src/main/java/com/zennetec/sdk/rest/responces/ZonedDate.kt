package com.zennetec.sdk.rest.responces

import java.util.Date

/**
 * A date the server sends with its zone offset ("yyyy-MM-dd'T'HH:mm:ssX"), held as epoch
 * milliseconds.
 */
class ZonedDate(time: Long) : Date(time)
