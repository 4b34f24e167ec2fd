/*
 * Exposes the icon-size dimension resource id in a mutable static field.
 */
package app.resids;

import com.zennetec.mobilesky.R;

public final class ResourceIds {

    public static int sizeResId = R.dimen.view_support_document_icons_size;
}
