/*
 * Receives the string result of injected script and only writes it to the log.
 */
package app.browser;

import android.webkit.ValueCallback;

import logging.Logger;

public final class ScriptResultCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String value) {
        String result = (String) value;
        Logger.log(result, "ST--->注入回调");
    }
    // JS 注入结果回调
}
