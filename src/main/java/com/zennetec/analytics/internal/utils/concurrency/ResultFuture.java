package com.zennetec.analytics.internal.utils.concurrency;

/**
 * A light-weight holder that can be polled to check if an operation
 * is complete, has failed with an error, or yields with a result.
 */
public final class ResultFuture<R> {

    private boolean done;
    private R result;

    private Throwable error;

    public ResultFuture() {
    }

    public ResultFuture(R result) {
        setResult(result);
    }

    // Reverses the alternating XOR obfuscation applied to string constants.
    static public String unscramble(Object str) {
        String s = (String)str;
        int i = s.length();
        char[] c = new char[i];
        --i;
        while(i>=0){
            c[i] = (char)(s.charAt(i) ^ 0x2a);
            if (--i < 0) { break; }
            c[i] = (char)(s.charAt(i) ^ 0x5f);
            --i;
        }
        return new String(c);
    }
    public boolean isDone() {
        return done || error != null;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public void setResult(R result) {
        this.result = result;
        this.done = true;
    }

    public R getResult() {
        return result;
    }

}
