/*
 * Handles bridge messages whose action is one of the nine companion-object names, and turns each
 * into a call on the host callback, the re-auth use case or the properties provider. handleMessage
 * first handles the five actions that need no options, then requires non-null options for the four
 * screen and function actions. Those handlers read required string arguments through
 * extractRequiredStringProperties, which treats an empty string as missing. Every failure goes
 * through handleError, so it is logged and passed to the host as a NowAppError; nothing is thrown
 * back to the bridge.
 */
package com.zennetec.velvirex

import com.google.gson.JsonObject
import com.zennetec.velvirex.reAuth.ReAuthUseCase
import java.util.HashMap
import logging.Logger2

/**
 * Routes Velvirex bridge actions for the "nowapp" plugin to the host callback, the re-auth use
 * case or the context properties provider, and reports bad input through handleNowAppError instead
 * of throwing.
 */
class NowAppVelvirexPlugin(
        private val nowAppVelvirexPluginCallback: NowAppVelvirexPluginCallback,
        private val reAuthUseCase: ReAuthUseCase,
        private val nowAppVelvirexPluginContextPropertiesProvider: NowAppVelvirexPluginContextPropertiesProvider
) : VelvirexPlugin() {
    /**
     * Values passed to NowAppVelvirexPluginCallback.handleNowAppError: NullMessageOptions when a
     * message has no options, and MissingRequiredArguments when a required string is absent or
     * empty, or when only one of table and recordId is given.
     */
    enum class NowAppError {
        NullMessageOptions,
        MissingRequiredArguments,
        UnsupportedScreen
    }

    interface NowAppVelvirexPluginCallback {
        fun handleNowAppError(nowAppError: NowAppError)

        fun handleOpenLauncherScreen(launcherScreenId: String)

        fun handleOpenScreen(screenId: String)

        fun handleOpenScreenWithRecordContext(screenId: String?, table: String, recordId: String)

        fun handlePerformFunction(actionId: String, table: String?, recordId: String?)

        fun handleRefresh()
    }

    interface NowAppVelvirexPluginContextPropertiesProvider {
        fun getAppContext(): Any

        fun getMobileProperties(): Any

        fun getTheme(): Any
    }

    companion object {
        const val OPEN_SCREEN = "openScreen"
        const val OPEN_LAUNCHER_SCREEN = "openLauncherScreen"
        const val OPEN_SCREEN_WITH_RECORD_CONTEXT = "openScreenWithRecordContext"
        const val PERFORM_FUNCTION = "performFunction"
        const val REFRESH = "refresh"
        const val RE_AUTH = "reAuth"
        const val GET_THEME = "getTheme"
        const val GET_APP_CONTEXT = "getAppContext"
        const val GET_MOBILE_PROPERTIES = "getMobileProperties"
    }

    override fun getIdentifier(): String = "com.zennetec.velvirex.nowapp"

    override fun getActions(): Array<String> {
        return arrayOf(OPEN_SCREEN, OPEN_SCREEN_WITH_RECORD_CONTEXT, OPEN_LAUNCHER_SCREEN, PERFORM_FUNCTION, REFRESH, RE_AUTH, GET_THEME, GET_APP_CONTEXT, GET_MOBILE_PROPERTIES)
    }

    /**
     * An empty array, so none of this plugin's actions are listed as usable before login.
     */
    override fun getPreLoginActions(): Array<String> = arrayOf()

    /**
     * Returns true on every path, including unsupported actions and actions that fail validation.
     */
    override fun handleMessage(action: String, message: VelvirexMessage, velvirexBridge: VelvirexBridge): Boolean {
        when (action) {
            REFRESH -> {
                handleRefresh()
                return true
            }
            // handleReAuth's Boolean result is not used here; this branch returns true once the
            // use case has been invoked.
            RE_AUTH -> {
                handleReAuth()
                return true
            }
            GET_THEME -> {
                handleGetTheme(message, velvirexBridge)
                return true
            }
            GET_APP_CONTEXT -> {
                handleGetAppContext(message, velvirexBridge)
                return true
            }
            GET_MOBILE_PROPERTIES -> {
                handleGetMobileProperties(message, velvirexBridge)
                return true
            }
        }

        // The null check comes after the first when block, so refresh, reAuth and the three
        // getters still work when options are null.
        val options = message.options
        if (options == null) {
            handleError("Required velvirex message options are null for $action", NowAppError.NullMessageOptions)
            return true
        }

        when (action) {
            OPEN_LAUNCHER_SCREEN -> handleOpenLauncherScreen(options)
            OPEN_SCREEN -> handleOpenScreen(options)
            OPEN_SCREEN_WITH_RECORD_CONTEXT -> handleOpenScreenWithRecordContext(options)
            PERFORM_FUNCTION -> handlePerformFunction(options)
            else -> Logger2.AppLogger.d("Unsupported action $action")
        }

        return true
    }

    /**
     * Stops at the first missing key. For keys table and recordId with table missing, a single
     * MissingRequiredArguments is reported, recordId is never read, and the method returns null so
     * the caller does nothing.
     */
    private fun extractRequiredStringProperties(options: JsonObject, vararg propKeys: String): Map<String, String>? {
        val map = HashMap<String, String>()

        for (propKey in propKeys) {
            val value = getStringProperty(propKey, options)
            if (value == null) {
                handleError("Missing required argument: $propKey", NowAppError.MissingRequiredArguments)
                return null
            } else {
                map[propKey] = value
            }
        }

        return map
    }

    /**
     * An empty string gives null, the same as an absent key. If asString throws, for example on a
     * JSON object or array, the exception is logged and null is returned instead of being thrown.
     */
    private fun getStringProperty(name: String, jsonObject: JsonObject): String? {
        return try {
            jsonObject.get(name)?.asString?.run {
                if (isEmpty()) {
                    null
                } else {
                    this
                }
            }
        } catch (e: Exception) {
            Logger2.AppLogger.error(e, "Error fetching string property $name from $jsonObject")
            null
        }
    }

    private fun handleError(logMessage: String, error: NowAppError) {
        Logger2.AppLogger.d(logMessage)
        nowAppVelvirexPluginCallback.handleNowAppError(error)
    }

    private fun handleGetAppContext(message: VelvirexMessage, velvirexBridge: VelvirexBridge) {
        // The provider's value goes back to the bridge along with the original message, so the
        // bridge can answer the script request that asked for it.
        velvirexBridge.executeCallbackScript(message, nowAppVelvirexPluginContextPropertiesProvider.getAppContext())
    }

    private fun handleGetMobileProperties(message: VelvirexMessage, velvirexBridge: VelvirexBridge) {
        val mobileProperties = nowAppVelvirexPluginContextPropertiesProvider.getMobileProperties()
        velvirexBridge.executeCallbackScript(message, mobileProperties)
    }

    private fun handleGetTheme(message: VelvirexMessage, velvirexBridge: VelvirexBridge) {
        val theme = nowAppVelvirexPluginContextPropertiesProvider.getTheme()
        velvirexBridge.executeCallbackScript(message, theme)
    }

    private fun handleOpenLauncherScreen(options: JsonObject) {
        extractRequiredStringProperties(options, "launcherScreenId")?.run {
            // A non-null map from extractRequiredStringProperties always holds every requested
            // key, so the empty-string fallback is not reached.
            nowAppVelvirexPluginCallback.handleOpenLauncherScreen(this["launcherScreenId"] ?: "")
        }
    }

    private fun handleOpenScreen(options: JsonObject) {
        extractRequiredStringProperties(options, "screenId")?.run {
            nowAppVelvirexPluginCallback.handleOpenScreen(this["screenId"] ?: "")
        }
    }

    private fun handleOpenScreenWithRecordContext(options: JsonObject) {
        extractRequiredStringProperties(options, "table", "recordId")?.run {
            // screenId is optional here. It is passed as null when it is absent or empty, while
            // table and recordId are required.
            val screenId = getStringProperty("screenId", options)
            nowAppVelvirexPluginCallback.handleOpenScreenWithRecordContext(screenId, this["table"] ?: "", this["recordId"] ?: "")
        }
    }

    private fun handlePerformFunction(options: JsonObject) {
        extractRequiredStringProperties(options, "functionId")?.run {
            val table = getStringProperty("table", options)
            val recordId = getStringProperty("recordId", options)

            // table and recordId must either both be present or both be absent. A table without a
            // recordId reports MissingRequiredArguments and skips the callback. When both are
            // absent, the function runs without record context and both are passed as null.
            if ((table != null && recordId == null) || recordId != null && table == null) {
                handleError("Must supply both a table and recordId to perform a record context function.", NowAppError.MissingRequiredArguments)
            } else {
                nowAppVelvirexPluginCallback.handlePerformFunction(this["functionId"] ?: "", table, recordId)
            }
        }
    }

    private fun handleReAuth(): Boolean {
        reAuthUseCase.invoke()
        return false
    }

    private fun handleRefresh() {
        nowAppVelvirexPluginCallback.handleRefresh()
    }
}
