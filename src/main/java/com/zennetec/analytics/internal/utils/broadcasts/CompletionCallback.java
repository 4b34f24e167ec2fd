package com.zennetec.analytics.internal.utils.broadcasts;

public abstract class CompletionCallback {

    private boolean completed;

    /** Called when all dispatches to listeners have completed. */
    public abstract void onComplete();

    /*package*/final void complete() {
        completed = true;
        onComplete();
    }

    public boolean isComplete() {
        return completed;
    }

}
