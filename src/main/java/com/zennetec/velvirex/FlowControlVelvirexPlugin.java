/*
 * Turns the web actions "flowEnded" and "flowEndedWithUpdate" into one callback,
 * handleFlowEnded(flowName, shouldRefreshClient). handleMessage deserializes the message options
 * with the injected Gson into FlowControlParameters and passes their values on to the callback,
 * and the "WithUpdate" action forces the refresh flag to true. getActions builds its list from the
 * enum's action strings, while the switch in handleMessage matches the same strings as literals,
 * so renaming one requires changing the other.
 */
package com.zennetec.velvirex;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.LinkedList;
import java.util.List;

public class FlowControlVelvirexPlugin extends VelvirexPlugin {
    Gson gson;
    FlowControlVelvirexCallback flowControlVelvirexCallback;

    public interface FlowControlVelvirexCallback {
        void handleFlowEnded(@Nullable String flowName, boolean shouldRefreshClient);
    }

    /**
     * Different actions handled by this plugin
     */
    private enum FlowControlActions {
        FlowEnded("flowEnded"),
        /**
         * This action is handled like FlowEnded in handleMessage and also requests a client
         * refresh.
         */
        FlowEndedWIthUpdate("flowEndedWithUpdate");

        private final String actionString;

        FlowControlActions(final String actionString) {
            this.actionString = actionString;
        }
    }

    /**
     * Flow control parameters used by {@code handleMessage} to interpret Velvirex messages
     */
    public static class FlowControlParameters {
        @Nullable
        String flowName;
        boolean clientRefreshNeeded;
    }

    public FlowControlVelvirexPlugin(Gson gson, FlowControlVelvirexCallback flowControlVelvirexCallback) {
        this.gson = gson;
        this.flowControlVelvirexCallback = flowControlVelvirexCallback;
    }

    @Override
    protected String[] getActions() {
        List<String> actionList = new LinkedList<>();
        actionList.add(FlowControlActions.FlowEnded.actionString);
        actionList.add(FlowControlActions.FlowEndedWIthUpdate.actionString);
        return actionList.toArray(new String[0]);
    }

    @Override
    protected String[] getPreLoginActions() {
        return new String[0];
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.flowControl";
    }

    @Override
    boolean handleMessage(String action, VelvirexMessage message, VelvirexBridge bridge) {
        switch (action) {
            case "flowEnded":
            case "flowEndedWithUpdate":
                JsonObject actionData = message.getOptions();
                // Gson returns null when the options element is null, which the next check covers.
                FlowControlParameters flowControlParameters = gson.fromJson(actionData, FlowControlParameters.class);
                if (flowControlParameters == null) {
                    // Defaults stand in for absent options: flowName null, and a refresh only if
                    // the action itself asks for one.
                    flowControlParameters = new FlowControlParameters();
                }
                String flowName = flowControlParameters.flowName;
                // For example, "flowEnded" with {"clientRefreshNeeded":false} gives false, but
                // "flowEndedWithUpdate" with the same options gives true.
                boolean shouldRefreshClient = flowControlParameters.clientRefreshNeeded
                        || FlowControlActions.FlowEndedWIthUpdate.actionString.equals(action);
                this.flowControlVelvirexCallback.handleFlowEnded(flowName, shouldRefreshClient);
                break;
        }

        // True for every action, including any outside the switch, which are otherwise ignored.
        return true;
    }
}
