/*
 * Assigns a LiveData of ThemeColors to the state field of a VisualizationItem2, replacing any
 * earlier value.
 */
package injection2;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import app.config.FieldInjector;

public final class LiveDataStateInjector implements FieldInjector<VisualizationItem2> {
    public static void injectState(VisualizationItem2 instance, LiveData<ThemeColors> state) {
        instance.state = state;
    }
}
