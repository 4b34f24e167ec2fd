/*
 * Collects the app's nine plugin instances in a set and resolves a full "identifier.action" name
 * to the plugin that declares it. For example, a plugin with identifier "camera" and action "open"
 * matches "camera.open".
 */
package com.zennetec.velvirex;

import java.util.HashSet;
import java.util.Set;

public class VelvirexPluginRegistry {

    /**
     * Membership uses each plugin's equals and hashCode, so two plugins that compare equal would
     * be stored only once.
     */
    private final HashSet<VelvirexPlugin> plugins = new HashSet<>();

    /**
     * Lists all of the plugins that exist in this application.
     */
    VelvirexPluginRegistry(ViewLayoutVelvirexPlugin viewLayoutPlugin,
        CameraVelvirexPlugin cameraPlugin,
        DebugVelvirexPlugin debugPlugin,
        AttachmentVelvirexPlugin attachmentPlugin,
        NavigationVelvirexPlugin navigationPlugin,
        ModalVelvirexPlugin modalVelvirexPlugin,
        MessageVelvirexPlugin messageVelvirexPlugin,
        FlowControlVelvirexPlugin flowControlVelvirexPlugin,
        NowAppVelvirexPlugin nowAppVelvirexPlugin
    ) {
        //noinspection ConstantConditions
        plugins.add(viewLayoutPlugin);
        //noinspection ConstantConditions
        plugins.add(cameraPlugin);
        //noinspection ConstantConditions
        plugins.add(debugPlugin);
        //noinspection ConstantConditions
        plugins.add(attachmentPlugin);
        //noinspection ConstantConditions
        plugins.add(modalVelvirexPlugin);
        //noinspection ConstantConditions
        plugins.add(messageVelvirexPlugin);
        //noinspection ConstantConditions
        plugins.add(flowControlVelvirexPlugin);
        //noinspection ConstantConditions
        plugins.add(navigationPlugin);
        //noinspection ConstantConditions
        plugins.add(nowAppVelvirexPlugin);
    }

    /**
     * Scans in HashSet iteration order and rebuilds each plugin's full-action set on every check.
     * If two plugins list the same full name, which one is returned depends on that order.
     */
    VelvirexPlugin getPlugin(String action) {
        for (VelvirexPlugin plugin : plugins) {
            if (plugin.getActionsFull().contains(action)) {
                return plugin;
            }
        }
        // No plugin lists the action, so callers must handle null.
        return null;
    }

    /**
     * Returns the registry's own set, so later changes are visible to callers and removals affect
     * getPlugin.
     */
    Set<? extends VelvirexPlugin> getPlugins() {
        return plugins;
    }
}
