/*
 * Decodes a Topic from a JSON object through a Moshi @FromJson method, which Moshi uses once an
 * instance of this class is added to its builder. It reads four string keys by name, skips any
 * others, and leaves a missing key as an empty string. With no @ToJson method, this class handles
 * reading only.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.models.Topic
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

internal class TopicJsonAdapter {

    @FromJson
    fun fromJson(jsonReader: JsonReader): Topic {
        jsonReader.beginObject()

        // The defaults are empty strings, not null, so {} yields a Topic whose four fields are all
        // "".
        var type = ""
        var title = ""
        var topicName = ""
        var topicId = ""

        // nextString returns a number in string form, so "topicId": 42 reads as "42". A null, a
        // boolean or a nested value makes it throw. A repeated key keeps the last value.
        loop@ while (jsonReader.hasNext()) {
            // An unknown name has its value skipped, so the next nextName call
            // then sees a name token.
            when (jsonReader.nextName() ?: continue@loop) {
                "type" -> type = jsonReader.nextString()
                "title" -> title = jsonReader.nextString()
                "topicName" -> topicName = jsonReader.nextString()
                "topicId" -> topicId = jsonReader.nextString()
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()

        return Topic(
            type = type,
            title = title,
            topicName = topicName,
            topicId = topicId
        )
    }
}
