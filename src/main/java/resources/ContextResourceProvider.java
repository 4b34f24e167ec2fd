package resources;

import android.content.Context;

/**
 * Resources looked up through an application context.
 */
public class ContextResourceProvider {

    private final Context context;

    public ContextResourceProvider(Context context) {
        this.context = context;
    }
}
