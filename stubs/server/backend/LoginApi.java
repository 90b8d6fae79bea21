/* Backend stand-in (see Backend): login, merchant lookup, home totals, today's notice, app updates. */
package backend;

final class LoginApi {

    static void register(Backend b) {
    }
}
