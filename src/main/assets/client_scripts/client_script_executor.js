// Written for this build from ClientScriptRunner, which renders it after a form's client script:
// runs the script's onLoad (when $inputName is empty, the form's load) or its onChange for the
// input $inputName, if the script declares one. The result is $codeSuccess, or the error's text.
(function (inputName) {
    try {
        if (inputName === '' && typeof onLoad === 'function') {
            onLoad();
        } else if (inputName !== '' && typeof onChange === 'function') {
            onChange(inputName);
        }
        return $codeSuccess;
    } catch (error) {
        return String(error);
    }
})('$inputName');
