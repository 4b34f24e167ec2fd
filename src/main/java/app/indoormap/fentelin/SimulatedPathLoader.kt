package app.indoormap.fentelin

import android.content.res.AssetManager
import app.moreactions.MoreActionsLabels

/**
 * Holds the asset manager and the assets folder of simulated fentelin paths.
 */
class SimulatedPathLoader(
    private val assetManager: AssetManager,
    private val simulatedPathsFolderName: String,
    private val stringProvider: MoreActionsLabels
)
