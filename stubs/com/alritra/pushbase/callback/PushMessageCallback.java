/*
 * Stand-in for the push SDK's message handler interface.
 */
package com.alritra.pushbase.callback;

import com.alritra.pushbase.params.PushEnum;

public interface PushMessageCallback {
    void onMessageReceive(PushEnum pushEnum, String s);

    void onMessageClick(PushEnum pushEnum, String s);
}
