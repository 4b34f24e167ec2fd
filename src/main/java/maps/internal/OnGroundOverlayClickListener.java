package maps.internal;

import android.os.IInterface;

/**
 * Remote listener for taps on a ground overlay.
 */
public interface OnGroundOverlayClickListener extends IInterface
{
}
