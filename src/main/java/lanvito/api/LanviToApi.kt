/*
 * Declares Retrofit suspend endpoints for a generative-action service: submitting feedback,
 * fetching a skill config for one record, executing an action and reading a polling result by poll
 * id. Each call suspends until the response body is converted into its result entity.
 */
package lanvito.api

import com.zennetec.mobilesky.parameter.lanviTo.model.networking.ExecuteActionPostBodyEntity
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.ExecuteActionResultEntity
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.SkillConfigResultEntity
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback.FeedbackPostBodyEntity
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback.FeedbackResultEntity
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.polling.PollingResultEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LanviToApi {

    @POST("/api/now/v1/feedback")
    suspend fun submitFeedback(@Body feedbackPostBodyEntity: FeedbackPostBodyEntity): FeedbackResultEntity

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's path, while the
     * leading-slash paths here resolve from the host root.
     */
    @GET("api/now/generative/wwna_skill_config")
    suspend fun getSkillConfig(
            @Query("record_table_name") table: String,
            @Query("skill_id") skillId: String,
            @Query("component_id") componentId: String,
            @Query("record_sys_id") recordId: String
    ): SkillConfigResultEntity

    /**
     * The pollId is sent as the poll_id query parameter.
     */
    @GET("/api/now/generative/wwna_action_poll")
    suspend fun getPollingResult(@Query("poll_id") pollId: String): PollingResultEntity

    @POST("/api/now/generative/wwna_action_execute")
    suspend fun executeAction(@Body executeActionPostBodyEntity: ExecuteActionPostBodyEntity): ExecuteActionResultEntity
}
