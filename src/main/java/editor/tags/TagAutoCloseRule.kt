package editor.tags

import blocks.GroupBlock
import blocks.ItemBlock
import constraints.Constraints
import parsing.BlockProcessor
import parsing.ProductionHolder
import parsing.TextCursor
import providers.Block
import providers.BlockProvider

/**
 * Opens a group block plus an item block at a line start where the constraints change into tag
 * context; it never interrupts other blocks.
 */
class TagAutoCloseRule : BlockProvider<BlockProcessor.StateInfo> {
  override fun canInterrupt(pos: TextCursor.Position, constraints: Constraints): Boolean {
    return false
  }

  override fun createBlocks(
    pos: TextCursor.Position,
    productionHolder: ProductionHolder,
    stateInfo: BlockProcessor.StateInfo
  ): List<Block> {
    val beforeString: Constraints = stateInfo.currentConstraints()
    val afterString: Constraints = stateInfo.nextConstraints()

    if (!BlockProvider.isLineStart(pos, beforeString)) return emptyList()
    // Unchanged constraints mean no new nesting begins on this line.
    if (afterString == beforeString) return emptyList()
    // a trailing '>' type never starts these blocks
    if (afterString.types().lastOrNull() == '>') return emptyList()
    // A null flag counts as outside, so only an explicit true passes.
    if (afterString.isInsideTag() != true) return emptyList()

    val result = ArrayList<Block>()

    // the group block is only opened once, before its first item
    if (stateInfo.lastBlock() !is GroupBlock) {
      // The non-null assertion holds because a null last type would already have failed the '>'
      // check and the tag check.
      result.add(GroupBlock(afterString, productionHolder.mark(), afterString.types().lastOrNull()!!))
    }

    result.add(ItemBlock(afterString, productionHolder.mark()))

    return result
  }

  private fun Constraints.isInsideTag(): Boolean? = explicitFlags().lastOrNull()
}
