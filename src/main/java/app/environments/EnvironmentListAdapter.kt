/*
 * Shows a RecyclerView list of environments, each paired with an optional login state, with a
 * divider row between the predefined environments and the remaining ones. submitEnvironments
 * rebuilds the row list, matches each model to a LoginState by URL, and applies the change through
 * DiffUtil so only changed rows rebind. Divider rows get a HeaderViewHolder that only paints a
 * divider color, while other rows get an EnvironmentViewHolder that binds the name, subtitle,
 * notification badge, advanced-settings status and a spoken description. Clicks go to the
 * EnvironmentActionListener held at bind time, so a listener set later only reaches rows bound
 * after that.
 */
package app.environments

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AccountBaseBinding
import app.databinding2.RootLayoutBinding
import app.navigation3.TextScale
import app.res.R
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.mobilesky.utils.UrlUtils2
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import environment.LoginState
import logging.Logger
import util2.setSectionAnnouncement

class EnvironmentListAdapter(
    private val themeColorsProvider: Provider<ThemeColors>,
    private val resources: Resources,
    private val instanceSwitchEnabledProvider: Provider<Boolean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing rows in display order; the adapter's counts and view types are read from this list,
     * so it must only be replaced together with a dispatched diff.
     */
    private val environmentItems = mutableListOf<Pair<EnvironmentModel, LoginState?>>()
    private var listener: EnvironmentActionListener? = null
    /**
     * Rebinds only the first row whose model URL equals the given URL, so its badge and subtitle
     * redraw; a null URL or no match changes nothing.
     */
    fun onLogoutComplete(environmentUrl: String?) {
        Logger.debug("#onLogoutComplete =  " + environmentUrl)
        if (environmentUrl != null) {
            environmentItems.forEachIndexed { index, pair ->
                if (TextUtils.equals(environmentUrl, pair.first.url)) {
                    notifyItemChanged(index)
                    // Returns from onLogoutComplete itself, because forEachIndexed is inline, so
                    // later rows with the same URL are not rebound.
                    return
                }
            }
        }
    }

    fun setListener(listener: EnvironmentActionListener?) {
        this.listener = listener
    }

    /**
     * Builds the new rows and diffs them against the current ones; for example environments [A, B]
     * and others [C] give four rows [A, B, divider, C], while empty environments and others [C]
     * give just [C].
     */
    fun submitEnvironments(
        environmentsWrapper: EnvironmentList,
        environmentStatus: List<LoginState>
    ) {
        val list = mutableListOf<EnvironmentModel>()
        if (environmentsWrapper.environments.isNotEmpty()) {
            list.addAll(environmentsWrapper.environments)
            // Marker item shown as a divider row after the predefined environments
            list.add(AddEnvironmentModel())
        }
        // Others are appended even when there are no predefined environments, in which case no
        // divider row precedes them.
        list.addAll(environmentsWrapper.others)

        // Each model takes the first status whose environment URL equals its own, or null when
        // none matches, which the holders treat as not logged in.
        val newList = list.map { model ->
            val status = environmentStatus.find { it.environmentModel.url == model.url }
            Pair<EnvironmentModel, LoginState?>(model, status)
        }

        // The diff is computed against the old rows before they are replaced; computing it after
        // clear() would compare the new list with itself and report no changes.
        val diffResult = DiffUtil.calculateDiff(
            EnvironmentDiffCallback(environmentItems, newList)
        )
        environmentItems.clear()
        environmentItems.addAll(newList)
        // Dispatched only after the rows are swapped, so the adapter already reports the new size
        // when RecyclerView applies the inserts and removals.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * The divider is found by equality with a fresh AddEnvironmentModel, so this relies on how
     * EnvironmentModel defines equals for that subclass.
     */
    override fun getItemViewType(position: Int): Int {
        return when (environmentItems[position].first) {
            AddEnvironmentModel() -> TYPE_EMPTY
            else -> TYPE_ITEM
        }
    }

    override fun getItemCount() = environmentItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Divider rows carry no data, so binding is skipped for them and they keep whatever their
        // constructor set up.
        if (holder is EnvironmentViewHolder) {
            val (model, status) = environmentItems[position]
            holder.bind(model, status, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_EMPTY) {
            val binding = DataBindingUtil.inflate<RootLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.root_layout,
                parent,
                false
            )
            return HeaderViewHolder(binding, themeColorsProvider)
        }
        val accountBinding =
            DataBindingUtil.inflate<AccountBaseBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_account_base,
                parent,
                false
            )
        // The instance-switch flag is read once per holder here, so a recycled holder keeps the
        // value it was created with.
        return EnvironmentViewHolder(
            accountBinding,
            themeColorsProvider,
            resources,
            instanceSwitchEnabledProvider.get()
        )
    }

    /**
     * Marker type placed in the row list to stand for the divider row.
     */
    internal class AddEnvironmentModel : EnvironmentModel()

    /**
     * Holder for the divider row; its color is taken from the theme once, when the holder is
     * created.
     */
    class HeaderViewHolder(
        binding: RootLayoutBinding,
        themeColors: Provider<ThemeColors>
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val rootLayout = binding.rootLayout
            rootLayout.setBackgroundColor(themeColors.get().dividerColor())
        }
    }

    /**
     * Holder for one environment row; backgrounds and paddings are prepared once in init and then
     * reused on every bind.
     */
    class EnvironmentViewHolder(
        private val binding: AccountBaseBinding,
        private val themeColors: Provider<ThemeColors>,
        private val resources: Resources,
        private val instanceSwitchEnabled: Boolean
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private val countBackground = GradientDrawable()
        private val activeBackground = GradientDrawable()
        private val inactiveBackground = GradientDrawable()
        /**
         * Badge paddings in whole pixels, read from dimension resources and truncated by toInt();
         * which one is applied depends on the count and font scale.
         */
        private var smallPadding: Int
        private var wideBadgePadding: Int
        private var largeFontPadding: Int

        init {
            this.smallPadding =
                binding.root.resources.getDimension(R.dimen.notification_badge_padding_small)
                    .toInt()
            this.wideBadgePadding =
                binding.root.resources.getDimension(R.dimen.notification_badge_padding_wide)
                    .toInt()
            this.largeFontPadding =
                binding.root.resources.getDimension(R.dimen.notification_badge_padding_large)
                    .toInt()
            this.initBackgrounds()
        }

        /**
         * The backgrounds take their theme colors once, at holder creation, while bind reads the
         * theme again for the binding item.
         */
        private fun initBackgrounds() {
            countBackground.shape = GradientDrawable.OVAL
            // The eight values are x and y radius pairs for the top-left, top-right, bottom-right
            // and bottom-left corners, so only the top corners are given a radius.
            countBackground.cornerRadii = floatArrayOf(
                5.0f,
                5.0f, 5.0f, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f
            )
            countBackground.setColor(themeColors.get().badgeColor)
            activeBackground.setShape(GradientDrawable.OVAL)
            activeBackground.setCornerRadii(
                floatArrayOf(
                    16.0f,
                    16.0f,
                    16.0f,
                    16.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f
                )
            )
            activeBackground.setColor(themeColors.get().activeCardColor())
            // Stroke width is 1 pixel, shared by the active and inactive backgrounds.
            activeBackground.setStroke(1, themeColors.get().cardStrokeColor())
            inactiveBackground.setShape(GradientDrawable.OVAL)
            inactiveBackground.setCornerRadii(
                floatArrayOf(
                    16.0f,
                    16.0f,
                    16.0f,
                    16.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f
                )
            )
            inactiveBackground.setColor(themeColors.get().inactiveCardColor())
            inactiveBackground.setStroke(1, themeColors.get().cardStrokeColor())
        }

        /**
         * Builds the content description from the active or inactive phrase, the subtitle text
         * and, when there are notifications, the badge text; it reads the views, so it must run
         * after the subtitle and badge are set.
         */
        private fun updateAccessibility(
            environmentModel: EnvironmentModel,
            environmentStatus: LoginState?
        ) {
            val accessibilityText = StringBuilder()

            if (environmentStatus is LoginState.LoggedIn && environmentStatus.isActiveEnvironment) {
                accessibilityText.append(
                    String.format(
                        resources.getString(R.string.mobile_sky_accessibility_environment_status_active),
                        environmentModel.name
                    )
                )
            } else {
                accessibilityText.append(
                    String.format(
                        resources.getString(R.string.mobile_sky_accessibility_environment_status_inactive),
                        environmentModel.name
                    )
                )
            }
            // Uses the subtitle text already on screen, which bind sets just before calling this
            // method.
            accessibilityText.append(binding.subtitleText.text)

            // The notification phrase takes the badge text, so a count of 150 is announced as 99+.
            if (environmentStatus is LoginState.LoggedIn) {
                val notificationCount = environmentStatus.notificationCount
                if (notificationCount != null && notificationCount > 0) {
                    accessibilityText.append(
                        String.format(
                            resources.getString(R.string.mobile_sky_accessibility_notification),
                            binding.tvNotificationCount.text
                        )
                    )
                }
            }

            binding.accessibilitySectionView.setContentDescription(accessibilityText)
            setSectionAnnouncement(binding.accessibilitySectionView)
        }

        /**
         * Sets the enabled and loading flags, the background and the badge for the status; a null
         * status takes the same path as any state that is not LoggedIn.
         */
        private fun updateNotificationBadge(environmentStatus: LoginState?) {
            if (environmentStatus is LoginState.LoggedIn) {
                binding.setEnabled(true)
                // The loading flag follows whether this is the active environment.
                binding.setLoading(environmentStatus.isActiveEnvironment)
                binding.bodyLayout.setBackground(activeBackground)
                binding.shadowView.setBackground(countBackground)

                // Only environments that are logged in but not active show a spinner or a count;
                // the active one hides both.
                if (!environmentStatus.isActiveEnvironment) {
                    binding.progressNotificationCount.visibility =
                        if (environmentStatus.notificationAPICallInProgress) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    binding.tvNotificationCount.visibility =
                        if (!environmentStatus.notificationAPICallInProgress && (environmentStatus.notificationCount ?: 0) > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    val notificationCount = environmentStatus.notificationCount
                    if (notificationCount != null) {
                        // Counts above 99 show 99+ with the wider padding; for example 120 becomes
                        // 99+ while 42 stays 42.
                        binding.tvNotificationCount.text = if (notificationCount > 99) {
                            binding.tvNotificationCount.setPadding(
                                wideBadgePadding,
                                0,
                                wideBadgePadding,
                                0
                            )
                            "99+"
                        } else {
                            // For counts up to 99 the padding follows the system font scale: the
                            // large padding at or above the TextScale.Large value, otherwise the
                            // small one.
                            if (binding.root.context.applicationContext.getResources()
                                    .getConfiguration().fontScale >= TextScale.Large.value
                            ) {
                                binding.tvNotificationCount.setPadding(
                                    largeFontPadding,
                                    0,
                                    largeFontPadding,
                                    0
                                )
                            } else {
                                binding.tvNotificationCount.setPadding(smallPadding, 0, smallPadding, 0)
                            }
                            notificationCount.toString()
                        }
                    }
                } else {
                    binding.progressNotificationCount.visibility = View.GONE
                    binding.tvNotificationCount.visibility = View.GONE
                }
            } else {
                binding.setEnabled(false)
                binding.setLoading(false)
                binding.bodyLayout.setBackground(inactiveBackground)
                binding.tvNotificationCount.visibility = View.GONE
                binding.progressNotificationCount.visibility = View.GONE
            }
        }

        /**
         * Binds one row in a fixed order: theme, type and visibility flags, badge,
         * advanced-settings status, name, click handlers, subtitle, and last the spoken
         * description that reads the earlier texts.
         */
        fun bind(
            environmentModel: EnvironmentModel,
            environmentStatus: LoginState?,
            environmentListener: EnvironmentActionListener?
        ) {
            binding.setItem(themeColors.get())
            binding.setEnvironment(environmentModel.type)
            binding.setVisible(instanceSwitchEnabled)
            updateNotificationBadge(environmentStatus)

            // The advanced-settings status line is shown only for mobile hop environments, though
            // its text is set either way.
            binding.tvAdvancedSettingsStatus.visibility =
                if (environmentModel.isMobileHop) View.VISIBLE else View.GONE
            binding.tvAdvancedSettingsStatus.text = UrlUtils2.buildStatusMessage(
                environmentModel.isMobileHop,
                environmentModel.isReadWriteMode,
                environmentModel.hopTaskNumber,
                resources
            )

            binding.valueText.text = environmentModel.name
            // Each handler captures this bind's model, status and listener, and the next bind
            // replaces it.
            binding.footerLayout.setOnClickListener { v: View? ->
                onSettingsClicked(environmentListener, environmentModel, v)
            }
            binding.editIcon.setOnClickListener { v: View? ->
                onStatusClicked(environmentListener, environmentModel, environmentStatus, v)
            }

            // Logged in with a user and a display name gives the demo text for DEMO environments
            // or the success text with the name otherwise; every other case falls back to the
            // unknown text.
            binding.subtitleText.text = if (environmentStatus is LoginState.LoggedIn) {
                val user = environmentStatus.loggedInUser
                if (user != null) {
                    val displayName = user.displayName
                    if (displayName != null) {
                        var string = if (environmentModel.type == EnvironmentType.DEMO) {
                            resources.getString(R.string.demo)
                        } else {
                            resources.getString(R.string.env_switch_success, displayName)
                        }
                        if (string == null) {
                            string = resources.getString(R.string.env_switch_unknown)
                        }
                        string
                    } else {
                        resources.getString(R.string.env_switch_unknown)
                    }
                } else {
                    resources.getString(R.string.env_switch_unknown)
                }
            } else {
                resources.getString(R.string.env_switch_unknown)
            }
            updateAccessibility(environmentModel, environmentStatus)
        }

        companion object {
            /**
             * Forwards a tap on the footer to the listener's edit callback; with no listener the
             * tap does nothing.
             */
            private fun onSettingsClicked(
                environmentListener: EnvironmentActionListener?,
                environmentModel: EnvironmentModel,
                view: View?
            ) {
                environmentListener?.onEnvironmentEdited(environmentModel)
            }

            /**
             * Forwards a tap on the edit icon as a selection, passing true only when the status
             * bound to the row was LoggedIn.
             */
            private fun onStatusClicked(
                environmentListener: EnvironmentActionListener?,
                environmentModel: EnvironmentModel,
                environmentStatus: LoginState?,
                view: View?
            ) {
                environmentListener?.onEnvironmentSelected(
                    environmentModel,
                    environmentStatus is LoginState.LoggedIn
                )
            }
        }
    }


    /**
     * Row identity is the model URL, and TextUtils.equals treats two null URLs as the same row; a
     * row is redrawn when its model or login state differs by equals.
     */
    class EnvironmentDiffCallback(
        private val oldList: List<Pair<EnvironmentModel, LoginState?>>,
        private val newList: List<Pair<EnvironmentModel, LoginState?>>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Comparing model URLs
            return TextUtils.equals(oldItem.first.url, newItem.first.url)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Comparing both model and status
            return oldItem.first == newItem.first && oldItem.second == newItem.second
        }
    }

    /**
     * View type ids for environment rows and the divider row, used by getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_EMPTY = 2
    }


}
