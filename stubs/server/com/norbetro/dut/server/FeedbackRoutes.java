// Part of the backend stand-in (see DutServer): questions on slides (feedback threads between students and teachers), print, words, profile and face.
// One thread store (table feedbackThreads: teachingId + slideId + studentId, with its messages) seen from both sides:
// the student's feedback lists and chats, the teacher's question lists, conversations and replies. A student
// message is a question; a teacher's reply or "handled" mark handles the questions before it. The thread's read
// flags tell whether the student has seen the teacher's last reply and whether the teacher has seen the last
// question. The "me" area and the teacher profile are in FeedbackMeRoutes.
package com.norbetro.dut.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FeedbackRoutes {

  static final String IN_CLASS = "inClass";
  static final String SELF_TAUGHT = "selfTaught";
  static final String DEFENCING = "defencing";
  static final String LEARNING_MATERIAL = "learningMaterial";

  private FeedbackRoutes() {
  }

  static void register(final DutServer server) {
    final Store store = server.store;

    // The student's threads and defence questions, newest first, with the last message; the app filters them by
    // questionType.
    server.route("pptteaching/getfeedbacklist", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject student = HomeRoutes.student(store, studentId);
        String keywords = request.get("keywords").trim().toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject thread : store.where("feedbackThreads", "studentId", studentId)) {
          JsonObject teaching = store.first("teachings", "teachingId", Store.text(thread, "teachingId"));
          JsonObject last = lastMessage(thread);
          if (teaching == null || last == null) {
            continue;
          }
          JsonObject slide = slideOf(store, teaching, Store.text(thread, "slideId"));
          JsonObject row = new JsonObject();
          row.addProperty("teachingId", Store.text(thread, "teachingId"));
          row.addProperty("slideId", Store.text(thread, "slideId"));
          row.addProperty("slideIndex", slide == null ? "0" : Store.text(slide, "pageIndex"));
          row.addProperty("slideImage", slide == null ? "" : Store.text(slide, "slideImage"));
          row.addProperty("fileName", Store.text(teaching, "fileName"));
          row.addProperty("name", senderName(store, last));
          row.addProperty("replyContent", Store.text(last, "content"));
          row.addProperty("replyTime", Store.text(last, "replyTime"));
          row.addProperty("promoter", Store.text(student, "name"));
          row.addProperty("readState", Store.text(thread, "studentRead"));
          row.addProperty("questionType", questionType(teaching));
          rows.add(row);
        }
        rows.addAll(defenceRows(store, student));
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
          if (matches(row, "teachingId", request.get("teachingId"))
              && matches(row, "questionType", request.get("questionType"))
              && matches(row, "readState", request.get("readState"))
              && (keywords.isEmpty() || (Store.text(row, "fileName") + " " + Store.text(row, "replyContent"))
                  .toLowerCase().contains(keywords))) {
            kept.add(row);
          }
        }
        sortByTimeDesc(kept, "replyTime");
        return DefenceRoutesModel.datas(page(kept, request.getInt("page", 0), request.getInt("pagesize", 0)));
      }
    });

    // The messages of the student's thread on one slide, oldest first; reading them marks the thread read.
    server.route("pptteaching/getfeedbackmsgs", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        studentTeaching(store, studentId, request.get("teachingId"));
        JsonObject thread = thread(store, request.get("teachingId"), request.get("slideId"), studentId);
        JsonArray list = new JsonArray();
        if (thread == null) {
          return list;
        }
        thread.addProperty("studentRead", 1);
        for (JsonElement element : thread.getAsJsonArray("messages")) {
          list.add(messageItem(store, element.getAsJsonObject(), false));
        }
        return list;
      }
    });

    // A student's message in the chat of a slide (multipart: text, or a picture / file attachment).
    server.route("pptteaching/savefeedbackmsg", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String content = request.get("content").trim();
        byte[] attachment = request.files.get("attachment");
        if (content.isEmpty() && attachment == null) {
          throw new DutServer.Refused("反馈内容不能为空");
        }
        JsonObject message = ask(store, request.get("studentId"), request.get("teachingId"), request.get("slideId"),
            content, -1);
        message.addProperty("contentType", request.get("contentType").isEmpty() ? "0" : request.get("contentType"));
        if (attachment != null) {
          message.addProperty("attachment", server.keepUpload(request.fileNames.get("attachment"), attachment));
        }
        return null;
      }
    });

    // A student's question on a page of a learning file (its page number is the slideId), with understood 0/1.
    server.route("pptteaching/savestureply", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        int understood = request.getInt("understood", -1);
        ask(store, request.get("studentId"), request.get("teachingId"), request.get("slideId"),
            request.get("replyContent").trim(), understood == 0 || understood == 1 ? understood : -1);
        return null;
      }
    });

    // Red dots of the feedback hub: 1 when every thread of the kind has been read, 0 when one has not.
    server.route("pptteaching/questionreadflags", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        JsonObject data = new JsonObject();
        data.addProperty(IN_CLASS, readFlag(store, studentId, IN_CLASS));
        data.addProperty(SELF_TAUGHT, readFlag(store, studentId, SELF_TAUGHT));
        data.addProperty(DEFENCING, DefenceRoutes.questionReadFlag(store, studentId));
        data.addProperty(LEARNING_MATERIAL, readFlag(store, studentId, LEARNING_MATERIAL));
        return data;
      }
    });

    // Teacher: the students who asked about one slide.
    server.route("pptteacher/teaching/getslideproblems", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = teacherTeaching(store, request.get("teacherId"), request.get("teachingId"));
        List<JsonObject> threads = new ArrayList<>();
        for (JsonObject thread : threadsOf(store, teaching)) {
          if (Store.text(thread, "slideId").equals(request.get("slideId"))) {
            threads.add(thread);
          }
        }
        JsonArray datas = new JsonArray();
        for (JsonObject thread : byLastQuestion(threads)) {
          JsonObject student = store.first("students", "studentId", Store.text(thread, "studentId"));
          JsonObject slide = slideOf(store, teaching, Store.text(thread, "slideId"));
          JsonObject item = new JsonObject();
          item.addProperty("studentId", Store.text(thread, "studentId"));
          item.addProperty("name", Store.text(student, "name"));
          item.addProperty("slideImage", slide == null ? "" : Store.text(slide, "slideImage"));
          addCounts(item, thread);
          datas.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("datas", datas);
        return data;
      }
    });

    // Teacher: the conversation with one student on one slide; reading it marks the thread read for the teacher.
    server.route("pptteacher/teaching/getcommunications", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        teacherTeaching(store, request.get("teacherId"), request.get("teachingId"));
        JsonObject thread = askedThread(store, request);
        thread.addProperty("teacherRead", 1);
        JsonArray communications = new JsonArray();
        for (JsonElement element : thread.getAsJsonArray("messages")) {
          communications.add(messageItem(store, element.getAsJsonObject(), true));
        }
        JsonObject data = new JsonObject();
        data.addProperty("replyState", thread.get("replyState").getAsInt());
        data.add("communications", communications);
        return data;
      }
    });

    // Teacher: operate "0" replies (content), "1" marks one thread handled, "2" marks the whole teaching handled.
    server.route("pptteacher/teaching/saveteacherreply", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String teacherId = request.get("teacherId");
        JsonObject teaching = teacherTeaching(store, teacherId, request.get("teachingId"));
        String operate = request.get("operate");
        if ("2".equals(operate)) {
          for (JsonObject thread : threadsOf(store, teaching)) {
            markHandled(thread);
          }
          return null;
        }
        if (!"0".equals(operate) && !"1".equals(operate)) {
          throw new DutServer.Refused("操作类型不正确");
        }
        JsonObject thread = askedThread(store, request);
        if ("0".equals(operate)) {
          String content = request.get("content").trim();
          if (content.isEmpty()) {
            throw new DutServer.Refused("回复内容不能为空");
          }
          JsonObject message = message(teacherId, 1, content, -1);
          thread.getAsJsonArray("messages").add(message);
          // The student has a reply he has not seen yet.
          thread.addProperty("studentRead", 0);
        }
        thread.addProperty("teacherRead", 1);
        markHandled(thread);
        return null;
      }
    });

    // Teacher: every thread of a teaching (one row per student and slide), with the question counts.
    server.route("pptteacher/teaching/getquestionsubmittedslides", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = teacherTeaching(store, request.get("teacherId"), request.get("teachingId"));
        List<JsonObject> threads = threadsOf(store, teaching);
        String status = request.get("questionStatus");
        JsonArray datas = new JsonArray();
        for (JsonObject thread : byLastQuestion(threads)) {
          int replyState = thread.get("replyState").getAsInt();
          if (("1".equals(status) && replyState != 1) || ("2".equals(status) && replyState != 0)) {
            continue;
          }
          JsonObject student = store.first("students", "studentId", Store.text(thread, "studentId"));
          JsonObject item = new JsonObject();
          item.addProperty("teachingId", Store.text(teaching, "teachingId"));
          item.addProperty("slideId", Store.text(thread, "slideId"));
          item.addProperty("studentId", Store.text(thread, "studentId"));
          item.addProperty("name", Store.text(student, "name"));
          addSlide(item, slideOf(store, teaching, Store.text(thread, "slideId")));
          addCounts(item, thread);
          datas.add(item);
        }
        return questionPage(threads, datas);
      }
    });

    // Teacher: every slide (page) of a teaching with the questions received on it.
    server.route("pptteacher/teaching/getquestionsubmittedbyslide", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = teacherTeaching(store, request.get("teacherId"), request.get("teachingId"));
        List<JsonObject> threads = threadsOf(store, teaching);
        JsonArray datas = new JsonArray();
        for (JsonObject slide : slidesOf(store, teaching, threads)) {
          String slideId = Store.text(slide, "slideId");
          int submitted = 0;
          int unreplied = 0;
          int unread = 0;
          for (JsonObject thread : threads) {
            if (Store.text(thread, "slideId").equals(slideId)) {
              submitted += questions(thread, false);
              unreplied += questions(thread, true);
              unread += thread.get("teacherRead").getAsInt() == 0 ? 1 : 0;
            }
          }
          JsonObject item = new JsonObject();
          item.addProperty("teachingId", Store.text(teaching, "teachingId"));
          item.addProperty("slideId", slideId);
          addSlide(item, slide);
          item.addProperty("replyState", unreplied > 0 ? 0 : 1);
          item.addProperty("readState", unread > 0 ? 0 : 1);
          item.addProperty("submitQuantity", submitted);
          item.addProperty("unReplyQuantity", unreplied);
          datas.add(item);
        }
        return questionPage(threads, datas);
      }
    });

    FeedbackMeRoutes.register(server);
  }

  // ---- the thread store, shared with the other domains ----

  /** The student's "questionReadFlag" (the me tab's dot): 1 when all his feedback threads of every kind are read. */
  static int questionReadFlag(Store store, String studentId) {
    return readFlag(store, studentId, IN_CLASS) * readFlag(store, studentId, SELF_TAUGHT)
        * readFlag(store, studentId, LEARNING_MATERIAL) * DefenceRoutes.questionReadFlag(store, studentId);
  }


  /** The kind of question a teaching's threads hold, from its study mode; "" where students can't ask. */
  static String questionType(JsonObject teaching) {
    switch (Store.text(teaching, "studyMode")) {
      case "0":
        return IN_CLASS;
      case "1":
      case "2":
      case "3":
        return SELF_TAUGHT;
      case "6":
        return LEARNING_MATERIAL;
      default:
        return "";
    }
  }

  private static JsonObject studentTeaching(Store store, String studentId, String teachingId) throws DutServer.Refused {
    JsonObject teaching = store.first("teachings", "teachingId", teachingId);
    if (!HomeRoutes.inClassOf(store, studentId, teaching)) {
      throw new DutServer.Refused("无权查看该课程");
    }
    return teaching;
  }

  private static JsonObject teacherTeaching(Store store, String teacherId, String teachingId) throws DutServer.Refused {
    HomeRoutes.teacher(store, teacherId);
    JsonObject teaching = store.first("teachings", "teachingId", teachingId);
    if (teaching == null || !Store.text(teaching, "teacherId").equals(teacherId)) {
      throw new DutServer.Refused("无权查看该课程");
    }
    return teaching;
  }

  static JsonObject thread(Store store, String teachingId, String slideId, String studentId) {
    for (JsonObject thread : store.where("feedbackThreads", "teachingId", teachingId)) {
      if (Store.text(thread, "slideId").equals(slideId) && Store.text(thread, "studentId").equals(studentId)) {
        return thread;
      }
    }
    return null;
  }

  /** The thread of the request's teachingId, slideId and studentId, which must exist. */
  private static JsonObject askedThread(Store store, DutServer.Request request) throws DutServer.Refused {
    JsonObject thread = thread(store, request.get("teachingId"), request.get("slideId"), request.get("studentId"));
    if (thread == null) {
      throw new DutServer.Refused("该问题不存在");
    }
    return thread;
  }

  private static List<JsonObject> threadsOf(Store store, JsonObject teaching) {
    List<JsonObject> threads = new ArrayList<>();
    for (JsonObject thread : store.where("feedbackThreads", "teachingId", Store.text(teaching, "teachingId"))) {
      if (questions(thread, false) > 0) {
        threads.add(thread);
      }
    }
    return threads;
  }

  /** A student's question on a slide: appended to his thread (made when it is his first), which waits for the teacher. */
  private static JsonObject ask(Store store, String studentId, String teachingId, String slideId, String content,
      int understood) throws DutServer.Refused {
    HomeRoutes.student(store, studentId);
    JsonObject teaching = studentTeaching(store, studentId, teachingId);
    if (questionType(teaching).isEmpty()) {
      throw new DutServer.Refused("该课程不能提问");
    }
    if (slideOf(store, teaching, slideId) == null) {
      throw new DutServer.Refused("该页不存在");
    }
    JsonObject thread = thread(store, teachingId, slideId, studentId);
    if (thread == null) {
      thread = new JsonObject();
      thread.addProperty("threadId", store.newId());
      thread.addProperty("teachingId", teachingId);
      thread.addProperty("slideId", slideId);
      thread.addProperty("studentId", studentId);
      thread.add("messages", new JsonArray());
      store.add("feedbackThreads", thread);
    }
    JsonObject message = message(studentId, 0, content, understood);
    message.addProperty("handled", false);
    thread.getAsJsonArray("messages").add(message);
    thread.addProperty("replyState", 0);
    thread.addProperty("teacherRead", 0);
    thread.addProperty("studentRead", 1);
    return message;
  }

  private static JsonObject message(String senderId, int senderType, String content, int understood) {
    JsonObject message = new JsonObject();
    message.addProperty("senderId", senderId);
    message.addProperty("senderType", senderType);
    message.addProperty("content", content);
    message.addProperty("contentType", "0");
    message.addProperty("replyTime", TeachingRoutes.now());
    message.addProperty("understood", understood);
    return message;
  }

  /** The teacher has dealt with the thread: its questions so far are handled. */
  private static void markHandled(JsonObject thread) {
    for (JsonElement element : thread.getAsJsonArray("messages")) {
      JsonObject message = element.getAsJsonObject();
      if (message.get("senderType").getAsInt() == 0) {
        message.addProperty("handled", true);
      }
    }
    thread.addProperty("replyState", 1);
  }

  /** The student messages of the thread (only those not yet handled, when asked). */
  static int questions(JsonObject thread, boolean unhandledOnly) {
    int count = 0;
    for (JsonElement element : thread.getAsJsonArray("messages")) {
      JsonObject message = element.getAsJsonObject();
      if (message.get("senderType").getAsInt() == 0 && (!unhandledOnly || !message.get("handled").getAsBoolean())) {
        count++;
      }
    }
    return count;
  }

  private static void addCounts(JsonObject item, JsonObject thread) {
    item.addProperty("replyState", thread.get("replyState").getAsInt());
    item.addProperty("readState", thread.get("teacherRead").getAsInt());
    item.addProperty("submitQuantity", questions(thread, false));
    item.addProperty("unReplyQuantity", questions(thread, true));
  }

  private static void addSlide(JsonObject item, JsonObject slide) {
    item.addProperty("slideImage", slide == null ? "" : Store.text(slide, "slideImage"));
    item.addProperty("pageIndex", slide == null ? 0 : slide.get("pageIndex").getAsInt());
  }

  /** The teacher's question lists: the rows and an overview counted in questions (student messages). */
  private static JsonObject questionPage(List<JsonObject> threads, JsonArray datas) {
    int submitted = 0;
    int unreplied = 0;
    for (JsonObject thread : threads) {
      submitted += questions(thread, false);
      unreplied += questions(thread, true);
    }
    JsonObject overview = new JsonObject();
    overview.addProperty("replied", unreplied == 0 ? 1 : 0);
    overview.addProperty("submitQuantity", submitted);
    overview.addProperty("replyQuantity", submitted - unreplied);
    overview.addProperty("nonReplyQuantity", unreplied);
    JsonObject pager = new JsonObject();
    pager.add("datas", datas);
    JsonObject data = new JsonObject();
    data.add("overview", overview);
    data.add("pager", pager);
    return data;
  }

  private static JsonObject lastMessage(JsonObject thread) {
    JsonArray messages = thread.getAsJsonArray("messages");
    return messages.size() == 0 ? null : messages.get(messages.size() - 1).getAsJsonObject();
  }

  private static List<JsonObject> byLastQuestion(List<JsonObject> threads) {
    List<JsonObject> sorted = new ArrayList<>(threads);
    Collections.sort(sorted, new Comparator<JsonObject>() {
      @Override
      public int compare(JsonObject a, JsonObject b) {
        return lastQuestionTime(b).compareTo(lastQuestionTime(a));
      }
    });
    return sorted;
  }

  private static String lastQuestionTime(JsonObject thread) {
    String time = "";
    for (JsonElement element : thread.getAsJsonArray("messages")) {
      JsonObject message = element.getAsJsonObject();
      if (message.get("senderType").getAsInt() == 0) {
        time = Store.text(message, "replyTime");
      }
    }
    return time;
  }

  /** A message of a thread as the chats show it; the teacher's also tells who wrote it (replierType). */
  private static JsonObject messageItem(Store store, JsonObject message, boolean withType) {
    JsonObject item = new JsonObject();
    item.addProperty("replierId", Store.text(message, "senderId"));
    item.addProperty("replierName", senderName(store, message));
    item.addProperty("replierHeader", senderHeader(store, message));
    if (withType) {
      item.addProperty("replierType", message.get("senderType").getAsInt());
    }
    item.addProperty("content", Store.text(message, "content"));
    item.addProperty("replyTime", Store.text(message, "replyTime"));
    item.addProperty("understood", message.get("understood").getAsInt());
    return item;
  }

  private static JsonObject sender(Store store, JsonObject message) {
    return message.get("senderType").getAsInt() == 0
        ? store.first("students", "studentId", Store.text(message, "senderId"))
        : store.first("teachers", "teacherId", Store.text(message, "senderId"));
  }

  private static String senderName(Store store, JsonObject message) {
    JsonObject sender = sender(store, message);
    return sender == null ? "" : Store.text(sender, "name");
  }

  private static String senderHeader(Store store, JsonObject message) {
    JsonObject sender = sender(store, message);
    return sender == null ? "" : Store.text(sender, "avatarUrl");
  }

  private static int readFlag(Store store, String studentId, String type) {
    for (JsonObject thread : store.where("feedbackThreads", "studentId", studentId)) {
      JsonObject teaching = store.first("teachings", "teachingId", Store.text(thread, "teachingId"));
      if (teaching != null && type.equals(questionType(teaching)) && thread.get("studentRead").getAsInt() == 0) {
        return 0;
      }
    }
    return 1;
  }

  /**
   * The student's own defence questions (the DEFENCE domain's defenceChats) as rows of his feedback list. Those who
   * answered stay anonymous, as in the defence chat: "某教师" or "某同学".
   */
  private static List<JsonObject> defenceRows(Store store, JsonObject student) {
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject chat : store.where("defenceChats", "studentId", Store.text(student, "studentId"))) {
      JsonArray messages = chat.getAsJsonArray("messages");
      if (messages.size() == 0) {
        continue;
      }
      JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
      JsonObject courseware = store.first("defenceCoursewares", "teachingId", Store.text(chat, "teachingId"));
      JsonObject slide = store.first("defenceSlides", "slideId", Store.text(chat, "slideId"));
      int userType = last.get("userType").getAsInt();
      JsonObject row = new JsonObject();
      row.addProperty("teachingId", Store.text(chat, "teachingId"));
      row.addProperty("slideId", Store.text(chat, "slideId"));
      row.addProperty("slideIndex", slide == null ? "0" : Store.text(slide, "pageIndex"));
      row.addProperty("slideImage", slide == null ? "" : Store.text(slide, "slideImage"));
      row.addProperty("fileName", courseware == null ? "" : Store.text(courseware, "fileName"));
      row.addProperty("name", userType == 0 ? Store.text(student, "name") : userType == 1 ? "某教师" : "某同学");
      row.addProperty("replyContent", Store.text(last, "replyContent"));
      row.addProperty("replyTime", Store.text(last, "replyTime"));
      row.addProperty("promoter", Store.text(student, "name"));
      row.addProperty("readState", Store.text(chat, "askerRead"));
      row.addProperty("questionType", DEFENCING);
      rows.add(row);
    }
    return rows;
  }

  /**
   * One slide of a teaching: {slideId, slideImage, pageIndex}, or null when it has none with that id. A learning
   * file's pages are its slides: the page number is the slideId, with no image.
   */
  static JsonObject slideOf(Store store, JsonObject teaching, String slideId) {
    if ("6".equals(Store.text(teaching, "studyMode"))) {
      int page;
      try {
        page = Integer.parseInt(slideId);
      } catch (NumberFormatException e) {
        return null;
      }
      if (page < 1) {
        return null;
      }
      JsonObject slide = new JsonObject();
      slide.addProperty("slideId", slideId);
      slide.addProperty("slideImage", "");
      slide.addProperty("pageIndex", page);
      return slide;
    }
    for (JsonObject slide : store.where("slides", "teachingId", Store.text(teaching, "teachingId"))) {
      if (Store.text(slide, "slideId").equals(slideId)) {
        return slide;
      }
    }
    return null;
  }

  /** The slides (pages) of a teaching in page order; a learning file's pages are those of its PDF. */
  private static List<JsonObject> slidesOf(Store store, JsonObject teaching, List<JsonObject> threads) {
    List<JsonObject> slides = new ArrayList<>();
    if ("6".equals(Store.text(teaching, "studyMode"))) {
      int pages = pdfPages(Store.text(teaching, "pdfUrl"));
      for (JsonObject thread : threads) {
        pages = Math.max(pages, Integer.parseInt(Store.text(thread, "slideId")));
      }
      for (int page = 1; page <= pages; page++) {
        slides.add(slideOf(store, teaching, String.valueOf(page)));
      }
      return slides;
    }
    slides.addAll(store.where("slides", "teachingId", Store.text(teaching, "teachingId")));
    Collections.sort(slides, new Comparator<JsonObject>() {
      @Override
      public int compare(JsonObject a, JsonObject b) {
        return a.get("pageIndex").getAsInt() - b.get("pageIndex").getAsInt();
      }
    });
    return slides;
  }

  /** The page count of a PDF among the served files (its "/Type /Page" objects); 0 when there is none. */
  private static int pdfPages(String path) {
    File file = new File(DutServer.BASE, path);
    if (path.isEmpty() || !file.isFile()) {
      return 0;
    }
    try {
      Matcher page = Pattern.compile("/Type\\s*/Page(?![a-z])")
          .matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
      int pages = 0;
      while (page.find()) {
        pages++;
      }
      return pages;
    } catch (IOException e) {
      return 0;
    }
  }

  private static boolean matches(JsonObject row, String field, String wanted) {
    return wanted.isEmpty() || wanted.equals(Store.text(row, field));
  }

  private static void sortByTimeDesc(List<JsonObject> rows, final String field) {
    Collections.sort(rows, new Comparator<JsonObject>() {
      @Override
      public int compare(JsonObject a, JsonObject b) {
        return Store.text(b, field).compareTo(Store.text(a, field));
      }
    });
  }

  private static List<JsonObject> page(List<JsonObject> rows, int page, int pageSize) {
    if (pageSize <= 0) {
      return rows;
    }
    int from = Math.max(0, (Math.max(page, 1) - 1) * pageSize);
    return rows.subList(Math.min(from, rows.size()), Math.min(from + pageSize, rows.size()));
  }
}
