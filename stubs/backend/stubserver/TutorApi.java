// Part of the backend stand-in (see StubServer): tutors, following and binding them, messages and reminders.
package stubserver;

public class TutorApi {
    static void register(StubServer s) {
    }
}
