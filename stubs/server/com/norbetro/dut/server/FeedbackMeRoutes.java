// Part of the backend stand-in (see DutServer): the student's "me" area and the teacher's profile — print files
// (per learning-file teaching, sent once per student to the print service), collected words and the dictionary
// behind the two translate formats, name and avatar changes, and the face photos (enrolment and verification).
package com.norbetro.dut.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class FeedbackMeRoutes {

  /** Largest difference of a colour channel, per region of the picture, for two photos to show the same face. */
  private static final int FACE_TOLERANCE = 24;

  private FeedbackMeRoutes() {
  }

  static void register(final DutServer server) {
    final Store store = server.store;

    // Print: one row per course × teacher of the student's learning-file teachings that have printable files.
    server.route("student/getprintlist", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        HomeRoutes.student(store, request.get("studentId"));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject file : printableFiles(store, request.get("studentId"))) {
          JsonObject teaching = store.first("teachings", "teachingId", Store.text(file, "teachingId"));
          String key = Store.text(teaching, "specialityId") + "/" + Store.text(teaching, "teacherId");
          JsonObject group = groups.get(key);
          if (group == null) {
            JsonObject speciality = store.first("specialities", "specialityId", Store.text(teaching, "specialityId"));
            JsonObject teacher = store.first("teachers", "teacherId", Store.text(teaching, "teacherId"));
            group = new JsonObject();
            group.addProperty("specialityId", Store.text(teaching, "specialityId"));
            group.addProperty("specialityName", Store.text(speciality, "speciality"));
            group.addProperty("specialityImage", Store.text(speciality, "specialityIcon"));
            group.addProperty("teacherId", Store.text(teaching, "teacherId"));
            group.addProperty("teacherName", Store.text(teacher, "name"));
            group.addProperty("fileQuantity", 0);
            groups.put(key, group);
          }
          group.addProperty("fileQuantity", group.get("fileQuantity").getAsInt() + 1);
        }
        return DutServer.array(groups.values());
      }
    });

    server.route("student/getprintfilelist", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        List<JsonObject> files = new ArrayList<>();
        for (JsonObject file : printableFiles(store, studentId)) {
          JsonObject teaching = store.first("teachings", "teachingId", Store.text(file, "teachingId"));
          if (Store.text(teaching, "specialityId").equals(request.get("specialityId"))
              && Store.text(teaching, "teacherId").equals(request.get("teacherId"))) {
            files.add(file);
          }
        }
        return printRows(store, studentId, files);
      }
    });

    server.route("student/getprintfiles", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        return printRows(store, studentId, printableFiles(store, studentId));
      }
    });

    // Sends one material to the print service for this student: from then on it is marked uploaded for him.
    server.route("student/uploadprintfile", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        JsonObject file = store.first("printFiles", "materialId", request.get("materialId"));
        if (file == null || !HomeRoutes.inClassOf(store, studentId,
            store.first("teachings", "teachingId", Store.text(file, "teachingId")))) {
          throw new DutServer.Refused("文件不存在");
        }
        if (!"1".equals(Store.text(file, "canBePrint"))) {
          throw new DutServer.Refused("该文件不允许打印");
        }
        if (printSign(store, studentId, Store.text(file, "materialId")) == null) {
          JsonObject sign = new JsonObject();
          sign.addProperty("materialId", Store.text(file, "materialId"));
          sign.addProperty("studentId", studentId);
          sign.addProperty("uploadTime", TeachingRoutes.now());
          store.add("printSigns", sign);
        }
        return null;
      }
    });

    server.route("student/getcollectwords", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        HomeRoutes.student(store, request.get("studentId"));
        List<JsonObject> words = store.where("collectWords", "studentId", request.get("studentId"));
        Collections.sort(words, new Comparator<JsonObject>() {
          @Override
          public int compare(JsonObject a, JsonObject b) {
            return Store.text(b, "collectDate").compareTo(Store.text(a, "collectDate"));
          }
        });
        JsonArray list = new JsonArray();
        for (JsonObject collected : words) {
          String word = Store.text(collected, "word");
          JsonObject entry = dictionaryEntry(store, word);
          JsonObject phrase = store.first("phrases", "query", word.toLowerCase());
          JsonObject item = new JsonObject();
          item.addProperty("word", word);
          item.addProperty("phonetic", entry == null ? "" : Store.text(entry, "ph_en"));
          item.addProperty("meaning", entry != null ? explains(entry, "；")
              : phrase != null ? join(phrase.getAsJsonArray("translation"), "；") : "");
          item.addProperty("collectDate", Store.text(collected, "collectDate"));
          list.add(item);
        }
        return list;
      }
    });

    // The iciba-style dictionary answer (no envelope): single words with their phonetics and meanings by part.
    server.route("student/jstranslate", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) {
        String word = request.get("word").trim();
        JsonObject entry = dictionaryEntry(store, word);
        JsonObject reply = new JsonObject();
        reply.addProperty("word_name", entry == null ? word : Store.text(entry, "word"));
        JsonArray symbols = new JsonArray();
        if (entry != null) {
          JsonObject symbol = new JsonObject();
          symbol.addProperty("ph_en", Store.text(entry, "ph_en"));
          symbol.addProperty("ph_am", Store.text(entry, "ph_am"));
          // The stand-in has no recordings of the words.
          symbol.addProperty("ph_en_mp3", "");
          symbol.addProperty("ph_am_mp3", "");
          symbol.add("parts", entry.getAsJsonArray("parts").deepCopy());
          symbols.add(symbol);
        }
        reply.add("symbols", symbols);
        return new DutServer.Raw(DutServer.GSON.toJson(reply));
      }
    });

    // The youdao-style answer (no envelope): the dictionary's words and also phrases; errorCode "0" when found.
    server.route("student/ydtranslate", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) {
        String word = request.get("word").trim();
        JsonObject entry = dictionaryEntry(store, word);
        JsonObject phrase = store.first("phrases", "query", word.toLowerCase());
        JsonObject reply = new JsonObject();
        reply.addProperty("query", word);
        if (entry != null) {
          reply.addProperty("errorCode", "0");
          JsonArray translation = new JsonArray();
          translation.add(entry.getAsJsonArray("parts").get(0).getAsJsonObject().getAsJsonArray("means").get(0));
          reply.add("translation", translation);
          JsonObject basic = new JsonObject();
          basic.addProperty("phonetic", Store.text(entry, "ph_en"));
          basic.addProperty("us-phonetic", Store.text(entry, "ph_am"));
          basic.addProperty("uk-phonetic", Store.text(entry, "ph_en"));
          JsonArray explains = new JsonArray();
          for (JsonElement part : entry.getAsJsonArray("parts")) {
            explains.add(Store.text(part.getAsJsonObject(), "part") + " "
                + join(part.getAsJsonObject().getAsJsonArray("means"), "；"));
          }
          basic.add("explains", explains);
          basic.addProperty("speech", "");
          reply.add("basic", basic);
        } else if (phrase != null) {
          reply.addProperty("errorCode", "0");
          reply.add("translation", phrase.getAsJsonArray("translation").deepCopy());
        } else {
          // Youdao's code for "no translation found".
          reply.addProperty("errorCode", "302");
        }
        return new DutServer.Raw(DutServer.GSON.toJson(reply));
      }
    });

    server.route("student/changename", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject student = HomeRoutes.student(store, request.get("studentId"));
        student.addProperty("name", checkedName(request.get("name")));
        return null;
      }
    });

    server.route("pptteacher/changename", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teacher = HomeRoutes.teacher(store, request.get("teacherId"));
        teacher.addProperty("name", checkedName(request.get("name")));
        return null;
      }
    });

    server.route("student/uploadavatar", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject student = HomeRoutes.student(store, request.get("studentId"));
        String path = saveUpload(server, request, "avatar");
        student.addProperty("avatarUrl", path);
        return path;
      }
    });

    server.route("pptteacher/uploadavatar", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teacher = HomeRoutes.teacher(store, request.get("teacherId"));
        String path = saveUpload(server, request, "avatar");
        teacher.addProperty("avatarUrl", path);
        return path;
      }
    });

    // Face enrolment: the student's real photo, against which later verifications are compared.
    server.route("student/savesturealphotos", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject student = HomeRoutes.student(store, request.get("studentId"));
        byte[] photo = request.files.get("realPhoto");
        if (photo == null || photo.length == 0 || decode(photo) == null) {
          throw new DutServer.Refused("照片无法识别，请重新采集");
        }
        JsonObject row = store.first("realPhotos", "studentId", request.get("studentId"));
        if (row == null) {
          row = new JsonObject();
          row.addProperty("studentId", request.get("studentId"));
          store.add("realPhotos", row);
        }
        row.remove("photo");
        row.addProperty("base64", Base64.getEncoder().encodeToString(photo));
        row.addProperty("saveTime", TeachingRoutes.now());
        student.addProperty("isHaveFace", "1");
        return null;
      }
    });

    // Face verification before a teaching: "true" when the picture shows the face of the stored real photo.
    server.route("pptteaching/faceverify", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        JsonObject teaching = store.first("teachings", "teachingId", request.get("teachingId"));
        if (!HomeRoutes.inClassOf(store, studentId, teaching)) {
          throw new DutServer.Refused("无权参加该课程");
        }
        byte[] stored = realPhoto(store, studentId);
        if (stored == null) {
          throw new DutServer.Refused("尚未录入人脸照片，请先采集");
        }
        byte[] picture = request.files.get("verifyPic");
        boolean same = picture != null && sameFace(decode(stored), decode(picture));
        JsonObject check = new JsonObject();
        check.addProperty("studentId", studentId);
        check.addProperty("teachingId", Store.text(teaching, "teachingId"));
        check.addProperty("result", same);
        check.addProperty("checkTime", TeachingRoutes.now());
        store.add("faceChecks", check);
        return String.valueOf(same);
      }
    });
  }

  /** The printable files of the learning-file teachings in the student's classes, newest first. */
  private static List<JsonObject> printableFiles(Store store, String studentId) {
    List<JsonObject> files = new ArrayList<>();
    for (JsonObject file : store.rows("printFiles")) {
      JsonObject teaching = store.first("teachings", "teachingId", Store.text(file, "teachingId"));
      if ("1".equals(Store.text(file, "canBePrint")) && teaching != null
          && "6".equals(Store.text(teaching, "studyMode")) && HomeRoutes.inClassOf(store, studentId, teaching)) {
        files.add(file);
      }
    }
    Collections.sort(files, new Comparator<JsonObject>() {
      @Override
      public int compare(JsonObject a, JsonObject b) {
        return Store.text(b, "uploadDate").compareTo(Store.text(a, "uploadDate"));
      }
    });
    return files;
  }

  private static JsonArray printRows(Store store, String studentId, List<JsonObject> files) {
    JsonArray list = new JsonArray();
    for (JsonObject file : files) {
      JsonObject item = new JsonObject();
      item.addProperty("materialId", Store.text(file, "materialId"));
      item.addProperty("fileName", Store.text(file, "fileName"));
      item.addProperty("uploadDate", Store.text(file, "uploadDate"));
      item.addProperty("downloadSign", printSign(store, studentId, Store.text(file, "materialId")) == null ? 0 : 1);
      list.add(item);
    }
    return list;
  }

  private static JsonObject printSign(Store store, String studentId, String materialId) {
    for (JsonObject sign : store.where("printSigns", "materialId", materialId)) {
      if (studentId.equals(Store.text(sign, "studentId"))) {
        return sign;
      }
    }
    return null;
  }

  private static JsonObject dictionaryEntry(Store store, String word) {
    return word.isEmpty() ? null : store.first("dictionary", "word", word.toLowerCase());
  }

  private static String explains(JsonObject entry, String separator) {
    StringBuilder text = new StringBuilder();
    for (JsonElement part : entry.getAsJsonArray("parts")) {
      text.append(text.length() == 0 ? "" : separator).append(Store.text(part.getAsJsonObject(), "part")).append(" ")
          .append(join(part.getAsJsonObject().getAsJsonArray("means"), "，"));
    }
    return text.toString();
  }

  private static String join(JsonArray items, String separator) {
    StringBuilder text = new StringBuilder();
    for (JsonElement item : items) {
      text.append(text.length() == 0 ? "" : separator).append(item.getAsString());
    }
    return text.toString();
  }

  private static String checkedName(String name) throws DutServer.Refused {
    name = name.trim();
    if (name.isEmpty()) {
      throw new DutServer.Refused("姓名不能为空");
    }
    if (name.length() > 20) {
      throw new DutServer.Refused("姓名不能超过20个字");
    }
    return name;
  }

  /** Keeps an uploaded picture (served by the stand-in) and gives the path it is known under. */
  private static String saveUpload(DutServer server, DutServer.Request request, String part)
      throws DutServer.Refused {
    byte[] content = request.files.get(part);
    if (content == null || content.length == 0) {
      throw new DutServer.Refused("请选择图片");
    }
    if (decode(content) == null) {
      throw new DutServer.Refused("图片格式不正确");
    }
    String name = request.fileNames.get(part);
    return server.keepUpload(name == null || name.indexOf('.') < 0 ? "upload.jpg" : name, content);
  }

  /** The student's stored real photo: an enrolled one, or the seed's file. */
  private static byte[] realPhoto(Store store, String studentId) {
    JsonObject row = store.first("realPhotos", "studentId", studentId);
    if (row == null) {
      return null;
    }
    if (row.has("base64")) {
      return Base64.getDecoder().decode(Store.text(row, "base64"));
    }
    try {
      return Files.readAllBytes(new File(DutServer.BASE, Store.text(row, "photo")).toPath());
    } catch (IOException e) {
      return null;
    }
  }

  private static BufferedImage decode(byte[] bytes) {
    try {
      return ImageIO.read(new ByteArrayInputStream(bytes));
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * Compares two pictures region by region (a 4×4 grid of average colours): the same face when every region's
   * colour differs by at most FACE_TOLERANCE per channel. An undecodable picture shows no face.
   */
  static boolean sameFace(BufferedImage a, BufferedImage b) {
    if (a == null || b == null) {
      return false;
    }
    int[] ga = grid(a);
    int[] gb = grid(b);
    for (int i = 0; i < ga.length; i++) {
      if (Math.abs(ga[i] - gb[i]) > FACE_TOLERANCE) {
        return false;
      }
    }
    return true;
  }

  private static int[] grid(BufferedImage image) {
    int[] cells = new int[4 * 4 * 3];
    for (int gy = 0; gy < 4; gy++) {
      for (int gx = 0; gx < 4; gx++) {
        long r = 0;
        long g = 0;
        long b = 0;
        int count = 0;
        for (int y = gy * image.getHeight() / 4; y < (gy + 1) * image.getHeight() / 4; y++) {
          for (int x = gx * image.getWidth() / 4; x < (gx + 1) * image.getWidth() / 4; x++) {
            int rgb = image.getRGB(x, y);
            r += (rgb >> 16) & 0xff;
            g += (rgb >> 8) & 0xff;
            b += rgb & 0xff;
            count++;
          }
        }
        int at = (gy * 4 + gx) * 3;
        cells[at] = count == 0 ? 0 : (int) (r / count);
        cells[at + 1] = count == 0 ? 0 : (int) (g / count);
        cells[at + 2] = count == 0 ? 0 : (int) (b / count);
      }
    }
    return cells;
  }
}
