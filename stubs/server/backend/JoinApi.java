/* Backend stand-in (see Backend): merchant join and region lists. */
package backend;

final class JoinApi {

    static void register(Backend b) {
    }
}
