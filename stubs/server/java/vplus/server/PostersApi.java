/* Backend stand-in (vplus.server): the paths of posters and brochures (templates, making, saving, sharing, editing, deleting). */
package vplus.server;

final class PostersApi {
    private PostersApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;
    }
}
