// Part of the backend stand-in (see StubServer): urinary ketone readings, medical-examination reports, the health record and questionnaires.
package stubserver;

public class HealthApi {
    static void register(StubServer s) {
    }
}
