/* Backend stand-in (see Backend): instalment banks, fees and orders. */
package backend;

final class FenqiApi {

    static void register(Backend b) {
    }
}
