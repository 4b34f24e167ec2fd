/*
 * Sealed hierarchy of refine screen states. ContentState covers loading and shown content, while
 * idle, initial and error stand apart. Every shown state carries the input, its chat items and the
 * current text selection, so code can read those three fields without checking which shown subtype
 * it has.
 */
package app.refine

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import ui.chat.ChatItem

sealed class RefineState {
    sealed class ContentState: RefineState() {
        data object LoadingState: ContentState() {
            override fun toString(): String {
                return "Initializing"
            }
        }
        /**
         * Subtypes override these three abstract properties, so a ShownState reference is enough
         * to read input, items and selection.
         */
        sealed class ShownState: ContentState(){
            abstract val input: Input
            abstract val items: List<ChatItem>
            abstract val textSelection: TextSelection
           data class ShowingItemsState(override val input: Input, override val items:List<ChatItem>, override val textSelection: TextSelection) :ShownState(){
               override fun toString(): String {
                   return "Loading(input=$input, items=$items, textSelection=$textSelection)"
               }
           }
           /**
            * Narrows items to ChatItem.TextItem, so this state can only hold text entries, while
            * ShowingItemsState accepts any ChatItem.
            */
           data class ShowingRefinedState(override val input: Input, override val items:List<ChatItem.TextItem>, override val textSelection: TextSelection) :ShownState(){
               override fun toString(): String {
                   return "Show(input=$input, items=$items, textSelection=$textSelection)"
               }
           }
        }
    }
    /**
     * The toString labels of these objects are fixed strings and do not follow the object names.
     */
    data object IdleState: RefineState() {
        override fun toString(): String {
            return "Hide"
        }
    }
    data object InitialState: RefineState() {
        override fun toString(): String {
            return "Refine"
        }
    }
    data object ErrorState: RefineState() {
        override fun toString(): String {
            return "ShowLoadingRefine"
        }
    }
}
