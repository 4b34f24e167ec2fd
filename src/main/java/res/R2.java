/*
 * Groups resource ids into nested classes named after R's kinds, so callers write R2.dimen.x as
 * they would write R.dimen.x. Each nested class is initialized on its own first use, so reading
 * R2.layout does not assign the dimen fields.
 */
package res;

/**
 * Resource ids grouped by kind, read from the generated R class.
 */
public final class R2 {

    public static final class dimen {
        /**
         * The portrait and landscape heights are separate ids, and this class keeps both without
         * choosing one by orientation.
         */
        public static int day_cell_height = com.zennetec.mobilesky.R.dimen.day_cell_height;
        public static int day_cell_height_landscape = com.zennetec.mobilesky.R.dimen.day_cell_height_landscape;
        public static int range_land_size = com.zennetec.mobilesky.R.dimen.range_land_size;
        public static int range_normal_size = com.zennetec.mobilesky.R.dimen.range_normal_size;
    }

    public static final class drawable {
        public static int gradient_range_left = com.zennetec.mobilesky.R.drawable.gradient_range_left;
        public static int gradient_range_right = com.zennetec.mobilesky.R.drawable.gradient_range_right;
    }

    public static final class layout {
        public static int calendar_dialog = com.zennetec.mobilesky.R.layout.calendar_dialog;
    }

    public static final class string {
        public static int filter_material_date_title_default_format = com.zennetec.mobilesky.R.string.filter_material_date_title_default_format;
    }
}
