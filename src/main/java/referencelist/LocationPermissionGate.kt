package referencelist

/**
 * The location-permission check of reference lists that sort by distance, handed to ParameterViewModel;
 * nothing in the tree calls a member of it yet.
 */
class LocationPermissionGate
