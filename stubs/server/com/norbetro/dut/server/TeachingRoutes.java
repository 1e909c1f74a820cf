// Part of the backend stand-in (see DutServer): lessons, self-study, exams and learning files, for students and teachers.
// This class holds the student's side and the rules both sides share (scores, sheets, sessions); the teacher's side is
// in TeachingTeacherRoutes. Tables (seed-teachings.json): slides, questions (the five types; a blank is a "_" in the
// question text), attendances (who followed a lesson in class), answers (lesson and exam answers; teacherScore once
// corrected), examRecords (a student's exam attempt), selfTaughts (self-study and material sessions), browses (pages
// viewed in a session, with seconds), selfAnswers (answers given in a session), answerPictures, readings.
package com.norbetro.dut.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TeachingRoutes {

  /** Uploaded answer pictures are named in paths that contain this (the app keeps such paths as server pictures). */
  static final String PICTURE_PATH = "pptteaching/getanswerpicturewithname?name=";
  /** An exam answered at the last second is submitted by the app when the time is up: this much later is still taken. */
  private static final long SUBMIT_GRACE = 2 * 60 * 1000L;
  private static final Pattern PDF_PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

  private TeachingRoutes() {
  }

  static void register(final DutServer server) {
    final Store store = server.store;

    server.route("pptteaching/getcoursewarelist", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        List<JsonObject> teachings = new ArrayList<>();
        for (JsonObject clazz : HomeRoutes.classesOf(store, studentId)) {
          teachings.addAll(store.where("teachings", "classId", Store.text(clazz, "classId")));
        }
        if (!request.get("teachingId").isEmpty()) {
          JsonObject only = studentTeaching(store, studentId, request.get("teachingId"));
          teachings.clear();
          teachings.add(only);
        }
        sortNewestFirst(teachings);
        JsonArray list = new JsonArray();
        for (JsonObject teaching : teachings) {
          list.add(courseware(store, teaching, studentId));
        }
        return list;
      }
    });

    // Opens a self-study: a new session ("从头学", isContinue 0, closing the open one), or the open session.
    server.route("pptteaching/getselfslides", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject teaching = openableStudy(store, request, false);
        int mode = request.getInt("studyMode", 0);
        if (mode < 1 || mode > 3) {
          throw new DutServer.Refused("学习模式不正确");
        }
        JsonObject session = startSession(store, teaching, request, mode);
        List<JsonObject> slides = slidesOf(store, Store.text(teaching, "teachingId"));
        int page = Math.max(1, Math.min(intOf(session, "lastStayIndex"), slides.size()));
        String selfTaughtId = Store.text(session, "selfTaughtId");
        JsonObject data = json("teachingId", Store.text(teaching, "teachingId"), "classId", Store.text(teaching, "classId"),
            "selfTaughtId", selfTaughtId, "fileName", Store.text(teaching, "fileName"), "lastStayPPTIndex", page,
            "lastStayPPTQuestionIndex", 1);
        JsonArray slideList = new JsonArray();
        Set<Integer> browsed = browsedPages(store, selfTaughtId);
        for (JsonObject slide : slides) {
          JsonArray questionList = new JsonArray();
          boolean allAnswered = true;
          int firstOpen = 0;
          List<JsonObject> questions = questionsOfSlide(store, Store.text(slide, "slideId"));
          for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i);
            JsonObject answer = sessionAnswer(store, selfTaughtId, Store.text(question, "questionId"));
            if (answer == null) {
              allAnswered = false;
              firstOpen = firstOpen == 0 ? i + 1 : firstOpen;
            }
            JsonObject item = studentQuestion(question);
            item.addProperty("answerContent", answer == null ? "" : Store.text(answer, "answerContent"));
            item.addProperty("answerPicture", answer == null ? "" : Store.text(answer, "answerPicture"));
            item.addProperty("answered", answer == null ? 0 : 1);
            item.addProperty("rightAnswer", answer == null ? "" : Store.text(question, "rightAnswer"));
            questionList.add(item);
          }
          int pageIndex = intOf(slide, "pageIndex");
          if (pageIndex == page && firstOpen > 0) {
            data.addProperty("lastStayPPTQuestionIndex", firstOpen);
          }
          boolean completed = questions.isEmpty() ? browsed.contains(pageIndex) : allAnswered;
          slideList.add(json("teachingSlideId", Store.text(slide, "teachingSlideId"), "slideId", Store.text(slide, "slideId"),
              "teachingId", Store.text(teaching, "teachingId"), "pageIndex", pageIndex,
              "slideImage", Store.text(slide, "slideImage"), "questionsCompleted", completed ? 1 : 0,
              "slideQuestions", questionList));
        }
        data.add("slides", slideList);
        return data;
      }
    });

    // Opens a learning material (PDF) the same way: the session and the page to reopen.
    server.route("pptteaching/getselfpdf", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = openableStudy(store, request, true);
        JsonObject session = startSession(store, teaching, request, 0);
        int pages = pdfPages(teaching);
        return json("lastStayPDFIndex", Math.max(1, Math.min(intOf(session, "lastStayIndex"), pages)),
            "selfTaughtId", Store.text(session, "selfTaughtId"));
      }
    });

    // A page left (recordType 0) or the screen left (1): the seconds on the page, and where to resume.
    server.route("pptteaching/saveselfbrowsertime", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject session = session(store, request);
        JsonObject teaching = teaching(store, Store.text(session, "teachingId"));
        int page;
        if (isMaterial(teaching)) {
          try {
            page = Integer.parseInt(request.get("slideId").trim());
          } catch (NumberFormatException e) {
            page = 0;
          }
          if (page < 1 || page > pdfPages(teaching)) {
            throw new DutServer.Refused("页面不存在");
          }
        } else {
          page = intOf(slide(store, teaching, request.get("slideId")), "pageIndex");
        }
        long start = parseTime(request.get("startTime"));
        if (start < 0) {
          throw new DutServer.Refused("时间格式不正确");
        }
        long end = System.currentTimeMillis();
        store.add("browses", json("selfTaughtId", Store.text(session, "selfTaughtId"),
            "teachingId", Store.text(teaching, "teachingId"), "studentId", Store.text(session, "studentId"), "page", page,
            "startDate", format(start), "endDate", format(end), "stayTime", (int) Math.max(0, (end - start) / 1000)));
        session.addProperty("lastStayIndex", page);
        completeIfDone(store, session, teaching);
        return null;
      }
    });

    server.route("pptteaching/saveselfanswer", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject session = session(store, request);
        JsonObject teaching = teaching(store, Store.text(session, "teachingId"));
        if (intOf(teaching, "status") == 2) {
          throw new DutServer.Refused("自学已结束");
        }
        JsonObject question = question(store, teaching, request.get("questionId"));
        String selfTaughtId = Store.text(session, "selfTaughtId");
        JsonObject answer = sessionAnswer(store, selfTaughtId, Store.text(question, "questionId"));
        if (answer != null && intOf(session, "studyMode") == 2) {
          throw new DutServer.Refused("挑战模式每题只能作答一次");
        }
        String picture = savePicture(store, request, "picture", Store.text(session, "studentId"),
            Store.text(question, "questionId"));
        if (request.get("answerContent").trim().isEmpty() && picture.isEmpty()) {
          throw new DutServer.Refused("答案不能为空");
        }
        if (answer == null) {
          answer = store.add("selfAnswers", json("selfTaughtId", selfTaughtId, "teachingId", Store.text(teaching, "teachingId"),
              "studentId", Store.text(session, "studentId"), "questionId", Store.text(question, "questionId"),
              "slideId", Store.text(question, "slideId"), "answerPicture", ""));
        }
        answer.addProperty("answerContent", request.get("answerContent"));
        answer.addProperty("answerTime", longOf(request.get("answerTime")));
        answer.addProperty("submitDate", format(System.currentTimeMillis()));
        if (!picture.isEmpty()) {
          answer.addProperty("answerPicture", picture);
        }
        completeIfDone(store, session, teaching);
        return json("rightAnswer", Store.text(question, "rightAnswer"), "answerPicture", Store.text(answer, "answerPicture"));
      }
    });

    server.route("pptteaching/getfilequestions", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject session = session(store, request);
        JsonArray list = new JsonArray();
        for (JsonObject question : questionsOf(store, Store.text(session, "teachingId"))) {
          JsonObject answer = sessionAnswer(store, Store.text(session, "selfTaughtId"), Store.text(question, "questionId"));
          JsonObject item = studentQuestion(question);
          item.remove("blanksInfo");
          item.addProperty("questionIndex", intOf(question, "questionIndex"));
          item.addProperty("answerContent", answer == null ? "" : Store.text(answer, "answerContent"));
          list.add(item);
        }
        return list;
      }
    });

    server.route("pptteaching/savefileanswer", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject session = session(store, request);
        JsonObject teaching = teaching(store, Store.text(session, "teachingId"));
        JsonObject question = question(store, teaching, request.get("questionId"));
        if (request.get("answerContent").trim().isEmpty()) {
          throw new DutServer.Refused("答案不能为空");
        }
        String selfTaughtId = Store.text(session, "selfTaughtId");
        JsonObject answer = sessionAnswer(store, selfTaughtId, Store.text(question, "questionId"));
        if (answer == null) {
          answer = store.add("selfAnswers", json("selfTaughtId", selfTaughtId, "teachingId", Store.text(teaching, "teachingId"),
              "studentId", Store.text(session, "studentId"), "questionId", Store.text(question, "questionId"),
              "slideId", "", "answerPicture", ""));
        }
        answer.addProperty("answerContent", request.get("answerContent"));
        answer.addProperty("answerTime", longOf(request.get("answerTime")));
        answer.addProperty("submitDate", format(System.currentTimeMillis()));
        completeIfDone(store, session, teaching);
        return null;
      }
    });

    // The exam paper: the first open starts the student's clock; afterwards the same start time comes back.
    server.route("pptteaching/getexamslides", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject teaching = exam(store, studentId, request.get("teachingId"));
        JsonObject record = examRecord(store, Store.text(teaching, "teachingId"), studentId);
        if (record == null && intOf(teaching, "status") == 1) {
          record = store.add("examRecords", json("teachingId", Store.text(teaching, "teachingId"), "studentId", studentId,
              "startDate", format(System.currentTimeMillis()), "completeStatus", "0", "submitDate", ""));
        }
        long start = examStart(teaching, record);
        JsonObject data = json("teachingId", Store.text(teaching, "teachingId"), "fileName", Store.text(teaching, "fileName"),
            "startTime", start, "timeLimite", Store.text(teaching, "timeLimite"),
            "completeStatus", record == null ? "0" : Store.text(record, "completeStatus"),
            "canSubmmitAnswerMore", intOf(teaching, "canSubmmitAnswerMore"),
            "isTimeOut", System.currentTimeMillis() >= start + limitMillis(teaching) ? 1 : 0);
        JsonArray slideList = new JsonArray();
        for (JsonObject slide : slidesOf(store, Store.text(teaching, "teachingId"))) {
          JsonArray questionList = new JsonArray();
          for (JsonObject question : questionsOfSlide(store, Store.text(slide, "slideId"))) {
            JsonObject answer = answer(store, Store.text(teaching, "teachingId"), studentId, Store.text(question, "questionId"));
            JsonObject item = studentQuestion(question);
            item.addProperty("answerContent", answer == null ? "" : Store.text(answer, "answerContent"));
            JsonArray pictures = new JsonArray();
            if (answer != null && !Store.text(answer, "answerPicture").isEmpty()) {
              pictures.add(Store.text(answer, "answerPicture"));
            }
            item.add("answerPicture", pictures);
            questionList.add(item);
          }
          slideList.add(json("slideId", Store.text(slide, "slideId"), "teachingId", Store.text(teaching, "teachingId"),
              "pageIndex", intOf(slide, "pageIndex"), "slideImage", Store.text(slide, "slideImage"), "startTime", 0,
              "slideFiles", slide.has("slideFiles") ? slide.get("slideFiles") : new JsonArray(),
              "slideQuestions", questionList));
        }
        data.add("slides", slideList);
        return data;
      }
    });

    // Hands in the exam: every answer at once, pictures as files picture_<questionId>.
    server.route("pptteaching/saveexamanswers", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject teaching = exam(store, studentId, request.get("teachingId"));
        String teachingId = Store.text(teaching, "teachingId");
        if (intOf(teaching, "status") == 2) {
          throw new DutServer.Refused("测验已结束，不能提交答案");
        }
        JsonObject record = examRecord(store, teachingId, studentId);
        if (record == null) {
          throw new DutServer.Refused("请先打开测验再作答");
        }
        if ("1".equals(Store.text(record, "completeStatus")) && intOf(teaching, "canSubmmitAnswerMore") == 0) {
          throw new DutServer.Refused("测验已交卷，不能重复提交");
        }
        if (System.currentTimeMillis() > examStart(teaching, record) + limitMillis(teaching) + SUBMIT_GRACE) {
          throw new DutServer.Refused("测验已超时，不能提交答案");
        }
        List<JsonObject> sent = new ArrayList<>();
        try {
          for (JsonElement element : new JsonParser().parse(request.get("answers")).getAsJsonArray()) {
            sent.add(element.getAsJsonObject());
          }
        } catch (RuntimeException e) {
          throw new DutServer.Refused("答案格式不正确");
        }
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject item : sent) {
          questions.add(question(store, teaching, Store.text(item, "questionId")));
        }
        String now = format(System.currentTimeMillis());
        for (int i = 0; i < sent.size(); i++) {
          JsonObject item = sent.get(i);
          String questionId = Store.text(questions.get(i), "questionId");
          JsonObject answer = answer(store, teachingId, studentId, questionId);
          if (answer == null) {
            answer = store.add("answers", json("answerId", store.newId(), "teachingId", teachingId, "studentId", studentId,
                "questionId", questionId, "slideId", Store.text(questions.get(i), "slideId")));
          }
          String picture = savePicture(store, request, "picture_" + questionId, studentId, questionId);
          if (picture.isEmpty()) {
            String kept = Store.text(item, "answerPicture");
            picture = kept.equals(Store.text(answer, "answerPicture")) ? kept : "";
          }
          answer.addProperty("answerContent", Store.text(item, "answerContent"));
          answer.addProperty("answerPicture", picture);
          answer.addProperty("answerTime", longOf(Store.text(item, "answerTime")));
          answer.addProperty("submitDate", now);
          answer.remove("teacherScore");
        }
        record.addProperty("completeStatus", "1");
        record.addProperty("submitDate", now);
        return null;
      }
    });

    // An answer picture, as the app loads it (SERVER_URL + PICTURE_PATH + name).
    server.route("pptteaching/getanswerpicturewithname", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject picture = store.existing("answerPictures", "name", request.get("name"), "图片不存在");
        return new DutServer.Raw(Base64.getDecoder().decode(Store.text(picture, "data")), "image/jpeg");
      }
    });

    server.route("pptteaching/deleteanswerpicture", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        for (JsonObject answer : store.where("answers", "questionId", request.get("questionId"))) {
          if (Store.text(answer, "studentId").equals(studentId) && !Store.text(answer, "answerPicture").isEmpty()) {
            answer.addProperty("answerPicture", "");
            return null;
          }
        }
        throw new DutServer.Refused("没有可删除的图片");
      }
    });

    server.route("pptteaching/getreadings", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        JsonArray list = new JsonArray();
        for (JsonObject clazz : HomeRoutes.classesOf(store, studentId)) {
          for (JsonObject reading : store.where("readings", "classId", Store.text(clazz, "classId"))) {
            int state = 0;
            if (contains(reading.getAsJsonArray("completedStudentIds"), studentId)) {
              state = 1;
            } else if (parseTime(Store.text(reading, "endTime")) < System.currentTimeMillis()) {
              state = 2;
            }
            JsonObject teacher = store.first("teachers", "teacherId", Store.text(reading, "teacherId"));
            list.add(json("readingId", Store.text(reading, "readingId"), "teachingId", "",
                "title", Store.text(reading, "title"), "teacherName", teacher == null ? "" : Store.text(teacher, "name"),
                "state", state, "startTime", Store.text(reading, "startTime"), "endTime", Store.text(reading, "endTime"),
                "questionCount", intOf(reading, "questionCount")));
          }
        }
        return list;
      }
    });

    TeachingTeacherRoutes.register(server);
  }

  // ---------------------------------------------------------------- one teaching as the student's list shows it

  private static JsonObject courseware(Store store, JsonObject teaching, String studentId) {
    String teachingId = Store.text(teaching, "teachingId");
    JsonObject teacher = store.first("teachers", "teacherId", Store.text(teaching, "teacherId"));
    JsonObject speciality = store.first("specialities", "specialityId", Store.text(teaching, "specialityId"));
    int studyMode = intOf(teaching, "studyMode");
    String completeStatus = "0";
    int batchCompleted = 1;
    if (studyMode == 4) {
      JsonObject record = examRecord(store, teachingId, studentId);
      completeStatus = record == null ? "0" : Store.text(record, "completeStatus");
    } else if (isStudy(teaching)) {
      JsonObject last = lastSession(store, teachingId, studentId);
      if (last != null) {
        completeStatus = Store.text(last, "endDate").isEmpty() ? "0" : "1";
        batchCompleted = Store.text(last, "endDate").isEmpty() ? 0 : 1;
        if (studyMode != 6) {
          // resuming reopens the session in the mode it was started in
          studyMode = intOf(last, "studyMode");
        }
      }
    }
    return json("teachingId", teachingId, "classId", Store.text(teaching, "classId"),
        "fileName", Store.text(teaching, "fileName"), "teacherName", teacher == null ? "" : Store.text(teacher, "name"),
        "speciality", speciality == null ? "" : Store.text(speciality, "speciality"),
        "startDate", Store.text(teaching, "startDate"), "cover", Store.text(teaching, "cover"),
        "pageCount", isMaterial(teaching) ? pdfPages(teaching) : slidesOf(store, teachingId).size(),
        "pdfUrl", Store.text(teaching, "pdfUrl"), "topicQuantity", questionsOf(store, teachingId).size(),
        "platformTime", Store.text(teaching, "startDate"), "overDate", Store.text(teaching, "endDate"),
        "status", intOf(teaching, "status"), "completeStatus", completeStatus, "studyMode", studyMode,
        "isBatchCompleted", batchCompleted, "timeLimite", Store.text(teaching, "timeLimite"),
        "canSubmmitAnswerMore", intOf(teaching, "canSubmmitAnswerMore"));
  }

  private static JsonObject studentQuestion(JsonObject question) {
    JsonArray options = new JsonArray();
    for (JsonElement option : question.getAsJsonArray("options")) {
      options.add(json("optionIndex", Store.text(option.getAsJsonObject(), "optionIndex"),
          "optionContent", Store.text(option.getAsJsonObject(), "optionContent")));
    }
    return json("questionId", Store.text(question, "questionId"), "questionType", intOf(question, "questionType"),
        "questionContent", Store.text(question, "questionContent"), "score", Store.text(question, "score"),
        "options", options, "blanksInfo", blanks(question));
  }

  // ---------------------------------------------------------------- sessions of self-study and materials

  /** The self-study (or, for material, the PDF) the student opens: his class's, started and not yet ended. */
  private static JsonObject openableStudy(Store store, DutServer.Request request, boolean material) throws DutServer.Refused {
    JsonObject teaching = studentTeaching(store, request.get("studentId"), request.get("teachingId"));
    if (material != isMaterial(teaching) || !isStudy(teaching)) {
      throw new DutServer.Refused(material ? "该课件不是学习资料" : "该课件不是自学课件");
    }
    if (!Store.text(teaching, "classId").equals(request.get("classId"))) {
      throw new DutServer.Refused("班级信息不正确");
    }
    if (intOf(teaching, "status") == 0) {
      throw new DutServer.Refused("自学还未开始");
    }
    if (intOf(teaching, "status") == 2) {
      throw new DutServer.Refused("自学已结束");
    }
    return teaching;
  }

  private static JsonObject startSession(Store store, JsonObject teaching, DutServer.Request request, int mode) {
    String studentId = request.get("studentId");
    JsonObject last = lastSession(store, Store.text(teaching, "teachingId"), studentId);
    boolean open = last != null && Store.text(last, "endDate").isEmpty();
    if (open && "1".equals(request.get("isContinue"))) {
      return last;
    }
    if (open) {
      last.addProperty("endDate", format(System.currentTimeMillis()));
    }
    return store.add("selfTaughts", json("selfTaughtId", store.newId(), "teachingId", Store.text(teaching, "teachingId"),
        "studentId", studentId, "classId", Store.text(teaching, "classId"), "studyMode", mode,
        "startDate", format(System.currentTimeMillis()), "endDate", "", "lastStayIndex", 1,
        "longitude", request.get("longitude"), "latitude", request.get("latitude")));
  }

  /** The session named in the request, which must be the student's (and the teaching's, when one is named). */
  private static JsonObject session(Store store, DutServer.Request request) throws DutServer.Refused {
    HomeRoutes.student(store, request.get("studentId"));
    JsonObject session = store.first("selfTaughts", "selfTaughtId", request.get("selfTaughtId"));
    if (session == null || !Store.text(session, "studentId").equals(request.get("studentId"))
        || (!request.get("teachingId").isEmpty() && !Store.text(session, "teachingId").equals(request.get("teachingId")))) {
      throw new DutServer.Refused("自学记录不存在");
    }
    return session;
  }

  static JsonObject lastSession(Store store, String teachingId, String studentId) {
    JsonObject last = null;
    for (JsonObject session : sessions(store, teachingId, studentId)) {
      last = session;
    }
    return last;
  }

  /** A student's sessions of a teaching, oldest first. */
  static List<JsonObject> sessions(Store store, String teachingId, String studentId) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject session : store.where("selfTaughts", "teachingId", teachingId)) {
      if (Store.text(session, "studentId").equals(studentId)) {
        list.add(session);
      }
    }
    return list;
  }

  static List<JsonObject> sessionBrowses(Store store, String selfTaughtId) {
    return store.where("browses", "selfTaughtId", selfTaughtId);
  }

  static Set<Integer> browsedPages(Store store, String selfTaughtId) {
    Set<Integer> pages = new HashSet<>();
    for (JsonObject browse : sessionBrowses(store, selfTaughtId)) {
      pages.add(intOf(browse, "page"));
    }
    return pages;
  }

  private static JsonObject sessionAnswer(Store store, String selfTaughtId, String questionId) {
    for (JsonObject answer : store.where("selfAnswers", "selfTaughtId", selfTaughtId)) {
      if (Store.text(answer, "questionId").equals(questionId)) {
        return answer;
      }
    }
    return null;
  }

  /** A session is complete once every page has been viewed and every question answered in it. */
  private static void completeIfDone(Store store, JsonObject session, JsonObject teaching) {
    if (!Store.text(session, "endDate").isEmpty()) {
      return;
    }
    String teachingId = Store.text(teaching, "teachingId");
    int pages = isMaterial(teaching) ? pdfPages(teaching) : slidesOf(store, teachingId).size();
    if (browsedPages(store, Store.text(session, "selfTaughtId")).size() < pages) {
      return;
    }
    for (JsonObject question : questionsOf(store, teachingId)) {
      if (sessionAnswer(store, Store.text(session, "selfTaughtId"), Store.text(question, "questionId")) == null) {
        return;
      }
    }
    session.addProperty("endDate", format(System.currentTimeMillis()));
  }

  // ---------------------------------------------------------------- exams

  private static JsonObject exam(Store store, String studentId, String teachingId) throws DutServer.Refused {
    JsonObject teaching = studentTeaching(store, studentId, teachingId);
    if (intOf(teaching, "studyMode") != 4) {
      throw new DutServer.Refused("该课件不是测验");
    }
    if (intOf(teaching, "status") == 0) {
      throw new DutServer.Refused("测验还未开始");
    }
    return teaching;
  }

  static JsonObject examRecord(Store store, String teachingId, String studentId) {
    for (JsonObject record : store.where("examRecords", "teachingId", teachingId)) {
      if (Store.text(record, "studentId").equals(studentId)) {
        return record;
      }
    }
    return null;
  }

  static long limitMillis(JsonObject teaching) {
    return longOf(Store.text(teaching, "timeLimite")) * 60 * 1000L;
  }

  /**
   * When the student's time began: the first opening; an exam the teacher has ended counts as begun a time limit
   * before its end, so its time is up for everyone.
   */
  private static long examStart(JsonObject teaching, JsonObject record) {
    long start = record == null ? System.currentTimeMillis() : parseTime(Store.text(record, "startDate"));
    if (intOf(teaching, "status") == 2) {
      long end = parseTime(Store.text(teaching, "endDate"));
      long latest = (end < 0 ? System.currentTimeMillis() : end) - limitMillis(teaching);
      start = Math.min(start, latest);
    }
    return start;
  }

  /** Seconds from opening the exam to handing it in. */
  static int examSeconds(JsonObject record) {
    long start = parseTime(Store.text(record, "startDate"));
    long end = parseTime(Store.text(record, "submitDate"));
    return start < 0 || end < start ? 0 : (int) ((end - start) / 1000);
  }

  // ---------------------------------------------------------------- answers and scores (lessons and exams)

  static JsonObject answer(Store store, String teachingId, String studentId, String questionId) {
    for (JsonObject answer : store.where("answers", "teachingId", teachingId)) {
      if (Store.text(answer, "studentId").equals(studentId) && Store.text(answer, "questionId").equals(questionId)) {
        return answer;
      }
    }
    return null;
  }

  static List<JsonObject> answersOf(Store store, String teachingId, String studentId) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject answer : store.where("answers", "teachingId", teachingId)) {
      if (studentId == null || Store.text(answer, "studentId").equals(studentId)) {
        list.add(answer);
      }
    }
    return list;
  }

  /** The students who answered at least one question of the teaching, in answer order. */
  static Set<String> answeringStudents(Store store, String teachingId) {
    Set<String> ids = new LinkedHashSet<>();
    for (JsonObject answer : answersOf(store, teachingId, null)) {
      ids.add(Store.text(answer, "studentId"));
    }
    return ids;
  }

  /**
   * The score of an answer: the teacher's when corrected, else worked out for the objective types (fill-in and
   * enumeration in proportion to the right items); null for a question-and-answer not yet corrected.
   */
  static Double score(Store store, JsonObject answer) {
    if (answer.has("teacherScore")) {
      return Double.valueOf(Store.text(answer, "teacherScore"));
    }
    JsonObject question = store.first("questions", "questionId", Store.text(answer, "questionId"));
    return autoScore(question, Store.text(answer, "answerContent"));
  }

  static Double autoScore(JsonObject question, String content) {
    int full = intOf(question, "score");
    String right = Store.text(question, "rightAnswer");
    switch (intOf(question, "questionType")) {
      case 2:
        return content.trim().equalsIgnoreCase(right) ? (double) full : 0.0;
      case 3:
        return choiceSet(content).equals(choiceSet(right)) ? (double) full : 0.0;
      case 1: {
        List<String> given = items(content);
        List<String> expected = items(right);
        int hits = 0;
        for (int i = 0; i < expected.size() && i < given.size(); i++) {
          hits += given.get(i).equalsIgnoreCase(expected.get(i)) ? 1 : 0;
        }
        return expected.isEmpty() ? 0.0 : (double) Math.round(full * hits / (double) expected.size());
      }
      case 5: {
        int wanted = Math.max(1, blanks(question).size());
        Set<String> accepted = new HashSet<>();
        for (String item : items(right)) {
          accepted.add(item.toLowerCase(Locale.ROOT));
        }
        Set<String> hits = new HashSet<>();
        for (String item : items(content)) {
          if (accepted.contains(item.toLowerCase(Locale.ROOT))) {
            hits.add(item.toLowerCase(Locale.ROOT));
          }
        }
        return (double) Math.round(full * Math.min(hits.size(), wanted) / (double) wanted);
      }
      default:
        return null;
    }
  }

  /** A sheet is corrected when every answer on it has a score. */
  static boolean sheetCorrected(Store store, String teachingId, String studentId) {
    for (JsonObject answer : answersOf(store, teachingId, studentId)) {
      if (score(store, answer) == null) {
        return false;
      }
    }
    return true;
  }

  static double totalScore(Store store, String teachingId, String studentId) {
    double total = 0;
    for (JsonObject answer : answersOf(store, teachingId, studentId)) {
      Double score = score(store, answer);
      total += score == null ? 0 : score;
    }
    return total;
  }

  static int fullMarks(Store store, String teachingId) {
    int full = 0;
    for (JsonObject question : questionsOf(store, teachingId)) {
      full += intOf(question, "score");
    }
    return full;
  }

  /** The items of an answer given as a JSON string array, or as "[a,b]", or as plain text (one item). */
  static List<String> items(String content) {
    List<String> list = new ArrayList<>();
    String text = content.trim();
    if (text.startsWith("[") && text.endsWith("]")) {
      try {
        for (JsonElement element : new JsonParser().parse(text).getAsJsonArray()) {
          list.add(element.isJsonNull() ? "" : element.getAsString().trim());
        }
        return list;
      } catch (RuntimeException e) {
        text = text.substring(1, text.length() - 1);
        for (String item : text.split(",")) {
          list.add(item.trim());
        }
        return list;
      }
    }
    if (!text.isEmpty()) {
      list.add(text);
    }
    return list;
  }

  /** An answer as the teacher's screens read it: fill-in and enumeration items as "[a,b]". */
  static String teacherAnswer(JsonObject question, String content) {
    int type = intOf(question, "questionType");
    if ((type == 1 || type == 5) && !content.isEmpty()) {
      StringBuilder text = new StringBuilder("[");
      for (String item : items(content)) {
        text.append(text.length() > 1 ? "," : "").append(item);
      }
      return text.append("]").toString();
    }
    return content;
  }

  private static Set<String> choiceSet(String content) {
    Set<String> set = new HashSet<>();
    for (String item : content.split(",")) {
      if (!item.trim().isEmpty()) {
        set.add(item.trim().toUpperCase(Locale.ROOT));
      }
    }
    return set;
  }

  // ---------------------------------------------------------------- teachings, slides, questions

  static JsonObject teaching(Store store, String teachingId) throws DutServer.Refused {
    return store.existing("teachings", "teachingId", teachingId, "授课不存在");
  }

  /** A teaching of one of the student's classes. */
  static JsonObject studentTeaching(Store store, String studentId, String teachingId) throws DutServer.Refused {
    HomeRoutes.student(store, studentId);
    JsonObject teaching = teaching(store, teachingId);
    if (!HomeRoutes.inClassOf(store, studentId, teaching)) {
      throw new DutServer.Refused("无权查看该课程");
    }
    return teaching;
  }

  /** A slide of the teaching. */
  static JsonObject slide(Store store, JsonObject teaching, String slideId) throws DutServer.Refused {
    JsonObject slide = store.first("slides", "slideId", slideId);
    if (slide == null || !Store.text(slide, "teachingId").equals(Store.text(teaching, "teachingId"))) {
      throw new DutServer.Refused("页面不存在");
    }
    return slide;
  }

  static JsonObject question(Store store, JsonObject teaching, String questionId) throws DutServer.Refused {
    JsonObject question = store.first("questions", "questionId", questionId);
    if (question == null || !Store.text(question, "teachingId").equals(Store.text(teaching, "teachingId"))) {
      throw new DutServer.Refused("小题不存在");
    }
    return question;
  }

  static boolean isMaterial(JsonObject teaching) {
    return intOf(teaching, "studyMode") == 6;
  }

  /** Self-study (modes 1-3) or a learning material (6): studied in sessions. */
  static boolean isStudy(JsonObject teaching) {
    int mode = intOf(teaching, "studyMode");
    return mode >= 1 && mode <= 3 || mode == 6;
  }

  static List<JsonObject> slidesOf(Store store, String teachingId) {
    List<JsonObject> slides = store.where("slides", "teachingId", teachingId);
    sortBy(slides, "pageIndex");
    return slides;
  }

  static List<JsonObject> questionsOf(Store store, String teachingId) {
    List<JsonObject> questions = store.where("questions", "teachingId", teachingId);
    sortBy(questions, "questionIndex");
    return questions;
  }

  static List<JsonObject> questionsOfSlide(Store store, String slideId) {
    List<JsonObject> questions = slideId.isEmpty() ? new ArrayList<JsonObject>() : store.where("questions", "slideId", slideId);
    sortBy(questions, "questionIndex");
    return questions;
  }

  /** The blanks of a fill-in or enumeration question: each "_" in its text, by character position. */
  static JsonArray blanks(JsonObject question) {
    JsonArray blanks = new JsonArray();
    int type = intOf(question, "questionType");
    String content = Store.text(question, "questionContent");
    for (int i = 0; (type == 1 || type == 5) && i < content.length(); i++) {
      if (content.charAt(i) == '_') {
        blanks.add(json("index", i));
      }
    }
    return blanks;
  }

  /** Pages of the material's PDF, counted in the served file. */
  static int pdfPages(JsonObject teaching) {
    String path = Store.text(teaching, "pdfUrl");
    File file = new File(DutServer.BASE, path);
    try {
      Matcher matcher = PDF_PAGE.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
      int pages = 0;
      while (matcher.find()) {
        pages++;
      }
      return Math.max(pages, 1);
    } catch (Exception e) {
      return 1;
    }
  }

  /** Stores an uploaded picture and gives the path the app loads it from; "" when none was sent. */
  private static String savePicture(Store store, DutServer.Request request, String part, String studentId,
      String questionId) {
    byte[] bytes = request.files.get(part);
    if (bytes == null || bytes.length == 0) {
      return "";
    }
    String name = "answer_" + store.newId() + "_" + questionId + ".jpg";
    store.add("answerPictures", json("name", name, "studentId", studentId, "questionId", questionId,
        "fileName", request.fileNames.get(part), "size", bytes.length,
        "data", Base64.getEncoder().encodeToString(bytes)));
    return PICTURE_PATH + name;
  }

  // ---------------------------------------------------------------- small helpers

  /** A JSON object from name/value pairs (strings, numbers, booleans or JSON elements). */
  static JsonObject json(Object... pairs) {
    JsonObject object = new JsonObject();
    for (int i = 0; i < pairs.length; i += 2) {
      String name = (String) pairs[i];
      Object value = pairs[i + 1];
      if (value instanceof JsonElement) {
        object.add(name, (JsonElement) value);
      } else if (value instanceof Number) {
        object.addProperty(name, (Number) value);
      } else if (value instanceof Boolean) {
        object.addProperty(name, (Boolean) value);
      } else {
        object.addProperty(name, value == null ? "" : value.toString());
      }
    }
    return object;
  }

  static int intOf(JsonObject row, String field) {
    try {
      return (int) Double.parseDouble(Store.text(row, field));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  static long longOf(String text) {
    try {
      return (long) Double.parseDouble(text.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  static boolean contains(JsonArray array, String value) {
    if (array != null) {
      for (JsonElement element : array) {
        if (element.getAsString().equals(value)) {
          return true;
        }
      }
    }
    return false;
  }

  static String format(long millis) {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(millis);
  }

  static String now() {
    return format(System.currentTimeMillis());
  }

  /** A time sent as milliseconds or as "yyyy-MM-dd HH:mm:ss"; -1 when it is neither. */
  static long parseTime(String text) {
    String value = text.trim();
    if (value.matches("\\d{9,}")) {
      return Long.parseLong(value);
    }
    try {
      return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(value).getTime();
    } catch (ParseException e) {
      return -1;
    }
  }

  static void sortBy(List<JsonObject> rows, final String field) {
    Collections.sort(rows, new Comparator<JsonObject>() {
      @Override
      public int compare(JsonObject a, JsonObject b) {
        return Integer.compare(intOf(a, field), intOf(b, field));
      }
    });
  }

  static void sortNewestFirst(List<JsonObject> teachings) {
    Collections.sort(teachings, new Comparator<JsonObject>() {
      @Override
      public int compare(JsonObject a, JsonObject b) {
        return Store.text(b, "startDate").compareTo(Store.text(a, "startDate"));
      }
    });
  }
}
