// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves:
// told when a recognizer is ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
