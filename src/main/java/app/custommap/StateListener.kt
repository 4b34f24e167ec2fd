package app.custommap

/** Notified when the sheet moves to another state */
interface StateListener { fun onStateChanged(state: SheetState2) }
