package app.barcode.sync

/**
 * The parameter screen's document state, handed to ParameterViewModel;
 * nothing in the tree calls a member of it yet.
 */
class ParameterScreenViewModel
