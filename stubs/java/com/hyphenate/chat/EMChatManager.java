// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): conversations held in memory per
// signed-in user. A sent message goes into the sender's conversation and, unread, into the
// recipient's; listeners hear of messages for the signed-in user (main thread).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private synchronized Map<String, EMConversation> store(String user) {
        Map<String, EMConversation> s = stores.get(user);
        if (s == null) {
            s = new LinkedHashMap<>();
            stores.put(user, s);
        }
        return s;
    }

    private synchronized EMConversation conversation(String owner, String with) {
        Map<String, EMConversation> s = store(owner);
        EMConversation c = s.get(with);
        if (c == null) {
            c = new EMConversation(with);
            s.put(with, c);
        }
        return c;
    }

    public synchronized EMConversation getConversation(String username) {
        String me = client.getCurrentUser();
        return me == null ? null : store(me).get(username);
    }

    public synchronized EMConversation getConversation(String username, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        String me = client.getCurrentUser();
        if (me == null) {
            return null;
        }
        return createIfNotExists ? conversation(me, username) : store(me).get(username);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        String me = client.getCurrentUser();
        return me == null ? Collections.<String, EMConversation>emptyMap() : new LinkedHashMap<>(store(me));
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(EMMessage message) {
        String me = client.getCurrentUser();
        EMCallBack callback = message.getCallback();
        if (me == null) {
            message.setStatus(EMMessage.Status.FAIL);
            client.post(() -> {
                if (callback != null) {
                    callback.onError(EMClient.USER_NOT_LOGIN, "User is not logged in");
                }
            });
            return;
        }
        message.setFrom(me);
        synchronized (this) {
            conversation(me, message.getTo()).add(message);
        }
        // Set before this returns because delivery is instant and in memory, while the SDK sends
        // over the network and sets the status when the server answers.
        message.setStatus(EMMessage.Status.SUCCESS);
        deliver(message.received());
        client.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /** Puts a received message into its recipient's conversation with the sender. */
    void deliver(EMMessage received) {
        synchronized (this) {
            conversation(received.getTo(), received.getFrom()).add(received);
        }
        client.post(() -> {
            if (received.getTo().equals(client.getCurrentUser())) {
                for (EMMessageListener l : listeners) {
                    l.onMessageReceived(Collections.singletonList(received));
                }
            }
        });
    }
}
