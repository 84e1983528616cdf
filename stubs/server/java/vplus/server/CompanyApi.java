/* Backend stand-in (vplus.server): the paths of the company micro-site (profile, photos, video, introduction, members and rights, colleagues). */
package vplus.server;

final class CompanyApi {
    private CompanyApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;
    }
}
