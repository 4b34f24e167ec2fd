package app.core2;

import android.content.Context;
import android.view.View;

/**
 * Supplies the view shown while work is in progress.
 */
public interface ProgressViewProvider {
    /**
     * @param context Context to create the view
     * @return View with progress
     */
    View provideProgressView(Context context);
}
