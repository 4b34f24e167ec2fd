// Written for this build from ServerCallBridge, which renders it with a script include's response:
// hands the response ($scriptIncludeResponse) to the callback the calling script registered in
// mobileCallbacks under its CallbackUuid ($uuid), and drops the callback. The result is $successCode.
(function (callbacks, response) {
    var callback = callbacks['$uuid'];
    delete callbacks['$uuid'];
    if (typeof callback === 'function') {
        callback(response);
    }
    return $successCode;
})(typeof mobileCallbacks === 'object' ? mobileCallbacks : {}, $scriptIncludeResponse);
