/* Backend stand-in (see Backend): credit limit raise, D0 position, credit-card registration. */
package backend;

final class LimitApi {

    static void register(Backend b) {
    }
}
