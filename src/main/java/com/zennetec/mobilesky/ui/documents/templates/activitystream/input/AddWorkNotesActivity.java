package com.zennetec.mobilesky.ui.documents.templates.activitystream.input;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.general.Mention;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.databinding2.MentionsFragmentBinding;

import app.ui2.PinLockActivity;

import logging.Logger;

import mention.MentionSearchViewModel;

import offline2.OfflineStatusPresenter;

import org.parceler.Parcels;

import javax.inject.Provider;

import res.IntegerIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ResourceIdsExtra;
import res.StringIds;

import app.core2.SecureWindowObserver;

import app.navigation3.SnackbarPresenter;

import app.state.ReportNavigator;
import app.state.ThemeColors;

import app.injection.mentions.MentionSuggestionAdapter;

import kotlin.Pair;

import app.util.ColorUtils2;
import app.util.DpConverter;
import app.util.KeyboardUtils2;

import viewmodel.ProviderMapViewModelFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity responsible for the input screen of Activity Stream Work Notes
 */
public class AddWorkNotesActivity extends PinLockActivity implements
    MentionsEditText.MentionsTextChangedListener,
    MentionSuggestionAdapter.MentionClickListener {

  /**
   * The result intent carries input_text, comment_type and mentioned_users. If the fragment has no
   * context, nothing starts and the failure is only logged.
   */
  public static void start(Fragment fragment, int requestCode, CommentType commentType, boolean showSwitch, UrlModel atMentionUrl){
    Context context = fragment.getContext();
    if(context != null) {
      Intent intent = new Intent(context, AddWorkNotesActivity.class);
      intent.putExtra(COMMENT_TYPE, commentType);
      intent.putExtra(SHOW_SWITCH, showSwitch);
      // Wrapped with Parceler; getAtMentionUrl unwraps it with the same key.
      intent.putExtra(AT_MENTION_URL, Parcels.wrap(atMentionUrl));
      fragment.startActivityForResult(intent, requestCode);
    } else {
      Logger.log("Context is null when attempting to start AddWorkNotesActivity");
    }
  }

  /**
   * These fields are assigned by AddWorkNotesActivityMembersInjector. onCreate uses them directly,
   * so they must be set before it runs.
   */
  ProviderMapViewModelFactory viewModelFactory;

  MentionSuggestionAdapter mentionsAdapter;

  Provider<AppseeAnalytics> analyticsProvider;

  LiveData<ThemeColors> themeData;

  LiveData<Boolean> isSubmitting;

  ReportNavigator navigator;

  SnackbarPresenter attachmentHelper;

  OfflineStatusPresenter session;

  SecureWindowObserver windowStyler;

  private static final String COMMENT_TYPE = "comment_type";
  private static final String SHOW_SWITCH = "show_switch";
  private static final String AT_MENTION_URL = "at_mention_url";

  private MentionSearchViewModel viewModel;
  private MentionsFragmentBinding binding;
  private String inputText;
  private CommentType commentType = CommentType.WORK_NOTE;
  private ActionManager actionManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The secure flag is applied before the content view is set.
    windowStyler.applySecureFlag(getWindow());
    binding = DataBindingUtil.setContentView(this, LayoutIds.mentions_fragment);
    // The view model must exist before setupToolbarAndViews, which writes the progress-visible
    // flag into it.
    initViewModel();
    setupToolbarAndViews();

    binding.setState(themeData);
    binding.setVisible(isSubmitting);
    binding.setViewModel(viewModel);
    // Without a lifecycle owner, the bound LiveData values would not update the layout.
    binding.setLifecycleOwner(this);

    // setupList reads the progress-visible flag set in setupToolbarAndViews, so this order
    // matters.
    setupList();
    observeLiveData();
    themeData.observe(this, this::onThemeChanged);
    actionManager = new ActionManager(this);
    attachmentHelper.observeSnackbars(this, actionManager, binding.coordinatorLayout);
  }

  @Override
  protected void onDestroy() {
    // On a configuration change the view model state is kept; it is cleared only when the activity
    // is really leaving.
    if (!isChangingConfigurations()) {
      viewModel.clear();
    }
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The state is cleared before a cancelled result is returned, so nothing typed survives.
      viewModel.clear();
      setResult(RESULT_CANCELED);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Callback for when the text entered into our mentions field changes. Keeps the current text and
   * lets the view model handle typed @ symbols and backspaces
   */
  @Override
  public void onMentionTextChanged(String text, int start, boolean before) {
    inputText = text;
    viewModel.updateHasText(text);
    // Both handlers run on every text change; each one decides for itself whether it applies.
    viewModel.onAtSymbolTyped(text, start, binding.mentionsEditor);
    viewModel.onBackspace(text, start, before, binding.mentionsEditor);
  }

  @Override
  public void onMentionRemoved(Mention mention) {
    viewModel.removeMention(mention, binding.mentionsEditor);
  }

  @Override
  public void onSearchTermChanged(String searchTerm, boolean isMentionStart) {
    if (isMentionStart) {
      viewModel.setSearchEnabled(true);
      mentionsAdapter.notifyDataSetChanged();
    }
    UrlModel urlModel = getAtMentionUrl();
    // An empty string is sent when there is no URL model or no redirect URL.
    String redirectUrl = "";
    if (urlModel != null) {
      redirectUrl = (urlModel.getRedirectURL() != null) ? urlModel.getRedirectURL() : "";
    }
    // The search asks for at most 10 suggestions.
    viewModel.requestSearch(redirectUrl, searchTerm, 10);
  }

  @Override
  public void onMentionClick(Mention mention) {
    viewModel.addMention(mention, binding.mentionsEditor);
  }

  /**
   * Initializes the {@link MentionSearchViewModel} to be used for searching and adding mentions
   */
  private void initViewModel() {
    viewModel = new ViewModelProvider(this, viewModelFactory).get(MentionSearchViewModel.class);
  }

  /**
   * Sets up the toolbar, the comment type switch and its corresponding label, the empty view and
   * the editing text box
   */
  private void setupToolbarAndViews() {
    setSupportActionBar(binding.toolbarLayout.toolbar);
    // The title shows in the toolbar's own title view, not as the bar's.
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    updateActionBarIcon();
    CommentType commentType = getCommentType();
    binding.toolbarLayout.titleView.setText(StringIds.addWorkNote);
    binding.toolbarLayout.toolbar.setNavigationContentDescription(StringIds.back_button_description);
    binding.switchView.setOnCheckedChangeListener(this::onCommentTypeToggled);
    // setChecked fires the toggle listener only when the checked state changes. An unchecked start
    // leaves commentType at its WORK_NOTE default.
    binding.switchView.setChecked(commentType == CommentType.ADDITIONAL_COMMENT);
    // The progress-visible flag records whether the switch is shown. It defaults to true when the
    // extra is missing.
    viewModel.setProgressVisible(shouldShowSwitch());
    binding.emptyView.setVisibility(View.GONE);

    binding.mentionsEditor.getBackground().setAlpha(getResources().getInteger(IntegerIds.high_opacity));
    binding.mentionsEditor.setMentionsTextChangedListener(this);
    binding.mentionsEditor.requestFocus();
    binding.toolbarLayout.closeButton.setOnClickListener(this::onSubmitClicked);
  }

  /**
   * Observing the LiveData objects for mention search results and the changes in {@link MentionsEditText}
   */
  private void observeLiveData() {
    viewModel.getMentionResultsLiveData().observe(this, this::onMentionsLoaded);
    viewModel.getEmptyState().observe(this, this::applyEnabledState);
  }

  /**
   * Sets up the mention suggestion adapter
   */
  private void setupList() {
    mentionsAdapter.setMentionClickListener(this);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setAdapter(mentionsAdapter);
    // The value is checked for null first, because unboxing a null Boolean would throw.
    if(viewModel.getProgressVisible().getValue() != null && viewModel.getProgressVisible().getValue()) {
      final ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
      if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, getResources().getDimensionPixelSize(ResourceIds.comment_input_margin), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        binding.recyclerView.setLayoutParams(marginLayoutParams);
      }
    }
  }

  /**
   * Callback for clicking the submit button on the Mentions page.
   */
  private void onSubmitClicked(View view) {
    trackAnalytics();
    returnResult();
  }

  /**
   * Finishes with an Intent containing the input text, comment type and mentions
   */
  private void returnResult(){
    Intent intent = new Intent();
    intent.putExtra("input_text", inputText);
    intent.putExtra(COMMENT_TYPE, commentType);
    intent.putExtra("mentioned_users", Parcels.wrap(viewModel.getSelectedMentions()));
    viewModel.clear();
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Callback for when the mentions search query returns, set the search results to the {@link MentionSuggestionAdapter}
   */
  private void onMentionsLoaded(Pair<String, List<Mention>> mentionResponsePair) {
    // An empty term or an empty result list is ignored, so earlier suggestions stay visible.
    if (!mentionResponsePair.getFirst().isEmpty() && !mentionResponsePair.getSecond().isEmpty()) {
      mentionsAdapter.filterMentions(mentionResponsePair.getFirst(), mentionResponsePair.getSecond());
      mentionsAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Tracks clicking submit on Add Work Note and Additional Comment in Activity Stream
   */
  private void trackAnalytics() {
    AppseeAnalytics appseeAnalytics = analyticsProvider.get();
    if(appseeAnalytics != null) {
      Map<String, String> params = new HashMap<>();
      params.put(AppseeAnalytics.AnalyticsKey.APPLET_NAME.getKeyString(), appseeAnalytics.getCurrentAppName());
      // When the switch is shown, the toggled type is reported; otherwise the type passed in the
      // intent is reported.
      CommentType commentType = viewModel.getProgressVisible().getValue() != null && viewModel.getProgressVisible().getValue()
          ? this.commentType
          : getCommentType();
      params.put(AppseeAnalytics.AnalyticsKey.SCREEN_NAME_TRIGGER.getKeyString(), commentType ==
          CommentType.ADDITIONAL_COMMENT ? CommentLabel.ADDITIONAL_COMMENT.toString()
          : CommentLabel.WORK_NOTE.toString());
      params.put(AppseeAnalytics.AnalyticsKey.EVENT_TYPE.getKeyString(),
          commentType.toString());
      appseeAnalytics.trackEventWithScreen(AppseeAnalytics.AnalyticsEvent.ADD_DETAIL.getEventString(),params);
    }
  }

  /**
   * Updates the color of the toolbar's back icon based on the theme
   */
  private void updateActionBarIcon() {
    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
      Drawable icon = AppCompatResources.getDrawable(this, ResourceIdsExtra.ic_back_arrow);
      if (icon != null) {
        icon.setTint(themeData.getValue().getScreenHeaderTextColor());
      }
      ab.setHomeAsUpIndicator(icon);
    }
  }

  /**
   * On theme change we re-tint the back button of the toolbar
   * @param theme - Current {@link ThemeColors}
   */
  private void onThemeChanged(ThemeColors theme) {
    updateActionBarIcon();
  }

  /**
   * Returns the {@link CommentType} that was passed in the original intent
   * @return Current {@link CommentType}
   */
  private CommentType getCommentType(){
    return (CommentType) getIntent().getSerializableExtra(COMMENT_TYPE);
  }

  /**
   * Determines whether to show switch or not
   * @return Whether to show switch or not
   */
  private boolean shouldShowSwitch(){
    return getIntent().getBooleanExtra(SHOW_SWITCH, true);
  }


  /**
   * Gets the at.mention URL
   * @return UrlModel object containing the at.mention URL string
   */
  private UrlModel getAtMentionUrl() {
    return (UrlModel) Parcels.unwrap(getIntent().getParcelableExtra(AT_MENTION_URL));
  }

  /**
   * Resets the list margin and updates the mentions editor based on the given empty state
   *
   * @param emptyState whether the empty state applies
   */
  private void applyEnabledState(boolean emptyState) {
    applyTopMargin();
    if (emptyState) {
      binding.mentionsEditor.onSelectionEnd();
    } else {
      binding.mentionsEditor.onSelectionStart();
    }
  }

  /**
   * Gives the list new match-parent layout params with the mention top margin
   */
  private void applyTopMargin() {
      // The list gets fresh match-parent params, which replaces any margins set earlier in
      // setupList.
      final ViewGroup.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
      Resources resources = getResources();
      params.topMargin = KeyboardUtils2.dpToPxRounded(DpConverter.dimenToDp(ResourceIds.mention_margin, resources), resources);
      binding.recyclerView.setLayoutParams(layoutParams);
  }

  private void onCommentTypeToggled(CompoundButton button, boolean isChecked) {
    commentType = isChecked ? CommentType.ADDITIONAL_COMMENT : CommentType.WORK_NOTE;
    binding.mentionsEditor.setHint(isChecked ? StringIds.hintEnterComment : StringIds.hintEnterWorkNote);
    // The work-note colour is applied at half alpha; the additional-comment colour is used as is.
    binding.mentionsEditor.setBackgroundColor(isChecked ? themeData.getValue().getAdditionalCommentColor() : ColorUtils2.withAlpha(themeData.getValue().getWorkNoteColor(), 0.5f));
    binding.divider.setVisibility(isChecked ? View.GONE : View.VISIBLE);
  }

  /**
   * toString is the text reported as the analytics event type.
   */
  public enum CommentType {
    WORK_NOTE("Add Work Note"),
    ADDITIONAL_COMMENT("Add Additional Comment");

    private final String stringValue;

    CommentType(final String p){
      stringValue = p;
    }

    @Override
    public String toString(){
      return stringValue;
    }
  }

  /**
   * toString is the screen-name value sent in analytics.
   */
  public enum CommentLabel {
    WORK_NOTE("Work Note"),
    ADDITIONAL_COMMENT("Additional Comment");

    private final String stringValue;


    CommentLabel(final String p){
      stringValue = p;
    }

    @Override
    public String toString(){
      return stringValue;
    }
  }
}
