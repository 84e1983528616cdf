/* Backend stand-in (vplus.server): the paths of articles (library by category, detail, sharing, writing and publishing, reprint). */
package vplus.server;

final class ArticlesApi {
    private ArticlesApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;
    }
}
