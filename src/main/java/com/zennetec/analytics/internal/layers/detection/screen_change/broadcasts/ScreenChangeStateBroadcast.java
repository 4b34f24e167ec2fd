package com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts;

import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeDetector;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeState;

/**
 * Broadcast event carrying a {@link ScreenChangeState}.
 * <p>
 * This broadcast is always marked as active when constructed from a state.
 */
@SuppressWarnings({"FieldCanBeLocal", "BooleanMethodIsAlwaysInverted", "BooleanMethodNameMustStartWithQuestion"})
public final class ScreenChangeStateBroadcast extends ScreenChangeBroadcast {

    /**
     * The screen change state associated with this broadcast.
     */
    private ScreenChangeState state;

    /**
     * Constructs a new {@code ScreenChangeStateBroadcast} from the given screen change state.
     *
     * @param state the screen change state instance
     */
    public ScreenChangeStateBroadcast(ScreenChangeState state) {
        super(ScreenChangeDetector.STATE, state.getTag(), null, null, true);
        this.state = state;
    }

    /**
     * Returns the associated {@link ScreenChangeState}.
     *
     * @return the screen change state
     */
    public ScreenChangeState getState() {
        return state;
    }
}
