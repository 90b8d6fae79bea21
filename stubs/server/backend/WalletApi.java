/* Backend stand-in (see Backend): wallet: bound credit cards, quick banks, binding. */
package backend;

final class WalletApi {

    static void register(Backend b) {
    }
}
