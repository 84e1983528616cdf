/* Backend stand-in (vplus.server): the paths of the private circle (posts, likes, comments, replies, notifications). */
package vplus.server;

final class CircleApi {
    private CircleApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;
    }
}
