package com.zennetec.nowchat.ui.viewmodeltransformers

/**
 * This class represents a citation found in synthesized bot response. This class contains the
 * citation as specified by the bot.
 */
data class SynthesizedCitation(val label: String?, val href: String?, val icon: String?)
