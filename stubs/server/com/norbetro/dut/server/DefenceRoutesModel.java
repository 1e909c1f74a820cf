// Part of the backend stand-in (see DutServer): the defence (答辩) domain's lookups and computations over the store,
// shared by DefenceRoutes (students) and DefenceRoutesTeacher. Tables (stubs/server/seed-defence.json):
// defences, defenceGroups, defenceCoursewares (one PPT per group), defenceSlides, defenceChapters, defenceLevels,
// defenceRelations (which PPTs a student must / may evaluate), defenceScores (a student's chapter scores of a PPT),
// defenceLeaderScores, defenceFinalScores (the teacher's), defenceChats (questions on slides and their replies),
// defenceStays (reading time per student and slide).
package com.norbetro.dut.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class DefenceRoutesModel {

  /** Status of a defence activity: evaluating, waiting for the leaders (their scores may be changed). */
  static final String OPEN = "1";
  static final String LEADERS = "2";

  final Store store;

  DefenceRoutesModel(Store store) {
    this.store = store;
  }

  // ---- lookups ----

  JsonObject defence(String discussId) throws DutServer.Refused {
    return store.existing("defences", "discussId", discussId, "答辩活动不存在");
  }

  JsonObject courseware(String teachingId) throws DutServer.Refused {
    return store.existing("defenceCoursewares", "teachingId", teachingId, "答辩PPT不存在");
  }

  JsonObject chat(String chatId) throws DutServer.Refused {
    return store.existing("defenceChats", "chatId", chatId, "问题不存在");
  }

  List<JsonObject> groups(String discussId) {
    return store.where("defenceGroups", "discussId", discussId);
  }

  JsonObject groupOfCourseware(JsonObject courseware) {
    return store.first("defenceGroups", "groupId", Store.text(courseware, "groupId"));
  }

  JsonObject coursewareOfGroup(JsonObject group) {
    return store.first("defenceCoursewares", "teachingId", Store.text(group, "teachingId"));
  }

  /** The student's group in the activity, or null. */
  JsonObject groupOf(String discussId, String studentId) {
    for (JsonObject group : groups(discussId)) {
      if (TeachingRoutes.contains(group.getAsJsonArray("studentIds"), studentId)) {
        return group;
      }
    }
    return null;
  }

  /** The student's group in the activity; a visitor or a student of no group is refused. */
  JsonObject memberGroup(String discussId, String studentId) throws DutServer.Refused {
    JsonObject student = HomeRoutes.student(store, studentId);
    if ("游客".equals(Store.text(student, "studentType"))) {
      throw new DutServer.Refused("游客不能参加答辩");
    }
    JsonObject group = groupOf(discussId, studentId);
    if (group == null) {
      throw new DutServer.Refused("您不在该答辩活动的分组中");
    }
    return group;
  }

  /** Every participant of the activity, group by group. */
  List<String> members(String discussId) {
    List<String> ids = new ArrayList<>();
    for (JsonObject group : groups(discussId)) {
      for (JsonElement id : group.getAsJsonArray("studentIds")) {
        ids.add(id.getAsString());
      }
    }
    return ids;
  }

  /** The teacher of the activity; another teacher is refused. */
  void ownedBy(JsonObject defence, String teacherId) throws DutServer.Refused {
    HomeRoutes.teacher(store, teacherId);
    if (!teacherId.equals(Store.text(defence, "teacherId"))) {
      throw new DutServer.Refused("无权查看该答辩活动");
    }
  }

  String studentName(String studentId) {
    JsonObject student = store.first("students", "studentId", studentId);
    return student == null ? "" : Store.text(student, "name");
  }

  String avatar(String studentId) {
    JsonObject student = store.first("students", "studentId", studentId);
    return student == null ? "" : Store.text(student, "avatarUrl");
  }

  String teacherName(JsonObject defence) {
    JsonObject teacher = store.first("teachers", "teacherId", Store.text(defence, "teacherId"));
    return teacher == null ? "" : Store.text(teacher, "name");
  }

  String speciality(JsonObject defence) {
    JsonObject speciality = store.first("specialities", "specialityId", Store.text(defence, "specialityId"));
    return speciality == null ? "" : Store.text(speciality, "speciality");
  }

  List<JsonObject> slides(String teachingId) {
    List<JsonObject> slides = store.where("defenceSlides", "teachingId", teachingId);
    Collections.sort(slides, byInt("pageIndex"));
    return slides;
  }

  JsonObject slide(String teachingId, String slideId) throws DutServer.Refused {
    JsonObject slide = store.first("defenceSlides", "slideId", slideId);
    if (slide == null || !teachingId.equals(Store.text(slide, "teachingId"))) {
      throw new DutServer.Refused("PPT页面不存在");
    }
    return slide;
  }

  List<JsonObject> chapters(String teachingId) {
    List<JsonObject> chapters = store.where("defenceChapters", "teachingId", teachingId);
    Collections.sort(chapters, byInt("order"));
    return chapters;
  }

  List<JsonObject> levels(String discussId) {
    List<JsonObject> levels = store.where("defenceLevels", "discussId", discussId);
    Collections.sort(levels, byInt("order"));
    return levels;
  }

  /** The student's PPTs to evaluate in the activity: required ones first. */
  List<JsonObject> relations(String discussId, String studentId) {
    List<JsonObject> relations = new ArrayList<>();
    for (JsonObject relation : store.where("defenceRelations", "discussId", discussId)) {
      if (studentId.equals(Store.text(relation, "studentId"))) {
        relations.add(relation);
      }
    }
    Collections.sort(relations, new Comparator<JsonObject>() {
      @Override
      public int compare(JsonObject a, JsonObject b) {
        return b.get("isMust").getAsInt() - a.get("isMust").getAsInt();
      }
    });
    return relations;
  }

  List<JsonObject> mustRelations(String discussId, String studentId) {
    List<JsonObject> must = new ArrayList<>();
    for (JsonObject relation : relations(discussId, studentId)) {
      if (relation.get("isMust").getAsInt() == 1) {
        must.add(relation);
      }
    }
    return must;
  }

  // ---- scores ----

  JsonObject evaluation(String teachingId, String studentId) {
    for (JsonObject score : store.where("defenceScores", "teachingId", teachingId)) {
      if (studentId.equals(Store.text(score, "studentId"))) {
        return score;
      }
    }
    return null;
  }

  /** The mean of an evaluation's chapter scores. */
  static double average(JsonObject evaluation) {
    JsonArray scores = evaluation.getAsJsonArray("scores");
    double sum = 0;
    for (JsonElement score : scores) {
      sum += score.getAsJsonObject().get("score").getAsInt();
    }
    return scores.size() == 0 ? 0 : sum / scores.size();
  }

  /** The level whose score range holds the average rounded half up (as the app rounds it), or null. */
  JsonObject levelOf(String discussId, double average) {
    int rounded = new BigDecimal(average).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    for (JsonObject level : levels(discussId)) {
      if (Integer.parseInt(Store.text(level, "scoreLowerLimit")) <= rounded
          && rounded <= Integer.parseInt(Store.text(level, "scoreUpperLimit"))) {
        return level;
      }
    }
    return null;
  }

  /** The students' average for a PPT (the mean of their evaluation averages), -1 when nobody scored it. */
  double studentAverage(String teachingId) {
    List<JsonObject> scores = store.where("defenceScores", "teachingId", teachingId);
    if (scores.isEmpty()) {
      return -1;
    }
    double sum = 0;
    for (JsonObject score : scores) {
      sum += average(score);
    }
    return round2(sum / scores.size());
  }

  /** The students' average of one chapter, -1 when nobody scored it. */
  double chapterAverage(String teachingId, String chapterId) {
    double sum = 0;
    int count = 0;
    for (JsonObject score : store.where("defenceScores", "teachingId", teachingId)) {
      for (JsonElement element : score.getAsJsonArray("scores")) {
        if (chapterId.equals(Store.text(element.getAsJsonObject(), "chapterId"))) {
          sum += element.getAsJsonObject().get("score").getAsInt();
          count++;
        }
      }
    }
    return count == 0 ? -1 : round2(sum / count);
  }

  /** The teacher's score of the group's PPT, -1 when not given. */
  static int teacherScore(JsonObject courseware) {
    return courseware.has("teacherScore") ? courseware.get("teacherScore").getAsInt() : -1;
  }

  /** The PPT's current score: half the students' average and half the teacher's score once he gave one. */
  double currentAverage(JsonObject courseware) {
    double students = studentAverage(Store.text(courseware, "teachingId"));
    int teacher = teacherScore(courseware);
    if (teacher == -1) {
      return students;
    }
    return students == -1 ? teacher : round2((students + teacher) / 2);
  }

  String answerFrom(JsonObject courseware) {
    return teacherScore(courseware) == -1 ? "学生评价平均分" : "学生评价平均分与教师评分各占50%";
  }

  /** The points the leader shares among the members: the current average times the group's size. */
  int groupTotal(JsonObject courseware) {
    double current = currentAverage(courseware);
    if (current == -1) {
      return 0;
    }
    int size = groupOfCourseware(courseware).getAsJsonArray("studentIds").size();
    return new BigDecimal(current * size).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
  }

  JsonObject leaderScore(String teachingId, String studentId) {
    for (JsonObject score : store.where("defenceLeaderScores", "teachingId", teachingId)) {
      if (studentId.equals(Store.text(score, "studentId"))) {
        return score;
      }
    }
    return null;
  }

  JsonObject finalScore(String teachingId, String studentId) {
    for (JsonObject score : store.where("defenceFinalScores", "teachingId", teachingId)) {
      if (studentId.equals(Store.text(score, "studentId"))) {
        return score;
      }
    }
    return null;
  }

  /** The status the leader sees: as the activity's, and 7 once he has scored while the leaders may still change. */
  int leaderStatus(JsonObject defence, JsonObject courseware) {
    int status = Integer.parseInt(Store.text(defence, "status"));
    if (LEADERS.equals(Store.text(defence, "status"))
        && !store.where("defenceLeaderScores", "teachingId", Store.text(courseware, "teachingId")).isEmpty()) {
      return 7;
    }
    return status;
  }

  /** The chapters of a PPT with the students' average of each. */
  JsonArray chapterAverages(String teachingId) {
    JsonArray list = new JsonArray();
    for (JsonObject chapter : chapters(teachingId)) {
      JsonObject item = new JsonObject();
      item.addProperty("chapterName", Store.text(chapter, "chapterName"));
      item.addProperty("filledScore", chapterAverage(teachingId, Store.text(chapter, "chapterId")));
      list.add(item);
    }
    return list;
  }

  /** A group's members with the leader's and the teacher's scores and comments. */
  JsonArray memberScores(JsonObject courseware) {
    JsonObject group = groupOfCourseware(courseware);
    String teachingId = Store.text(courseware, "teachingId");
    JsonArray list = new JsonArray();
    for (JsonElement id : group.getAsJsonArray("studentIds")) {
      String studentId = id.getAsString();
      JsonObject leader = leaderScore(teachingId, studentId);
      JsonObject teacher = finalScore(teachingId, studentId);
      int leaderPoints = leader == null ? -1 : leader.get("leaderScore").getAsInt();
      int teacherPoints = teacher == null ? -1 : teacher.get("finalScore").getAsInt();
      JsonObject item = new JsonObject();
      item.addProperty("studentId", studentId);
      item.addProperty("studentName", studentName(studentId));
      item.addProperty("isLeader", studentId.equals(Store.text(group, "leaderId")) ? 1 : 0);
      item.addProperty("leaderScore", leaderPoints);
      item.addProperty("finalScore", teacherPoints);
      item.addProperty("scoreEquals", leaderPoints == -1 || teacherPoints == -1 ? -1
          : leaderPoints == teacherPoints ? 1 : 0);
      item.addProperty("leaderComments", leader == null ? "" : Store.text(leader, "leaderComments"));
      item.addProperty("teacherComments", teacher == null ? "" : Store.text(teacher, "teacherComments"));
      list.add(item);
    }
    return list;
  }

  /** A group's score details: the shape of AnswerInnerDetailResp (student and teacher screens). */
  JsonObject groupScoreDetails(JsonObject defence, JsonObject courseware) {
    String teachingId = Store.text(courseware, "teachingId");
    JsonObject details = new JsonObject();
    details.addProperty("fileName", Store.text(courseware, "fileName"));
    details.addProperty("status", Integer.parseInt(Store.text(defence, "status")));
    details.addProperty("chapterCount", chapters(teachingId).size());
    details.addProperty("chapterAvgScore", studentAverage(teachingId));
    details.addProperty("preScoreDesc", "教师评分");
    details.addProperty("groupWordScore", teacherScore(courseware));
    details.addProperty("currentAvgScore", currentAverage(courseware));
    details.addProperty("answerFrom", answerFrom(courseware));
    details.add("chapters", chapterAverages(teachingId));
    JsonObject data = new JsonObject();
    data.add("details", details);
    data.add("members", memberScores(courseware));
    return data;
  }

  // ---- questions (chats) ----

  List<JsonObject> chatsOf(String teachingId) {
    List<JsonObject> chats = store.where("defenceChats", "teachingId", teachingId);
    Collections.sort(chats, new Comparator<JsonObject>() {
      @Override
      public int compare(JsonObject a, JsonObject b) {
        return lastTime(b).compareTo(lastTime(a));
      }
    });
    return chats;
  }

  List<JsonObject> chatsOf(String teachingId, String slideId) {
    List<JsonObject> chats = new ArrayList<>();
    for (JsonObject chat : chatsOf(teachingId)) {
      if (slideId.equals(Store.text(chat, "slideId"))) {
        chats.add(chat);
      }
    }
    return chats;
  }

  /** The student's question thread on a slide, or null. */
  JsonObject chatOf(String slideId, String studentId) {
    for (JsonObject chat : store.where("defenceChats", "slideId", slideId)) {
      if (studentId.equals(Store.text(chat, "studentId"))) {
        return chat;
      }
    }
    return null;
  }

  static JsonObject lastMessage(JsonObject chat) {
    JsonArray messages = chat.getAsJsonArray("messages");
    return messages.get(messages.size() - 1).getAsJsonObject();
  }

  static String lastTime(JsonObject chat) {
    return Store.text(lastMessage(chat), "replyTime");
  }

  /** The asker's messages in a thread: each one is a question. */
  static int questions(JsonObject chat) {
    int count = 0;
    for (JsonElement message : chat.getAsJsonArray("messages")) {
      if (message.getAsJsonObject().get("userType").getAsInt() == 0) {
        count++;
      }
    }
    return count;
  }

  /** The asker's questions that a reply followed, or all of them once the defenders chose not to reply. */
  static int processed(JsonObject chat) {
    if (chat.get("ignored").getAsBoolean()) {
      return questions(chat);
    }
    int answered = 0;
    int pending = 0;
    for (JsonElement message : chat.getAsJsonArray("messages")) {
      if (message.getAsJsonObject().get("userType").getAsInt() == 0) {
        pending++;
      } else {
        answered += pending;
        pending = 0;
      }
    }
    return answered;
  }

  /** Replies in a thread by the defenders, or by one of them when studentId is not null. */
  static int replies(JsonObject chat, String studentId) {
    int count = 0;
    for (JsonElement element : chat.getAsJsonArray("messages")) {
      JsonObject message = element.getAsJsonObject();
      if (message.get("userType").getAsInt() == 2
          && (studentId == null || studentId.equals(Store.text(message, "userId")))) {
        count++;
      }
    }
    return count;
  }

  String authorName(JsonObject message) {
    if (message.get("userType").getAsInt() == 1) {
      JsonObject teacher = store.first("teachers", "teacherId", Store.text(message, "userId"));
      return teacher == null ? "" : Store.text(teacher, "name");
    }
    return studentName(Store.text(message, "userId"));
  }

  String authorAvatar(JsonObject message) {
    if (message.get("userType").getAsInt() == 1) {
      JsonObject teacher = store.first("teachers", "teacherId", Store.text(message, "userId"));
      return teacher == null ? "" : Store.text(teacher, "avatarUrl");
    }
    return avatar(Store.text(message, "userId"));
  }

  /** Appends a message; a question reopens the thread, a reply settles it. Only its author has read it. */
  void append(JsonObject chat, String userId, int userType, int understood, String content) {
    JsonObject message = new JsonObject();
    message.addProperty("userId", userId);
    message.addProperty("userType", userType);
    message.addProperty("understood", understood);
    message.addProperty("replyContent", content);
    message.addProperty("replyTime", TeachingRoutes.now());
    chat.getAsJsonArray("messages").add(message);
    chat.addProperty("replyState", userType == 0 ? 0 : 1);
    chat.addProperty("ignored", false);
    chat.addProperty("askerRead", userType == 0 ? 1 : 0);
    JsonArray readBy = new JsonArray();
    if (userType == 2) {
      readBy.add(userId);
    }
    chat.add("readBy", readBy);
  }

  /** A thread's messages as the chat screens read them; userType 0 marks the messages of `self`. */
  JsonArray thread(JsonObject chat, String self) {
    JsonArray list = new JsonArray();
    for (JsonElement element : chat.getAsJsonArray("messages")) {
      JsonObject message = element.getAsJsonObject();
      int type = message.get("userType").getAsInt();
      JsonObject item = new JsonObject();
      item.addProperty("name", authorName(message));
      item.addProperty("userType", self.equals(Store.text(message, "userId")) ? 0 : type == 1 ? 1 : 2);
      item.addProperty("underStood", message.get("understood").getAsInt());
      item.addProperty("replyContent", Store.text(message, "replyContent"));
      item.addProperty("replyTime", Store.text(message, "replyTime"));
      list.add(item);
    }
    return list;
  }

  // ---- reading and activity statistics ----

  /** Seconds the student stayed on one slide. */
  int stay(String studentId, String slideId) {
    int seconds = 0;
    for (JsonObject stay : store.where("defenceStays", "slideId", slideId)) {
      if (studentId.equals(Store.text(stay, "studentId"))) {
        seconds += stay.get("stayTime").getAsInt();
      }
    }
    return seconds;
  }

  /** A student's reading of a PPT: {stayTime, browsed, slideCount, questionQuantity}. */
  int[] reading(String studentId, String teachingId) {
    int stayTime = 0;
    int browsed = 0;
    List<JsonObject> slides = slides(teachingId);
    for (JsonObject slide : slides) {
      boolean seen = false;
      for (JsonObject stay : store.where("defenceStays", "slideId", Store.text(slide, "slideId"))) {
        if (studentId.equals(Store.text(stay, "studentId"))) {
          stayTime += stay.get("stayTime").getAsInt();
          seen = true;
        }
      }
      browsed += seen ? 1 : 0;
    }
    int questionQuantity = 0;
    for (JsonObject chat : chatsOf(teachingId)) {
      if (studentId.equals(Store.text(chat, "studentId"))) {
        questionQuantity += questions(chat);
      }
    }
    return new int[] {stayTime, browsed, slides.size(), questionQuantity};
  }

  /** The same four summed over the student's required PPTs of the activity. */
  int[] mustReading(String discussId, String studentId) {
    int[] total = new int[4];
    for (JsonObject relation : mustRelations(discussId, studentId)) {
      int[] reading = reading(studentId, Store.text(relation, "teachingId"));
      for (int i = 0; i < 4; i++) {
        total[i] += reading[i];
      }
    }
    return total;
  }

  /** Percentage of the questions on the student's group PPT that he answered. */
  int answerActivity(String discussId, String studentId) {
    JsonObject group = groupOf(discussId, studentId);
    List<JsonObject> chats = chatsOf(Store.text(group, "teachingId"));
    int answered = 0;
    for (JsonObject chat : chats) {
      answered += replies(chat, studentId) > 0 ? 1 : 0;
    }
    return chats.isEmpty() ? 0 : answered * 100 / chats.size();
  }

  /** A participant's ranking figures: the fields of AnswerRankSingleResp.DataBean (without groupName). */
  JsonObject rankRow(String discussId, String studentId) {
    JsonObject group = groupOf(discussId, studentId);
    JsonObject courseware = coursewareOfGroup(group);
    JsonObject teacher = finalScore(Store.text(courseware, "teachingId"), studentId);
    int[] reading = mustReading(discussId, studentId);
    int questionsAsked = 0;
    for (JsonObject chat : store.where("defenceChats", "discussId", discussId)) {
      if (studentId.equals(Store.text(chat, "studentId"))) {
        questionsAsked += questions(chat);
      }
    }
    JsonObject row = new JsonObject();
    row.addProperty("studentId", studentId);
    row.addProperty("studentName", studentName(studentId));
    row.addProperty("avatarUrl", avatar(studentId));
    row.addProperty("teachingId", Store.text(courseware, "teachingId"));
    row.addProperty("fileName", Store.text(courseware, "fileName"));
    row.addProperty("finalScore", teacher == null ? 0 : teacher.get("finalScore").getAsInt());
    row.addProperty("finalScoreFlag", teacher == null ? 0 : 1);
    row.addProperty("totalStayTime", reading[0]);
    row.addProperty("readingCompletion", reading[2] == 0 ? 0 : reading[1] * 100 / reading[2]);
    row.addProperty("totalQuestionQuantity", questionsAsked);
    row.addProperty("answerActivity", answerActivity(discussId, studentId));
    return row;
  }

  /** Every participant's row, best final score first. */
  List<JsonObject> rankRows(String discussId) {
    List<JsonObject> rows = new ArrayList<>();
    for (String studentId : members(discussId)) {
      JsonObject row = rankRow(discussId, studentId);
      row.addProperty("groupName", Store.text(groupOf(discussId, studentId), "groupName"));
      rows.add(row);
    }
    Collections.sort(rows, new Comparator<JsonObject>() {
      @Override
      public int compare(JsonObject a, JsonObject b) {
        return b.get("finalScore").getAsInt() - a.get("finalScore").getAsInt();
      }
    });
    return rows;
  }

  /** A participant's overview: each figure with his rank in his group and in the class (ties share a rank). */
  JsonArray overview(String discussId, String studentId) {
    String[][] entries = {{"finalScore", "最终得分", "分"}, {"totalStayTime", "阅读总时长", "秒"},
        {"readingCompletion", "阅读完整度", "%"}, {"totalQuestionQuantity", "提问总数", "个"},
        {"answerActivity", "回答问题活跃度", "%"}};
    JsonObject group = groupOf(discussId, studentId);
    List<JsonObject> rows = rankRows(discussId);
    JsonObject mine = null;
    for (JsonObject row : rows) {
      if (studentId.equals(Store.text(row, "studentId"))) {
        mine = row;
      }
    }
    JsonArray list = new JsonArray();
    for (String[] entry : entries) {
      int value = mine.get(entry[0]).getAsInt();
      boolean none = "finalScore".equals(entry[0]) && mine.get("finalScoreFlag").getAsInt() == 0;
      int groupRank = 1;
      int classRank = 1;
      for (JsonObject row : rows) {
        if (row.get(entry[0]).getAsInt() > value) {
          classRank++;
          if (TeachingRoutes.contains(group.getAsJsonArray("studentIds"), Store.text(row, "studentId"))) {
            groupRank++;
          }
        }
      }
      JsonObject item = new JsonObject();
      item.addProperty("entry", entry[1]);
      item.addProperty("value", none ? "--" : String.valueOf(value));
      item.addProperty("unit", entry[2]);
      item.addProperty("groupRank", groupRank);
      item.addProperty("classRank", classRank);
      list.add(item);
    }
    return list;
  }

  // ---- helpers ----

  static double round2(double value) {
    return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  /** Two decimals, as the app's list cuts the last three characters: "85.50". */
  static String twoDecimals(double value) {
    return String.format(Locale.ROOT, "%.2f", value);
  }

  static int rounded(double value) {
    return value == -1 ? -1 : new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
  }

  /** Keeps the rows whose text fields contain the keywords (all rows for empty keywords). */
  static List<JsonObject> matching(List<JsonObject> rows, String keywords, String... fields) {
    if (keywords.trim().isEmpty()) {
      return rows;
    }
    List<JsonObject> kept = new ArrayList<>();
    for (JsonObject row : rows) {
      for (String field : fields) {
        if (Store.text(row, field).contains(keywords.trim())) {
          kept.add(row);
          break;
        }
      }
    }
    return kept;
  }

  static Comparator<JsonObject> byInt(final String field) {
    return new Comparator<JsonObject>() {
      @Override
      public int compare(JsonObject a, JsonObject b) {
        return a.get(field).getAsInt() - b.get(field).getAsInt();
      }
    };
  }

  static JsonObject datas(List<JsonObject> rows) {
    JsonObject data = new JsonObject();
    data.add("datas", DutServer.array(rows));
    return data;
  }
}
