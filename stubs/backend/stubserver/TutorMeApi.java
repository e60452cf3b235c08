// Part of the backend stand-in (see StubServer): the tutor's own profile, certification and settings.
package stubserver;

public class TutorMeApi {
    static void register(StubServer s) {
    }
}
