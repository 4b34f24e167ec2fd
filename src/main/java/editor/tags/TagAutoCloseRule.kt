/*
 * A markdown block provider that opens a list group block and a list item block at a line start.
 * It does so where the constraints gain a new innermost level that is flagged explicit and is not
 * a '>' level. It never interrupts a paragraph. When the last open block is already a group, it
 * returns only the item block.
 */
package editor.tags

import org.intellij.markdown.parser.LookaheadText as TextCursor
import org.intellij.markdown.parser.MarkerProcessor as BlockProcessor
import org.intellij.markdown.parser.ProductionHolder
import org.intellij.markdown.parser.constraints.MarkdownConstraints as Constraints
import org.intellij.markdown.parser.markerblocks.MarkerBlock as Block
import org.intellij.markdown.parser.markerblocks.MarkerBlockProvider as BlockProvider
import org.intellij.markdown.parser.markerblocks.impl.ListItemMarkerBlock as ItemBlock
import org.intellij.markdown.parser.markerblocks.impl.ListMarkerBlock as GroupBlock

class TagAutoCloseRule : BlockProvider<BlockProcessor.StateInfo> {
  override fun interruptsParagraph(pos: TextCursor.Position, constraints: Constraints): Boolean {
    return false
  }

  override fun createMarkerBlocks(
    pos: TextCursor.Position,
    productionHolder: ProductionHolder,
    stateInfo: BlockProcessor.StateInfo
  ): List<Block> {
    val beforeString: Constraints = stateInfo.currentConstraints
    val afterString: Constraints = stateInfo.nextConstraints

    if (!BlockProvider.isStartOfLineWithConstraints(pos, beforeString)) return emptyList()
    // Equal constraints mean no new nesting starts on this line.
    if (afterString == beforeString) return emptyList()
    // a trailing '>' type never starts these blocks
    if (afterString.types.lastOrNull() == '>') return emptyList()
    // Empty constraints give a null flag, which also returns no blocks.
    if (afterString.isInsideTag() != true) return emptyList()

    val result = ArrayList<Block>()

    // the group block is only opened once, before its first item
    if (stateInfo.lastBlock !is GroupBlock) {
      result.add(GroupBlock(afterString, productionHolder.mark(), afterString.types.lastOrNull()!!))
    }

    // Each accepted position yields an item block, so the result holds one or two entries.
    result.add(ItemBlock(afterString, productionHolder.mark()))

    return result
  }

  private fun Constraints.isInsideTag(): Boolean? = isExplicit.lastOrNull()
}
