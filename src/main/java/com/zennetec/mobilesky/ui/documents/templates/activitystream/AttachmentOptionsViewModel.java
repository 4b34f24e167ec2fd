/*
 * Backs an attachment-options screen of an activity stream. Five boolean LiveData flags, for
 * progress and for the camera, gallery, files and upload sources, are filled by the setters and by
 * updateAllowedSources, and the UI reads them through the getters. Every selection handler first
 * clears the document repository's refreshing flag. The class also wraps @name mentions in markup,
 * writes a value into a redirection's parameters and runs it as a write-back action, and refetches
 * the pending template after uploads to swap in the activity stream embedded in the item matching
 * itemId.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.Mention;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;

import app.core2.ServiceNowManager;

import app.upload3.AttachmentFeatureGate;

import app.upload.AttachmentSource;
import app.upload.SourceFilter;

import app.docviewer.DocumentViewModel;

import app.res.OfflineModeManager;

import app.screen.refresh.Preferences;

import app.actions.ButtonEventResolver;

import refresh2.RefreshContract;

import javax.inject.Provider;

import logging.Logger;


public class AttachmentOptionsViewModel extends DocumentViewModel {

  /**
   * Each flag starts empty, so observers receive nothing until a setter or updateAllowedSources
   * posts a value.
   */
  private final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();
  private final MutableLiveData<Boolean> cameraEnabled = new MutableLiveData<>();
  private final MutableLiveData<Boolean> galleryEnabled = new MutableLiveData<>();
  private final MutableLiveData<Boolean> filesEnabled = new MutableLiveData<>();
  private final MutableLiveData<Boolean> uploadEnabled = new MutableLiveData<>();
  /**
   * Not a constructor argument: the factory fills it through
   * AttachmentOptionsViewModel_MembersInjector after construction, so it is still null while the
   * constructor runs.
   */
  OfflineImageLoader attachmentUploader;
  private String recordSysId;
  /**
   * Item whose embedded templates findActivityStreamTemplate searches; the match uses
   * TextUtils.equals, so a null here matches an item whose id is also null.
   */
  private String itemId;

  public AttachmentOptionsViewModel(
      Application application,
      DocumentRepository repository,
      ServiceNowManager restClient,
      OfflineModeManager networkMonitor,
      LinkManager fileNameResolver,
      Provider<AppseeAnalytics> analyticsSdk,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferences,
      ChartReportRepository userSession,
      Provider<EmptyStateCache> emptyStateCache,
      RefreshContract refreshContract,
      Preferences settings,
      AttachmentFeatureGate navigator,
      ButtonEventResolver downloader,
      PendingResultStore pendingResultStore) {
    // Passes its arguments through to DocumentViewModel in the same order, except that null fills
    // the slot between userSession and emptyStateCache.
    super(
        application,
        repository,
        restClient,
        networkMonitor,
        fileNameResolver,
        analyticsSdk,
        serverPropertiesPreferences,
        userSession,
        null,
        emptyStateCache,
        refreshContract,
        settings,
        navigator,
        downloader,
        pendingResultStore);
  }

  /**
   * Walks root's items in order and, for each one whose id equals itemId, returns the first
   * non-null embedded template of type ACTIVITY_STREAM; matching items without such a template are
   * passed over, and null comes back when nothing qualifies.
   */
  private ActivityStreamTemplateModel findActivityStreamTemplate(
      SGVTemplateModel<SGVGroup<SGVItem>, SGVItem> root) {
    for (SGVItem item : root.getItems()) {
      if (TextUtils.equals(item.getId(), itemId)) {
        for (EmbeddedTemplate et : item.getEmbeddedTemplates()) {
          TemplateModel embeddedTemplate = et.getTemplate();
          if (embeddedTemplate != null && embeddedTemplate.getType() == TemplateType.ACTIVITY_STREAM) {
            return (ActivityStreamTemplateModel) embeddedTemplate;
          }
        }
      }
    }
    return null;
  }

  /**
   * Flattens every group's items, in list order, into a new list of the ATTACHMENT activities; an
   * empty groups list or a list with no attachments yields an empty list, never null.
   */
  private List<AttachmentActivityModel> getAttachmentActivities(List<ActivityStreamGroup> groups) {
    List<AttachmentActivityModel> activities = new ArrayList<>();
    for (ActivityStreamGroup group : groups) {
      for (ActivityStreamItem item : group.getItems()) {
        if (item.getActivityModel().getType() == ActivityType.ATTACHMENT) {
          activities.add((AttachmentActivityModel) item.getActivityModel());
        }
      }
    }
    return activities;
  }

  private void dismissOptions() {
    documentRepository.setRefreshing(false);
  }

  private static void handleUploadResult(Pair result) throws Throwable {}

  /**
   * Callback for the template refetch: only an SGVTemplateModel is searched, and the template is
   * replaced only when the matching item holds an activity stream; any other input, null included
   * since instanceof is false for it, is logged and ignored.
   */
  private void onTemplateUpdated(TemplateModel templateModel) {
    if (templateModel instanceof SGVTemplateModel) {
      ActivityStreamTemplateModel activityStreamTemplateModel = findActivityStreamTemplate((SGVTemplateModel<SGVGroup<SGVItem>, SGVItem>) templateModel);
      if (activityStreamTemplateModel != null) {
        setTemplate(activityStreamTemplateModel);
      }
    } else {
      Logger.debug("Not updating templateModel because it's null");
    }
  }

  public String formatMentions(OfflineModeManager networkMonitor, String description, List<Mention> mentions) {
    if (networkMonitor.isOfflineMode() || mentions.isEmpty()) {
      return description;
    }

    description = description.replaceAll("\\n", "<br/>");
    StringBuilder newDescription = new StringBuilder(description);

    for (Mention mention : mentions) {
      String name = mention.getName();
      String sysId = mention.getSysId();
      if (name == null || name.isEmpty() || sysId == null || sysId.isEmpty()) {
        continue;
      }

      // Only the first occurrence of each name is replaced; the end index adds 1 to cover the @,
      // which the markup writes back.
      int indexOfMention = newDescription.indexOf("@" + name);
      if (indexOfMention == -1) {
        continue;
      }

      String replacementHtml =
          String.format(
              "<sn-mention sysid=\"%s\" table=\"sys_user\">@%s</sn-mention>",
              sysId,
              name);

      newDescription.replace(
          indexOfMention, indexOfMention + name.length() + 1, replacementHtml);
    }

    // The wrapper is added on every online call with mentions, even if none of them matched.
    description = String.format("[code]%s[/code]", newDescription);

    return description;
  }

  public String getRecordSysId() {
    return recordSysId;
  }

  public LiveData<Boolean> getCameraEnabled() {
    return cameraEnabled;
  }

  public LiveData<Boolean> getFilesEnabled() {
    return filesEnabled;
  }

  public LiveData<Boolean> getGalleryEnabled() {
    return galleryEnabled;
  }

  public LiveData<Boolean> getUploadEnabled() {
    return uploadEnabled;
  }

  public LiveData<Boolean> getProgressVisible() {
    return progressVisible;
  }

  public void onCameraSelected() {
    dismissOptions();
  }

  public void onOptionSelected(int requestCode) {
    dismissOptions();
    userSession.selectOption(requestCode);
  }

  public void onFilesSelected() {
    dismissOptions();
  }

  public void onOptionSelected2() {
    dismissOptions();
  }

  /**
   * Fills one string parameter of the redirection's target action with value and runs it as a
   * write-back action. isNext picks which of two fixed parameter field ids is looked up in the
   * action metadata; when the metadata is null or lacks that field, the parameters are sent
   * unchanged. resetLoading also clears the inherited loading flag once the action has been handed
   * over.
   */
  @SuppressLint("CheckResult")
  void applyRedirection(
      Redirection redirection,
      String value,
      boolean isNext,
      boolean resetLoading) {
    String actionId = redirection.getDestination().getActionId();
    ActionMetadataModel meta = documentRepository.getActionMetadata(actionId);
    // A new list, so appending below leaves the list from getParams untouched; the elements are
    // shared, though, so setValue on a found entry changes that object itself.
    List<ParamValue<?>> params = new ArrayList<>(redirection.getParams(meta));

    // id of the param field that receives the value
    String paramFieldId =
        isNext ? "28757f0552d8445b87809e9f86c457d8" : "d867f050fd3848acaaa015b23a74df88";
    ParamFieldModel paramFieldModel = null;
    if (meta != null) {
      for (ParamFieldModel paramField : meta.getParamFields()) {
        if (paramFieldId.equals(paramField.getId())) {
          paramFieldModel = paramField;
          break;
        }
      }
    }

    int nextIndex = -1;
    for (int i = 0; i < params.size(); i++) {
      ParamValue paramValue = params.get(i);
      if (paramValue instanceof StringParamValue
          && paramFieldModel != null
          && TextUtils.equals(paramValue.getId(), paramFieldModel.getId())) {
        nextIndex = i;
        break;
      }
    }

    // An existing string entry for the field is updated in place, otherwise one new entry is
    // appended, so this method adds at most one parameter.
    if (nextIndex != -1) {
      StringParamValue next = (StringParamValue) params.get(nextIndex);
      next.setValue(value);
    } else {
      if (paramFieldModel != null) {
        StringParamValue next = new StringParamValue(paramFieldModel, value);
        params.add(next);
      }
    }
    ActionManager.WriteBackAction writeBackAction =
        getActionManager().createWriteBackAction(redirection, null, null);
    writeBackAction.setParams(params);
    getActionManager().saveAndExecute(writeBackAction, true);

    if (resetLoading) {
      loading.set(false);
    }
  }

  /**
   * A null or empty string enables all three sources. Otherwise a source is disabled when its type
   * is in the parsed set: if the set holds only the camera type, camera posts false while gallery
   * and files post true.
   */
  public void updateAllowedSources(String allowedSources) {
    if (allowedSources == null || allowedSources.isEmpty()) {
      // allow everything
      setCameraEnabled(true);
      setGalleryEnabled(true);
      setFilesEnabled(true);
    } else {
      Set<String> sources = new SourceFilter(allowedSources).getSources();
      setCameraEnabled(!sources.contains(AttachmentSource.CAMERA.getType()));
      setGalleryEnabled(!sources.contains(AttachmentSource.GALLERY.getType()));
      setFilesEnabled(!sources.contains(AttachmentSource.FILES.getType()));
    }
  }

  public void setRecordSysId(String recordId) {
    this.recordSysId = recordId;
  }

  /**
   * postValue can be called off the main thread; the value reaches observers on the main thread,
   * and of several posts made before that dispatch only the last is delivered.
   */
  public void setCameraEnabled(boolean enabled) {
    cameraEnabled.postValue(enabled);
  }

  public void setFilesEnabled(boolean enabled) {
    filesEnabled.postValue(enabled);
  }

  public void setGalleryEnabled(boolean enabled) {
    galleryEnabled.postValue(enabled);
  }

  public void setUploadEnabled(boolean enabled) {
    uploadEnabled.postValue(enabled);
  }

  public void setProgressVisible(boolean progressVisible) {
    this.progressVisible.postValue(progressVisible);
  }

  /**
   * Refetches the pending document's template on an IO thread and applies it on the main thread,
   * but only in offline mode and with a non-empty pendingDocumentId; fetch errors are logged, and
   * the subscription is not kept.
   */
  @SuppressLint("CheckResult")
  @Override
  public void onAllUploadsCompleted() {
    if (!networkMonitor.isOfflineMode()) {
      return;
    }
    if (TextUtils.isEmpty(pendingDocumentId)) {
      return;
    }
    documentRepository
        .fetchTemplate(pendingDocumentId, params, documentContext, getSourceId())
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::onTemplateUpdated, Logger::error);
  }

  /**
   * Returns at once for an empty list. Otherwise the attachment activities are collected and, only
   * while online, their sizes are requested; just the last emitted element reaches
   * handleUploadResult, and errors are logged.
   */
  @SuppressLint("CheckResult")
  public void uploadAttachments(List<ActivityStreamGroup> currentTemplate) {
    if (currentTemplate.size() == 0) {
      return;
    }
    List<AttachmentActivityModel> attachmentActivity = getAttachmentActivities(currentTemplate);
    // only when connected
    if (networkMonitor.isOnline()) {
      attachmentUploader
          .getAttachmentSizes(attachmentActivity)
          .lastElement()
          .subscribe(
              AttachmentOptionsViewModel::handleUploadResult,
              Logger::error);
    }
  }
}
