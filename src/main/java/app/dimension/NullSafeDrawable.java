package app.dimension;

import android.graphics.drawable.Drawable;

public abstract class NullSafeDrawable extends Drawable {

    // A null state set is ignored and reported as unchanged.
    @Override
    public boolean setState(int[] stateSet) {
        // The short circuit means super.setState is never reached with null.
        return stateSet != null && super.setState(stateSet);
    }

}
