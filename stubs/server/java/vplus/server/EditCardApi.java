/* Backend stand-in (vplus.server): the paths of editing my card (field editors, photos, video, labels, hometown, school, uploads). */
package vplus.server;

final class EditCardApi {
    private EditCardApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;
    }
}
