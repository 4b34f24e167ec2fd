/*
 * Turns a visualization's metadata into the request body for fetching its data. Each metric
 * becomes one data configuration, and single-score visualizations shown on screen get a second,
 * target-oriented configuration per metric. Every configuration is then stamped with an "order"
 * equal to its list position.
 */
package app.request

import com.google.gson.Gson
import com.zennetec.sdk.rest.models.visualization.GetVisualizationDataRequestBody
import com.zennetec.sdk.rest.models.visualization.TargetDisplayType
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType

internal class DataRequestFactory(private val gson: Gson) {
    fun createRequestBody(
        metadata: VisualizationMetadata,
        targetDisplayType: TargetDisplayType,
    ): GetVisualizationDataRequestBody {
        val includes =
            buildList {
                var index = 0
                // With no properties or no metrics the list stays empty, and the body carries no
                // configurations.
                metadata.properties?.metrics?.forEach { metricConfig ->
                    // Standard data config
                    add(VisualizationDataConverter(gson, metadata).convert(metricConfig, index))
                    index++

                    // Additional data config for single score with target
                    if (metadata.type == VisualizationType.SINGLE_SCORE &&
                        targetDisplayType == TargetDisplayType.SCREEN) {
                        this.add(SingleScoreDataConfig(gson, metadata).convert(metricConfig, index))
                        index++
                    }
                }
            }

        // Example: two metrics on a single-score screen give four entries with order 0, 1, 2, 3.
        // Each element must be a JSON object for asJsonObject to succeed.
        includes.forEachIndexed { i, element ->
            element.asJsonObject.addProperty("order", i)
        }

        return GetVisualizationDataRequestBody(dataConfigurations = includes)
    }
}
