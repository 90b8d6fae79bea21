/* Backend stand-in (see Backend): transactions, their totals, details and receipts. */
package backend;

final class TransApi {

    static void register(Backend b) {
    }
}
