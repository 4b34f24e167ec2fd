package maps.internal;

import android.os.IInterface;

/**
 * Remote callback told when a camera animation finishes or is canceled.
 */
public interface CancelableCallback extends IInterface
{
}
