/* Backend stand-in (see Backend): settlement merge, activity subscriptions and smart matching. */
package backend;

final class MergeApi {

    static void register(Backend b) {
    }
}
