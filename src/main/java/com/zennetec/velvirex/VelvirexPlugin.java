package com.zennetec.velvirex;

import android.content.Intent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.HashSet;
import java.util.Set;

import logging.Logger2;

/**
 * Abstract Velvirex plugin class. Native capabilities exposed to Javascript extend this class.
 * <p>
 * All native-Javascript actions are registered prefixed with the string
 * returned by {@code VelvirexPlugin.getIdentifier()}.
 */
public abstract class VelvirexPlugin {
    protected abstract String[] getActions();

    /**
     * Prefix of all actions handled by this plugin.
     */
    public abstract String getIdentifier();

    abstract boolean handleMessage(String action, VelvirexMessage message, VelvirexBridge bridge);

    /**
     * A null message or action completes without work after logging, so one bad message never
     * raises an error.
     */
    Completable handleMessage(VelvirexMessage message, VelvirexBridge bridge) {
        if (message == null) {
            Logger2.e("Null velvirex message");
            return Completable.complete();
        }

        String action = message.getAction();
        if (action == null) {
            Logger2.e("Null velvirex action");
            return Completable.complete();
        }

        // Strips the first "identifier." prefix, for example "camera.takePhoto" becomes
        // "takePhoto". replaceFirst treats its pattern as a regex, so the dot matches any
        // character.
        String shortAction = action.replaceFirst(getIdentifier() + ".", "");

        // The subclass handler runs lazily on subscription, and its boolean decides whether the
        // callback runs.
        return Single.fromCallable(() -> handleMessage(shortAction, message, bridge))
            .flatMapCompletable(shouldCallback -> executeCallbackScript(shouldCallback, message, bridge));
    }

    // runs the message's callback script only when the action was handled
    private Completable executeCallbackScript(boolean shouldCallback, VelvirexMessage message, VelvirexBridge bridge) {
        // The callback runs on the scheduler from AndroidSchedulers.mainThread(), not on the thread
        // that handled the message.
        return Completable.fromAction(() -> {
            if (shouldCallback) {
                bridge.executeCallbackScript(message, null);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    protected boolean handleOnActivityResult(int requestCode, int resultCode, Intent data, VelvirexBridge bridge) {
        return false;
    }

    /**
     * Full names are "identifier.action", matching what VelvirexPluginRegistry.getPlugin looks up.
     */
    Set<String> getActionsFull() {
        Set<String> actions = new HashSet<>(getActions().length);
        for (String s : getActions()) {
            actions.add(getIdentifier() + "." + s);
        }
        return actions;
    }

    Set<String> getAllPreLoginActions() {
        // Sized from getActions(), not from getPreLoginActions(); the size only affects initial
        // capacity.
        Set<String> actions = new HashSet<>(getActions().length);
        for (String s : getPreLoginActions()) {
            actions.add(getIdentifier() + "." + s);
        }
        return actions;
    }

    protected abstract String[] getPreLoginActions();
}
