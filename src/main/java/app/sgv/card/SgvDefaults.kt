/*
 * Supplies a fallback card layout by parsing a fixed JSON layout description into an SGVModel,
 * using the Gson instance from the ServiceNowManager graph. Each call parses the string again, so
 * every caller gets its own new model object.
 */
package app.sgv.card

import app.core2.ServiceNowManager
import com.zennetec.sdk.rest.models.sgv.views.SGVModel

class SgvDefaults() {

    companion object {

        /**
         * Parses the built-in default card layout.
         */
        @JvmStatic
        fun getDefaultModel(): SGVModel {
            // The lazy delegate is local to the function, so the graph lookup runs once per call,
            // at the first read in the return statement, and is not kept between calls.
            val gson by lazy { ServiceNowManager.getInstance().graph.gson() }
            val rawJson =
                "{\"Id\":\"container_slot_1\",\"Type\":\"ViewGroup\",\"Orientation\":\"Horizontal\",\"Alignment\":\"Stretch\",\"Distribution\":\"Auto\",\"BackgroundColor\":\"#FFFFFF\",\"BorderColor\":\"#F0F1F5\",\"BorderWidth\":2,\"CornerRadius\":5,\"Children\":[{\"Id\":\"container_slot_4\",\"Type\":\"ViewGroup\",\"Orientation\":\"Vertical\",\"Alignment\":\"Stretch\",\"Distribution\":\"Auto\",\"Children\":[{\"Type\":\"ViewGroup\",\"Id\":\"container_slot_5\",\"Orientation\":\"Horizontal\",\"Alignment\":\"Left\",\"Distribution\":\"Auto\",\"Children\":[{\"Type\":\"Image\",\"CornerRadius\":11,\"CellId\":\"caller_id.avatar\",\"Height\":22,\"Width\":22,\"Scaling\":\"Fill\",\"BorderColor\":\"#637274\",\"BorderWidth\":2,\"Id\":\"caller_id.avatar\"}]}]},{\"Type\":\"ViewGroup\",\"Id\":\"container2_slot\",\"Orientation\":\"Vertical\",\"Alignment\":\"Stretch\",\"Distribution\":\"Auto\",\"Children\":[{\"Type\":\"ViewGroup\",\"Id\":\"container_slot_6\",\"Orientation\":\"Horizontal\",\"Alignment\":\"Right\",\"Distribution\":\"Auto\",\"Children\":[{\"Type\":\"Text\",\"Text\":\"\",\"CellId\":\"state\",\"Margin\":{\"Left\":10,\"Top\":5},\"TextColor\":\"#474D5A\",\"TextAlignment\":\"Center\",\"MaxLines\":2,\"Font\":{\"Weight\":\"regular\",\"Size\":10},\"Id\":\"state\"}]}]}],\"studio_card_id\":\"08d93bef0f733300c46f5cbac4767e11\"}"
            // If the text does not fit SGVModel's shape, Gson throws instead of returning a
            // partial model.
            return gson.fromJson(rawJson, SGVModel::class.java)
        }
    }
}
