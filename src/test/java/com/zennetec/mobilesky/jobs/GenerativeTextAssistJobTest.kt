package com.zennetec.mobilesky.jobs

import app.core2.ServiceNowManager
import app.di10.ActionPollingSource
import app.di2.ApiModule
import app.service.di.RefineActionTransformer
import app.service.di.ServiceBundleFactory
import com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback.Feedback
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import map.logging.MultiLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 32: with a signed-in session, a form input's text assist loads the skill's refine actions
 * from the instance, runs one, polls until the generated text is ready and sends the user's rating.
 */
@RunWith(RobolectricTestRunner::class)
class GenerativeTextAssistJobTest {

    private lateinit var instance: JobTestSupport.Instance

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = JobTestSupport.endProcess()
    }

    @Before
    fun openSession() {
        instance = JobTestSupport.Instance()
        instance.select()
    }

    @After
    fun endProcess() {
        instance.close()
        JobTestSupport.endProcess()
    }

    @Test
    fun refinedTextComesBackAfterPollingAndIsRated() = runBlocking {
        instance.answers["/api/now/generative/wwna_skill_config"] = """{"result":{"WwnaMobileEnabled":true,
            "SkillName":"Writer","SkillDescription":"Writes","SkillConfigId":"cfg1","RefineActions":[{"CommandName":
            "shorten","Id":"a1","Name":"Shorten","ActionType":"refine","TableName":"incident","Group":null}]}}"""
        instance.answers["/api/now/generative/wwna_action_execute"] = """{"result":{"PollId":"p1"}}"""
        instance.answers["/api/now/generative/wwna_action_poll"] =
            """{"result":{"Status":"success","RetryAfter":1,"Message":"Printer down.","LogId":"log1"}}"""
        val repository = ServiceBundleFactory.newInstance(
            Provider { ApiModule.provideApiService(ServiceNowManager.getInstance()) }, RefineActionTransformer(),
            Dispatchers.IO, ApiModule.provideDefaultConfig(), ActionPollingSource(), MultiLogger())

        assertTrue(repository.fetchWwnaRefineActions("skill1", "comp1", "rec1", "incident").isSuccess)
        assertTrue(repository.isRefineEnabled())
        val shorten = repository.getCachedRefineActions().getOrThrow().single()
        val refined = repository.executeContextMenuAction(shorten, "The printer on floor 2 is down again.", "printer").getOrThrow()
        assertEquals("Printer down.", refined.text)
        repository.submitFeedback(Feedback.Accepted, refined.id)
        assertTrue(instance.requests.containsAll(listOf("POST /api/now/generative/wwna_action_execute",
            "GET /api/now/generative/wwna_action_poll?poll_id=p1", "POST /api/now/v1/feedback")))
    }
}
