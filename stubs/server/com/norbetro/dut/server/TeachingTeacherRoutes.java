// Part of the backend stand-in (see DutServer): the teacher's side of lessons, exams, self-study and learning
// materials — lists, overviews, slides, question analyses, rankings, a student's sheet and its correcting, and ending
// a teaching. Everything is computed from the tables described in TeachingRoutes.
package com.norbetro.dut.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class TeachingTeacherRoutes {

  private TeachingTeacherRoutes() {
  }

  static void register(final DutServer server) {
    final Store store = server.store;

    // ------------------------------------------------------------ lessons

    server.route("pptteacher/teaching/getclasslessons", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonArray datas = new JsonArray();
        for (JsonObject teaching : teachingsOfClasses(store, request, 0)) {
          String teachingId = Store.text(teaching, "teachingId");
          int inClass = store.where("attendances", "teachingId", teachingId).size();
          boolean processed = nonCorrected(store, teachingId) == 0 && asked(store, teachingId, null, null)[2] == 0;
          JsonObject item = listItem(store, teaching);
          item.addProperty("endDate", Store.text(teaching, "endDate"));
          item.addProperty("inClass", inClass);
          item.addProperty("notInClass", classStudents(store, teaching).size() - inClass);
          item.addProperty("allProcessed", processed ? 1 : 0);
          item.addProperty("cover", Store.text(teaching, "cover"));
          datas.add(item);
        }
        return TeachingRoutes.json("datas", datas);
      }
    });

    server.route("pptteacher/teaching/getclasslessonoverview", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        String teachingId = Store.text(teaching, "teachingId");
        int played = 0;
        for (JsonObject slide : TeachingRoutes.slidesOf(store, teachingId)) {
          played += Store.text(slide, "platformTime").isEmpty() ? 0 : 1;
        }
        long start = TeachingRoutes.parseTime(Store.text(teaching, "startDate"));
        long end = TeachingRoutes.parseTime(Store.text(teaching, "endDate"));
        int inClass = store.where("attendances", "teachingId", teachingId).size();
        int answering = TeachingRoutes.answeringStudents(store, teachingId).size();
        int nonCorrected = nonCorrected(store, teachingId);
        int[] asked = asked(store, teachingId, null, null);
        return TeachingRoutes.json("teachingId", teachingId, "playedPages", played,
            "status", TeachingRoutes.intOf(teaching, "status"),
            "teachingLong", start < 0 || end < start ? 0 : (int) ((end - start) / 60000),
            "topicQuantity", TeachingRoutes.questionsOf(store, teachingId).size(),
            "correctQuantity", answering - nonCorrected, "nonCorrectQuantity", nonCorrected,
            "fullMarks", TeachingRoutes.fullMarks(store, teachingId), "submitQuantity", asked[0],
            "replyQuantity", asked[1], "nonReplyQuantity", asked[2], "inClass", inClass,
            "notInClass", classStudents(store, teaching).size() - inClass, "corrected", nonCorrected == 0 ? 1 : 0,
            "replied", asked[2] == 0 ? 1 : 0);
      }
    });

    // Ends a lesson, an exam, a self-study or a material.
    server.route("pptteacher/teaching/finish", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        if (TeachingRoutes.intOf(teaching, "status") == 2) {
          throw new DutServer.Refused("该授课已经结束");
        }
        teaching.addProperty("status", 2);
        teaching.addProperty("endDate", TeachingRoutes.format(System.currentTimeMillis()));
        return null;
      }
    });

    server.route("pptteacher/teaching/getslides", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        String teachingId = Store.text(teaching, "teachingId");
        List<JsonObject> attendances = store.where("attendances", "teachingId", teachingId);
        // the lesson's trail: the slides the teacher has shown, the last shown first
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject slide : TeachingRoutes.slidesOf(store, teachingId)) {
          if (!Store.text(slide, "platformTime").isEmpty()) {
            shown.add(slide);
          }
        }
        Collections.sort(shown, new Comparator<JsonObject>() {
          @Override
          public int compare(JsonObject a, JsonObject b) {
            return Store.text(b, "platformTime").compareTo(Store.text(a, "platformTime"));
          }
        });
        JsonArray slides = new JsonArray();
        for (JsonObject slide : shown) {
          String slideId = Store.text(slide, "slideId");
          int browsed = 0;
          for (JsonObject attendance : attendances) {
            browsed += TeachingRoutes.contains(attendance.getAsJsonArray("viewedSlides"), slideId) ? 1 : 0;
          }
          int[] asked = asked(store, teachingId, slideId, null);
          slides.add(TeachingRoutes.json("slideId", slideId, "slideImage", Store.text(slide, "slideImage"),
              "pageIndex", TeachingRoutes.intOf(slide, "pageIndex"), "platformTime", Store.text(slide, "platformTime"),
              "stayTime", TeachingRoutes.intOf(slide, "stayTime"), "browseCount", browsed, "submitQuantity", asked[0],
              "nonReplyQuantity", asked[2],
              "sendQuestionFlag", !TeachingRoutes.questionsOfSlide(store, slideId).isEmpty() ? 1 : 0));
        }
        return TeachingRoutes.json("status", TeachingRoutes.intOf(teaching, "status"), "slides", slides);
      }
    });

    server.route("pptteacher/teaching/getslidequestions", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        JsonObject slide = TeachingRoutes.slide(store, teaching, request.get("slideId"));
        JsonArray list = new JsonArray();
        for (JsonObject question : TeachingRoutes.questionsOfSlide(store, request.get("slideId"))) {
          Stats stats = new Stats(store, teaching, question);
          JsonObject item = topic(store, question, true);
          item.addProperty("score", Store.text(question, "score"));
          item.add("optionsList", stats.options(true, false));
          item.addProperty("submitQuantity", stats.answers.size());
          item.addProperty("rightQuantity", stats.right);
          item.addProperty("scoreRate", (int) Math.round(stats.scoreRate()));
          list.add(item);
        }
        return list;
      }
    });

    server.route("pptteacher/teaching/gettopicanalysis", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        return topicAnalysis(store, teaching, request, false);
      }
    });

    server.route("pptteacher/teaching/getstudentranking", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        String teachingId = Store.text(teaching, "teachingId");
        int played = 0;
        for (JsonObject slide : TeachingRoutes.slidesOf(store, teachingId)) {
          played += Store.text(slide, "platformTime").isEmpty() ? 0 : 1;
        }
        List<JsonObject> ranks = new ArrayList<>();
        int inClass = 0;
        for (JsonObject student : classStudents(store, teaching)) {
          String studentId = Store.text(student, "studentId");
          JsonObject attendance = null;
          for (JsonObject row : store.where("attendances", "teachingId", teachingId)) {
            attendance = Store.text(row, "studentId").equals(studentId) ? row : attendance;
          }
          inClass += attendance == null ? 0 : 1;
          boolean answered = !TeachingRoutes.answersOf(store, teachingId, studentId).isEmpty();
          JsonObject rank = person(student);
          rank.addProperty("attended", attendance == null ? 0 : 1);
          rank.addProperty("corrected", answered && TeachingRoutes.sheetCorrected(store, teachingId, studentId) ? 1 : 0);
          rank.addProperty("topicAnswered", answered ? 1 : 0);
          rank.addProperty("submitQuantity", asked(store, teachingId, null, studentId)[0]);
          rank.addProperty("appUsingRate", attendance == null ? 0 : TeachingRoutes.intOf(attendance, "appUsingRate"));
          rank.addProperty("followingRate", attendance == null || played == 0 ? 0
              : Math.round(100f * attendance.getAsJsonArray("viewedSlides").size() / played));
          rank.addProperty("score", TeachingRoutes.totalScore(store, teachingId, studentId));
          ranks.add(rank);
        }
        return ranking(store, teaching, ranks, "attended", "inClass", inClass, "notInClass");
      }
    });

    // "一键完成批改": every answer still without a score is corrected automatically — a question-and-answer gets the
    // share of its reference answer's word pairs that the student's answer contains.
    server.route("pptteacher/teaching/finishallcorrectingresult", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = correctable(store, request);
        for (JsonObject answer : TeachingRoutes.answersOf(store, Store.text(teaching, "teachingId"), null)) {
          if (TeachingRoutes.score(store, answer) == null) {
            JsonObject question = store.first("questions", "questionId", Store.text(answer, "questionId"));
            answer.addProperty("teacherScore", String.valueOf(Math.round(TeachingRoutes.intOf(question, "score")
                * overlap(Store.text(question, "rightAnswer"), Store.text(answer, "answerContent")))));
          }
        }
        return null;
      }
    });

    // One student's sheet for correcting (lessons and exams).
    server.route("pptteacher/teaching/getcorrectingtopics", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        String teachingId = Store.text(teaching, "teachingId");
        String studentId = classStudent(store, teaching, request.get("studentId"));
        JsonArray topics = new JsonArray();
        for (JsonObject question : TeachingRoutes.questionsOf(store, teachingId)) {
          JsonObject answer = TeachingRoutes.answer(store, teachingId, studentId, Store.text(question, "questionId"));
          Double score = answer == null ? null : TeachingRoutes.score(store, answer);
          String content = answer == null ? "" : Store.text(answer, "answerContent");
          int seconds = answer == null ? 0 : (int) (TeachingRoutes.longOf(Store.text(answer, "answerTime")) / 1000);
          JsonObject topic = topic(store, question, true);
          topic.addProperty("answerId", answer == null ? "" : Store.text(answer, "answerId"));
          topic.addProperty("examScores", number(score == null ? 0 : score));
          topic.addProperty("submitted", answer == null ? 0 : 1);
          topic.addProperty("score", Store.text(question, "score"));
          topic.addProperty("longTime", seconds);
          topic.addProperty("longTimeUnit", "秒");
          topic.addProperty("answerContent", TeachingRoutes.teacherAnswer(question, content));
          topic.addProperty("answerPicture", answer == null ? "" : Store.text(answer, "answerPicture"));
          JsonArray options = new JsonArray();
          for (JsonElement element : question.getAsJsonArray("options")) {
            JsonObject option = element.getAsJsonObject();
            options.add(TeachingRoutes.json("optionIndex", Store.text(option, "optionIndex"),
                "optionContent", Store.text(option, "optionContent"),
                "selected", chosen(content).contains(Store.text(option, "optionIndex")) ? 1 : 0,
                "isRight", chosen(Store.text(question, "rightAnswer")).contains(Store.text(option, "optionIndex")) ? 1 : 0));
          }
          topic.add("optionsList", options);
          topics.add(topic);
        }
        boolean answered = !TeachingRoutes.answersOf(store, teachingId, studentId).isEmpty();
        JsonObject overview = TeachingRoutes.json("totalScore", number(TeachingRoutes.totalScore(store, teachingId, studentId)),
            "corrected", answered && TeachingRoutes.sheetCorrected(store, teachingId, studentId) ? 1 : 0);
        return TeachingRoutes.json("overview", overview, "topics", topics);
      }
    });

    // The teacher's scores of one student's answers: score = [{"answerId","examScores"}].
    server.route("pptteacher/teaching/savecorrectingresult", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = correctable(store, request);
        String studentId = classStudent(store, teaching, request.get("studentId"));
        JsonArray scores;
        try {
          scores = new JsonParser().parse(request.get("score")).getAsJsonArray();
        } catch (RuntimeException e) {
          throw new DutServer.Refused("成绩格式不正确");
        }
        List<JsonObject> answers = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (JsonElement element : scores) {
          JsonObject item = element.getAsJsonObject();
          JsonObject answer = store.first("answers", "answerId", Store.text(item, "answerId"));
          if (answer == null || !Store.text(answer, "teachingId").equals(Store.text(teaching, "teachingId"))
              || !Store.text(answer, "studentId").equals(studentId)) {
            throw new DutServer.Refused("答案不存在");
          }
          JsonObject question = store.first("questions", "questionId", Store.text(answer, "questionId"));
          double value;
          try {
            value = Double.parseDouble(Store.text(item, "examScores"));
          } catch (NumberFormatException e) {
            throw new DutServer.Refused("成绩格式不正确");
          }
          if (value < 0 || value > TeachingRoutes.intOf(question, "score")) {
            throw new DutServer.Refused("成绩超出小题分值");
          }
          answers.add(answer);
          values.add(number(value));
        }
        for (int i = 0; i < answers.size(); i++) {
          answers.get(i).addProperty("teacherScore", values.get(i));
        }
        return null;
      }
    });

    // ------------------------------------------------------------ exams

    server.route("pptteacher/exam/getclassexams", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonArray datas = new JsonArray();
        for (JsonObject teaching : teachingsOfClasses(store, request, 4)) {
          int participants = examParticipants(store, teaching).size();
          JsonObject item = listItem(store, teaching);
          item.addProperty("cover", Store.text(teaching, "cover"));
          item.addProperty("timeLimit", TeachingRoutes.intOf(teaching, "timeLimite"));
          item.addProperty("participant", participants);
          item.addProperty("nonParticipant", classStudents(store, teaching).size() - participants);
          item.addProperty("allProcessed", nonCorrected(store, Store.text(teaching, "teachingId")) == 0 ? 1 : 0);
          datas.add(item);
        }
        return TeachingRoutes.json("datas", datas);
      }
    });

    server.route("pptteacher/exam/getclassexamoverview", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        String teachingId = Store.text(teaching, "teachingId");
        int participants = examParticipants(store, teaching).size();
        int nonCorrected = nonCorrected(store, teachingId);
        return TeachingRoutes.json("teachingId", teachingId, "playedPages", TeachingRoutes.slidesOf(store, teachingId).size(),
            "status", TeachingRoutes.intOf(teaching, "status"), "timeLimit", TeachingRoutes.intOf(teaching, "timeLimite"),
            "fullMarks", TeachingRoutes.fullMarks(store, teachingId), "participant", participants,
            "nonParticipant", classStudents(store, teaching).size() - participants,
            "topicQuantity", TeachingRoutes.questionsOf(store, teachingId).size(),
            "correctQuantity", TeachingRoutes.answeringStudents(store, teachingId).size() - nonCorrected,
            "nonCorrectQuantity", nonCorrected, "corrected", nonCorrected == 0 ? 1 : 0);
      }
    });

    DutServer.Route slidesWithTopics = new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        JsonArray list = new JsonArray();
        for (JsonObject slide : TeachingRoutes.slidesOf(store, Store.text(teaching, "teachingId"))) {
          JsonArray topics = new JsonArray();
          for (JsonObject question : TeachingRoutes.questionsOfSlide(store, Store.text(slide, "slideId"))) {
            JsonObject topic = topic(store, question, true);
            topic.addProperty("score", TeachingRoutes.intOf(question, "score"));
            topics.add(topic);
          }
          list.add(TeachingRoutes.json("teachingId", Store.text(teaching, "teachingId"), "slideId", Store.text(slide, "slideId"),
              "slideImage", Store.text(slide, "slideImage"), "pageIndex", TeachingRoutes.intOf(slide, "pageIndex"),
              "topics", topics));
        }
        return list;
      }
    };
    server.route("pptteacher/exam/getslides", slidesWithTopics);
    server.route("pptteacher/selftaught/getslides", slidesWithTopics);

    server.route("pptteacher/exam/gettopicanalysis", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        return topicAnalysis(store, teaching, request, true);
      }
    });

    server.route("pptteacher/exam/getstudentranking", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        String teachingId = Store.text(teaching, "teachingId");
        List<JsonObject> ranks = new ArrayList<>();
        int participants = 0;
        for (JsonObject student : classStudents(store, teaching)) {
          String studentId = Store.text(student, "studentId");
          JsonObject record = TeachingRoutes.examRecord(store, teachingId, studentId);
          boolean took = record != null && "1".equals(Store.text(record, "completeStatus"));
          participants += took ? 1 : 0;
          int seconds = took ? TeachingRoutes.examSeconds(record) : 0;
          String[] shown = duration(seconds);
          JsonObject rank = person(student);
          rank.addProperty("participated", took ? 1 : 0);
          rank.addProperty("score", (int) Math.round(TeachingRoutes.totalScore(store, teachingId, studentId)));
          rank.addProperty("longTime", shown[0]);
          rank.addProperty("longTimeUnit", shown[1]);
          rank.addProperty("answerLongTime", seconds);
          rank.addProperty("corrected", took && TeachingRoutes.sheetCorrected(store, teachingId, studentId) ? 1 : 0);
          ranks.add(rank);
        }
        return ranking(store, teaching, ranks, "participated", "participant", participants, "nonParticipant");
      }
    });

    // ------------------------------------------------------------ self-study and learning materials

    server.route("pptteacher/selftaught/getclassselftaughts", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teacher = HomeRoutes.teacher(store, request.get("teacherId"));
        JsonArray datas = new JsonArray();
        for (JsonObject teaching : teachingsOfClasses(store, request, 1)) {
          int participants = studyParticipants(store, teaching).size();
          JsonObject item = listItem(store, teaching);
          item.addProperty("teacherName", Store.text(teacher, "name"));
          item.addProperty("cover", Store.text(teaching, "cover"));
          item.addProperty("overDate", Store.text(teaching, "endDate"));
          item.addProperty("participant", participants);
          item.addProperty("nonParticipant", classStudents(store, teaching).size() - participants);
          item.addProperty("allProcessed", asked(store, Store.text(teaching, "teachingId"), null, null)[2] == 0 ? 1 : 0);
          datas.add(item);
        }
        return TeachingRoutes.json("datas", datas);
      }
    });

    server.route("pptteacher/materials/getlearningmaterials", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonArray datas = new JsonArray();
        for (JsonObject teaching : teachingsOfClasses(store, request, 6)) {
          int participants = studyParticipants(store, teaching).size();
          String pdfUrl = Store.text(teaching, "pdfUrl");
          JsonObject item = listItem(store, teaching);
          item.addProperty("endDate", Store.text(teaching, "endDate"));
          item.addProperty("participant", participants);
          item.addProperty("nonParticipant", classStudents(store, teaching).size() - participants);
          item.addProperty("typeName", pdfUrl.contains(".") ? pdfUrl.substring(pdfUrl.lastIndexOf('.') + 1).toUpperCase() : "");
          item.addProperty("canBePrint", TeachingRoutes.intOf(teaching, "canBePrint"));
          item.addProperty("allProcessed", asked(store, Store.text(teaching, "teachingId"), null, null)[2] == 0 ? 1 : 0);
          datas.add(item);
        }
        return TeachingRoutes.json("datas", datas);
      }
    });

    DutServer.Route studyOverview = new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        String teachingId = Store.text(teaching, "teachingId");
        int participants = studyParticipants(store, teaching).size();
        int[] asked = asked(store, teachingId, null, null);
        JsonObject data = TeachingRoutes.json("teachingId", teachingId,
            "playedPages", TeachingRoutes.isMaterial(teaching) ? TeachingRoutes.pdfPages(teaching)
                : TeachingRoutes.slidesOf(store, teachingId).size(),
            "status", TeachingRoutes.intOf(teaching, "status"),
            "selfTaughtTimes", store.where("selfTaughts", "teachingId", teachingId).size(), "participant", participants,
            "nonParticipant", classStudents(store, teaching).size() - participants, "submitQuantity", asked[0],
            "replyQuantity", asked[1], "nonReplyQuantity", asked[2], "replied", asked[2] == 0 ? 1 : 0);
        if (TeachingRoutes.isMaterial(teaching)) {
          data.addProperty("pdfUrl", Store.text(teaching, "pdfUrl"));
        }
        return data;
      }
    };
    server.route("pptteacher/selftaught/getclassselftaughtoverview", studyOverview);
    server.route("pptteacher/materials/getlearningmaterialoverview", studyOverview);

    DutServer.Route studyRanking = new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        String teachingId = Store.text(teaching, "teachingId");
        List<JsonObject> ranks = new ArrayList<>();
        int participants = 0;
        for (JsonObject student : classStudents(store, teaching)) {
          List<JsonObject> sessions = TeachingRoutes.sessions(store, teachingId, Store.text(student, "studentId"));
          int seconds = 0;
          int pages = 0;
          for (JsonObject session : sessions) {
            seconds += stay(store, Store.text(session, "selfTaughtId"));
            pages += TeachingRoutes.browsedPages(store, Store.text(session, "selfTaughtId")).size();
          }
          participants += sessions.isEmpty() ? 0 : 1;
          String[] shown = duration(seconds);
          JsonObject rank = person(student);
          rank.addProperty("participated", sessions.isEmpty() ? 0 : 1);
          rank.addProperty("selfTaughtTimes", sessions.size());
          rank.addProperty("selfTaughtTime", seconds);
          rank.addProperty("longTime", shown[0]);
          rank.addProperty("longTimeUnit", shown[1]);
          rank.addProperty("browseCount", pages);
          ranks.add(rank);
        }
        rank(ranks, "participated", "selfTaughtTime");
        return TeachingRoutes.json("overview", TeachingRoutes.json("allStudent", ranks.size(), "participant", participants,
            "nonParticipant", ranks.size() - participants), "ranks", DutServer.array(ranks));
      }
    };
    server.route("pptteacher/selftaught/getstudentranking", studyRanking);
    server.route("pptteacher/materials/getstudentranking", studyRanking);

    server.route("pptteacher/selftaught/getselftaughtdetails", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        String studentId = classStudent(store, teaching, request.get("studentId"));
        JsonArray list = new JsonArray();
        for (JsonObject session : TeachingRoutes.sessions(store, Store.text(teaching, "teachingId"), studentId)) {
          list.add(TeachingRoutes.json("studyMode", TeachingRoutes.intOf(session, "studyMode"),
              "startDate", Store.text(session, "startDate"), "endDate", Store.text(session, "endDate"),
              "browseCount", TeachingRoutes.browsedPages(store, Store.text(session, "selfTaughtId")).size()));
        }
        return list;
      }
    });

    server.route("pptteacher/materials/getlearningdetails", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        String studentId = classStudent(store, teaching, request.get("studentId"));
        JsonArray list = new JsonArray();
        for (JsonObject session : TeachingRoutes.sessions(store, Store.text(teaching, "teachingId"), studentId)) {
          String selfTaughtId = Store.text(session, "selfTaughtId");
          list.add(TeachingRoutes.json("startDate", Store.text(session, "startDate"), "endDate", Store.text(session, "endDate"),
              "stayTime", stay(store, selfTaughtId), "browseCount", TeachingRoutes.browsedPages(store, selfTaughtId).size()));
        }
        return list;
      }
    });

    // Reading statistics of each page of the material's PDF: how often it was opened and for how many seconds.
    server.route("pptteacher/materials/getslides", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teaching = ownTeaching(store, request);
        if (!TeachingRoutes.isMaterial(teaching)) {
          throw new DutServer.Refused("该授课不是学习资料");
        }
        int pages = TeachingRoutes.pdfPages(teaching);
        int[] counts = new int[pages + 1];
        int[] seconds = new int[pages + 1];
        for (JsonObject browse : store.where("browses", "teachingId", Store.text(teaching, "teachingId"))) {
          int page = TeachingRoutes.intOf(browse, "page");
          if (page >= 1 && page <= pages) {
            counts[page]++;
            seconds[page] += TeachingRoutes.intOf(browse, "stayTime");
          }
        }
        JsonArray list = new JsonArray();
        for (int page = 1; page <= pages; page++) {
          list.add(TeachingRoutes.json("pageIndex", page, "browseCount", counts[page], "stayTime", seconds[page]));
        }
        return list;
      }
    });
  }

  // ---------------------------------------------------------------- who may see what

  /**
   * The student ranking of a lesson or an exam: the rows by the flag (attended, participated), then by score; the
   * overview counts who has the flag (yesName) and who hasn't (noName), and the answer sheets corrected and not yet.
   */
  private static JsonObject ranking(Store store, JsonObject teaching, List<JsonObject> ranks, String flag,
      String yesName, int yes, String noName) {
    String teachingId = Store.text(teaching, "teachingId");
    rank(ranks, flag, "score");
    int nonCorrected = nonCorrected(store, teachingId);
    JsonObject overview = TeachingRoutes.json("allStudent", ranks.size(), yesName, yes,
        noName, ranks.size() - yes,
        "correctQuantity", TeachingRoutes.answeringStudents(store, teachingId).size() - nonCorrected,
        "nonCorrectQuantity", nonCorrected);
    return TeachingRoutes.json("hasTopics", TeachingRoutes.questionsOf(store, teachingId).isEmpty() ? 0 : 1,
        "status", TeachingRoutes.intOf(teaching, "status"), "overview", overview, "ranks", DutServer.array(ranks));
  }

  /** The teaching named in the request, which must be the requesting teacher's. */
  private static JsonObject ownTeaching(Store store, DutServer.Request request) throws DutServer.Refused {
    HomeRoutes.teacher(store, request.get("teacherId"));
    JsonObject teaching = TeachingRoutes.teaching(store, request.get("teachingId"));
    if (!Store.text(teaching, "teacherId").equals(request.get("teacherId"))) {
      throw new DutServer.Refused("无权查看该授课");
    }
    return teaching;
  }

  /** A teaching whose answers may be corrected: the teacher's, and no longer going on. */
  private static JsonObject correctable(Store store, DutServer.Request request) throws DutServer.Refused {
    JsonObject teaching = ownTeaching(store, request);
    if (TeachingRoutes.intOf(teaching, "status") == 1) {
      throw new DutServer.Refused("授课尚未结束，不能批改");
    }
    return teaching;
  }

  private static String classStudent(Store store, JsonObject teaching, String studentId) throws DutServer.Refused {
    for (JsonObject student : classStudents(store, teaching)) {
      if (Store.text(student, "studentId").equals(studentId)) {
        return studentId;
      }
    }
    throw new DutServer.Refused("该学生不在本班");
  }

  /**
   * The teacher's teachings of one kind (0 lesson, 4 exam, 1 self-study in any mode, 6 material) in the classes of
   * the request: one class, or all classes of the course when classId is empty. Newest first.
   */
  private static List<JsonObject> teachingsOfClasses(Store store, DutServer.Request request, int kind)
      throws DutServer.Refused {
    String teacherId = request.get("teacherId");
    List<String> classIds = HomeRoutes.classIdsOf(store, HomeRoutes.ownSpeciality(store, request), request);
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject teaching : store.rows("teachings")) {
      int mode = TeachingRoutes.intOf(teaching, "studyMode");
      boolean sameKind = kind == 1 ? mode >= 1 && mode <= 3 : mode == kind;
      if (sameKind && classIds.contains(Store.text(teaching, "classId"))
          && Store.text(teaching, "teacherId").equals(teacherId)) {
        list.add(teaching);
      }
    }
    TeachingRoutes.sortNewestFirst(list);
    return list;
  }

  static List<JsonObject> classStudents(Store store, JsonObject teaching) {
    List<JsonObject> students = new ArrayList<>();
    JsonObject clazz = store.first("classes", "classId", Store.text(teaching, "classId"));
    if (clazz != null) {
      for (JsonElement id : clazz.getAsJsonArray("studentIds")) {
        JsonObject student = store.first("students", "studentId", id.getAsString());
        if (student != null) {
          students.add(student);
        }
      }
    }
    return students;
  }

  // ---------------------------------------------------------------- counts

  /** Students whose answers still wait for a score. */
  private static int nonCorrected(Store store, String teachingId) {
    int count = 0;
    for (String studentId : TeachingRoutes.answeringStudents(store, teachingId)) {
      count += TeachingRoutes.sheetCorrected(store, teachingId, studentId) ? 0 : 1;
    }
    return count;
  }

  private static List<String> examParticipants(Store store, JsonObject teaching) {
    List<String> ids = new ArrayList<>();
    for (JsonObject record : store.where("examRecords", "teachingId", Store.text(teaching, "teachingId"))) {
      if ("1".equals(Store.text(record, "completeStatus"))) {
        ids.add(Store.text(record, "studentId"));
      }
    }
    return ids;
  }

  private static Set<String> studyParticipants(Store store, JsonObject teaching) {
    Set<String> ids = new HashSet<>();
    for (JsonObject session : store.where("selfTaughts", "teachingId", Store.text(teaching, "teachingId"))) {
      ids.add(Store.text(session, "studentId"));
    }
    return ids;
  }

  private static int stay(Store store, String selfTaughtId) {
    int seconds = 0;
    for (JsonObject browse : TeachingRoutes.sessionBrowses(store, selfTaughtId)) {
      seconds += TeachingRoutes.intOf(browse, "stayTime");
    }
    return seconds;
  }

  /**
   * Students' questions on a teaching (or one of its pages, or from one student), counted as the FEEDBACK domain
   * counts them (each question of its threads): {asked, handled, not handled}.
   */
  static int[] asked(Store store, String teachingId, String slideId, String studentId) {
    int[] counts = new int[3];
    for (JsonObject thread : store.where(FEEDBACK_THREADS, "teachingId", teachingId)) {
      if ((slideId == null || Store.text(thread, "slideId").equals(slideId))
          && (studentId == null || Store.text(thread, "studentId").equals(studentId))) {
        int all = FeedbackRoutes.questions(thread, false);
        int open = FeedbackRoutes.questions(thread, true);
        counts[0] += all;
        counts[1] += all - open;
        counts[2] += open;
      }
    }
    return counts;
  }

  /** The FEEDBACK domain's table of question threads (teachingId, slideId, studentId, replyState 1 = handled). */
  static final String FEEDBACK_THREADS = "feedbackThreads";

  // ---------------------------------------------------------------- rows

  /** The fields every list row of a teaching shares. */
  private static JsonObject listItem(Store store, JsonObject teaching) {
    JsonObject clazz = store.first("classes", "classId", Store.text(teaching, "classId"));
    return TeachingRoutes.json("teachingId", Store.text(teaching, "teachingId"), "fileName", Store.text(teaching, "fileName"),
        "gradeName", clazz == null ? "" : Store.text(clazz, "grade"), "className", clazz == null ? "" : Store.text(clazz, "clazz"),
        "startDate", Store.text(teaching, "startDate"), "status", TeachingRoutes.intOf(teaching, "status"));
  }

  /** A student as the ranking rows show him; a visitor is a temporary user without a student number. */
  private static JsonObject person(JsonObject student) {
    return TeachingRoutes.json("studentId", Store.text(student, "studentId"), "studentName", Store.text(student, "name"),
        "studentNo", "游客".equals(Store.text(student, "studentType")) ? "" : Store.text(student, "studentNo"),
        "avatarUrl", Store.text(student, "avatarUrl"));
  }

  /** A question as the teacher's screens show it (without its score, whose type differs between the replies). */
  private static JsonObject topic(Store store, JsonObject question, boolean withOptions) {
    JsonObject topic = TeachingRoutes.json("questionId", Store.text(question, "questionId"),
        "questionType", TeachingRoutes.intOf(question, "questionType"),
        "questionIndex", TeachingRoutes.intOf(question, "questionIndex"),
        "pageIndex", pageOf(store, question), "questionContent", Store.text(question, "questionContent"),
        "rightAnswer", Store.text(question, "rightAnswer"), "analysis", Store.text(question, "analysis"),
        "blanksInfo", TeachingRoutes.blanks(question));
    if (withOptions) {
      JsonArray options = new JsonArray();
      for (JsonElement option : question.getAsJsonArray("options")) {
        options.add(TeachingRoutes.json("optionIndex", Store.text(option.getAsJsonObject(), "optionIndex"),
            "optionContent", Store.text(option.getAsJsonObject(), "optionContent")));
      }
      topic.add("optionsList", options);
    }
    return topic;
  }

  private static int pageOf(Store store, JsonObject question) {
    JsonObject slide = store.first("slides", "slideId", Store.text(question, "slideId"));
    return slide == null ? 0 : TeachingRoutes.intOf(slide, "pageIndex");
  }

  /** How the class answered one question: answers, right ones, points, and the choice of each option. */
  private static final class Stats {
    final JsonObject question;
    final List<JsonObject> answers = new ArrayList<>();
    int right;
    double points;

    Stats(Store store, JsonObject teaching, JsonObject question) {
      this.question = question;
      for (JsonObject answer : TeachingRoutes.answersOf(store, Store.text(teaching, "teachingId"), null)) {
        if (Store.text(answer, "questionId").equals(Store.text(question, "questionId"))) {
          answers.add(answer);
          Double score = TeachingRoutes.score(store, answer);
          points += score == null ? 0 : score;
          right += score != null && score >= TeachingRoutes.intOf(question, "score") ? 1 : 0;
        }
      }
    }

    /** Percent of the full marks the answers reached on average. */
    double scoreRate() {
      int full = TeachingRoutes.intOf(question, "score");
      return answers.isEmpty() || full == 0 ? 0 : 100.0 * points / (answers.size() * full);
    }

    JsonArray options(boolean withRight, boolean decimalRate) {
      JsonArray list = new JsonArray();
      for (JsonElement element : question.getAsJsonArray("options")) {
        String index = Store.text(element.getAsJsonObject(), "optionIndex");
        int count = 0;
        for (JsonObject answer : answers) {
          count += chosen(Store.text(answer, "answerContent")).contains(index) ? 1 : 0;
        }
        double rate = answers.isEmpty() ? 0 : 100.0 * count / answers.size();
        JsonObject option = TeachingRoutes.json("optionIndex", index,
            "optionContent", Store.text(element.getAsJsonObject(), "optionContent"), "chosenCount", count,
            "chosenRate", decimalRate ? (Object) round2(rate) : (Object) (int) Math.round(rate));
        if (withRight) {
          option.addProperty("isRight", chosen(Store.text(question, "rightAnswer")).contains(index) ? 1 : 0);
        }
        list.add(option);
      }
      return list;
    }
  }

  /** The question analysis of a lesson (scoreRate and chosenRate as whole percents, avgScore as text) or an exam. */
  private static JsonObject topicAnalysis(Store store, JsonObject teaching, DutServer.Request request, boolean exam) {
    String teachingId = Store.text(teaching, "teachingId");
    List<JsonObject> topics = new ArrayList<>();
    for (JsonObject question : TeachingRoutes.questionsOf(store, teachingId)) {
      Stats stats = new Stats(store, teaching, question);
      JsonObject topic = topic(store, question, false);
      topic.add("optionsList", stats.options(false, exam));
      if (exam) {
        topic.addProperty("score", TeachingRoutes.intOf(question, "score"));
        topic.addProperty("scoreRate", round2(stats.scoreRate()));
      } else {
        topic.addProperty("score", Store.text(question, "score"));
        topic.addProperty("scoreRate", (int) Math.round(stats.scoreRate()));
      }
      topics.add(topic);
    }
    final String sortField = "ScoreRate".equalsIgnoreCase(request.get("sortby")) ? "scoreRate" : "questionIndex";
    Comparator<JsonObject> order = new Comparator<JsonObject>() {
      @Override
      public int compare(JsonObject a, JsonObject b) {
        return Double.compare(a.get(sortField).getAsDouble(), b.get(sortField).getAsDouble());
      }
    };
    Collections.sort(topics, "DESC".equalsIgnoreCase(request.get("order")) ? Collections.reverseOrder(order) : order);
    Set<String> students = TeachingRoutes.answeringStudents(store, teachingId);
    double sum = 0;
    for (String studentId : students) {
      sum += TeachingRoutes.totalScore(store, teachingId, studentId);
    }
    double average = students.isEmpty() ? 0 : sum / students.size();
    int nonCorrected = nonCorrected(store, teachingId);
    int inClass = exam ? examParticipants(store, teaching).size() : store.where("attendances", "teachingId", teachingId).size();
    JsonObject overview = TeachingRoutes.json("inClass", inClass, "correctQuantity", students.size() - nonCorrected,
        "nonCorrectQuantity", nonCorrected,
        "avgScore", exam ? (Object) round2(average) : new BigDecimal(average).setScale(2, RoundingMode.HALF_UP).toPlainString());
    return TeachingRoutes.json("overview", overview, "topics", DutServer.array(topics));
  }

  // ---------------------------------------------------------------- small helpers

  /** Sorts the rows by the two fields, largest first, and numbers them with equal ranks for equal values. */
  private static void rank(List<JsonObject> rows, final String first, final String second) {
    Collections.sort(rows, new Comparator<JsonObject>() {
      @Override
      public int compare(JsonObject a, JsonObject b) {
        int c = Double.compare(b.get(first).getAsDouble(), a.get(first).getAsDouble());
        return c != 0 ? c : Double.compare(b.get(second).getAsDouble(), a.get(second).getAsDouble());
      }
    });
    for (int i = 0; i < rows.size(); i++) {
      JsonObject previous = i == 0 ? null : rows.get(i - 1);
      boolean tie = previous != null && previous.get(first).getAsDouble() == rows.get(i).get(first).getAsDouble()
          && previous.get(second).getAsDouble() == rows.get(i).get(second).getAsDouble();
      rows.get(i).addProperty("rank", tie ? previous.get("rank").getAsInt() : i + 1);
    }
  }

  /** Option indexes of a choice answer ("A,C"). */
  private static Set<String> chosen(String content) {
    Set<String> set = new HashSet<>();
    for (String item : content.split(",")) {
      set.add(item.trim());
    }
    return set;
  }

  /** A time in seconds as shown: seconds below a minute, else minutes, else hours (one decimal where needed). */
  private static String[] duration(int seconds) {
    if (seconds < 60) {
      return new String[] {String.valueOf(seconds), "秒"};
    } else if (seconds < 3600) {
      return new String[] {number(round1(seconds / 60.0)), "分钟"};
    }
    return new String[] {number(round1(seconds / 3600.0)), "小时"};
  }

  /** Share (0..1) of the reference answer's character pairs found in the answer. */
  private static double overlap(String reference, String answer) {
    Set<String> pairs = new HashSet<>();
    String text = reference.replaceAll("[\\s\\p{P}]", "");
    for (int i = 0; i + 1 < text.length(); i++) {
      pairs.add(text.substring(i, i + 2));
    }
    if (pairs.isEmpty()) {
      return 0;
    }
    String given = answer.replaceAll("[\\s\\p{P}]", "");
    int found = 0;
    for (String pair : pairs) {
      found += given.contains(pair) ? 1 : 0;
    }
    return found / (double) pairs.size();
  }

  private static double round1(double value) {
    return Math.round(value * 10) / 10.0;
  }

  private static double round2(double value) {
    return Math.round(value * 100) / 100.0;
  }

  /** A number as text without a needless ".0". */
  private static String number(double value) {
    return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
  }
}
