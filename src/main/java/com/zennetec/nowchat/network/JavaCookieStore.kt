/*
 * Exposes the cookie store of a given java.net.CookieManager through the CookieStore interface,
 * forwarding every call unchanged.
 */
package com.zennetec.nowchat.network

import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

class JavaCookieStore(
    cookieManager: CookieManager
) : CookieStore {

    private val cookieStore = cookieManager.cookieStore

    override fun add(uri: URI, cookie: HttpCookie) = cookieStore.add(uri, cookie)

    override fun get(uri: URI): List<HttpCookie> = cookieStore.get(uri)

    override fun getCookies(): List<HttpCookie> = cookieStore.cookies

    /**
     * urIs is how Kotlin names the store's getURIs() as a property.
     */
    override fun getURIs(): List<URI> = cookieStore.urIs

    override fun remove(uri: URI, cookie: HttpCookie): Boolean = cookieStore.remove(uri, cookie)

    override fun removeAll(): Boolean = cookieStore.removeAll()
}
