/*
 * Model kinds: LLM and NLU map from lowercase JSON names, while UNKNOWN maps by its own name.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.Json

enum class ModelType {
    @Json(name = "llm")
    LLM,
    @Json(name = "nlu")
    NLU,
    UNKNOWN
}
