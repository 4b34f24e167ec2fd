package app.core2;

/**
 * The settings of the instance the signed-in session runs against, as ServiceNowManager hands
 * them to the Dagger graph.
 */
public class InstanceSettings {
}
