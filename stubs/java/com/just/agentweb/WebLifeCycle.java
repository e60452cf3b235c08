// Stand-in for AgentWeb's WebLifeCycle: passes a screen's pause, resume and end on to its WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
