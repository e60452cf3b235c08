// Part of the backend stand-in (see StubServer): the knowledge square and articles, the feed with comments, and topics.
package stubserver;

public class FeedApi {
    static void register(StubServer s) {
    }
}
