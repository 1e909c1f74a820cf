// Part of the backend stand-in (see DutServer): lessons, self-study, exams and learning files, for students and teachers.
package com.norbetro.dut.server;

final class TeachingRoutes {

  private TeachingRoutes() {
  }

  static void register(final DutServer server) {
    final Store store = server.store;
  }
}
