// Part of the backend stand-in (see DutServer): defence activities (答辩): groups, coursewares, scores, questions and rankings.
// This class serves the student's paths (pptteaching/…); DefenceRoutesTeacher serves the teacher's, and
// DefenceRoutesModel holds the tables' lookups and the computed scores, levels, rankings and overviews.
package com.norbetro.dut.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DefenceRoutes {

  private DefenceRoutes() {
  }

  static void register(final DutServer server) {
    final Store store = server.store;
    final DefenceRoutesModel model = new DefenceRoutesModel(store);

    // The student's defence activities; status "1" once he has evaluated all his required PPTs.
    server.route("pptteaching/getdefencingactivities", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject defence : store.rows("defences")) {
          String discussId = Store.text(defence, "discussId");
          if (model.groupOf(discussId, studentId) == null) {
            continue;
          }
          String status = "1";
          for (JsonObject relation : model.mustRelations(discussId, studentId)) {
            if (model.evaluation(Store.text(relation, "teachingId"), studentId) == null) {
              status = "0";
            }
          }
          if ("1".equals(request.get("notAppraised")) && !"0".equals(status)) {
            continue;
          }
          JsonObject item = new JsonObject();
          item.addProperty("discussId", discussId);
          item.addProperty("title", Store.text(defence, "title"));
          item.addProperty("speciality", model.speciality(defence));
          item.addProperty("teacherName", model.teacherName(defence));
          item.addProperty("startDate", Store.text(defence, "startDate"));
          item.addProperty("endDate", Store.text(defence, "endDate"));
          item.addProperty("teamLimit", defence.get("teamLimit").getAsInt());
          item.addProperty("status", status);
          rows.add(item);
        }
        return DefenceRoutesModel.datas(DefenceRoutesModel.matching(rows, request.get("keywords"), "title",
            "speciality"));
      }
    });

    // The PPTs the student evaluates in one activity (required first) with his own average and level, and the
    // level rules with how many required PPTs he has put in each level.
    server.route("pptteaching/getdiscussionresults", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        String discussId = request.get("discussId");
        model.defence(discussId);
        model.memberGroup(discussId, studentId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject relation : model.relations(discussId, studentId)) {
          JsonObject courseware = model.courseware(Store.text(relation, "teachingId"));
          JsonObject evaluation = model.evaluation(Store.text(courseware, "teachingId"), studentId);
          JsonObject level = evaluation == null ? null
              : model.levelOf(discussId, DefenceRoutesModel.average(evaluation));
          if ("1".equals(request.get("notAppraised")) && evaluation != null) {
            continue;
          }
          JsonObject item = new JsonObject();
          item.addProperty("teachingId", Store.text(courseware, "teachingId"));
          item.addProperty("relationId", Store.text(relation, "relationId"));
          item.addProperty("fileName", Store.text(courseware, "fileName"));
          item.addProperty("groupName", Store.text(model.groupOfCourseware(courseware), "groupName"));
          item.addProperty("sendDate", Store.text(courseware, "sendDate"));
          item.addProperty("cover", Store.text(courseware, "cover"));
          item.addProperty("avgScore", evaluation == null ? "0"
              : DefenceRoutesModel.twoDecimals(DefenceRoutesModel.average(evaluation)));
          item.addProperty("levelName", level == null ? "" : Store.text(level, "levelName"));
          item.addProperty("isMust", relation.get("isMust").getAsInt());
          item.addProperty("evaluated", evaluation == null ? 0 : 1);
          rows.add(item);
        }
        JsonObject pager = DefenceRoutesModel.datas(DefenceRoutesModel.matching(rows, request.get("keywords"),
            "fileName", "groupName"));
        JsonObject data = new JsonObject();
        data.add("pager", pager);
        data.add("levels", levelsWithCounts(model, discussId, studentId));
        return data;
      }
    });

    server.route("pptteaching/getdiscussresultslides", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject courseware = model.courseware(request.get("teachingId"));
        model.memberGroup(Store.text(courseware, "discussId"), request.get("studentId"));
        return slides(model, courseware);
      }
    });

    // The PPT's chapters with the student's own scores, and the level rules with his counts.
    server.route("pptteaching/initchapters", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject courseware = model.courseware(request.get("teachingId"));
        String discussId = Store.text(courseware, "discussId");
        if (!request.get("discussId").isEmpty() && !"null".equals(request.get("discussId"))
            && !discussId.equals(request.get("discussId"))) {
          throw new DutServer.Refused("答辩PPT不属于该答辩活动");
        }
        model.memberGroup(discussId, studentId);
        JsonObject evaluation = model.evaluation(Store.text(courseware, "teachingId"), studentId);
        JsonArray chapters = new JsonArray();
        for (JsonObject chapter : model.chapters(Store.text(courseware, "teachingId"))) {
          int filled = 0;
          if (evaluation != null) {
            for (JsonElement score : evaluation.getAsJsonArray("scores")) {
              if (Store.text(chapter, "chapterId").equals(Store.text(score.getAsJsonObject(), "chapterId"))) {
                filled = score.getAsJsonObject().get("score").getAsInt();
              }
            }
          }
          JsonObject item = new JsonObject();
          item.addProperty("chapterId", Store.text(chapter, "chapterId"));
          item.addProperty("chapterName", Store.text(chapter, "chapterName"));
          item.addProperty("chapterScore", chapter.get("chapterScore").getAsInt());
          item.addProperty("filledScore", filled);
          chapters.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("chapterCount", chapters.size());
        data.add("chapters", chapters);
        data.add("levels", levelsWithCounts(model, discussId, studentId));
        return data;
      }
    });

    // Saves the student's chapter scores of a PPT. The rules: the activity is evaluating, the PPT is assigned to
    // him and is not his group's, optional PPTs only after every required one, a score for each chapter within its
    // full marks, an average inside a level, and among the required PPTs no level above its upper limit and, once
    // all are scored, none below its lower limit.
    server.route("pptteaching/saveresultscore", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject courseware = model.courseware(request.get("teachingId"));
        String teachingId = Store.text(courseware, "teachingId");
        String discussId = Store.text(courseware, "discussId");
        JsonObject defence = model.defence(discussId);
        if (!discussId.equals(request.get("discussId"))) {
          throw new DutServer.Refused("答辩PPT不属于该答辩活动");
        }
        JsonObject group = model.memberGroup(discussId, studentId);
        if (!DefenceRoutesModel.OPEN.equals(Store.text(defence, "status"))) {
          throw new DutServer.Refused("答辩活动不在评价阶段，不能评分");
        }
        if (teachingId.equals(Store.text(group, "teachingId"))) {
          throw new DutServer.Refused("不能给本组的答辩PPT评分");
        }
        JsonObject relation = null;
        for (JsonObject candidate : model.relations(discussId, studentId)) {
          if (teachingId.equals(Store.text(candidate, "teachingId"))) {
            relation = candidate;
          }
        }
        if (relation == null || !Store.text(relation, "relationId").equals(request.get("relationId"))) {
          throw new DutServer.Refused("该答辩PPT未分配给您评价");
        }
        boolean must = relation.get("isMust").getAsInt() == 1;
        if (!must) {
          for (JsonObject required : model.mustRelations(discussId, studentId)) {
            if (model.evaluation(Store.text(required, "teachingId"), studentId) == null) {
              throw new DutServer.Refused("必评答辩课件没有评分完成，不能进入选评");
            }
          }
        }
        JsonArray sent = sentScores(request);
        JsonArray scores = new JsonArray();
        for (JsonObject chapter : model.chapters(teachingId)) {
          Integer value = null;
          for (JsonElement element : sent) {
            JsonObject item = element.getAsJsonObject();
            if (Store.text(chapter, "chapterId").equals(Store.text(item, "chapterId"))) {
              try {
                value = Integer.valueOf(Store.text(item, "score").trim());
              } catch (NumberFormatException e) {
                value = null;
              }
            }
          }
          if (value == null) {
            throw new DutServer.Refused("请为每个章节评分");
          }
          if (value < 0 || value > chapter.get("chapterScore").getAsInt()) {
            throw new DutServer.Refused("章节" + Store.text(chapter, "chapterName") + "的分数超出范围");
          }
          JsonObject score = new JsonObject();
          score.addProperty("chapterId", Store.text(chapter, "chapterId"));
          score.addProperty("score", value);
          scores.add(score);
        }
        if (sent.size() != scores.size()) {
          throw new DutServer.Refused("章节与该答辩PPT不符");
        }
        JsonObject row = new JsonObject();
        row.addProperty("discussId", discussId);
        row.addProperty("teachingId", teachingId);
        row.addProperty("studentId", studentId);
        row.addProperty("relationId", Store.text(relation, "relationId"));
        row.add("scores", scores);
        row.addProperty("saveTime", TeachingRoutes.now());
        JsonObject level = model.levelOf(discussId, DefenceRoutesModel.average(row));
        if (level == null) {
          throw new DutServer.Refused("平均分不在评价范围之内，请修改评分");
        }
        if (must) {
          checkQuotas(model, discussId, studentId, teachingId, level);
        }
        JsonObject old = model.evaluation(teachingId, studentId);
        if (old != null) {
          store.table("defenceScores").remove(old);
        }
        store.add("defenceScores", row);
        return null;
      }
    });

    // A question (or a follow-up) on a slide of another group's PPT; understood is "0"/"1", or "" from the
    // feedback screen.
    server.route("pptteaching/savedefencingquestion", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject courseware = model.courseware(request.get("teachingId"));
        String discussId = Store.text(courseware, "discussId");
        JsonObject defence = model.defence(discussId);
        JsonObject group = model.memberGroup(discussId, studentId);
        JsonObject slide = model.slide(Store.text(courseware, "teachingId"), request.get("slideId"));
        if (Store.text(courseware, "teachingId").equals(Store.text(group, "teachingId"))) {
          throw new DutServer.Refused("不能对本组的答辩PPT提问");
        }
        if (!DefenceRoutesModel.OPEN.equals(Store.text(defence, "status"))) {
          throw new DutServer.Refused("答辩活动不在进行中，不能提问");
        }
        String content = request.get("replyContent").trim();
        if (content.isEmpty()) {
          throw new DutServer.Refused("请输入问题内容");
        }
        JsonObject chat = model.chatOf(Store.text(slide, "slideId"), studentId);
        if (chat == null) {
          chat = new JsonObject();
          chat.addProperty("chatId", store.newId());
          chat.addProperty("discussId", discussId);
          chat.addProperty("teachingId", Store.text(courseware, "teachingId"));
          chat.addProperty("slideId", Store.text(slide, "slideId"));
          chat.addProperty("studentId", studentId);
          chat.add("messages", new JsonArray());
          store.add("defenceChats", chat);
        }
        String understood = request.get("understood");
        model.append(chat, studentId, 0, "1".equals(understood) ? 1 : "0".equals(understood) ? 0 : -1, content);
        return null;
      }
    });

    // The student's own question thread on a slide (FeedBackDetailsForAnswerActivity); reading it marks the
    // replies read. userType 0 = his messages, 1 a teacher's, 2 a defender's.
    server.route("pptteaching/getdefencingfeedbackmsgs", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject courseware = model.courseware(request.get("teachingId"));
        model.memberGroup(Store.text(courseware, "discussId"), studentId);
        model.slide(Store.text(courseware, "teachingId"), request.get("slideId"));
        JsonArray list = new JsonArray();
        JsonObject chat = model.chatOf(request.get("slideId"), studentId);
        if (chat == null) {
          return list;
        }
        chat.addProperty("askerRead", 1);
        for (JsonElement element : chat.getAsJsonArray("messages")) {
          JsonObject message = element.getAsJsonObject();
          JsonObject item = new JsonObject();
          item.addProperty("userType", message.get("userType").getAsInt());
          item.addProperty("replyContent", Store.text(message, "replyContent"));
          item.addProperty("replyTime", Store.text(message, "replyTime"));
          item.addProperty("underStood", message.get("understood").getAsInt());
          list.add(item);
        }
        return list;
      }
    });

    // Reading time of a slide: from the server time the page was opened (ms) until now.
    server.route("pptteaching/savepptbrowserstaytime", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject courseware = model.courseware(request.get("teachingId"));
        model.memberGroup(Store.text(courseware, "discussId"), studentId);
        JsonObject slide = model.slide(Store.text(courseware, "teachingId"), request.get("slideId"));
        long start = TeachingRoutes.parseTime(request.get("startTime"));
        if (start < 0) {
          throw new DutServer.Refused("开始时间格式错误");
        }
        JsonObject stay = new JsonObject();
        stay.addProperty("studentId", studentId);
        stay.addProperty("teachingId", Store.text(courseware, "teachingId"));
        stay.addProperty("slideId", Store.text(slide, "slideId"));
        stay.addProperty("stayTime", Math.max(0, (System.currentTimeMillis() - start) / 1000));
        store.add("defenceStays", stay);
        return null;
      }
    });

    // The PPTs of the student's groups (我的答辩反馈) with the students' average and the unhandled questions.
    server.route("pptteaching/getmycoursewares", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject defence : store.rows("defences")) {
          JsonObject group = model.groupOf(Store.text(defence, "discussId"), studentId);
          if (group == null) {
            continue;
          }
          JsonObject courseware = model.coursewareOfGroup(group);
          int notHandled = 0;
          for (JsonObject chat : model.chatsOf(Store.text(courseware, "teachingId"))) {
            notHandled += chat.get("replyState").getAsInt() == 0 ? 1 : 0;
          }
          double average = model.studentAverage(Store.text(courseware, "teachingId"));
          JsonObject item = new JsonObject();
          item.addProperty("teachingId", Store.text(courseware, "teachingId"));
          item.addProperty("fileName", Store.text(courseware, "fileName"));
          item.addProperty("speciality", model.speciality(defence));
          item.addProperty("teacherName", model.teacherName(defence));
          item.addProperty("startDate", Store.text(defence, "startDate"));
          item.addProperty("overDate", Store.text(defence, "endDate"));
          item.addProperty("cover", Store.text(courseware, "cover"));
          item.addProperty("avgScore", average == -1 ? 0 : average);
          item.addProperty("notHandleCount", notHandled);
          rows.add(item);
        }
        return DefenceRoutesModel.datas(DefenceRoutesModel.matching(rows, request.get("keywords"), "fileName"));
      }
    });

    // The questions on the student's group PPT, newest first: the last message, his read mark, handled or not.
    server.route("pptteaching/getmydefensingslides", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject courseware = defenderOf(model, request.get("teachingId"), studentId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject chat : model.chatsOf(Store.text(courseware, "teachingId"))) {
          JsonObject slide = store.first("defenceSlides", "slideId", Store.text(chat, "slideId"));
          JsonObject last = DefenceRoutesModel.lastMessage(chat);
          if ("1".equals(request.get("notAppraised")) && chat.get("replyState").getAsInt() != 0) {
            continue;
          }
          JsonObject item = new JsonObject();
          item.addProperty("chatId", Store.text(chat, "chatId"));
          item.addProperty("slideId", Store.text(chat, "slideId"));
          item.addProperty("slideImage", Store.text(slide, "slideImage"));
          item.addProperty("slideIndex", slide.get("pageIndex").getAsInt());
          item.addProperty("studentId", Store.text(chat, "studentId"));
          item.addProperty("name", model.authorName(last));
          item.addProperty("replyContent", Store.text(last, "replyContent"));
          item.addProperty("replyTime", Store.text(last, "replyTime"));
          item.addProperty("readState", TeachingRoutes.contains(chat.getAsJsonArray("readBy"), studentId) ? 1 : 0);
          item.addProperty("replyState", chat.get("replyState").getAsInt());
          rows.add(item);
        }
        return DefenceRoutesModel.datas(DefenceRoutesModel.matching(rows, request.get("keywords"), "name",
            "replyContent"));
      }
    });

    // A question thread on the student's group PPT; reading it marks it read for him.
    server.route("pptteaching/getmydefensingcommunications", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject chat = model.chat(request.get("chatId"));
        defenderOf(model, Store.text(chat, "teachingId"), studentId);
        if (!TeachingRoutes.contains(chat.getAsJsonArray("readBy"), studentId)) {
          chat.getAsJsonArray("readBy").add(studentId);
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : chat.getAsJsonArray("messages")) {
          JsonObject message = element.getAsJsonObject();
          JsonObject item = new JsonObject();
          item.addProperty("userId", Store.text(message, "userId"));
          item.addProperty("userType", message.get("userType").getAsInt());
          item.addProperty("understood", message.get("understood").getAsInt());
          item.addProperty("replyContent", Store.text(message, "replyContent"));
          item.addProperty("replyTime", Store.text(message, "replyTime"));
          list.add(item);
        }
        return list;
      }
    });

    // A defender's reply to a question on his group's PPT, while the activity is open.
    server.route("pptteaching/savedefencingquestionreply", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject chat = model.chat(request.get("chatId"));
        defenderOf(model, Store.text(chat, "teachingId"), studentId);
        if (!DefenceRoutesModel.OPEN.equals(Store.text(model.defence(Store.text(chat, "discussId")), "status"))) {
          throw new DutServer.Refused("答辩活动不在进行中，不能回复");
        }
        String content = request.get("content").trim();
        if (content.isEmpty()) {
          throw new DutServer.Refused("请输入回复内容");
        }
        model.append(chat, studentId, 2, -1, content);
        return null;
      }
    });

    // Marks an unhandled question as not to be answered: it counts as handled from then on.
    server.route("pptteaching/savedefencingignoredreply", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject chat = model.chat(request.get("chatId"));
        defenderOf(model, Store.text(chat, "teachingId"), studentId);
        if (chat.get("replyState").getAsInt() != 0) {
          throw new DutServer.Refused("该问题已处理");
        }
        chat.addProperty("replyState", 1);
        chat.addProperty("ignored", true);
        if (!TeachingRoutes.contains(chat.getAsJsonArray("readBy"), studentId)) {
          chat.getAsJsonArray("readBy").add(studentId);
        }
        return null;
      }
    });

    // 0 while a question on one of the student's group PPTs is unread by him.
    server.route("pptteaching/defencingreadflags", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        JsonObject data = new JsonObject();
        data.addProperty("defencingReadFlag", defencingReadFlag(store, studentId));
        return data;
      }
    });

    // The student's groups' results (组内评分): the group total as the leader shares it.
    server.route("pptteaching/getscoringlist", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        return DefenceRoutesModel.datas(DefenceRoutesModel.matching(groupRows(model, studentId, false),
            request.get("keywords"), "fileName", "title"));
      }
    });

    server.route("pptteaching/getmygroupscoredetails", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject courseware = defenderOf(model, request.get("teachingId"), request.get("studentId"));
        return model.groupScoreDetails(model.defence(Store.text(courseware, "discussId")), courseware);
      }
    });

    // The PPTs of the groups the student leads, with the state of the leader's scoring (0..7).
    server.route("pptteaching/getleaderevaluations", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        return DefenceRoutesModel.datas(DefenceRoutesModel.matching(groupRows(model, studentId, true),
            request.get("keywords"), "fileName", "title"));
      }
    });

    server.route("pptteaching/getleaderevaluationdetails", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject courseware = leaderOf(model, request.get("teachingId"), request.get("studentId"));
        JsonObject defence = model.defence(Store.text(courseware, "discussId"));
        String teachingId = Store.text(courseware, "teachingId");
        JsonObject details = new JsonObject();
        details.addProperty("fileName", Store.text(courseware, "fileName"));
        details.addProperty("teacherName", model.teacherName(defence));
        details.addProperty("chapterCount", model.chapters(teachingId).size());
        details.addProperty("totalScore", model.groupTotal(courseware));
        details.addProperty("status", model.leaderStatus(defence, courseware));
        details.add("chapters", model.chapterAverages(teachingId));
        JsonObject data = new JsonObject();
        data.add("details", details);
        data.add("members", model.memberScores(courseware));
        return data;
      }
    });

    // The leader shares the group total among the members: every member once, 0..100 each, summing to the total.
    server.route("pptteaching/saveleaderevaluations", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject courseware = leaderOf(model, request.get("teachingId"), request.get("studentId"));
        JsonObject defence = model.defence(Store.text(courseware, "discussId"));
        if (!DefenceRoutesModel.LEADERS.equals(Store.text(defence, "status"))) {
          throw new DutServer.Refused("当前不在组长评分阶段，不能评分");
        }
        JsonArray sent = sentScores(request);
        JsonArray members = model.groupOfCourseware(courseware).getAsJsonArray("studentIds");
        Set<String> seen = new HashSet<>();
        int sum = 0;
        for (JsonElement element : sent) {
          JsonObject item = element.getAsJsonObject();
          String studentId = Store.text(item, "studentId");
          if (!TeachingRoutes.contains(members, studentId) || !seen.add(studentId)) {
            throw new DutServer.Refused("评分名单与小组成员不一致");
          }
          int points = item.get("leaderScore").getAsInt();
          if (points < 0 || points > 100) {
            throw new DutServer.Refused("组员分数必须在0到100之间");
          }
          sum += points;
        }
        if (seen.size() != members.size()) {
          throw new DutServer.Refused("评分名单与小组成员不一致");
        }
        int total = model.groupTotal(courseware);
        if (sum != total) {
          throw new DutServer.Refused("分数总和须等于小组总分" + total + "分");
        }
        String teachingId = Store.text(courseware, "teachingId");
        for (JsonObject old : store.where("defenceLeaderScores", "teachingId", teachingId)) {
          store.table("defenceLeaderScores").remove(old);
        }
        for (JsonElement element : sent) {
          JsonObject item = element.getAsJsonObject();
          JsonObject row = new JsonObject();
          row.addProperty("teachingId", teachingId);
          row.addProperty("studentId", Store.text(item, "studentId"));
          row.addProperty("leaderScore", item.get("leaderScore").getAsInt());
          row.addProperty("leaderComments", Store.text(item, "leaderComments"));
          store.add("defenceLeaderScores", row);
        }
        return null;
      }
    });

    // A participant's overview (studentId = the member inspected), with his ranks in his group and the class.
    server.route("pptteaching/teammateoverview", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        model.defence(request.get("discussId"));
        model.memberGroup(request.get("discussId"), request.get("studentId"));
        return model.overview(request.get("discussId"), request.get("studentId"));
      }
    });

    server.route("pptteaching/studentsrankbyperson", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        model.defence(request.get("discussId"));
        model.memberGroup(request.get("discussId"), request.get("studentId"));
        return DutServer.array(model.rankRows(request.get("discussId")));
      }
    });

    server.route("pptteaching/studentsrankbygroup", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        model.defence(request.get("discussId"));
        model.memberGroup(request.get("discussId"), request.get("studentId"));
        return rankByGroup(model, request.get("discussId"));
      }
    });

    // How a member (studentId) did on his required PPTs: reading time, pages browsed, questions asked.
    server.route("pptteaching/getmustbeevaluatedlist", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        String discussId = request.get("discussId");
        model.defence(discussId);
        model.memberGroup(discussId, studentId);
        JsonArray courseware = new JsonArray();
        for (JsonObject relation : model.mustRelations(discussId, studentId)) {
          JsonObject ppt = model.courseware(Store.text(relation, "teachingId"));
          int[] reading = model.reading(studentId, Store.text(ppt, "teachingId"));
          JsonObject item = new JsonObject();
          item.addProperty("teachingId", Store.text(ppt, "teachingId"));
          item.addProperty("fileName", Store.text(ppt, "fileName"));
          item.addProperty("groupName", Store.text(model.groupOfCourseware(ppt), "groupName"));
          item.addProperty("cover", Store.text(ppt, "cover"));
          addReading(item, reading);
          courseware.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("title", readingTitle(model.mustReading(discussId, studentId)));
        data.add("courseware", courseware);
        return data;
      }
    });

    server.route("pptteaching/getmustbeevaluatedslides", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject ppt = model.courseware(request.get("teachingId"));
        model.memberGroup(Store.text(ppt, "discussId"), studentId);
        String teachingId = Store.text(ppt, "teachingId");
        JsonArray courseware = new JsonArray();
        for (JsonObject slide : model.slides(teachingId)) {
          JsonObject chat = model.chatOf(Store.text(slide, "slideId"), studentId);
          JsonObject item = new JsonObject();
          item.addProperty("slideId", Store.text(slide, "slideId"));
          item.addProperty("slideImage", Store.text(slide, "slideImage"));
          item.addProperty("slideIndex", slide.get("pageIndex").getAsInt());
          item.addProperty("questionQuantity", chat == null ? 0 : DefenceRoutesModel.questions(chat));
          item.addProperty("stayTime", model.stay(studentId, Store.text(slide, "slideId")));
          item.addProperty("replyState", chat == null ? 0 : chat.get("replyState").getAsInt());
          courseware.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("title", readingTitle(model.reading(studentId, teachingId)));
        data.add("courseware", courseware);
        return data;
      }
    });

    // The member's question thread on a slide of another group's PPT; his messages are userType 0.
    server.route("pptteaching/getteammatequestioncommunications", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        JsonObject ppt = model.courseware(request.get("teachingId"));
        model.memberGroup(Store.text(ppt, "discussId"), studentId);
        model.slide(Store.text(ppt, "teachingId"), request.get("slideId"));
        JsonObject chat = model.chatOf(request.get("slideId"), studentId);
        return chat == null ? new JsonArray() : model.thread(chat, studentId);
      }
    });

    // How the member answered the questions on his group's PPT, page by page.
    server.route("pptteaching/getteammatedefencingslides", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject ppt = defenderOf(model, request.get("teachingId"), request.get("studentId"));
        return defendedSlides(model, ppt, request.get("studentId"), false);
      }
    });

    server.route("pptteaching/getteammatedefencingslidedetails", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject ppt = defenderOf(model, request.get("teachingId"), request.get("studentId"));
        return defendedSlideChats(model, ppt, request.get("slideId"), request.get("studentId"));
      }
    });

    server.route("pptteaching/getteammatedefensingcommunications", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject chat = model.chat(request.get("chatId"));
        defenderOf(model, Store.text(chat, "teachingId"), request.get("studentId"));
        return model.thread(chat, request.get("studentId"));
      }
    });

    DefenceRoutesTeacher.register(server, model);
  }

  /** The PPT of the student's own group; any other student is refused. */
  static JsonObject defenderOf(DefenceRoutesModel model, String teachingId, String studentId)
      throws DutServer.Refused {
    JsonObject courseware = model.courseware(teachingId);
    JsonObject group = model.memberGroup(Store.text(courseware, "discussId"), studentId);
    if (!teachingId.equals(Store.text(group, "teachingId"))) {
      throw new DutServer.Refused("这不是您所在小组的答辩PPT");
    }
    return courseware;
  }

  static JsonObject leaderOf(DefenceRoutesModel model, String teachingId, String studentId)
      throws DutServer.Refused {
    JsonObject courseware = defenderOf(model, teachingId, studentId);
    if (!studentId.equals(Store.text(model.groupOfCourseware(courseware), "leaderId"))) {
      throw new DutServer.Refused("只有组长可以为组员评分");
    }
    return courseware;
  }

  /** The activity's levels with the number of the student's required PPTs he has put in each. */
  static JsonArray levelsWithCounts(DefenceRoutesModel model, String discussId, String studentId) {
    Map<String, Integer> counts = new HashMap<>();
    for (JsonObject relation : model.mustRelations(discussId, studentId)) {
      JsonObject evaluation = model.evaluation(Store.text(relation, "teachingId"), studentId);
      if (evaluation != null) {
        JsonObject level = model.levelOf(discussId, DefenceRoutesModel.average(evaluation));
        if (level != null) {
          String id = Store.text(level, "levelId");
          counts.put(id, counts.containsKey(id) ? counts.get(id) + 1 : 1);
        }
      }
    }
    JsonArray list = new JsonArray();
    for (JsonObject level : model.levels(discussId)) {
      String id = Store.text(level, "levelId");
      JsonObject item = levelItem(level);
      item.addProperty("evalutedLevelCount", String.valueOf(counts.containsKey(id) ? counts.get(id) : 0));
      list.add(item);
    }
    return list;
  }

  static JsonObject levelItem(JsonObject level) {
    JsonObject item = new JsonObject();
    for (String field : new String[] {"levelId", "levelName", "evaluteLowerLimit", "evaluteUpperLimit",
        "scoreLowerLimit", "scoreUpperLimit"}) {
      item.addProperty(field, Store.text(level, field));
    }
    return item;
  }

  /** The level quotas over the student's required PPTs once this one is rated at `level`. */
  static void checkQuotas(DefenceRoutesModel model, String discussId, String studentId, String teachingId,
      JsonObject level) throws DutServer.Refused {
    Map<String, Integer> counts = new HashMap<>();
    int rated = 0;
    List<JsonObject> must = model.mustRelations(discussId, studentId);
    for (JsonObject relation : must) {
      JsonObject given = level;
      if (!teachingId.equals(Store.text(relation, "teachingId"))) {
        JsonObject evaluation = model.evaluation(Store.text(relation, "teachingId"), studentId);
        given = evaluation == null ? null : model.levelOf(discussId, DefenceRoutesModel.average(evaluation));
      }
      if (given != null) {
        rated++;
        String id = Store.text(given, "levelId");
        counts.put(id, counts.containsKey(id) ? counts.get(id) + 1 : 1);
      }
    }
    for (JsonObject candidate : model.levels(discussId)) {
      String id = Store.text(candidate, "levelId");
      int count = counts.containsKey(id) ? counts.get(id) : 0;
      if (count > Integer.parseInt(Store.text(candidate, "evaluteUpperLimit"))) {
        throw new DutServer.Refused("无法再给出" + Store.text(candidate, "levelName") + "等评价");
      }
      if (rated == must.size() && count < Integer.parseInt(Store.text(candidate, "evaluteLowerLimit"))) {
        throw new DutServer.Refused("等级" + Store.text(candidate, "levelName") + "还未评价，请修改当前评分或者其他PPT的评分");
      }
    }
  }

  /** A PPT's slides with their attachments and the questions received and handled on each. */
  static JsonArray slides(DefenceRoutesModel model, JsonObject courseware) {
    JsonArray list = new JsonArray();
    String teachingId = Store.text(courseware, "teachingId");
    for (JsonObject slide : model.slides(teachingId)) {
      int questions = 0;
      int processed = 0;
      for (JsonObject chat : model.chatsOf(teachingId, Store.text(slide, "slideId"))) {
        questions += DefenceRoutesModel.questions(chat);
        processed += DefenceRoutesModel.processed(chat);
      }
      JsonObject item = new JsonObject();
      item.addProperty("teachingSlideId", Store.text(slide, "teachingSlideId"));
      item.addProperty("slideId", Store.text(slide, "slideId"));
      item.addProperty("classId", Store.text(slide, "classId"));
      item.addProperty("teachingId", teachingId);
      item.addProperty("slideImage", Store.text(slide, "slideImage"));
      item.addProperty("pageIndex", slide.get("pageIndex").getAsInt());
      item.addProperty("questionQuantity", questions);
      item.addProperty("processedQuantity", processed);
      item.add("slideFiles", slide.has("slideFiles") ? slide.get("slideFiles") : new JsonArray());
      list.add(item);
    }
    return list;
  }

  /** The scores the app sent (a JSON array in "score"). */
  static JsonArray sentScores(DutServer.Request request) throws DutServer.Refused {
    try {
      return new JsonParser().parse(request.get("score")).getAsJsonArray();
    } catch (RuntimeException e) {
      throw new DutServer.Refused("评分数据格式错误");
    }
  }

  /** A PPT row's reading figures (model.reading: stay seconds, pages browsed, pages, questions asked). */
  static void addReading(JsonObject item, int[] reading) {
    item.addProperty("questionQuantity", reading[3]);
    item.addProperty("browsed", reading[1]);
    item.addProperty("slideCount", reading[2]);
    item.addProperty("stayTime", reading[0]);
  }

  static JsonObject readingTitle(int[] reading) {
    JsonObject title = new JsonObject();
    title.addProperty("totalStayTime", reading[0]);
    title.addProperty("totalBrowsed", reading[1]);
    title.addProperty("totalSlideCount", reading[2]);
    title.addProperty("totalQuestionQuantity", reading[3]);
    return title;
  }

  /** The group PPT's slides with the team's replies and this member's on each; the teacher's form adds answerActivity. */
  static JsonObject defendedSlides(DefenceRoutesModel model, JsonObject courseware, String studentId,
      boolean withActivity) {
    String teachingId = Store.text(courseware, "teachingId");
    int team = 0;
    int teammate = 0;
    JsonArray slides = new JsonArray();
    for (JsonObject slide : model.slides(teachingId)) {
      int slideTeam = 0;
      int slideTeammate = 0;
      for (JsonObject chat : model.chatsOf(teachingId, Store.text(slide, "slideId"))) {
        slideTeam += DefenceRoutesModel.replies(chat, null);
        slideTeammate += DefenceRoutesModel.replies(chat, studentId);
      }
      team += slideTeam;
      teammate += slideTeammate;
      JsonObject item = new JsonObject();
      item.addProperty("slideId", Store.text(slide, "slideId"));
      item.addProperty("slideImage", Store.text(slide, "slideImage"));
      item.addProperty("slideIndex", slide.get("pageIndex").getAsInt());
      item.addProperty("teamReplyCount", slideTeam);
      item.addProperty("teammateReplyCount", slideTeammate);
      slides.add(item);
    }
    JsonObject title = new JsonObject();
    title.addProperty("teamTotalReplyCount", team);
    title.addProperty("teammateTotalReplyCount", teammate);
    if (withActivity) {
      title.addProperty("answerActivity", model.answerActivity(Store.text(courseware, "discussId"), studentId));
    }
    JsonObject data = new JsonObject();
    data.add("title", title);
    data.add("slides", slides);
    return data;
  }

  /** The questions on one slide of the group PPT with the team's replies and this member's in each. */
  static JsonObject defendedSlideChats(DefenceRoutesModel model, JsonObject courseware, String slideId,
      String studentId) throws DutServer.Refused {
    String teachingId = Store.text(courseware, "teachingId");
    JsonObject slide = model.slide(teachingId, slideId);
    int team = 0;
    int teammate = 0;
    JsonArray slides = new JsonArray();
    for (JsonObject chat : model.chatsOf(teachingId, slideId)) {
      int chatTeam = DefenceRoutesModel.replies(chat, null);
      int chatTeammate = DefenceRoutesModel.replies(chat, studentId);
      team += chatTeam;
      teammate += chatTeammate;
      JsonObject item = new JsonObject();
      item.addProperty("chatId", Store.text(chat, "chatId"));
      item.addProperty("slideIndex", slide.get("pageIndex").getAsInt());
      item.addProperty("slideImage", Store.text(slide, "slideImage"));
      item.addProperty("submitter", model.studentName(Store.text(chat, "studentId")));
      item.addProperty("replyState", chat.get("replyState").getAsInt());
      item.addProperty("teamReplyCount", chatTeam);
      item.addProperty("teammateReplyCount", chatTeammate);
      slides.add(item);
    }
    JsonObject title = new JsonObject();
    title.addProperty("teamTotalReplyCount", team);
    title.addProperty("teammateTotalReplyCount", teammate);
    JsonObject data = new JsonObject();
    data.add("title", title);
    data.add("slides", slides);
    return data;
  }

  static JsonArray rankByGroup(DefenceRoutesModel model, String discussId) {
    JsonArray list = new JsonArray();
    for (JsonObject group : model.groups(discussId)) {
      JsonArray members = new JsonArray();
      for (JsonElement id : group.getAsJsonArray("studentIds")) {
        members.add(model.rankRow(discussId, id.getAsString()));
      }
      JsonObject item = new JsonObject();
      item.addProperty("groupId", Store.text(group, "groupId"));
      item.addProperty("groupName", Store.text(group, "groupName"));
      item.add("members", members);
      list.add(item);
    }
    return list;
  }

  /** Rows of the student's group PPTs (all, or those of the groups he leads) for the two score lists. */
  static List<JsonObject> groupRows(DefenceRoutesModel model, String studentId, boolean leading) {
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject defence : model.store.rows("defences")) {
      JsonObject group = model.groupOf(Store.text(defence, "discussId"), studentId);
      if (group == null || leading && !studentId.equals(Store.text(group, "leaderId"))) {
        continue;
      }
      JsonObject courseware = model.coursewareOfGroup(group);
      JsonObject item = new JsonObject();
      item.addProperty("teachingId", Store.text(courseware, "teachingId"));
      item.addProperty("discussId", Store.text(defence, "discussId"));
      item.addProperty("fileName", Store.text(courseware, "fileName"));
      item.addProperty("speciality", model.speciality(defence));
      item.addProperty("title", Store.text(defence, "title"));
      item.addProperty("teacherName", model.teacherName(defence));
      item.addProperty("startDate", Store.text(defence, "startDate"));
      item.addProperty("endDate", Store.text(defence, "endDate"));
      item.addProperty("cover", Store.text(courseware, "cover"));
      item.addProperty("totalScore", model.groupTotal(courseware));
      item.addProperty("status", leading ? model.leaderStatus(defence, courseware)
          : Integer.parseInt(Store.text(defence, "status")));
      rows.add(item);
    }
    return rows;
  }

  /** 0 while a question on one of the student's group PPTs is unread by him, else 1. */
  static int defencingReadFlag(Store store, String studentId) {
    DefenceRoutesModel model = new DefenceRoutesModel(store);
    for (JsonObject chat : store.rows("defenceChats")) {
      JsonObject group = model.groupOf(Store.text(chat, "discussId"), studentId);
      if (group != null && Store.text(chat, "teachingId").equals(Store.text(group, "teachingId"))
          && !TeachingRoutes.contains(chat.getAsJsonArray("readBy"), studentId)) {
        return 0;
      }
    }
    return 1;
  }

  /** 0 while a reply to one of the student's defence questions is unread by him, else 1. */
  static int questionReadFlag(Store store, String studentId) {
    for (JsonObject chat : store.where("defenceChats", "studentId", studentId)) {
      if (chat.get("askerRead").getAsInt() == 0) {
        return 0;
      }
    }
    return 1;
  }
}
