// Stand-in for the Hyphenate chat SDK (com.hyphenate): messages received for the signed-in user
// (main thread).
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
