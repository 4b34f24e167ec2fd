/*
 * A QA card for the SkillCardNDS template whose description is always collapsed.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

class SkillCardNDSOutputCard: QACardNDSOutputCard() {
    companion object {
        const val TEMPLATE_NAME = "SkillCardNDS"
    }
    override fun collapseDescription() = true
}
