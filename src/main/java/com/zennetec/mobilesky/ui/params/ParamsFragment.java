/*
 * Shows a report's parameter fields as a list and sends each tap to the matching date picker,
 * editor, list, signature, QR scanner or image flow. The view model is shared at activity scope.
 * onCreateView wires the pieces in a fixed order: view model, binding, observers, adapter, toolbar
 * and scanner. Picker callbacks, permission results and onActivityResult all end in view model
 * calls, most often setValueUpdate. The fragment also changes window state. It saves the
 * activity's soft input mode in onAttach and restores it in onDetach. It locks portrait while a
 * scan is active, and onParamChanged gives rotation back.
 */
package com.zennetec.mobilesky.ui.params;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.evrotix.IdentifierSource;
import app.barcode.QrCodeListener;
import app.databinding2.AbstractParamsBinding;
import app.document.AttachmentOptionsManager;
import app.document.RedirectionDialogFragment;
import app.imagesource.ImageSourceDialogFragment;
import app.logging.Logger2;
import app.parameter.dialog.CalendarFactory;
import app.permission.PermissionGroups;
import app.permission.PermissionHelper2;
import app.picker.DateDialogFragment;
import app.picker.DateTimeDialogFragment;
import app.res.OfflineModeManager;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.safeargs.SafeArgsDaggerSupportFragment;
import app.settings2.PreferenceFlags;
import app.state.ThemeColors;
import app.storage.FileVault2;
import app.ui.DrawableIds;
import app.ui.Severity;
import app.util.ColorUtils2;
import app.util.FileOwnershipUtilsKt;
import app.util.KeyboardUtils2;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.zennetec.barcode.QrScannerFragment;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.ImageUtils;
import com.zennetec.mobilesky.utils.UriUtils;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import org.parceler.Parcels;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class ParamsFragment extends SafeArgsDaggerSupportFragment implements ParamSelectionListener, ParamCallback,
        ParamActionListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks, DateTimeDialogFragment.OnDateTimeSetListener,
        ImageSourceDialogFragment.ImageSourceListener, ImageParam.ImageListener,
        RedirectionDialogFragment.RedirectionListener, DatePickerDialog.OnDateSetListener, QrCodeListener,
        AttachmentOptionsManager.AttachmentHost, IdentifierSource, MenuProvider {
    public static final String TAG;
    /**
     * Taken from the activity's ViewModelProvider, so it outlives this fragment's view and is
     * shared with other fragments of the same activity. It is null until initViewModel runs in
     * onCreateView.
     */
    private ParamsViewModel2 viewModel;
    /**
     * Set in inflateBinding and cleared in onDestroyView, so setupToolbar, onQrScanStateChanged
     * and onParamChanged need a live view.
     */
    private AbstractParamsBinding binding;
    private ParamListAdapter paramsAdapter;
    /**
     * Set only when the host context implements ParamRefreshListener, and null otherwise.
     * onFabClicked and onWriteBack check it before use.
     */
    private ParamRefreshListener refreshListener;
    /**
     * These package-private fields are written by ParamsFragmentInjector. They must be filled
     * before onAttach calls attachmentOptionsManager.attach.
     */
    ViewModelProvider.Factory viewModelFactory;
    PermissionHelper2 permissionHelper;
    AttachmentOptionsManager attachmentOptionsManager;
    LiveData<ThemeColors> themeColors;
    FileVault2 fileVault;
    /**
     * Kept as a Provider, so an instance is fetched only when a redirection is confirmed. A null
     * result is checked there.
     */
    javax.inject.Provider<AppseeAnalytics> analyticsProvider;
    OfflineModeManager offlineModeManager;
    PreferenceFlags preferenceFlags;
    CalendarFactory calendarFactory;
    LiveData<Boolean> enabledLiveData;
    AccessibilityTextHelper fileType;
    /**
     * Assigned in onAttachFragment when a QrScannerFragment child attaches; it stays null without
     * one, and every use checks for that.
     */
    private QrScannerFragment qrScannerFragment;
    /**
     * Holds the activity window's soft input mode from before onAttach, so onDetach can put it
     * back.
     */
    private int softInputMode;

    static {
        TAG = "l1";
    }

    /**
     * Takes no arguments; the screen's state comes from the activity-scoped view model.
     */
    public static ParamsFragment newInstance() {
        return new ParamsFragment();
    }

    /**
     * Needs viewModel to be set already, since it goes straight into the binding. attachToRoot is
     * false because the fragment manager adds the returned root itself.
     */
    private void inflateBinding(LayoutInflater inflater, ViewGroup group) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.fragment_params, group, false);
        binding.setParams(viewModel);
        binding.setLiveData(themeColors);
    }

    /**
     * Called from onCreateView only when the view model reports that an image can be submitted and
     * there is no saved state.
     */
    private void requestInitialCameraPermission() {
        requestCameraPermission(206);
    }

    /**
     * This fragment listens for selection, picker and action events, while value edits go straight
     * to the view model's value listener. Must run after initViewModel and inflateBinding, because
     * it reads both.
     */
    private void setupAdapter() {
        paramsAdapter = new ParamListAdapter(offlineModeManager, themeColors, viewModel.getNavigator(), fileVault,
                preferenceFlags, enabledLiveData, fileType);
        paramsAdapter.setDisplayMode(ParamMode.SINGLE);
        paramsAdapter.setListener(this);
        paramsAdapter.setValueListener(viewModel.getValueListener());
        paramsAdapter.setPickerListener(this);
        paramsAdapter.setActionListener(this);
        binding.recyclerView.setAdapter(paramsAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * If no scanner child has attached by this point, the scanner stays unconfigured. Once
     * configured, it runs single scans and reports to onQrCodeScanned.
     */
    private void setupQrScanner() {
        QrScannerFragment qrScannerFragment = this.qrScannerFragment;
        if (qrScannerFragment == null) {
            return;
        }
        qrScannerFragment.setScanType(QrScannerFragment.ScanType.SINGLE);
        this.qrScannerFragment.setListener(this);
    }

    private void loadInitialData() {
        viewModel.showPendingInput();
    }

    /**
     * Runs on the io scheduler inside handlePhoto; it compresses the captured file before
     * fileVault imports it.
     */
    private static void prepareImage(File file) throws Throwable {
        ImageUtils.compressImage(file);
    }

    /**
     * Runs on the main thread after the import finishes. Only the file name is recorded, with the
     * MIME type fixed to image/jpeg.
     */
    private void onPhotoReady(File file) throws Throwable {
        addImage(file.getName(), "image/jpeg");
    }

    /**
     * The list must not be empty: the view model's param id is taken from the first element, and
     * get(0) on an empty list throws.
     */
    private void onParamsLoaded(List<Param> list) {
        viewModel.setParamId(list.get(0).getId());
        paramsAdapter.setParams(list);
    }

    /**
     * The event's payload is ignored; every emission from the fields tracker asks the host to
     * refresh.
     */
    private void onRefreshEvent(events.Signal event) {
        refreshListener.onRefresh();
    }

    /**
     * A null owner means the view is gone, so nothing is registered. Passing the owner lets the
     * activity remove this provider when that view lifecycle is destroyed.
     */
    private void addMenuProvider(Context context, LifecycleOwner owner) {
        if (owner != null && context instanceof ComponentActivity) {
            ((ComponentActivity) context).addMenuProvider(this, owner);
        }
    }

    private void onFabClicked(View view) {
        ParamRefreshListener listener = refreshListener;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * The emitted colors are not used directly; setupToolbar reads themeColors.getValue() again.
     */
    private void onThemeChanged(ThemeColors colors) {
        setupToolbar();
    }

    private void lockPortraitOrientation() {
        // Portrait is held while a QR scan is active.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Appends an entry to the image value held by the navigator and pushes the whole value through
     * setValueUpdate. It does nothing when the navigator holds no image value.
     */
    private void addImage(String name, String mimeType) {
        ImageParamValue value = viewModel.getNavigator().getImage();
        if (value != null) {
            value.addImageData(new ImageParamValue.ImageData(name, mimeType));
            viewModel.setValueUpdate(value);
        }
    }

    /**
     * All four observers are bound to the view lifecycle owner, so they are dropped in
     * onDestroyView and are not duplicated when the view is created again.
     */
    private void observeViewModel() {
        viewModel.getParamsLive().observe(getViewLifecycleOwner(), list -> onParamsLoaded(list));
        viewModel.getFieldsTracker().observe(getViewLifecycleOwner(), event -> onRefreshEvent(event));
        viewModel.getDismissSignal().observe(getViewLifecycleOwner(), active -> onQrScanStateChanged(active));
        viewModel.getFieldIndex().observe(getViewLifecycleOwner(), position -> focusParamAt(position));
    }

    /**
     * Walks the adapter's params in order, so the counter matches adapter positions. For example,
     * for [filled, empty, empty] it redraws rows 1 and 2 only.
     */
    private void refreshEmptyParams() {
        int position = 0;
        for (Param param : paramsAdapter.getParams()) {
            if (param.isEmpty()) {
                paramsAdapter.notifyItemChanged(position);
            }
            position++;
        }
    }

    /**
     * The result reaches onPermissionsGranted or onPermissionsDenied through
     * onRequestPermissionsResult, carrying this request code. That code is 206, 207 or 208,
     * depending on the caller.
     */
    private void requestCameraPermission(int requestCode) {
        permissionHelper.requestPermissionsFromRequest(
                new pub.devrel.easypermissions.PermissionRequest.Builder(this, requestCode, "android.permission.CAMERA").build());
    }

    /**
     * The observer is removed before the reset, so onQrScanStateChanged does not handle the reset
     * at that moment. The re-added observer then gets the signal's current value, as LiveData does
     * for a new active observer.
     */
    private void resetQrScanObserver() {
        viewModel.getDismissSignal().removeObservers(getViewLifecycleOwner());
        viewModel.resetDismissSignal();
        viewModel.getDismissSignal().observe(getViewLifecycleOwner(), active -> onQrScanStateChanged(active));
    }

    /**
     * -1 means no row was selected. Any other index comes from onPositionSelected and is focused
     * by the adapter when that row is bound.
     */
    private void restoreFocus() {
        int position = viewModel.getSelectedIndex();
        if (position != -1) {
            paramsAdapter.setPendingFocus(position);
        }
    }

    /**
     * Editing a clone keeps the param's own value untouched until onDateSet pushes the result.
     * With no value, a fresh DateParamValue is created and the dialog opens on today. Calendar
     * fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH. Setting the zone after the
     * time recomputes those fields in UTC. For example, a value stored at 11:00 local time in
     * UTC+2 reads as 09:00 UTC on the same day.
     */
    private void showDatePicker(ParamFieldModel paramField, ParamValue paramValue) {
        Calendar instance = Calendar.getInstance();
        if (paramValue == null) {
            viewModel.setDateValue(new DateParamValue(paramField));
        } else {
            DateParamValue dateValue = (DateParamValue) paramValue.clone();
            viewModel.setDateValue(dateValue);
            Long time = dateValue.getValue();
            if (time != null) {
                instance.setTimeInMillis(time);
                // A stored date without time is read in UTC
                instance.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
        }
        DateDialogFragment.newInstance(instance.get(1), instance.get(2), instance.get(5))
                .show(getChildFragmentManager(), DateDialogFragment.TAG);
    }

    /**
     * Unlike the date-only picker, the switch to UTC depends on a preference flag and applies even
     * when there is no stored value. Fields 11 and 12 are HOUR_OF_DAY and MINUTE, and the device
     * setting decides between the 24-hour and 12-hour clock.
     */
    private void showDateTimePicker(ParamFieldModel paramField, ParamValue paramValue) {
        Calendar instance = Calendar.getInstance();
        if (paramValue == null) {
            viewModel.setDateValue(new DateParamValue(paramField));
        } else {
            DateParamValue dateValue = (DateParamValue) paramValue.clone();
            viewModel.setDateValue(dateValue);
            Long time = dateValue.getValue();
            if (time != null) {
                instance.setTimeInMillis(time);
            }
        }
        if (preferenceFlags.useUtcDates()) {
            instance.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        DateTimeDialogFragment.newInstance(instance.get(1), instance.get(2), instance.get(5), instance.get(11),
                instance.get(12), DateFormat.is24HourFormat(getContext()))
                .show(getChildFragmentManager(), DateTimeDialogFragment.TAG);
    }

    /**
     * With no view, for example before onCreateView or after onDestroyView, nothing is shown. The
     * OK action just dismisses the snackbar.
     */
    private void showError(View view, String message) {
        if (view == null) {
            return;
        }
        CustomSnackbar.fromTextShort(message, Severity.ERROR, themeColors.getValue())
                .setActionResource(ResourceIds3.ok, BaseTransientBottomBar::dismiss)
                .showOn(view);
    }

    /**
     * Without camera permission the change is ignored. With permission, the camera restarts for
     * either state. An active scan locks portrait and shows showAddEntry; otherwise the entry is
     * hidden and scanning stops. Portrait stays locked until onParamChanged calls
     * unlockOrientation.
     */
    private void onQrScanStateChanged(boolean active) {
        if (!permissionHelper.checkPermissions(PermissionGroups.getCameraPermissions())) {
            return;
        }
        QrScannerFragment qrScannerFragment = this.qrScannerFragment;
        if (qrScannerFragment != null) {
            qrScannerFragment.restartCamera(true);
        }
        if (active) {
            lockPortraitOrientation();
            binding.showAddEntry.setVisibility(View.VISIBLE);
        } else {
            binding.showAddEntry.setVisibility(View.GONE);
            QrScannerFragment scanner = this.qrScannerFragment;
            if (scanner != null) {
                scanner.stopScanning();
            }
        }
    }

    private void unlockOrientation() {
        // The sensor orientation gives rotation back after a scan.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    private void focusParamAt(int position) {
        Activity activity = requireActivity();
        // The soft keyboard is hidden while focus moves, then shown for the focused field.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        paramsAdapter.setFocusedPosition(position);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Registers this fragment as the navigator's image listener, which onDestroyView clears again.
     * When consumeImagePicker returns true, the navigator's image value is reset to null.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsViewModel2.class);
        viewModel.getNavigator().setImageListener(this);
        if (viewModel.consumeImagePicker()) {
            viewModel.getNavigator().setImage(null);
        }
    }

    /**
     * Returns true only when the whole stream has been copied into the vault; each failure shows
     * the same message. Try-with-resources closes both streams. A null stream from the resolver
     * makes requireNonNull throw NullPointerException, which the catch below does not cover.
     */
    private boolean copyToStorage(Context context, Uri uri, String fileName) {
        try {
            // When the check returns true an error is shown and nothing is copied.
            if (FileOwnershipUtilsKt.isOwnedByPackage(context, uri)) {
                showError(getView(), context.getResources().getString(ResourceIds3.someUriNotAccessible));
                return false;
            }
        } catch (IOException e) {
            timber.log.Timber.e(e);
            showError(getView(), context.getResources().getString(ResourceIds3.someUriNotAccessible));
            return false;
        }
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
                OutputStream outputStream = fileVault.openOutputStream(fileName)) {
            Objects.requireNonNull(inputStream);
            kotlin.io.ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
            return true;
        } catch (IOException | SecurityException e) {
            showError(getView(), context.getResources().getString(ResourceIds3.someUriNotAccessible));
            return false;
        }
    }

    private void handleGalleryImage(Uri uri) {
        UriUtils.FileInfo fileInfo = UriUtils.queryFileInfo(getContext(), uri);
        String name;
        if (fileInfo == null || (name = fileInfo.displayName) == null) {
            name = uri.getLastPathSegment();
        }
        if (name != null) {
            name = new File(name).getName();
        }
        String mimeType;
        if (fileInfo == null || (mimeType = fileInfo.mimeType) == null) {
            mimeType = "image/*";
        }
        // The image is added only if the copy succeeded.
        if (copyToStorage(getContext(), uri, name)) {
            addImage(name, mimeType);
        }
    }

    /**
     * Compression and import run on the io scheduler and the image is added on the main thread;
     * failures are only logged. The returned Disposable is not stored, so nothing here cancels the
     * work. A null path from the view model only writes a log line.
     */
    @SuppressLint("CheckResult")
    private void handlePhoto() {
        String path = viewModel.getContext3();
        if (path != null) {
            File file = new File(path);
            io.reactivex.rxjava3.core.Completable.fromAction(() -> prepareImage(file))
                    .andThen(fileVault.importFile(file))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> onPhotoReady(file), timber.log.Timber::e);
        } else {
            Logger2.log("AttachmentPath is null on ParamsFragment.handlePhoto()");
        }
    }

    /**
     * The cast requires the host to be an AppCompatActivity, and themeColors must hold a value.
     * This runs from onCreateView and again on each theme emission, so the title, tint and home
     * description follow the current colors.
     */
    private void setupToolbar() {
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.includedBinding.toolbar);
        int screenHeaderTextColor = themeColors.getValue().getScreenHeaderTextColor();
        binding.includedBinding.primaryText.setText(viewModel.getSourceId());
        binding.includedBinding.primaryText.setTextColor(screenHeaderTextColor);
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeActionContentDescription(
                    getContext().getResources().getString(ResourceIds3.source_page_close, viewModel.getSourceId()));
            supportActionBar.setHomeAsUpIndicator(
                    ColorUtils2.getTintedDrawable(getContext(), DrawableIds.ic_arrow_back_24dp, screenHeaderTextColor));
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The scanned text becomes the text value through the view model.
     */
    @Override
    public void onQrCodeScanned(String code) {
        viewModel.updateTextValue(code);
    }

    /**
     * The fallback to pending input needs a pending QR scan, a QR param, and a request code other
     * than 208. Otherwise, if an image picker is present, it starts option 102, the same one
     * onImageSourceSelected uses for TAKE_PHOTO.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> permissions) {
        viewModel.setCameraIconShown(false);
        if (viewModel.isQrScanPending() && viewModel.hasQrParam() && requestCode != 208) {
            viewModel.showPendingInput();
            viewModel.setQrScanning(false);
        } else if (viewModel.hasImagePicker()) {
            attachmentOptionsManager.selectOption(102);
        }
    }

    /**
     * A grant from any request code turns the camera icon and scanning on.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissions) {
        viewModel.setCameraIconShown(true);
        viewModel.setQrScanning(true);
    }

    /**
     * Removes the given entry from the navigator's image value and pushes the changed value; it
     * does nothing without an image value.
     */
    @Override
    public void onImageData(ImageParamValue.ImageData data) {
        ImageParamValue value = viewModel.getNavigator().getImage();
        if (value != null) {
            value.getImageData().remove(data);
            viewModel.setValueUpdate(value);
        }
    }

    /**
     * Resets the scanner UI: it hides showAddEntry, re-subscribes the dismiss signal and gives
     * rotation back.
     */
    @Override
    public void onParamChanged(Param param) {
        binding.showAddEntry.setVisibility(View.GONE);
        resetQrScanObserver();
        unlockOrientation();
    }

    /**
     * The offline flag is read when the confirmation arrives. Nothing is tracked if the provider
     * yields null.
     */
    @Override
    public void onRedirectionConfirmed(String functionId, String functionName, String acceptance) {
        AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null) {
            analytics.trackActionConfirmation(functionId, functionName, acceptance, offlineModeManager.isOffline(),
                    AppseeAnalytics.ScreenType.INPUT_FROM);
        }
    }

    /**
     * The same screen type value that onRedirectionConfirmed reports.
     */
    @Override
    public String getIdentifier() {
        return AppseeAnalytics.ScreenType.INPUT_FROM.getValue();
    }

    /**
     * The calendar comes from calendarFactory, so the factory decides the time zone; seconds are
     * set to zero before the value is pushed.
     */
    @Override
    public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
        DateParamValue value = viewModel.getDateValue();
        if (viewModel != null && value != null) {
            Calendar calendar = calendarFactory.getCalendar();
            calendar.set(year, month, day, hour, minute, 0);
            value.setValue(calendar.getTimeInMillis());
            viewModel.setValueUpdate(value);
        }
    }

    /**
     * Input types not listed open nothing. The multi-entry check runs after the switch, so a
     * multi-entry text box opens both the text editor and the multi-entry screen.
     */
    @Override
    public void onParamSelected(Param param) {
        ParamFieldModel paramField = param.getParamField();
        ParamValue paramValue = param.getParamValue();
        switch (paramField.getInput().getInputType()) {
            case TEXT_BOX:
                viewModel.openEditText(param);
                break;
            case INLINE_DATE_PICKER:
                showDatePicker(paramField, paramValue);
                break;
            case INLINE_DATE_TIME_PICKER:
                showDateTimePicker(paramField, paramValue);
                break;
            case LIST_PICKER:
                viewModel.openList(param);
                break;
            case SEARCH_LIST_PICKER:
                viewModel.openSearchList(param);
                break;
            case SIGNATURE_PICKER:
                viewModel.openSignature(param);
                break;
            default:
                break;
        }
        if (param.getParamField().isMultiEntry()) {
            viewModel.openMultiEntry(param);
        }
    }

    /**
     * Re-enables the adapter's clear action and redraws only the empty rows after the selection is
     * stored.
     */
    @Override
    public void onItemViewClick(Param param, int position, View view) {
        timber.log.Timber.d("onQrEditTextClicked at position " + position);
        KeyboardUtils2.hideSoftInput(view);
        viewModel.selectParamForIndex(param, position);
        viewModel.setEnabled(false);
        paramsAdapter.setClearDisabled(false);
        refreshEmptyParams();
    }

    /**
     * Acts only when the dismiss signal holds true; null counts as false. It requests with code
     * 208, so a denial skips the pending-input branch in onPermissionsDenied.
     */
    @Override
    public void onItemRemove(Param param, int position) {
        timber.log.Timber.d("onQrEditTextFocused at position " + position);
        if (viewModel.getDismissSignal().getValue() != null && viewModel.getDismissSignal().getValue()) {
            requestCameraPermission(208);
            viewModel.selectParamAtIndex(param, position);
        }
    }

    /**
     * Only the param's value is forwarded; position and changed are not used.
     */
    @Override
    public void onItemEdit(Param param, int position, boolean changed) {
        ParamValueListener valueListener = viewModel.getValueListener();
        if (valueListener != null) {
            valueListener.onParamValueChanged(param.paramValue);
        }
    }

    /**
     * The target is stored in the view model through setContext; nothing is displayed here.
     */
    @Override
    public void showMessage(String target) {
        viewModel.setContext(target);
    }

    @Override
    public void onItemMove(Param param, int position) {
        KeyboardUtils2.hideKeyboardFromFocus(requireActivity());
        viewModel.startEditingText(param, position);
        viewModel.setQrScanning(false);
    }

    /**
     * A null messageRes throws NullPointerException on unboxing.
     */
    @Override
    public void showError(Integer messageRes) {
        showError(getView(), getString(messageRes.intValue()));
    }

    /**
     * Scanning is switched off here; a camera grant for code 207 switches it back on in
     * onPermissionsGranted.
     */
    @Override
    public void onItemExpand(Param param, int position) {
        timber.log.Timber.d("onQrCameraIconClicked at position " + position);
        KeyboardUtils2.hideKeyboardFromFocus(requireActivity());
        requestCameraPermission(207);
        viewModel.selectAndShowEdit(param, position);
        viewModel.setQrScanning(false);
    }

    /**
     * The child fragment manager requires an attached fragment, hence the isAdded guard. The
     * choice made in the dialog arrives at onImageSourceSelected.
     */
    @Override
    public void onClear() {
        if (!isAdded()) {
            return;
        }
        new ImageSourceDialogFragment().show(getChildFragmentManager(), ImageSourceDialogFragment.TAG);
    }

    /**
     * A new weak reference on each call, so whoever holds it does not keep this fragment alive.
     */
    @Override
    public WeakReference<Fragment> getFragmentRef() {
        return new WeakReference<>(this);
    }

    // 102: photo taken, 106: gallery pick, 201: edited param value
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. 201 unwraps the Parceler-wrapped value from the "result"
        // extra, 106 copies the picked images and 102 processes the captured photo.
        if (requestCode != 102) {
            if (requestCode != 106) {
                if (requestCode != 201) {
                    super.onActivityResult(requestCode, resultCode, intent);
                } else if (resultCode == -1 && intent != null && intent.hasExtra("result")) {
                    ParamValue value = Parcels.unwrap(intent.getParcelableExtra("result"));
                    viewModel.setValueUpdate(value);
                }
            } else if (resultCode == -1 && intent != null) {
                // A multi-selection arrives as ClipData, and each item is copied and added on its
                // own; a single pick comes through getData.
                if (intent.getClipData() != null) {
                    for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                        handleGalleryImage(intent.getClipData().getItemAt(i).getUri());
                    }
                } else {
                    handleGalleryImage(intent.getData());
                }
            }
        } else if (resultCode == -1) {
            handlePhoto();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The layout resizes with the keyboard; the activity's own mode, saved here first, is put
        // back in onDetach.
        softInputMode = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The refresh listener is optional; a host that does not implement it leaves
        // refreshListener null.
        if (context instanceof ParamRefreshListener) {
            refreshListener = (ParamRefreshListener) context;
        }
        attachmentOptionsManager.attach(this);
        // Observed with the fragment as owner, so a menu provider is registered for each new view
        // lifecycle owner.
        getViewLifecycleOwnerLiveData().observe(this, owner -> addMenuProvider(context, owner));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof QrScannerFragment) {
            qrScannerFragment = (QrScannerFragment) fragment;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        initViewModel();
        inflateBinding(layoutInflater, viewGroup);
        observeViewModel();
        setupAdapter();
        setupToolbar();
        setupQrScanner();
        // A null bundle means a fresh creation, so recreating after rotation does not ask for the
        // camera again.
        if (viewModel.canSubmitImage() && bundle == null) {
            requestInitialCameraPermission();
        }
        loadInitialData();
        binding.fab.setOnClickListener(view -> onFabClicked(view));
        return binding.getRoot();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        DateParamValue value = viewModel.getDateValue();
        if (viewModel != null && value != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day, 11, 0, 0);
            calendar.set(14, 0);
            value.setValue(calendar.getTimeInMillis());
            viewModel.setValueUpdate(value);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.getNavigator().setImageListener(null);
        ViewDataBinding binding = this.binding;
        if (binding != null) {
            binding.unbind();
            this.binding = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getActivity().getWindow().setSoftInputMode(softInputMode);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return false;
        }
        if (getActivity() != null) {
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        themeColors.observe(getViewLifecycleOwner(), colors -> onThemeChanged(colors));
        restoreFocus();
    }

    @Override
    public void onPositionSelected(int position) {
        viewModel.setSelectedIndex(position);
    }

    @Override
    public void onWriteBack(ActionManager.WriteBackAction action) {
        ParamRefreshListener listener = refreshListener;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return false;
    }

    @Override
    public void onImageSourceSelected(ImageSourceDialogFragment.ImageSource source) {
        switch (source) {
            case TAKE_PHOTO:
                attachmentOptionsManager.selectOption(102);
                break;
            case OPEN_GALLERY: {
                Bundle safeArguments = getSafeArguments();
                if (safeArguments != null) {
                    safeArguments.putBoolean("gallery_multi_selection", true);
                    setSafeArguments(safeArguments);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("gallery_multi_selection", true);
                    setSafeArguments(bundle);
                }
                attachmentOptionsManager.selectOption(106);
                break;
            }
            default:
                break;
        }
    }
}
