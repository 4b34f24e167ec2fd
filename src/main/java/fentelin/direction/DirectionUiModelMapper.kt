package fentelin.direction

import app.direction.DirectionStep

/**
 * Implementations turn one direction step into text and an icon the view can show.
 */
public interface DirectionUiModelMapper {
    /**
     * Maps a [DirectionStep] to a [DirectionUiModel], for view rendering
     */
    public fun map(model: DirectionStep): DirectionUiModel
}
