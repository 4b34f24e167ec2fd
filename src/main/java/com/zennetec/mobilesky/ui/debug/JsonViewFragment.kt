/*
 * Shows a JSON text in a selectable, monospaced text view inside a vertical ScrollView that holds
 * a HorizontalScrollView, so the text scrolls both ways. The text comes from the arguments under
 * one key. That key is set either through newInstance or through a static destination screen built
 * from the same arguments. Text that parses is shown with an indent of two spaces.
 */
package com.zennetec.mobilesky.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Debug screen showing a JSON text (a request or response body) indented and scrollable. Text that
 * is not valid JSON is shown as it is.
 */
class JsonViewFragment : Fragment() {

    companion object {
        private const val ARG_JSON = "json"
        private const val INDENT = 2

        /**
         * Both creation paths build their bundle with createArgs, so the key always matches what
         * onCreateView reads.
         */
        fun newInstance(json: String): JsonViewFragment = newInstance(createArgs(json))

        fun newInstance(args: Bundle): JsonViewFragment = JsonViewFragment().apply { arguments = args }

        fun createScreen(json: String): DestinationScreen =
            DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.JSON_VIEW,
                createArgs(json)
            )

        private fun createArgs(json: String) = Bundle().apply { putString(ARG_JSON, json) }

        /**
         * Example: {"a":1} starts with { after trimming, so JSONObject(...).toString(2) shows it
         * as "a": 1 on its own line, indented by two spaces, between the braces.
         */
        private fun format(json: String): String {
            val trimmed = json.trim()
            return try {
                // Only text that starts with { or [ after trimming is parsed. Any other text, and
                // text that fails to parse, is returned untrimmed, exactly as given.
                when {
                    trimmed.startsWith("{") -> JSONObject(trimmed).toString(INDENT)
                    trimmed.startsWith("[") -> JSONArray(trimmed).toString(INDENT)
                    else -> json
                }
            } catch (e: JSONException) {
                json
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val text = TextView(context).apply {
            setTextIsSelectable(true)
            typeface = android.graphics.Typeface.MONOSPACE
            // A missing argument becomes an empty string, which format returns unchanged, so the
            // view is empty.
            text = format(arguments?.getString(ARG_JSON).orEmpty())
        }
        return ScrollView(context).apply {
            addView(HorizontalScrollView(context).apply { addView(text) })
        }
    }
}
