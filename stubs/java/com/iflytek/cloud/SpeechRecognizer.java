// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves:
// no audio is recorded. startListening reports the start of speech on the main Looper; what was
// "said" is given by a test through feed(text), which ends the speech and hands the listening
// recognizer's listener one last result, in the SDK's JSON shape (ws[].cw[].w).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static SpeechRecognizer listening;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            initListener.onInit(0);
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(final RecognizerListener listener) {
        synchronized (SpeechRecognizer.class) {
            this.listener = listener;
            listening = this;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && isListening()) {
                    listener.onBeginOfSpeech();
                }
            }
        });
        return 0;
    }

    public boolean isListening() {
        synchronized (SpeechRecognizer.class) {
            return listening == this;
        }
    }

    public void stopListening() {
        synchronized (SpeechRecognizer.class) {
            if (listening == this) {
                listening = null;
            }
        }
    }

    public void cancel() {
        stopListening();
        listener = null;
    }

    /** For tests: the user said text to the recognizer that is listening; false if none is. */
    public static boolean feed(String text) {
        final SpeechRecognizer recognizer;
        synchronized (SpeechRecognizer.class) {
            recognizer = listening;
            listening = null;
        }
        if (recognizer == null || recognizer.listener == null) {
            return false;
        }
        final RecognizerListener listener = recognizer.listener;
        final RecognizerResult result = new RecognizerResult(toJson(text));
        recognizer.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onEndOfSpeech();
                listener.onResult(result, true);
            }
        });
        return true;
    }

    private static String toJson(String text) {
        try {
            JSONObject word = new JSONObject().put("sc", 0).put("w", text);
            JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
