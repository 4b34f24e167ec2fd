// Stand-in for the capture SDK's CompletionListener: told whether an asynchronous call succeeded.
package com.talreren.core.basic_structures;

public interface CompletionListener {
    void onSuccess();

    void onFailure(int errorCode, String errorString);
}
