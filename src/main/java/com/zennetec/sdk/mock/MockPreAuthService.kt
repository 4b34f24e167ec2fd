/*
 * Serves pre-auth responses from bundled JSON assets: preAuth ignores its arguments and parses
 * "mocks/verify_instance_response.json" with the injected Gson.
 */
package com.zennetec.sdk.mock

import android.content.Context
import com.google.gson.Gson
import com.zennetec.sdk.rest.responces.PreAuthResponse
import app.mobile.PreAuthService
import logging.AppLogger
import app.upload2.JsonUtils
import java.io.IOException
import java.lang.reflect.Type

class MockPreAuthService(private val gson: Gson, private val ctx: Context) : PreAuthService {
    private fun <T : Any> loadMock(jsonFile: String, responseClass: Class<T>) : T{
        return parseMockFile(jsonFile, responseClass)
    }

    override suspend fun preAuth(url : String, networkToken : String, snMobileProperties : String?): PreAuthResponse {
        val preAuthResponse = loadMock("verify_instance_response", PreAuthResponse::class.java)
        return preAuthResponse
    }

    /**
     * Builds the asset path as mocks/<name>.json; an IOException is logged and rethrown wrapped in
     * an unchecked RuntimeException, while other exceptions pass through unwrapped.
     */
    private fun <T> parseMockFile(jsonFile: String, responseClass: Type): T {
        return try {
            val jsonString = JsonUtils.readAssetText(ctx,"mocks/$jsonFile.json")
            gson.fromJson(jsonString , responseClass)
        } catch (e: IOException) {
            AppLogger.e(e)
            throw RuntimeException(e)
        }
    }
}
