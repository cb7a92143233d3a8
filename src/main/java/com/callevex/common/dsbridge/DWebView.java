package com.callevex.common.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView whose pages reach native objects through one bridge object, "_dsbridge":
 * {@code _dsbridge.call("namespace.method", '{"data": <argument>, "callback": "<function name>"}')}.
 * The named method of the object added under that namespace is called with the argument (a
 * JSONObject, a string, a number...) and must carry @JavascriptInterface. A method taking
 * (Object) answers at once; a method taking (Object, CallbackHandler) answers later, by calling
 * window[callback] on the main thread. Each answer is {"code": 0, "data": result}; an unknown or
 * failing method gives code -1 and the reason.
 */
public class DWebView extends WebView {
    private static final String TAG = "DWebView";
    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /**
     * Adds (or replaces) the object whose methods pages call as "namespace.method".
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javascriptObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    private static String answer(int code, Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private void answerLater(String callback, Object data) {
        String script = "window[" + JSONObject.quote(callback) + "]&&window[" + JSONObject.quote(callback) + "]("
                + answer(0, data) + ")";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    private static Method findMethod(Class<?> type, String name, Class<?>... parameterTypes) {
        try {
            Method method = type.getMethod(name, parameterTypes);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argsJson) {
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            Object target = javascriptObjects.get(namespace);
            if (target == null) {
                return answer(-1, "No object for namespace " + namespace);
            }
            try {
                JSONObject args = new JSONObject(argsJson == null || argsJson.isEmpty() ? "{}" : argsJson);
                Object data = args.has("data") ? args.get("data") : JSONObject.NULL;
                String callback = args.optString("callback", "");
                Method async = findMethod(target.getClass(), name, Object.class, CallbackHandler.class);
                if (async != null) {
                    CallbackHandler<Object> handler = result -> answerLater(callback, result);
                    async.invoke(target, data, handler);
                    return answer(0, null);
                }
                Method sync = findMethod(target.getClass(), name, Object.class);
                if (sync == null) {
                    return answer(-1, "No method " + methodName);
                }
                return answer(0, sync.invoke(target, data));
            } catch (Exception e) {
                Log.e(TAG, "call " + methodName + " failed", e);
                return answer(-1, String.valueOf(e.getCause() != null ? e.getCause() : e));
            }
        }
    }
}
