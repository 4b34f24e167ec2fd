/*
 * Names the two formats that message text can be in.
 */
package com.zennetec.nowchat.ui.inlinecitations

enum class TextType {
    HTML, MARKDOWN
}
