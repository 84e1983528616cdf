/* Backend stand-in (vplus.server): the paths of statistics (data board, visitor and member details, team statistics, member filter, CRM workbench). */
package vplus.server;

final class StatsApi {
    private StatsApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;
    }
}
