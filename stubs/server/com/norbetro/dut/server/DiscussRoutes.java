// Part of the backend stand-in (see DutServer): discussions (themes, groups, messages, members, questions).
package com.norbetro.dut.server;

final class DiscussRoutes {

  private DiscussRoutes() {
  }

  static void register(final DutServer server) {
    final Store store = server.store;
  }
}
