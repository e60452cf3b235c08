// Part of the backend stand-in (see StubServer): fat-loss plans, the fat-reduction page and steps.
package stubserver;

public class PlanApi {
    static void register(StubServer s) {
    }
}
