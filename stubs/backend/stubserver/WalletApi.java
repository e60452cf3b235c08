// Part of the backend stand-in (see StubServer): the me tab's checks, wallets, withdrawals, invitations, extension and the mall.
package stubserver;

public class WalletApi {
    static void register(StubServer s) {
    }
}
