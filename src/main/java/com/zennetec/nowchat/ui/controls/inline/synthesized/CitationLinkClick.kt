/*
 * Handles a tapped citation by launching its destinationLink through the control's linkLauncher in
 * the given activity. CitationType values other than Citation are ignored.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.appcompat.app.AppCompatActivity
import com.zennetec.nowchat.ui.inlinecitations.CitationType

internal class CitationLinkClick(
    private val synthesizedResponseInlineControl: SynthesizedResponseInlineControl,
    private val activity: AppCompatActivity
) : (CitationType) -> Unit {

    override fun invoke(citation: CitationType) {
        if (citation is CitationType.Citation) {
            synthesizedResponseInlineControl.linkLauncher.launch(
                activity,
                citation.destinationLink
            )
        }
    }
}
