/* Backend stand-in (see Backend): account: password change and reset, SMS codes, cancellation, the full merchant record. */
package backend;

final class AccountApi {

    static void register(Backend b) {
    }
}
