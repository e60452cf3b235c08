// Part of the backend stand-in (see StubServer): the tutor side's students, their records and reports.
package stubserver;

public class StudentApi {
    static void register(StubServer s) {
    }
}
