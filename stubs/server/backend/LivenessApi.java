/* Backend stand-in (see Backend): ID-card and liveness upload. */
package backend;

final class LivenessApi {

    static void register(Backend b) {
    }
}
