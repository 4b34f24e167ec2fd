/*
 * Exposes string resource ids as static int fields, each read by name from the app's generated
 * R.string class when this class initialises. The names cover adding comments, attaching, opening
 * and downloading files, and the errors those steps show.
 */
package app;

/**
 * String ids, read from the generated R class.
 */
public final class StringRes {
    /**
     * Each field mirrors the R.string field of the same name, so renaming or removing a string
     * breaks compilation of this class rather than failing at run time.
     */
    public static int add_comment = com.zennetec.mobilesky.R.string.add_comment;
    public static int attach_file = com.zennetec.mobilesky.R.string.attach_file;
    public static int dismiss = com.zennetec.mobilesky.R.string.dismiss;
    public static int download_error = com.zennetec.mobilesky.R.string.download_error;
    public static int encrypted_file_error = com.zennetec.mobilesky.R.string.encrypted_file_error;
    public static int no_app_to_open_file = com.zennetec.mobilesky.R.string.no_app_to_open_file;
    public static int offline_download_error = com.zennetec.mobilesky.R.string.offline_download_error;
    public static int open_gallery = com.zennetec.mobilesky.R.string.open_gallery;
    public static int opening_blocked = com.zennetec.mobilesky.R.string.opening_blocked;
    public static int record_video = com.zennetec.mobilesky.R.string.record_video;
    public static int take_photo = com.zennetec.mobilesky.R.string.take_photo;
    public static int unavailable_offline = com.zennetec.mobilesky.R.string.unavailable_offline;
    public static int unknown_file_type = com.zennetec.mobilesky.R.string.unknown_file_type;
    public static int word_note = com.zennetec.mobilesky.R.string.word_note;
}
