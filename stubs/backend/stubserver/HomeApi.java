// Part of the backend stand-in (see StubServer): the home screen's banners, tasks and recommendations.
package stubserver;

public class HomeApi {
    static void register(StubServer s) {
    }
}
