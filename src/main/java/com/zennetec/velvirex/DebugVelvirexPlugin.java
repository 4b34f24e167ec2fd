/*
 * Handles a single "log" action, listed in both getActions and getPreLoginActions, by writing the
 * message options to the debug log through Logger2; handleMessage returns false for every action.
 */
package com.zennetec.velvirex;

import logging.Logger2;

public class DebugVelvirexPlugin extends VelvirexPlugin {
    private static final String LOG = "log";

    @Override
    protected String[] getActions() {
        return new String[] { LOG };
    }

    @Override
    protected String[] getPreLoginActions() {
        return new String[] { LOG };
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.debug";
    }

    @Override
    public boolean handleMessage(String action, VelvirexMessage message, VelvirexBridge bridge) {
        if (action.equals(LOG)) Logger2.debug("Velvirex log: %s", message.getOptions());
        return false;
    }
}
