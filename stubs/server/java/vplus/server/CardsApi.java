/* Backend stand-in (vplus.server): the paths of business cards (card micro-site, create card, switch and delete cards, footprints, card holder, account). */
package vplus.server;

final class CardsApi {
    private CardsApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;
    }
}
