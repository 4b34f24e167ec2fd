package app.browser

/**
 * 데이터 수집 정책.
 */
public interface CollectionPolicy {
    /**
     * 사진 수집 차단 여부.
     */
    public val isPhotoCollectionBlocked: Boolean

    /**
     * 갤러리 수집 차단 여부.
     */
    public val isGalleryCollectionBlocked: Boolean

    /**
     * 위치 수집 차단 여부.
     */
    public val isLocationCollectionBlocked: Boolean

    /**
     * 파일 수집 차단 여부.
     */
    public val isFileCollectionBlocked: Boolean

    /**
     * 추적 차단 여부.
     */
    public val isTrackingBlocked: Boolean

    /**
     * 분석 차단 여부.
     */
    public val isAnalyticsBlocked: Boolean

    /**
     * Whether sharing content to other apps (share, mail, phone and map intents) is blocked.
     */
    public val isSharingBlocked: Boolean

    /**
     * Whether video capture is blocked.
     */
    public val isVideoCollectionBlocked: Boolean
}
