// Part of the backend stand-in (see DutServer): the teacher's defence (答辩) paths, pptteacher/defencing/…:
// activities of his classes, the groups' PPTs and scores, rankings, a student's evaluations and answers, the
// questions each group received, and the teacher's replies. Registered by DefenceRoutes.
package com.norbetro.dut.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class DefenceRoutesTeacher {

  private DefenceRoutesTeacher() {
  }

  static void register(final DutServer server, final DefenceRoutesModel model) {
    final Store store = server.store;

    // The activities of the teacher's course, of one class or (classId empty) of all its classes.
    server.route("pptteacher/defencing/getdefencingactivities", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject speciality = HomeRoutes.ownSpeciality(store, request);
        String classId = "null".equals(request.get("classId")) ? "" : request.get("classId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject defence : store.where("defences", "specialityId", request.get("specialityId"))) {
          if (!classId.isEmpty() && !classId.equals(Store.text(defence, "classId"))) {
            continue;
          }
          JsonObject clazz = store.first("classes", "classId", Store.text(defence, "classId"));
          JsonObject item = new JsonObject();
          item.addProperty("discussId", Store.text(defence, "discussId"));
          item.addProperty("title", Store.text(defence, "title"));
          item.addProperty("speciality", Store.text(speciality, "speciality"));
          item.addProperty("gradeName", Store.text(clazz, "grade"));
          item.addProperty("className", Store.text(clazz, "clazz"));
          item.addProperty("startDate", Store.text(defence, "startDate"));
          item.addProperty("endDate", Store.text(defence, "endDate"));
          item.addProperty("teamLimit", defence.get("teamLimit").getAsInt());
          item.addProperty("groupCount", model.groups(Store.text(defence, "discussId")).size());
          item.addProperty("status", Store.text(defence, "status"));
          rows.add(item);
        }
        return DefenceRoutesModel.datas(DefenceRoutesModel.matching(rows, request.get("keywords"), "title"));
      }
    });

    // The groups' PPTs of an activity with the students' average ("--" before any score).
    server.route("pptteacher/defencing/getdiscussionresults", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject defence = owned(model, request);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject group : model.groups(Store.text(defence, "discussId"))) {
          JsonObject courseware = model.coursewareOfGroup(group);
          double average = model.studentAverage(Store.text(courseware, "teachingId"));
          JsonObject item = new JsonObject();
          item.addProperty("teachingId", Store.text(courseware, "teachingId"));
          item.addProperty("fileName", Store.text(courseware, "fileName"));
          item.addProperty("groupName", Store.text(group, "groupName"));
          item.addProperty("cover", Store.text(courseware, "cover"));
          item.addProperty("avgScore", average == -1 ? "--" : DefenceRoutesModel.twoDecimals(average));
          rows.add(item);
        }
        return DefenceRoutesModel.datas(DefenceRoutesModel.matching(rows, request.get("keywords"), "fileName",
            "groupName"));
      }
    });

    server.route("pptteacher/defencing/getscoregradients", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject defence = owned(model, request);
        JsonArray levels = new JsonArray();
        for (JsonObject level : model.levels(Store.text(defence, "discussId"))) {
          levels.add(DefenceRoutes.levelItem(level));
        }
        JsonObject data = new JsonObject();
        data.addProperty("teamLimit", defence.get("teamLimit").getAsInt());
        data.add("levels", levels);
        return data;
      }
    });

    server.route("pptteacher/defencing/getdiscussresultslides", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        return DefenceRoutes.slides(model, ownedPpt(model, request));
      }
    });

    server.route("pptteacher/defencing/studentsrankbyperson", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject defence = owned(model, request);
        return DutServer.array(model.rankRows(Store.text(defence, "discussId")));
      }
    });

    server.route("pptteacher/defencing/studentsrankbygroup", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject defence = owned(model, request);
        return DefenceRoutes.rankByGroup(model, Store.text(defence, "discussId"));
      }
    });

    server.route("pptteacher/defencing/studentoverview", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject defence = owned(model, request);
        participant(model, defence, request.get("studentId"));
        return model.overview(Store.text(defence, "discussId"), request.get("studentId"));
      }
    });

    server.route("pptteacher/defencing/getstudentgroupscoredetails", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject courseware = ownedPpt(model, request);
        return model.groupScoreDetails(model.defence(Store.text(courseware, "discussId")), courseware);
      }
    });

    // A student's required PPTs with his reading, questions and scores (TeacherStudentJudgeListResp).
    server.route("pptteacher/defencing/getmustbeevaluatedlist", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject defence = owned(model, request);
        String discussId = Store.text(defence, "discussId");
        String studentId = request.get("studentId");
        participant(model, defence, studentId);
        JsonArray courseware = new JsonArray();
        for (JsonObject relation : model.mustRelations(discussId, studentId)) {
          JsonObject ppt = model.courseware(Store.text(relation, "teachingId"));
          JsonObject group = model.groupOfCourseware(ppt);
          JsonObject evaluation = model.evaluation(Store.text(ppt, "teachingId"), studentId);
          int[] reading = model.reading(studentId, Store.text(ppt, "teachingId"));
          double average = evaluation == null ? -1 : DefenceRoutesModel.average(evaluation);
          JsonObject level = evaluation == null ? null : model.levelOf(discussId, average);
          JsonObject item = new JsonObject();
          item.addProperty("teachingId", Store.text(ppt, "teachingId"));
          item.addProperty("fileName", Store.text(ppt, "fileName"));
          item.addProperty("groupName", Store.text(group, "groupName"));
          item.addProperty("leaderName", model.studentName(Store.text(group, "leaderId")));
          item.addProperty("cover", Store.text(ppt, "cover"));
          item.addProperty("evaluated", evaluation == null ? 0 : 1);
          item.addProperty("avgScore", DefenceRoutesModel.rounded(average));
          item.addProperty("levelName", level == null ? "" : Store.text(level, "levelName"));
          DefenceRoutes.addReading(item, reading);
          courseware.add(item);
        }
        int[] total = model.mustReading(discussId, studentId);
        JsonObject title = DefenceRoutes.readingTitle(total);
        title.addProperty("readingCompletion", total[2] == 0 ? 0 : total[1] * 100 / total[2]);
        JsonObject data = new JsonObject();
        data.add("title", title);
        data.add("courseware", courseware);
        return data;
      }
    });

    // A student's pages of one PPT: reading time, questions and his thread (chatId "" when he asked nothing).
    server.route("pptteacher/defencing/getmustbeevaluatedslidelist", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject ppt = ownedPpt(model, request);
        String studentId = request.get("studentId");
        participant(model, model.defence(Store.text(ppt, "discussId")), studentId);
        String teachingId = Store.text(ppt, "teachingId");
        JsonArray courseware = new JsonArray();
        for (JsonObject slide : model.slides(teachingId)) {
          JsonObject chat = model.chatOf(Store.text(slide, "slideId"), studentId);
          JsonObject item = new JsonObject();
          item.addProperty("chatId", chat == null ? "" : Store.text(chat, "chatId"));
          item.addProperty("slideIndex", slide.get("pageIndex").getAsInt());
          item.addProperty("slideImage", Store.text(slide, "slideImage"));
          item.addProperty("stayTime", model.stay(studentId, Store.text(slide, "slideId")));
          item.addProperty("questionQuantity", chat == null ? 0 : DefenceRoutesModel.questions(chat));
          item.addProperty("replyState", chat == null ? 0 : chat.get("replyState").getAsInt());
          courseware.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("title", DefenceRoutes.readingTitle(model.reading(studentId, teachingId)));
        data.add("courseware", courseware);
        return data;
      }
    });

    server.route("pptteacher/defencing/getstudentdefencingslides", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject ppt = ownedPpt(model, request);
        defender(model, ppt, request.get("studentId"));
        return DefenceRoutes.defendedSlides(model, ppt, request.get("studentId"), true);
      }
    });

    server.route("pptteacher/defencing/getstudentdefencingslidedetail", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject ppt = ownedPpt(model, request);
        defender(model, ppt, request.get("studentId"));
        return DefenceRoutes.defendedSlideChats(model, ppt, request.get("slideId"), request.get("studentId"));
      }
    });

    // The evaluations a group's PPT received: every student it is required of, and those who chose to score it.
    server.route("pptteacher/defencing/getgroupevaluateddetails", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject ppt = ownedPpt(model, request);
        String teachingId = Store.text(ppt, "teachingId");
        String discussId = Store.text(ppt, "discussId");
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject relation : store.where("defenceRelations", "teachingId", teachingId)) {
          String studentId = Store.text(relation, "studentId");
          JsonObject evaluation = model.evaluation(teachingId, studentId);
          if (relation.get("isMust").getAsInt() == 0 && evaluation == null) {
            continue;
          }
          JsonArray details = new JsonArray();
          double average = -1;
          JsonObject level = null;
          if (evaluation != null) {
            average = DefenceRoutesModel.average(evaluation);
            level = model.levelOf(discussId, average);
            for (JsonObject chapter : model.chapters(teachingId)) {
              for (JsonElement score : evaluation.getAsJsonArray("scores")) {
                if (Store.text(chapter, "chapterId").equals(Store.text(score.getAsJsonObject(), "chapterId"))) {
                  JsonObject detail = new JsonObject();
                  detail.addProperty("chapterName", Store.text(chapter, "chapterName"));
                  detail.addProperty("chapterScore", score.getAsJsonObject().get("score").getAsInt());
                  details.add(detail);
                }
              }
            }
          }
          JsonObject item = new JsonObject();
          item.addProperty("studentId", studentId);
          item.addProperty("studentName", model.studentName(studentId));
          item.addProperty("groupName", Store.text(model.groupOf(discussId, studentId), "groupName"));
          item.addProperty("avatarUrl", model.avatar(studentId));
          item.addProperty("evaluated", evaluation == null ? 0 : 1);
          item.addProperty("avgScore", DefenceRoutesModel.rounded(average));
          item.addProperty("levelName", level == null ? "" : Store.text(level, "levelName"));
          item.add("details", details);
          members.add(item);
        }
        JsonObject detals = new JsonObject();
        detals.addProperty("fileName", Store.text(ppt, "fileName"));
        detals.addProperty("chapterAvgScore", DefenceRoutesModel.rounded(model.studentAverage(teachingId)));
        detals.addProperty("preScoreDesc", "教师评分");
        detals.addProperty("groupWordScore", DefenceRoutesModel.teacherScore(ppt));
        detals.addProperty("currentAvgScore", DefenceRoutesModel.rounded(model.currentAverage(ppt)));
        detals.addProperty("answerFrom", model.answerFrom(ppt));
        JsonObject data = new JsonObject();
        data.add("detals", detals);
        data.add("members", DutServer.array(members));
        return data;
      }
    });

    // The questions a group's PPT received, page by page (status 1 once all on the page are handled).
    server.route("pptteacher/defencing/getgroupreceivedquestions", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject ppt = ownedPpt(model, request);
        String teachingId = Store.text(ppt, "teachingId");
        int total = 0;
        int processed = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject slide : model.slides(teachingId)) {
          int questions = 0;
          int status = 1;
          for (JsonObject chat : model.chatsOf(teachingId, Store.text(slide, "slideId"))) {
            questions += DefenceRoutesModel.questions(chat);
            processed += DefenceRoutesModel.processed(chat);
            status = chat.get("replyState").getAsInt() == 0 ? 0 : status;
          }
          total += questions;
          JsonObject item = new JsonObject();
          item.addProperty("slideId", Store.text(slide, "slideId"));
          item.addProperty("pageIndex", slide.get("pageIndex").getAsInt());
          item.addProperty("slideImage", Store.text(slide, "slideImage"));
          item.addProperty("questionQuantity", questions);
          item.addProperty("status", status);
          rows.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalQuestion", total);
        data.addProperty("processed", processed);
        data.add("pager", DefenceRoutesModel.datas(rows));
        return data;
      }
    });

    server.route("pptteacher/defencing/getaskingstudentsbyslide", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject ppt = ownedPpt(model, request);
        JsonObject slide = model.slide(Store.text(ppt, "teachingId"), request.get("slideId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject chat : model.chatsOf(Store.text(ppt, "teachingId"), request.get("slideId"))) {
          JsonObject item = new JsonObject();
          item.addProperty("chatId", Store.text(chat, "chatId"));
          item.addProperty("slideImage", Store.text(slide, "slideImage"));
          item.addProperty("submitter", model.studentName(Store.text(chat, "studentId")));
          item.addProperty("questionQuantity", DefenceRoutesModel.questions(chat));
          item.addProperty("processedQuantity", DefenceRoutesModel.processed(chat));
          item.addProperty("status", chat.get("replyState").getAsInt() == 0 ? 0 : 1);
          rows.add(item);
        }
        return DefenceRoutesModel.datas(rows);
      }
    });

    // A question thread as the teacher sees it: 0 the asker, 1 a teacher, 2 a defender.
    server.route("pptteacher/defencing/getquestiondetails", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject chat = ownedChat(model, request);
        JsonArray list = new JsonArray();
        for (JsonElement element : chat.getAsJsonArray("messages")) {
          JsonObject message = element.getAsJsonObject();
          JsonObject item = new JsonObject();
          item.addProperty("replyTime", Store.text(message, "replyTime"));
          item.addProperty("userType", message.get("userType").getAsInt());
          item.addProperty("name", model.authorName(message));
          item.addProperty("avatarUrl", model.authorAvatar(message));
          item.addProperty("replyContent", Store.text(message, "replyContent"));
          item.addProperty("underStood", message.get("understood").getAsInt());
          list.add(item);
        }
        return list;
      }
    });

    server.route("pptteacher/defencing/saveteacherreply", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject chat = ownedChat(model, request);
        String content = request.get("content").trim();
        if (content.isEmpty()) {
          throw new DutServer.Refused("请输入回复内容");
        }
        model.append(chat, request.get("teacherId"), 1, -1, content);
        return null;
      }
    });
  }

  /** The activity named by discussId, refused unless it is the requesting teacher's. */
  static JsonObject owned(DefenceRoutesModel model, DutServer.Request request) throws DutServer.Refused {
    JsonObject defence = model.defence(request.get("discussId"));
    model.ownedBy(defence, request.get("teacherId"));
    return defence;
  }

  static JsonObject ownedPpt(DefenceRoutesModel model, DutServer.Request request) throws DutServer.Refused {
    JsonObject courseware = model.courseware(request.get("teachingId"));
    model.ownedBy(model.defence(Store.text(courseware, "discussId")), request.get("teacherId"));
    return courseware;
  }

  static JsonObject ownedChat(DefenceRoutesModel model, DutServer.Request request) throws DutServer.Refused {
    JsonObject chat = model.chat(request.get("chatId"));
    model.ownedBy(model.defence(Store.text(chat, "discussId")), request.get("teacherId"));
    return chat;
  }

  static void participant(DefenceRoutesModel model, JsonObject defence, String studentId) throws DutServer.Refused {
    if (model.groupOf(Store.text(defence, "discussId"), studentId) == null) {
      throw new DutServer.Refused("该学生不在答辩活动的分组中");
    }
  }

  static void defender(DefenceRoutesModel model, JsonObject courseware, String studentId) throws DutServer.Refused {
    if (!TeachingRoutes.contains(model.groupOfCourseware(courseware).getAsJsonArray("studentIds"), studentId)) {
      throw new DutServer.Refused("该学生不在此答辩小组中");
    }
  }
}
