/* Backend stand-in (see Backend): double recording, video check, photo supplement, POS consumption. */
package backend;

final class VideoApi {

    static void register(Backend b) {
    }
}
