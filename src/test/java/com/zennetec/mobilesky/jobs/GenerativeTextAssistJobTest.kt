/*
 * Drives text assist in a parameter form that is opened straight from an intent. The instance's
 * answers for skill config, action execute and action poll are set first. openForm then builds the
 * form and checks that the refine button starts hidden. showKeyboard sets the shared static
 * KeyboardOnHost.height, and typing makes the button show. refine taps the button and the Shorten
 * action and returns the sheet. textItem finds the card once it has text. The second half swaps
 * the poll answer to "processing" and checks that Stop ends the polling.
 */
package com.zennetec.mobilesky.jobs

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ActionPanelBinding2
import app.databinding2.ParameterBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennetec.mobilesky.host.KeyboardOnHost
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.general.Redirection
import core.AppManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * In an input form (opened with the app's own form intent), typing into an input with a text
 * assist skill while the keyboard shows offers the refine button; its menu runs the skill's refine
 * action against the instance, the sheet shows the refined text and Replace puts it in the input.
 * Stop ends a run that is still polling.
 */
@RunWith(RobolectricTestRunner::class)
class GenerativeTextAssistJobTest {

    /**
     * Assigned inside the test. If the test fails before that, teardown's close throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var instance: JobTestSupport.Instance

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = JobTestSupport.endProcess()
    }

    @After
    fun endProcess() {
        // KeyboardOnHost.height is static, so it is reset here or later tests would see a
        // keyboard.
        KeyboardOnHost.height = 0
        instance.close()
        JobTestSupport.endProcess()
    }

    @Test
    fun refinedTextReplacesTheInputAndStopEndsARun() {
        instance = JobTestSupport.Instance()
        // The action named "Shorten" is what refine taps in the menu. TableName "incident" matches
        // the input's table attribute and the record_table_name checked below.
        instance.answers["/api/now/generative/wwna_skill_config"] = """{"result":{"WwnaMobileEnabled":true,
            "SkillName":"Writer","SkillDescription":"Writes","SkillConfigId":"cfg1","RefineActions":[{"CommandName":
            "shorten","Id":"a1","Name":"Shorten","ActionType":"refine","TableName":"incident","Group":null}]}}"""
        instance.answers["/api/now/generative/wwna_action_execute"] = """{"result":{"PollId":"p1"}}"""
        // A "success" poll carrying Message "Printer down." is the text that Replace is expected
        // to put into the field.
        instance.answers["/api/now/generative/wwna_action_poll"] =
            """{"result":{"Status":"success","RetryAfter":1,"Message":"Printer down.","LogId":"log1"}}"""
        instance.select()
        val screen = openForm()
        // The binding comes from the template fragment's view; the double-bang fails the test if
        // that view has no data binding.
        val form: ParameterBinding = DataBindingUtil.getBinding(ParameterFormJobTest.template(screen).requireView())!!
        // The keyboard must show before typing, because the button check below depends on both.
        showKeyboard(screen)

        val field = JobTestSupport.find(ParameterFormJobTest.pages(screen), EditText::class.java)
        field.requestFocus()
        field.setText("The printer on floor 2 is down again.")
        // The button showed as false in openForm, so this proves that typing with the keyboard up
        // revealed it.
        assertTrue(JobTestSupport.runUntil { form.includedToolbar.button.isShown })
        assertTrue(instance.requests.any { it.startsWith("GET /api/now/generative/wwna_skill_config?record_table_name=incident") })

        val sheet = refine(form)
        assertTrue(JobTestSupport.runUntil { textItem(sheet) != null })
        assertTrue(instance.requests.contains("POST /api/now/generative/wwna_action_execute"))
        JobTestSupport.tap(sheet.window!!.decorView, DataBindingUtil.getBinding<ActionPanelBinding2>(textItem(sheet)!!)!!.secondaryButton) // Replace
        assertTrue(JobTestSupport.runUntil { !sheet.isShowing && field.text.toString() == "Printer down." })

        // A run whose poll keeps answering "processing" is stopped from the sheet.
        instance.answers["/api/now/generative/wwna_action_poll"] = """{"result":{"Status":"processing","RetryAfter":1}}"""
        // New text lets the refine button show again for a second run.
        field.setText("Printer down on floor 2.")
        assertTrue(JobTestSupport.runUntil { form.includedToolbar.button.isShown })
        val running = refine(form)
        // Recounts on every call. The snapshot in before lets the wait confirm that at least one
        // poll happened, so Stop hits a run that is still active.
        val polls = { instance.requests.count { it.startsWith("GET /api/now/generative/wwna_action_poll") } }
        val before = polls()
        assertTrue(JobTestSupport.runUntil { polls() > before })
        JobTestSupport.tap(running.window!!.decorView, screen.getString(com.zennetec.mobilesky.R.string.japi_overview_stop_generating))
        assertTrue(JobTestSupport.runUntil { !running.isShowing })
        val stoppedAt = polls()
        // The count taken after the sheet closes must stay the same through 3000 more ms. Any poll
        // still scheduled from the "processing" answers would raise it.
        JobTestSupport.runFor(3000)
        assertEquals("no poll after Stop", stoppedAt, polls())
        // The stopped run never delivered text, so the field keeps what was typed.
        assertEquals("Printer down on floor 2.", field.text.toString())
    }

    /** Taps the refine button and the menu's refine action; the sheet opens for its result. */
    private fun refine(form: ParameterBinding): BottomSheetDialog {
        JobTestSupport.tap(form.root, form.includedToolbar.button)
        JobTestSupport.tapOnTopWindow("Shorten")
        // The latest dialog must be both a BottomSheetDialog and showing; checking only the type
        // could match a sheet that is already dismissed.
        assertTrue(JobTestSupport.runUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing })
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    /** The sheet's refined-text card, once it shows text. */
    private fun textItem(sheet: BottomSheetDialog): View? {
        // Returns null while the sheet has no RecyclerView yet, and runUntil keeps retrying.
        val list = JobTestSupport.find(sheet.window!!.decorView, RecyclerView::class.java) ?: return null
        // Laid out first so the list has child views; otherwise childCount can be 0.
        JobTestSupport.layOut(list)
        // Rows with an empty or missing titleText are skipped, so the result is the first card
        // whose refined text has arrived.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { DataBindingUtil.getBinding<ActionPanelBinding2>(it)?.titleText?.text?.isNotEmpty() == true }
    }

    /** The device's keyboard shows over the lower part of the window, as it does for a focused field. */
    private fun showKeyboard(screen: ParameterActivity) {
        // 200 px of keyboard height.
        KeyboardOnHost.height = 200
        // requestLayout makes the window measure again with the new keyboard height.
        screen.window.decorView.requestLayout()
        JobTestSupport.runFor(200)
    }

    private fun openForm(): ParameterActivity {
        // Uses the app's own Gson so the models parse exactly as the app parses them.
        val gson = AppManager.getInstance().component.gson()
        // The WWNASkillId and WWNAComponentId attributes give the Description input its
        // text-assist skill. "table":"incident" is sent as the record table name.
        val document = gson.fromJson("""{"Id":"form-32","Content":{"Template":{"Type":"Parameter","Id":"form-32",
            "ParameterData":{"Id":"form-32"},"Pages":[{"Id":"p1","Sections":[{"Id":"s1","Inputs":[{"Id":"description",
            "Name":"description","Label":"Description","Type":"string","Attributes":{"WWNASkillId":"skill1",
            "WWNAComponentId":"comp1","table":"incident"}}]}]}]}}}""", FullDocumentNetworkModel::class.java)
        val redirection = gson.fromJson("""{"To":"Document","Destination":{"DocumentId":"form-32"}}""", Redirection::class.java)
        val screen = Robolectric.buildActivity(ParameterActivity::class.java,
            ParameterActivity.buildFormIntent(RuntimeEnvironment.getApplication(), document, redirection)).setup().get()
        // Waits first for the template's view. The next wait lays it out on each pass until the
        // Description label is found.
        assertTrue(JobTestSupport.runUntil { ParameterFormJobTest.template(screen)?.view != null })
        assertTrue(JobTestSupport.runUntil {
            JobTestSupport.layOut(ParameterFormJobTest.template(screen)!!.requireView())
            JobTestSupport.findText(ParameterFormJobTest.pages(screen), "Description") != null
        })
        // The button starts hidden, which makes the later isShown checks meaningful.
        assertFalse(DataBindingUtil.getBinding<ParameterBinding>(ParameterFormJobTest.template(screen)!!.requireView())!!.includedToolbar.button.isShown)
        return screen
    }
}
