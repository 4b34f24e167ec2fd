/*
 * Hands out view ids by calling View.generateViewId() on each request.
 */
package layout;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIds {

    private static final AtomicInteger idCounter = new AtomicInteger(1);

    public static int generateId() {
        return View.generateViewId();
    }

}
