// Part of the backend stand-in (see StubServer): weighings and body records, indicators, waist-hip entries, reports, history, comparisons and visitors.
package stubserver;

public class RecordApi {
    static void register(StubServer s) {
    }
}
