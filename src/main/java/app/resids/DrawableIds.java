/*
 * Holds the drawable ids for the photo, video, file, video-library, image-library and server-file
 * icons in mutable static fields that other code can read or reassign.
 */
package app.resids;

import com.zennetec.mobilesky.R;

public final class DrawableIds {

    public static int iconPrimaryId = R.drawable.ic_photo;
    public static int iconSecondaryId = R.drawable.ic_video;

    public static int iconTertiaryId = R.drawable.ic_file;

    public static int iconQuaternaryId = R.drawable.ic_image_library_video;

    public static int iconQuinaryId = R.drawable.ic_image_library;
    public static int iconSenaryId = R.drawable.ic_server_file_full;
}
