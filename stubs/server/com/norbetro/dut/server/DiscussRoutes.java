// Part of the backend stand-in (see DutServer): discussions (themes, groups, messages, members, questions), for the
// teacher (pptteacher/discuss/…, a discussion named by themeRelationId) and for the students of a group
// (pptteaching/…discuss…, a discussion named by themeId and groupId), from the same tables.
// Tables (seed.json): discussThemes (a class's themes), discussGroups (a class's student groups with a
// leader), discussRelations (one group's discussion of one theme: themeRelationId, state, times), discussMessages,
// discussReads (how many messages of a discussion a teacher, or a student, has seen), discussTopics (a theme's
// questions) and discussAnswers (a group's answer to a topic).
package com.norbetro.dut.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class DiscussRoutes {

  private DiscussRoutes() {
  }

  /** A path of one group's discussion, given the discussion and the request's field naming the user. */
  private interface DiscussionRoute {
    Object handle(JsonObject relation, DutServer.Request request, String userField) throws DutServer.Refused;
  }

  static void register(final DutServer server) {
    final Store store = server.store;

    // A class's themes (all classes of the speciality when classId is empty), newest first.
    server.route("pptteacher/discuss/getthemes", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String teacherId = request.get("teacherId");
        JsonObject speciality = HomeRoutes.ownSpeciality(store, request);
        List<String> classIds = HomeRoutes.classIdsOf(store, speciality, request);
        String keywords = request.get("keywords").trim();
        List<JsonObject> themes = new ArrayList<>();
        for (JsonObject theme : store.rows("discussThemes")) {
          if (classIds.contains(Store.text(theme, "classId")) && Store.text(theme, "title").contains(keywords)) {
            themes.add(theme);
          }
        }
        Collections.sort(themes, new Comparator<JsonObject>() {
          @Override
          public int compare(JsonObject a, JsonObject b) {
            return Store.text(b, "platformTime").compareTo(Store.text(a, "platformTime"));
          }
        });
        JsonArray list = new JsonArray();
        for (JsonObject theme : themes) {
          JsonObject clazz = store.first("classes", "classId", Store.text(theme, "classId"));
          List<JsonObject> relations = store.where("discussRelations", "themeId", Store.text(theme, "themeId"));
          int readState = 1;
          for (JsonObject relation : relations) {
            readState = Math.min(readState, readState(store, relation, teacherId));
          }
          JsonObject item = new JsonObject();
          item.addProperty("themeId", Store.text(theme, "themeId"));
          item.addProperty("title", Store.text(theme, "title"));
          item.addProperty("gradeName", Store.text(clazz, "grade"));
          item.addProperty("className", Store.text(clazz, "clazz"));
          item.addProperty("classId", Store.text(clazz, "classId"));
          item.addProperty("groupCount", relations.size());
          item.addProperty("platformTime", Store.text(theme, "platformTime"));
          item.addProperty("readState", readState);
          list.add(item);
        }
        return list;
      }
    });

    // The groups discussing one theme, with their state, members' heads and latest message.
    server.route("pptteacher/discuss/getgroups", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String teacherId = request.get("teacherId");
        JsonObject theme = store.first("discussThemes", "themeId", request.get("themeId"));
        if (theme == null || !Store.text(theme, "classId").equals(request.get("classId"))) {
          throw new DutServer.Refused("讨论主题不存在");
        }
        checkTeacher(store, theme, teacherId);
        JsonArray list = new JsonArray();
        for (JsonObject relation : store.where("discussRelations", "themeId", Store.text(theme, "themeId"))) {
          JsonObject group = store.first("discussGroups", "groupId", Store.text(relation, "groupId"));
          List<JsonObject> messages = messages(store, relation);
          JsonObject last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
          JsonArray headers = headers(store, group);
          JsonObject item = new JsonObject();
          item.addProperty("groupId", Store.text(group, "groupId"));
          item.addProperty("groupName", Store.text(group, "groupName"));
          item.addProperty("themeRelationId", Store.text(relation, "themeRelationId"));
          item.addProperty("state", state(relation));
          item.addProperty("readState", readState(store, relation, teacherId));
          item.add("headers", headers);
          item.addProperty("platformTime",
              last == null ? Store.text(relation, "createTime") : Store.text(last, "createTime"));
          item.addProperty("memberCount", headers.size());
          item.addProperty("createTime", Store.text(relation, "createTime"));
          item.addProperty("openingTime", Store.text(relation, "openingTime"));
          item.addProperty("endTime", endTime(relation));
          item.addProperty("overTime", Store.text(relation, "overTime"));
          addLast(store, item, messages, "name");
          list.add(item);
        }
        return list;
      }
    });

    // The student's groups, each with its discussion: theme, state, times, course, teacher, members' heads, the
    // messages others wrote since he last read it, and the latest message.
    server.route("pptteaching/getdiscussgroups", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        HomeRoutes.student(store, studentId);
        JsonArray list = new JsonArray();
        for (JsonObject relation : store.rows("discussRelations")) {
          JsonObject group = store.first("discussGroups", "groupId", Store.text(relation, "groupId"));
          if (!isMember(group, studentId)) {
            continue;
          }
          JsonObject theme = store.first("discussThemes", "themeId", Store.text(relation, "themeId"));
          JsonObject clazz = store.first("classes", "classId", Store.text(theme, "classId"));
          JsonArray headers = headers(store, group);
          int state = state(relation);
          JsonObject item = new JsonObject();
          item.addProperty("themeId", Store.text(theme, "themeId"));
          item.addProperty("themeName", Store.text(theme, "title"));
          item.addProperty("groupId", Store.text(group, "groupId"));
          item.addProperty("groupName", Store.text(group, "groupName"));
          item.addProperty("state", state);
          item.addProperty("isLeader", Store.text(group, "leaderId").equals(studentId) ? 1 : 0);
          item.addProperty("countdownTime", relation.get("countdownTime").getAsInt());
          item.addProperty("openingTime", Store.text(relation, "openingTime"));
          item.addProperty("createTime", Store.text(relation, "createTime"));
          // An expired discussion shows when it expired.
          item.addProperty("endTime", state == 3 ? Store.text(relation, "overTime") : endTime(relation));
          item.addProperty("num", String.valueOf(headers.size()));
          item.addProperty("teacherName",
              Store.text(HomeRoutes.teacher(store, Store.text(clazz, "teacherId")), "name"));
          item.addProperty("speciality", Store.text(
              store.first("specialities", "specialityId", Store.text(clazz, "specialityId")), "speciality"));
          item.add("headers", headers);
          item.addProperty("messageCount", unread(store, relation, "studentId", studentId, request.get("userType")));
          addLast(store, item, messages(store, relation), "lastPeople");
          list.add(item);
        }
        return list;
      }
    });

    // The subject of one group's discussion: the theme's title and text, state, time limit, the server's clock and
    // topics.
    discussion(server, "pptteacher/discuss/getthemeinfo", "pptteaching/getdiscussthemeinfo", new DiscussionRoute() {
      @Override
      public Object handle(JsonObject relation, DutServer.Request request, String userField) {
        JsonObject theme = store.first("discussThemes", "themeId", Store.text(relation, "themeId"));
        JsonObject data = new JsonObject();
        data.addProperty("title", Store.text(theme, "title"));
        data.addProperty("content", Store.text(theme, "content"));
        data.addProperty("state", state(relation));
        data.addProperty("countdownTime", relation.get("countdownTime").getAsInt());
        data.addProperty("databaseServerTime", TeachingRoutes.format(System.currentTimeMillis()));
        data.addProperty("openingTime", Store.text(relation, "openingTime"));
        data.addProperty("topicCount", store.where("discussTopics", "themeId", Store.text(theme, "themeId")).size());
        data.addProperty("isLanguage", theme.get("isLanguage").getAsInt());
        return data;
      }
    });

    // The group's messages, oldest first; the teacher, or the student, has now seen them all.
    discussion(server, "pptteacher/discuss/getmessages", "pptteaching/getdiscussmessages", new DiscussionRoute() {
      @Override
      public Object handle(JsonObject relation, DutServer.Request request, String userField)
          throws DutServer.Refused {
        List<JsonObject> messages = messages(store, relation);
        int state = state(relation);
        JsonArray list = new JsonArray();
        for (JsonObject message : messages) {
          JsonObject sender = sender(store, message);
          JsonObject item = new JsonObject();
          item.addProperty("messageId", Store.text(message, "messageId"));
          item.addProperty("userId", Store.text(message, "userId"));
          item.addProperty("userType", Store.text(message, "userType"));
          item.addProperty("name", Store.text(sender, "name"));
          item.addProperty("avatarUrl", Store.text(sender, "avatarUrl"));
          item.addProperty("content", Store.text(message, "content"));
          item.addProperty("contentType", message.get("contentType").getAsInt());
          item.addProperty("messageLength", Store.text(message, "messageLength"));
          item.addProperty("fileName", Store.text(message, "fileName"));
          item.addProperty("createTime", Store.text(message, "createTime"));
          item.addProperty("state", state);
          list.add(item);
        }
        markRead(store, relation, userField, request.get(userField), messages.size());
        return list;
      }
    });

    // The teachers (the class's teacher, the theme's assistants) and the students of the group.
    server.route("pptteacher/discuss/getmembers", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject relation = relation(store, request);
        JsonObject theme = store.first("discussThemes", "themeId", Store.text(relation, "themeId"));
        JsonObject clazz = store.first("classes", "classId", Store.text(theme, "classId"));
        JsonObject group = store.first("discussGroups", "groupId", Store.text(relation, "groupId"));
        JsonArray teachers = new JsonArray();
        teachers.add(teacherMember(HomeRoutes.teacher(store, Store.text(clazz, "teacherId")), 0));
        for (JsonElement assistantId : theme.getAsJsonArray("assistantIds")) {
          teachers.add(teacherMember(HomeRoutes.teacher(store, assistantId.getAsString()), 1));
        }
        JsonArray students = new JsonArray();
        for (JsonElement studentId : group.getAsJsonArray("studentIds")) {
          JsonObject student = HomeRoutes.student(store, studentId.getAsString());
          JsonObject item = new JsonObject();
          item.addProperty("studentId", Store.text(student, "studentId"));
          item.addProperty("name", Store.text(student, "name"));
          item.addProperty("avatarUrl", Store.text(student, "avatarUrl"));
          item.addProperty("isLeader", Store.text(group, "leaderId").equals(Store.text(student, "studentId")) ? 1 : 0);
          students.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("teachers", teachers);
        data.add("students", students);
        return data;
      }
    });

    // The group's name and size, and whether the asking student leads it.
    server.route("pptteaching/getdiscussgroupinfo", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject relation = studentRelation(store, request);
        JsonObject group = store.first("discussGroups", "groupId", Store.text(relation, "groupId"));
        JsonObject data = new JsonObject();
        data.addProperty("groupName", Store.text(group, "groupName"));
        data.addProperty("num", String.valueOf(group.getAsJsonArray("studentIds").size()));
        data.addProperty("isLeader", Store.text(group, "leaderId").equals(request.get("studentId")) ? 1 : 0);
        return data;
      }
    });

    // The theme's questions with what this group answered.
    discussion(server, "pptteacher/discuss/getthemetopics", "pptteaching/getdiscusstopics", new DiscussionRoute() {
      @Override
      public Object handle(JsonObject relation, DutServer.Request request, String userField) {
        JsonArray list = new JsonArray();
        for (JsonObject topic : store.where("discussTopics", "themeId", Store.text(relation, "themeId"))) {
          JsonObject answer = null;
          for (JsonObject row : store.where("discussAnswers", "topicId", Store.text(topic, "topicId"))) {
            if (Store.text(row, "themeRelationId").equals(Store.text(relation, "themeRelationId"))) {
              answer = row;
            }
          }
          JsonArray blanks = new JsonArray();
          for (JsonElement index : topic.getAsJsonArray("blanks")) {
            JsonObject blank = new JsonObject();
            blank.addProperty("index", index.getAsInt());
            blanks.add(blank);
          }
          JsonObject item = new JsonObject();
          item.addProperty("topicId", Store.text(topic, "topicId"));
          item.addProperty("type", topic.get("type").getAsInt());
          item.addProperty("content", Store.text(topic, "content"));
          item.addProperty("answered", answer == null ? 0 : 1);
          item.addProperty("studentAnswer", answer == null ? "" : Store.text(answer, "answer"));
          item.add("blanksInfo", blanks);
          item.add("options", topic.getAsJsonArray("options").deepCopy());
          list.add(item);
        }
        return list;
      }
    });

    // A teacher's or a student's message: text, or a voice, image or file whose upload is kept and served under
    // files/.
    discussion(server, "pptteacher/discuss/savemessage", "pptteaching/savediscussmessage", new DiscussionRoute() {
      @Override
      public Object handle(JsonObject relation, DutServer.Request request, String userField)
          throws DutServer.Refused {
        int contentType = request.getInt("contentType", -1);
        if (contentType != 0 && contentType != 1 && contentType != 6 && contentType != 7) {
          throw new DutServer.Refused("消息类型错误");
        }
        if (state(relation) != 1) {
          throw new DutServer.Refused("讨论不在进行中，不能发送消息");
        }
        String content = request.get("content");
        String fileName = "";
        if (contentType == 0) {
          if (content.trim().isEmpty()) {
            throw new DutServer.Refused("请填写内容。");
          }
        } else {
          byte[] file = request.files.get("file");
          if (file == null || file.length == 0) {
            throw new DutServer.Refused("上传的文件为空");
          }
          fileName = contentType == 1 ? "" : request.fileNames.get("file");
          content = server.keepUpload(request.fileNames.get("file"), file);
        }
        JsonObject message = new JsonObject();
        message.addProperty("messageId", store.newId());
        message.addProperty("themeRelationId", Store.text(relation, "themeRelationId"));
        message.addProperty("userId", request.get(userField));
        message.addProperty("userType", request.get("userType"));
        message.addProperty("content", content);
        message.addProperty("contentType", contentType);
        message.addProperty("messageLength", request.get("messageLength"));
        message.addProperty("fileName", fileName);
        message.addProperty("createTime", TeachingRoutes.format(System.currentTimeMillis()));
        store.add("discussMessages", message);
        return null;
      }
    });
  }

  /** Serves the path to the teacher (by themeRelationId) and to the group's students (by themeId and groupId). */
  private static void discussion(DutServer server, String teacherPath, String studentPath,
      final DiscussionRoute route) {
    final Store store = server.store;
    server.route(teacherPath, new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        return route.handle(relation(store, request), request, "teacherId");
      }
    });
    server.route(studentPath, new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        return route.handle(studentRelation(store, request), request, "studentId");
      }
    });
  }

  /** The group's discussion of the theme, refused when unknown or when the asking student is not in the group. */
  private static JsonObject studentRelation(Store store, DutServer.Request request) throws DutServer.Refused {
    HomeRoutes.student(store, request.get("studentId"));
    for (JsonObject relation : store.where("discussRelations", "groupId", request.get("groupId"))) {
      if (Store.text(relation, "themeId").equals(request.get("themeId"))) {
        if (!isMember(store.first("discussGroups", "groupId", request.get("groupId")), request.get("studentId"))) {
          throw new DutServer.Refused("无权查看该讨论");
        }
        return relation;
      }
    }
    throw new DutServer.Refused("讨论组不存在");
  }

  private static boolean isMember(JsonObject group, String studentId) {
    for (JsonElement id : group.getAsJsonArray("studentIds")) {
      if (id.getAsString().equals(studentId)) {
        return true;
      }
    }
    return false;
  }

  /** The avatars of the group's students. */
  private static JsonArray headers(Store store, JsonObject group) throws DutServer.Refused {
    JsonArray headers = new JsonArray();
    for (JsonElement studentId : group.getAsJsonArray("studentIds")) {
      headers.add(Store.text(HomeRoutes.student(store, studentId.getAsString()), "avatarUrl"));
    }
    return headers;
  }

  /** The latest message's type, its sender's name (under nameField) and content; a file shows by its name. */
  private static void addLast(Store store, JsonObject item, List<JsonObject> messages, String nameField)
      throws DutServer.Refused {
    JsonObject last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
    item.addProperty("messageType", last == null ? 0 : last.get("contentType").getAsInt());
    item.addProperty(nameField, last == null ? "" : sender(store, last).get("name").getAsString());
    item.addProperty("content", last == null ? ""
        : Store.text(last, last.get("contentType").getAsInt() == 6 ? "fileName" : "content"));
  }

  /** The discussion named by themeRelationId, refused when unknown or not the asking teacher's. */
  private static JsonObject relation(Store store, DutServer.Request request) throws DutServer.Refused {
    JsonObject relation = store.existing("discussRelations", "themeRelationId", request.get("themeRelationId"), "讨论组不存在");
    checkTeacher(store, store.first("discussThemes", "themeId", Store.text(relation, "themeId")),
        request.get("teacherId"));
    return relation;
  }

  /** Only the class's teacher and the theme's assistants see a theme's discussions. */
  private static void checkTeacher(Store store, JsonObject theme, String teacherId) throws DutServer.Refused {
    HomeRoutes.teacher(store, teacherId);
    JsonObject clazz = store.first("classes", "classId", Store.text(theme, "classId"));
    if (Store.text(clazz, "teacherId").equals(teacherId)) {
      return;
    }
    for (JsonElement assistantId : theme.getAsJsonArray("assistantIds")) {
      if (assistantId.getAsString().equals(teacherId)) {
        return;
      }
    }
    throw new DutServer.Refused("无权查看该讨论");
  }

  /** The state as stored, except that a timed discussion whose time has run out has ended (2). */
  private static int state(JsonObject relation) {
    int state = relation.get("state").getAsInt();
    long end = timedEnd(relation);
    return state == 1 && end > 0 && System.currentTimeMillis() >= end ? 2 : state;
  }

  private static String endTime(JsonObject relation) {
    long end = timedEnd(relation);
    String stored = Store.text(relation, "endTime");
    return stored.isEmpty() && state(relation) == 2 && end > 0 ? TeachingRoutes.format(end) : stored;
  }

  /** When a timed discussion's time runs out (opening time plus the limit), or 0 when it has none. */
  private static long timedEnd(JsonObject relation) {
    int minutes = relation.get("countdownTime").getAsInt();
    String opening = Store.text(relation, "openingTime");
    if (minutes <= 0 || opening.isEmpty()) {
      return 0;
    }
    long start = TeachingRoutes.parseTime(opening);
    return start < 0 ? 0 : start + minutes * 60000L;
  }

  /** The discussion's messages in the order they were written. */
  private static List<JsonObject> messages(Store store, JsonObject relation) {
    return store.where("discussMessages", "themeRelationId", Store.text(relation, "themeRelationId"));
  }

  /** The student or teacher who wrote the message. */
  private static JsonObject sender(Store store, JsonObject message) throws DutServer.Refused {
    return "1".equals(Store.text(message, "userType"))
        ? HomeRoutes.teacher(store, Store.text(message, "userId"))
        : HomeRoutes.student(store, Store.text(message, "userId"));
  }

  /** 0 when others wrote messages the teacher has not seen since he last read the discussion, else 1. */
  private static int readState(Store store, JsonObject relation, String teacherId) {
    return unread(store, relation, "teacherId", teacherId, "1") == 0 ? 1 : 0;
  }

  /** How many messages others wrote since the user (teacherId or studentId, of the userType) last read them. */
  private static int unread(Store store, JsonObject relation, String userField, String userId, String userType) {
    int seen = 0;
    for (JsonObject read : store.where("discussReads", userField, userId)) {
      if (Store.text(read, "themeRelationId").equals(Store.text(relation, "themeRelationId"))) {
        seen = read.get("readCount").getAsInt();
      }
    }
    List<JsonObject> messages = messages(store, relation);
    int count = 0;
    for (int i = seen; i < messages.size(); i++) {
      JsonObject message = messages.get(i);
      if (!(Store.text(message, "userId").equals(userId) && userType.equals(Store.text(message, "userType")))) {
        count++;
      }
    }
    return count;
  }

  private static void markRead(Store store, JsonObject relation, String userField, String userId, int count) {
    for (JsonObject read : store.where("discussReads", userField, userId)) {
      if (Store.text(read, "themeRelationId").equals(Store.text(relation, "themeRelationId"))) {
        read.addProperty("readCount", count);
        return;
      }
    }
    JsonObject read = new JsonObject();
    read.addProperty("themeRelationId", Store.text(relation, "themeRelationId"));
    read.addProperty(userField, userId);
    read.addProperty("readCount", count);
    store.add("discussReads", read);
  }

  private static JsonObject teacherMember(JsonObject teacher, int userType) {
    JsonObject item = new JsonObject();
    item.addProperty("teacherId", Store.text(teacher, "teacherId"));
    item.addProperty("name", Store.text(teacher, "name"));
    item.addProperty("avatarUrl", Store.text(teacher, "avatarUrl"));
    item.addProperty("userType", userType);
    return item;
  }
}
