/*
 * A CollectionPolicy under which nothing is blocked: every flag, including sharing and video
 * capture, is a constant false fixed at construction, so it never changes at runtime.
 */
package app.browser

/**
 * 아무 제한도 없는 [CollectionPolicy].
 */
public class NoCollectionPolicy : CollectionPolicy {
    override val isPhotoCollectionBlocked: Boolean = false
    override val isGalleryCollectionBlocked: Boolean = false
    override val isLocationCollectionBlocked: Boolean = false
    override val isFileCollectionBlocked: Boolean = false
    override val isTrackingBlocked: Boolean = false
    override val isAnalyticsBlocked: Boolean = false
    override val isSharingBlocked: Boolean = false
    override val isVideoCollectionBlocked: Boolean = false
}
