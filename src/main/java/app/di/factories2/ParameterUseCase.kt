package app.di.factories2

/**
 * The parameter screen's input use case, handed to ParameterViewModel;
 * nothing in the tree calls a member of it yet.
 */
class ParameterUseCase
