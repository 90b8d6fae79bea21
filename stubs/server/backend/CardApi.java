/* Backend stand-in (see Backend): settlement card, regions, head banks and branches, card image recognition. */
package backend;

final class CardApi {

    static void register(Backend b) {
    }
}
