/* Backend stand-in (vplus.server): the paths of chat (IM user info, card exchange, leave my number). */
package vplus.server;

final class ChatApi {
    private ChatApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;
    }
}
