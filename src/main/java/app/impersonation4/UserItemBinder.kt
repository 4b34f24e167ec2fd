/*
 * Fills a user row binding with the item's display name and user name and the shared theme colors.
 */
package app.impersonation4

import androidx.lifecycle.LiveData
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import databinding.HeaderItemBinding
import app.state.ThemeColors

class UserItemBinder(
    private val themeColorsLiveData: LiveData<ThemeColors>,
) {
    fun bind(binding: HeaderItemBinding, item: UsersItem) {
        binding.viewState = themeColorsLiveData
        binding.primaryText.text = item.displayName
        binding.secondaryText.text = item.userName
    }
}
