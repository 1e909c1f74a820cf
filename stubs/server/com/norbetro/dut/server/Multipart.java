// Part of the backend stand-in (see DutServer): reads a multipart/form-data body into a request's
// parameters and files.
package com.norbetro.dut.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

  private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
  private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

  private Multipart() {
  }

  static void parse(byte[] body, String contentType, DutServer.Request request) {
    int at = contentType.indexOf("boundary=");
    if (at < 0) {
      return;
    }
    String boundaryText = contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
    byte[] boundary = ("--" + boundaryText).getBytes(StandardCharsets.ISO_8859_1);
    int pos = indexOf(body, boundary, 0);
    while (pos >= 0) {
      int start = pos + boundary.length;
      if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
        return;
      }
      start += 2; // CRLF after the boundary
      int next = indexOf(body, boundary, start);
      if (next < 0) {
        return;
      }
      int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      if (headerEnd < 0 || headerEnd > next) {
        return;
      }
      String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
      byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
      Matcher name = NAME.matcher(headers);
      if (name.find()) {
        Matcher filename = FILENAME.matcher(headers);
        if (filename.find()) {
          request.files.put(name.group(1), content);
          request.fileNames.put(name.group(1), filename.group(1));
        } else {
          request.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
      }
      pos = next;
    }
  }

  private static int indexOf(byte[] data, byte[] pattern, int from) {
    outer:
    for (int i = from; i <= data.length - pattern.length; i++) {
      for (int j = 0; j < pattern.length; j++) {
        if (data[i + j] != pattern[j]) {
          continue outer;
        }
      }
      return i;
    }
    return -1;
  }
}
