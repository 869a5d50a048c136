// Stand-in for the TranslateAPI class of the com.mannan.translateapi library: the online service can't be
// reached here, so nothing is translated; the answer is the text tagged with the target code.
package com.mannan.translateapi;

import android.os.Handler;
import android.os.Looper;

/**
 * One translation request. Once a listener is set it is answered on the main thread:
 * onSuccess("[" + target + "] " + text), or onFailure when the text is empty.
 */
public class TranslateAPI {
    private final String source;
    private final String target;
    private final String text;

    public TranslateAPI(String source, String target, String text) {
        this.source = source;
        this.target = target;
        this.text = text;
    }

    public void setTranslateListener(TranslateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (text.isEmpty()) {
                listener.onFailure("Nothing to translate from " + source + " to " + target);
            } else {
                listener.onSuccess("[" + target + "] " + text);
            }
        });
    }

    /** Told the outcome of the request. */
    public interface TranslateListener {
        void onSuccess(String translatedText);

        void onFailure(String errorText);
    }
}
