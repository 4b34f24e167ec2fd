package theming

import app.databinding2.ItemFooterBinding
import app.state.ThemeColors

/**
 * Instruction in the primary text color, building and floor in the secondary one, the divider
 * between them in the separator color.
 */
class ApiServiceImpl(private val themeColors: ThemeColors) : ApiService {
    override fun replaceStatusBar(binding: ItemFooterBinding) {
        binding.labelOne.setTextColor(themeColors.textPrimary)
        binding.labelTwo.setTextColor(themeColors.textSecondary)
        binding.labelThree.setTextColor(themeColors.textSecondary)
        binding.dividerView.setBackgroundColor(themeColors.separatorPrimary)
    }
}
