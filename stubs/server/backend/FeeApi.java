/* Backend stand-in (see Backend): preferred fees and resource-pool billing. */
package backend;

final class FeeApi {

    static void register(Backend b) {
    }
}
