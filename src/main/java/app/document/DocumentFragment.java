/*
 * An abstract base fragment for a document screen. It reads its setup from fragment arguments,
 * passes taps from dialogs, sheets and menus to the view model, and styles the toolbar from
 * observed header colors. onViewCreated links the view model to the host and gives a restored
 * upload progress dialog its retry. It then starts observing the template, a refresh signal, the
 * header colors and the navigation state. Each non-null template invalidates the options menu, and
 * onCreateMenu adds one actions item when filtered top buttons exist; tapping it opens a bottom
 * sheet built from that list. Attachment actions go to runAttachmentAction and all others go to
 * the view model.
 */
package app.document;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentState;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.params.ParamValueListener;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.SnackbarFactory;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.UserModel;

import app.di.debug.DebugPreferences;

import app.state.ThemeColors;
import app.state.ThemeColorsLiveData;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.homepage.ActionButtonDialog;

import app.ui.dialogs.TextInputDialog;
import app.ui.dialogs.AcknowledgeDialog;
import app.navigation3.ToolbarStyles;
import app.ui.ProgressDialogFragment;
import app.ui.DrawableIds;
import app.attachment.BaseAttachmentFragment;
import app.ui2.MenuSource;
import app.popups.PopupHost;
import app.util.ColorUtils2;
import app.metadata.SectionType;
import app.permission.PermissionHelper2;
import app.evrotix.IdentifierSource;
import app.res.OfflineModeManager;
import app.res.ResourceIdsExtra;
import app.res.ViewIds;
import app.res.ResourceIds3;
import offline.banner.OfflineBannerController;

import logging.Logger2;

import org.parceler.Parcels;

import lifecycle.binding.RxHelper;

public abstract class DocumentFragment<T extends DocumentTemplateViewModel>
        extends BaseAttachmentFragment<T>
        implements RedirectionDialogFragment.RedirectionListener,
        AttachmentOptionsFragment.AttachmentOptionListener,
        WriteBackDialogFragment.WriteBackListener,
        ParamValueListener, TextInputDialog.NameListener, AcknowledgeDialog.AcknowledgementListener,
        ActionBottomSheet.OnActionClickListener, ActionButtonDialog.OnButtonClickListener,
        ActionButtonDialog.OnButtonsChangedListener,
        EasyPermissions.RationaleCallbacks,
        IdentifierSource, MenuProvider {

    /**
     * Set by DocumentFragmentMembersInjector, like every injected field below.
     */
    protected DebugPreferences navigator;

    /**
     * Public so it can be assigned from outside the class.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Supplies the selected tab's screen stack to getCurrentScreenId.
     */
    protected TabMenuController navigationManager;

    /**
     * Read when showing the button dialog and when deciding in performAction whether an action may
     * run.
     */
    protected OfflineModeManager networkStatus;

    /**
     * Its snackbar is dismissed when performAction refuses an action while offline.
     */
    protected OfflineBannerController offlineHandler;

    /**
     * Receives permission results after the view model, with this fragment as rationale callbacks.
     */
    protected PermissionHelper2 permissionHelper;

    /**
     * Holds the provider itself, so each get() call resolves a value on demand.
     */
    protected javax.inject.Provider<app.state.ThemeColors> documentCache;

    /**
     * Source of the header text color for the actions icon tint, the up arrow and error snackbars.
     */
    protected ThemeColorsLiveData headerState;

    /**
     * Created once in the constructor, so setupCacheObserver always registers the same observer
     * instance.
     */
    protected final Observer<FragmentState> actionObserver;
    /**
     * Filtered list rebuilt by addActionsToMenu and read when a new actions sheet is created. It
     * stays null until a menu with actions has been built.
     */
    private List<ActionButtonModel> actionButtons;
    /**
     * Set in onCreateMenu, so applyHeaderState can tint the actions icon of the current menu.
     */
    private Menu optionsMenu;
    /**
     * The template observer registered by the latest onCreateMenu call.
     */
    private Observer<TemplateModel> menuObserver;

    public DocumentFragment() {
        actionObserver = this::dispatchAction;
    }

    /**
     * Passes the latest fragment state on to the view model.
     */
    private void dispatchAction(FragmentState state) {
        getViewModel().onDocumentUpdated(state);
    }


    /**
     * Observes the header colors and tints the actions icon and the up indicator accordingly.
     */
    private void observeHeaderState() {
        headerState.observe(getViewLifecycleOwner(), this::applyHeaderState);
    }

    private void applyHeaderState(ThemeColors theme) {
        // optionsMenu is null before the first onCreateMenu, and findItem returns null when
        // addActionsToMenu added no item because no button passed its filter.
        MenuItem overflow = optionsMenu != null ? optionsMenu.findItem(ViewIds.actionsMenuItem) : null;
        if (overflow != null) {
            overflow.getIcon().setTint(theme.getScreenHeaderTextColor());
        }

        // requireActivity throws if the fragment is detached, and the cast assumes an
        // AppCompatActivity host.
        applyHeaderColor(((AppCompatActivity) requireActivity()).getSupportActionBar());
    }

    /**
     * Returns the "RecordId" entry of the JSON held in the document context argument.
     *
     * @return recordId of the document, or an empty string if there is none
     */
    protected String getRecordIdFromContext() {
        // Each missing step ends in "". That covers a null context, an empty string (parseJson
        // returns null) and an absent "RecordId" key. For example, {"RecordId":"42"} yields "42".
        // Gson's getAsJsonObject throws if the parsed JSON is not an object.
        return Optional.ofNullable(getDocumentContext())
                .map(DocumentFragment::parseJson)
                .map(JsonElement::getAsJsonObject)
                .map(DocumentFragment::getRecordId)
                .map(JsonElement::getAsString)
                .orElse("");
    }

    private static JsonElement parseJson(String json) {
        // An empty context is treated as no JSON, so Optional.map turns the null into an empty
        // result.
        if (!json.isEmpty()) {
            return new Gson().fromJson(json, JsonElement.class);
        }
        return null;
    }

    private static JsonElement getRecordId(JsonObject jsonObject) {
        return jsonObject.get("RecordId");
    }

    protected String getDocumentContext() {

        Bundle arguments = getSafeArguments();

        // An empty bundle logs an error and gives null, the same as the other string, list and
        // parameter getters below.
        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
            return null;
        }

        return arguments.getString("DOCUMENT_CONTEXT");

    }

    /**
     * Retrieves the document id from Arguments passed to this fragment
     *
     * @return docId of the document associated with this fragment
     */
    protected String getDocumentId2() {

        Bundle arguments = getSafeArguments();

        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
            return null;
        }

        return arguments.getString("DOCUMENT_ID");

    }

    /**
     * Returns true if this fragment is a child of another document
     *
     * @return isEmbeddedDocument
     */
    public boolean isEmbedded() {

        Bundle arguments = getSafeArguments();

        // The empty case is only logged; reading on gives the default false.
        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
        }

        return arguments.getBoolean("IS_EMBEDDED", false);
    }

    public boolean isCurrentTabSelected() {
        // False when the host is not a MenuSource. Otherwise true only if this fragment's tag is
        // the root of the current stack.
        return getNavigationController() != null && getNavigationController().isRootFragment(getTag());
    }

    protected String getFavoriteId() {

        Bundle arguments = getSafeArguments();

        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
            return null;
        }

        return arguments.getString("FAVORITE_ID");
    }

    protected String getCurrentScreenId() {
        // Returns the id of the previous ALP destination in the selected tab's stack, or null when
        // there is no stack or no such screen.
        ScreenStack stack = navigationManager.getSelectedTabPresenter();

        if (stack != null) {
            DestinationScreen.AlpDestinationScreen previousScreen = stack.findPreviousAlp();

            if (previousScreen != null) {
                return previousScreen.getAlpId();
            }
        }

        return null;
    }

    protected String getParentDocumentId() {

        Bundle arguments = getSafeArguments();

        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
            return null;
        }

        return arguments.getString("PARENT_DOCUMENT_ID");
    }

    protected String getPreviousDocumentId2() {

        Bundle arguments = getSafeArguments();

        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
            return null;
        }

        return arguments.getString("PREVIOUS_DOCUMENT_ID");
    }

    protected List<ParamValue<?>> getDocumentParams() {

        Bundle arguments = getSafeArguments();

        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
            return null;
        }

        // The list arrives wrapped in a Parcelable and is unwrapped into ParamValue items.
        return ParamValue.unwrapParcelList(arguments.getParcelable("DOCUMENT_PARAMS"));
    }

    protected List<ParamValue<?>> getParentParamValues() {

        Bundle arguments = getSafeArguments();

        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
            return null;
        }

        return ParamValue.unwrapParcelList(arguments.getParcelable("PARENT_PARAM_VALUES"));
    }

    protected ParameterData getParameterData2() {

        Bundle arguments = getSafeArguments();

        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
            return null;
        }

        return Parcels.unwrap(arguments.getParcelable("DOCUMENT_PARAMETER_DATA"));
    }

    protected String getMasterItemId() {

        Bundle arguments = getSafeArguments();
        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
            return null;
        }

        return arguments.getString("MASTER_ITEM_ID");
    }

    protected String getOfflineDataSourceKey() {

        Bundle arguments = getSafeArguments();

        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
            return null;
        }

        return arguments.getString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY");
    }

    protected String getAutoRedirectItemId() {

        Bundle arguments = getSafeArguments();

        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
            return null;
        }

        return arguments.getString("AUTO_REDIRECTION_ITEM_ID");
    }

    protected boolean isInteractive() {

        Bundle arguments = getSafeArguments();

        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
        }

        // A missing "IS_STATIC" key reads as false, so fragments are interactive by default.
        return !arguments.getBoolean("IS_STATIC");
    }

    protected boolean shouldShowHomeAsUp() {
        Bundle arguments = getSafeArguments();
        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
            // Both an empty bundle and a missing key default to showing the up arrow.
            return true;
        }
        return arguments.getBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", true);
    }

    protected ScreenStack getNavigationController() {
        // getActivity is null when detached, so instanceof fails and null is returned.
        if (getActivity() instanceof MenuSource) {
            return ((MenuSource) getActivity()).getMenuProvider().get();
        }
        return null;
    }

    /**
     * Subclasses decide; onMenuItemSelected only handles the home button when this is false.
     */
    protected abstract boolean isTopLevel();

    protected void initFromHost() {

        Context context = getContext();

        if (context instanceof PopupHost) {
            // Only a PopupHost context hands its popup store to the view model; other hosts leave
            // it unset.
            getViewModel().setNotificationHandler(((PopupHost) context).getPopupStore());
        }
    }

    public String getDocumentTag() {
        // An embedded document reports its parent's tag, so it shares the host document's identity
        // in initActionManager.
        return isEmbedded() && getParentFragment() != null ? getParentFragment().getTag() : getTag();
    }

    protected void runAction(ActionModel actionModel) {
        // Passes null parameters, so the offline check in performAction still applies.
        performAction(actionModel, null);
    }

    @Override
    public void onActionSelected(ActionModel actionModel, ActionButtonModel model) {
        // Unlike performAction, this path runs without checking the offline state.
        if (actionModel != null && actionModel.getType() == ActionType.ATTACHMENT) {
            runAttachmentAction((AttachmentActionModel) actionModel);
        } else {
            getViewModel().runActionWithParams(actionModel, null);
        }
    }

    @Override
    public void onButtonsChanged(List<ActionButtonModel> buttons) {
        // A new dialog is shown on every change, carrying the current offline flag.
        ActionButtonDialog dialog = ActionButtonDialog.newInstance(buttons, networkStatus.isOffline());
        dialog.show(getChildFragmentManager(), ActionButtonDialog.TAG);
    }

    @Override
    public void onButtonClick(ActionButtonModel button) {

        ActionModel actionModel = button.getActionModel();

        if (actionModel != null && actionModel.getType() == ActionType.ATTACHMENT) {
            runAttachmentAction((AttachmentActionModel) actionModel);
        } else {
            // Uses runAction, not runActionWithParams, so no parameter values are sent.
            getViewModel().runAction(actionModel);
        }
    }

    protected void performAction(ActionModel actionModel, List<? extends ParamValue<?>> paramValues) {
        // A null action counts as not runnable offline. Offline plus isAvailableOffline false only
        // dismisses the snackbar and runs nothing; online, a null action still reaches the view
        // model.
        boolean offlineExecutable = actionModel != null && actionModel.isAvailableOffline();
        if (networkStatus.isOffline() && !offlineExecutable) {
            offlineHandler.dismissSnackBar();
        } else if (actionModel != null && actionModel.getType() == ActionType.ATTACHMENT) {
            runAttachmentAction((AttachmentActionModel) actionModel);
        } else {
            getViewModel().runActionWithParams(actionModel, paramValues);
        }

    }

    @Override
    public void onParamValueChanged(ParamValue paramValue) {
        getViewModel().submitParamValue(paramValue);
    }

    @Override
    public void onNameSubmitted(String updated) {
        getViewModel().submitText(updated);
    }

    @Override
    public void onAcknowledged() {
        getViewModel().resetActions();
    }

    @Override
    public void onWriteBack(ActionManager.WriteBackAction action) {
        getViewModel().writeBack(action, true);
    }

    @Override
    public void onSheetDismissed() {
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // getViewLifecycleOwner throws without a view, so the menu setup is skipped until one
        // exists.
        if (getView() == null) {
            return;
        }

        optionsMenu = menu;
        // The menu is filled once the template arrives. Each onCreateMenu replaces the previous
        // menu observer.
        if (menuObserver != null) {
            getViewModel().getTemplateLiveData().removeObserver(menuObserver);
        }
        // The lambda captures this menu, so later template emissions fill the menu passed to this
        // call.
        menuObserver = it -> populateMenu(menu, it);
        getViewModel().getTemplateLiveData().observe(getViewLifecycleOwner(), menuObserver);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {

        int itemId = menuItem.getItemId();

        if (itemId == ViewIds.actionsMenuItem) {
            // Returning true marks the tap as handled.
            showActionsSheet();
            return true;
        } else if (itemId == android.R.id.home) {
            // Top-level screens fall through to false, leaving the home tap to other handlers.
            if (getActivity() != null && !isTopLevel()) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
                return true;
            }
        }

        return false;
    }

    private void populateMenu(@NonNull Menu menu, TemplateModel templateModel) {
        // The emitted template is ignored, and the buttons are read from the view model instead.
        List<ActionButtonModel> actions = getViewModel().getButtons();

        // The hasVisibleItems check keeps repeated template emissions from adding the actions item
        // twice.
        if (!actions.isEmpty() && !menu.hasVisibleItems()) {
            addActionsToMenu(menu, actions);
        }
    }

    private void addActionsToMenu(Menu menu, List<ActionButtonModel> buttons) {
        // Each build replaces the previous list, so the sheet created afterwards sees only the
        // latest buttons.
        actionButtons = new ArrayList<>();
        for (ActionButtonModel buttonModel : buttons) {
            if (buttonModel.getActionModel() != null) {
                ActionType actionType = buttonModel.getActionModel().getType();
                UserModel currentUser = getViewModel().getCurrentUser().getValue();
                boolean isInternalUser = currentUser != null && !currentUser.isUserExt();
                ServerPropertiesPreferences serverProperties = getViewModel().getPropertiesProvider().get();
                boolean allowForExtUsers = serverProperties != null && serverProperties.isAttachmentAccessAllowedForExtUsers();
                // A button is kept if it is not hidden, its uiLocation is null or equals TOP
                // ignoring case, and it is either not an attachment or the user is internal or the
                // server allows external users. For example, an attachment button for an external
                // user with the property off is dropped.
                if (!buttonModel.isHidden() && ((isInternalUser || allowForExtUsers)
                        || (actionType != ActionType.ATTACHMENT)) && (buttonModel.getUiLocation() == null
                        || buttonModel.getUiLocation().toUpperCase().equals(SectionType.TOP.getAsString()))) {
                    actionButtons.add(buttonModel);
                }
            }
        }

        // No eligible buttons means no actions menu item at all.
        if (actionButtons.isEmpty()) {
            return;
        }

        // Order 999 places the item after lower-ordered items, and it is always shown on the bar.
        MenuItem item = menu.add(Menu.NONE, ViewIds.actionsMenuItem, 999, ResourceIds3.actionsTitle);

        item.setIcon(ResourceIdsExtra.actionsIcon);
        // Tinted now so the icon matches the current header colors before any further color
        // change.
        item.getIcon().setTint(headerState.getValue().getScreenHeaderTextColor());
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    private void showActionsSheet() {

        ActionBottomSheet actionsSheet = getActionsSheet();

        // isAdded keeps a second tap from showing the same sheet again.
        if (!actionsSheet.isAdded()) {
            actionsSheet.show(getChildFragmentManager(), "ActionsBottomSheet");
        }
    }

    /**
     * If the actions bottom sheet exists already, return it.
     * If not, create it.
     *
     * @return a new or existing instance of the {@link ActionBottomSheet}.
     */
    private ActionBottomSheet getActionsSheet() {

        // Looks the sheet up in the child manager, where showActionsSheet shows it.
        ActionBottomSheet sheet = (ActionBottomSheet) getChildFragmentManager().findFragmentByTag("ActionsBottomSheet");

        if (sheet == null) {
            // A new sheet takes the current actionButtons, while an existing sheet keeps the list
            // it was created with.
            sheet = ActionBottomSheet.newInstanceWithButtons(actionButtons);
        }

        return sheet;
    }

    private void applyHeaderColor(ActionBar actionBar) {
        // Does nothing until header colors exist and the activity has an action bar.
        if (headerState.getValue() != null && actionBar != null) {

            @ColorInt
            int textIconColor = headerState.getValue().getScreenHeaderTextColor();

            // The up arrow drawable is tinted with the header text color so it stays readable on
            // the header.
            Drawable upArrow = ColorUtils2.getTintedDrawable(getContext(), DrawableIds.drawableRes2, textIconColor);

            actionBar.setHomeAsUpIndicator(upArrow);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results reach the view model after the superclass has handled them.
        getViewModel().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The view model sees the result first, then the helper passes it on with this fragment as
        // its callbacks.
        getViewModel().onPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onRationaleAccepted(int code) {
    }

    @Override
    public void onRationaleDenied(int code) {
        // The denied request code is passed back to the view model as the action item to select.
        getViewModel().selectActionItem(code);
    }

    @SuppressLint({"CheckResult", "RxJavaSubscribeWithoutOnErrorIssue"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initFromHost();

        DocumentTemplateViewModel viewModel = getViewModel();
        // The offline data source key from the arguments becomes the view model's action id.
        viewModel.setActionId(getOfflineDataSourceKey());

        // Must run before the observers below so actions are bound to this fragment and its
        // document tag.
        viewModel.initActionManager(this, getDocumentTag());

        // After recreation, only a restored dialog for a pending FILE_UPLOAD gets its message and
        // a cancel listener that resumes uploads. Any other pending operation leaves the dialog
        // unchanged.
        if (savedInstanceState != null) {
            // Reattach the retry action to a progress dialog restored after recreation
            Fragment fragment = getChildFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG);
            if (fragment instanceof ProgressDialogFragment) {
                // progressDialog is inherited, so the base class also works with the restored
                // instance.
                progressDialog = (ProgressDialogFragment) fragment;
                switch (viewModel.getPendingOperation()) {
                    case FILE_UPLOAD:
                        progressDialog.setMessage(viewModel.getUploadTitle());
                        progressDialog.setCancelListener(() -> retryFileUpload(viewModel));
                        break;
                    default:
                        break;
                }
            }
        }

        viewModel.getTemplateLiveData().observe(getViewLifecycleOwner(), this::onTemplateChanged);
        // The subscription is bound to this fragment, and each emitted text is shown as an error
        // snackbar.
        RxHelper.bindFragmentSource(this, viewModel.getRefreshSignal()).subscribe(this::openLink);

        observeHeaderState();
        setupCacheObserver();
    }

    private static void retryFileUpload(DocumentTemplateViewModel viewModel) {
        viewModel.resumeUploads();
    }

    private void onTemplateChanged(TemplateModel templateModel) {
        if (templateModel != null && getActivity() != null) {
            // Invalidating recreates the menu, which calls onCreateMenu and re-registers its
            // template observer.
            getActivity().invalidateOptionsMenu();
        }
    }

    private void openLink(String text) {
        if (text != null) {
            // Null texts are skipped, and the snackbar is styled with the current header colors.
            showSnackbar(SnackbarFactory.createErrorSnackbar(text, headerState.getValue()));
        }
    }

    protected void configureToolbarTitle(@NonNull ActionBar actionBar, @NonNull TextView textView) {
        if (isEmbedded()) {
            // Inner-tab documents will not have their titles set by this method
            return;
        }
        boolean isSingleTabActivity = getActivity() instanceof SingleTabActivity;
        // Uses the title text as the home content description, or "" when the view has no text.
        configureActionBar(actionBar, Optional.ofNullable(textView.getText())
                .map(CharSequence::toString)
                .orElse(""));
        // As a tab root outside SingleTabActivity, padding is cleared when back navigation is
        // possible and set otherwise. Elsewhere, padding is set only when the up arrow is hidden.
        if (isCurrentTabSelected() && !isSingleTabActivity) {
            if (isCurrentTabSelected() && getViewModel().canNavigateBack()) {
                ToolbarStyles.clearTextViewStartPadding(textView);
            } else {
                ToolbarStyles.setTextViewStartPadding(textView);
            }
        } else if (!shouldShowHomeAsUp()) {
            ToolbarStyles.setTextViewStartPadding(textView);
        }
    }

    /**
     * Configures the action bar.
     */
    protected boolean configureActionBar(@NonNull ActionBar actionBar, @NonNull String contentDescription) {

        // Returns true when the up arrow is enabled here. It returns false for embedded documents
        // and for tab roots that cannot go back.
        if (isEmbedded()) {
            return false;
        }

        boolean isSingleTabActivity = getActivity() instanceof SingleTabActivity;

        if (isCurrentTabSelected() && !isSingleTabActivity) {
            if (isCurrentTabSelected() && getViewModel().canNavigateBack()) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                return true;
            } else {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        } else {
            // The arguments decide whether the up arrow is shown
            boolean shouldDisplayHomeAsUp = shouldShowHomeAsUp();
            // Both flags follow the same argument, so the up arrow and the home icon appear
            // together.
            actionBar.setDisplayHomeAsUpEnabled(shouldDisplayHomeAsUp);
            actionBar.setDisplayShowHomeEnabled(shouldDisplayHomeAsUp); // explicitly set up arrow/hamburger icon visibility

            applyHeaderColor(actionBar);
            setHomeContentDescription(contentDescription);
            return true;
        }


        return false;
    }

    protected void setHomeContentDescription(String contentDescription) {
        AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();
        // The contentDescription text is placed into the format resource. getContext is assumed
        // non-null while attached.
        String desc = getContext().getResources().getString(ResourceIds3.homeContentDescription, contentDescription);
        appCompatActivity.getSupportActionBar()
                .setHomeActionContentDescription(desc);
    }

    @Override
    public String getIdentifier() {
        // Every document screen reports the RECORD screen type as its identifier.
        return AppseeAnalytics.ScreenType.RECORD.getValue();
    }

    protected void setupCacheObserver() {
        // Observing starts only when a document id exists, offlineFlag is off, and both a tag and
        // a navigation controller exist. The view model's document id is then set to the tag, not
        // to the argument id.
        if (getDocumentId2() != null && !getViewModel().offlineFlag && getTag() != null && getNavigationController() != null) {

            getViewModel().setDocumentId(getTag());

            getNavigationController().getCurrentState()
                    .observe(getViewLifecycleOwner(), actionObserver);

        } else if (getTag() == null || getNavigationController() == null) {

            // Reached when the tag or controller is missing, so either value passed here may be
            // null.
            getViewModel().dispatchEvent(getTag(), getNavigationController());
        }
    }
}
