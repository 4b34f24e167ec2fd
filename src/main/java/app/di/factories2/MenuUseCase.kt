package app.di.factories2

/**
 * The parameter screen's menu use case, handed to ParameterViewModel;
 * nothing in the tree calls a member of it yet.
 */
class MenuUseCase
