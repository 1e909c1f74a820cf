// Part of the backend stand-in (see DutServer): questions on slides (feedback threads between students and teachers), print, words, profile and face.
package com.norbetro.dut.server;

final class FeedbackRoutes {

  private FeedbackRoutes() {
  }

  static void register(final DutServer server) {
    final Store store = server.store;
  }
}
