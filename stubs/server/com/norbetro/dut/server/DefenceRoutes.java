// Part of the backend stand-in (see DutServer): defence activities (答辩): groups, coursewares, scores, questions and rankings.
package com.norbetro.dut.server;

final class DefenceRoutes {

  private DefenceRoutes() {
  }

  static void register(final DutServer server) {
    final Store store = server.store;
  }
}
