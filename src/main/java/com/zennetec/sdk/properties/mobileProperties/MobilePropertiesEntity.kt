package com.zennetec.sdk.properties.mobileProperties

import android.os.Parcelable
import app.core2.ServerVersion
import kotlinx.parcelize.Parcelize

/**
 * The mobile block of the server properties: feature switches and limits for the app. Nullable
 * fields are those a server may leave out, where the stored value must then be kept.
 */
@Parcelize
data class MobilePropertiesEntity(
    val dataMetadataEnable: Boolean? = null,
    val isPerformanceMonitoringEnabled: Boolean = false,
    val isRestartManualLocationTrackingOnLogin: Boolean = false,
    val calendarPaginationDebounceMilliseconds: Long = 0L,
    val calendarMinimumItemCount: Int = 0,
    val criticalNotificationsFeatureEnabled: Boolean? = null,
    val criticalNotificationsRepromptEnabled: Boolean? = null,
    val isOfflineDataDeduplicationEnabled: Boolean = false,
    val isExtendWebSessionEnabled: Boolean = false,
    val isSidebarEnabled: Boolean = false,
    @get:JvmName("shouldHandleAppLinkWithIntent")
    val handleAppLinkWithIntent: Boolean = false,
    val isCameraZoomRatioEnabled: Boolean = false,
    val isMaxCameraResolutionEnabled: Boolean = false,
    val barcodeDetectorType: String? = null,
    val talrerenBarcodeDetectorLicenseKey: String? = null,
    val isExternalScanEnabled: Boolean = false,
    val isOfflineBypassCacheEnabled: Boolean = false,
    val offlineScriptFiltersEnabled: Boolean? = null,
    val isGoOfflineAutomaticallyEnabled: Boolean = false,
    val isRemoveEmbeddedForm: Boolean = false,
    val isMobileCardsShowSeconds: Boolean = false,
    val isActivityStreamShowSeconds: Boolean = false,
    val isRecordScreenDetailsShowSeconds: Boolean = false,
    val isUseDeviceSettingsForDateTimeFormats: Boolean = false,
    val isInstanceManagementSettingForSingleInstanceEnabled: Boolean = false,
    val isDisableZtaBanner: Boolean = false,
    val isUniversalLinksDefaultDocumentEnabled: Boolean = false,
    val isAttachmentAccessAllowedForExtUsers: Boolean = false,
    val dataVisualizationXAxisThreshold: Int? = null,
    val isImageAnnotationEnabled: Boolean = false,
    val clientRefresh: ClientRefreshMobilePropertyEntity? = null
) : Parcelable {

    companion object {
        /**
         * Metadata from the properties API only counts when the instance has the bundle scripts
         * it needs.
         */
        @JvmStatic
        fun isMetadataSupported(requireBundleScriptsAvailable: Boolean?, apiVersion: ServerVersion): Boolean =
            requireBundleScriptsAvailable == true
    }
}
