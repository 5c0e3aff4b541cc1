package app.browser;

import android.webkit.ValueCallback;

import logging.Logger;

public final class ScriptResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        // evaluateJavascript delivers a String, so the cast holds; the value is only logged.
        String result = (String) value;
        Logger.log(result, "ST--->注入回调");
    }
    // JS 注入结果回调
}
