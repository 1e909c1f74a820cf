// Part of the backend stand-in (see DutServer): the homes — a student's study list, a teacher's courses and
// classes, and the god account's list of teachers to switch to.
package com.norbetro.dut.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeRoutes {

  private HomeRoutes() {
  }

  static void register(final DutServer server) {
    final Store store = server.store;

    server.route("student/getlearningclasses", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        student(store, request.get("studentId"));
        JsonArray list = new JsonArray();
        for (JsonObject clazz : classesOf(store, request.get("studentId"))) {
          JsonObject speciality = store.first("specialities", "specialityId", Store.text(clazz, "specialityId"));
          JsonObject teacher = store.first("teachers", "teacherId", Store.text(clazz, "teacherId"));
          JsonObject item = new JsonObject();
          item.addProperty("classId", Store.text(clazz, "classId"));
          item.addProperty("speciality", Store.text(speciality, "speciality"));
          item.addProperty("specialityIcon", Store.text(speciality, "specialityIcon"));
          int lessons = 0;
          int running = 0;
          for (JsonObject teaching : store.where("teachings", "classId", Store.text(clazz, "classId"))) {
            if ("0".equals(Store.text(teaching, "studyMode"))) {
              lessons++;
            }
            if ("1".equals(Store.text(teaching, "status"))) {
              running++;
            }
          }
          item.addProperty("lessonCount", lessons);
          item.addProperty("teacherName", Store.text(teacher, "name"));
          item.addProperty("hasNew", running > 0 ? 1 : 0);
          list.add(item);
        }
        return list;
      }
    });

    // The student's defence state: whether one of his defence activities is open, whether he leads a group, and
    // whether replies to his defence questions (questionReadFlag) or questions on his group's PPTs wait unread (0).
    server.route("pptteaching/hasdefensingcoursewares", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String studentId = request.get("studentId");
        student(store, studentId);
        int defensing = 0;
        int leader = 0;
        for (JsonObject group : store.rows("defenceGroups")) {
          for (JsonElement member : group.getAsJsonArray("studentIds")) {
            if (!member.getAsString().equals(studentId)) {
              continue;
            }
            JsonObject defence = store.first("defences", "discussId", Store.text(group, "discussId"));
            if (defence != null && "1".equals(Store.text(defence, "status"))) {
              defensing = 1;
            }
            if (studentId.equals(Store.text(group, "leaderId"))) {
              leader = 1;
            }
          }
        }
        JsonObject data = new JsonObject();
        data.addProperty("defensingCount", defensing);
        data.addProperty("questionReadFlag", DefenceRoutes.questionReadFlag(store, studentId));
        data.addProperty("defencingReadFlag", DefenceRoutes.defencingReadFlag(store, studentId));
        data.addProperty("isLeader", leader);
        return data;
      }
    });

    server.route("pptteacher/getteachingclasses", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject teacher = teacher(store, request.get("teacherId"));
        JsonArray list = new JsonArray();
        for (JsonObject speciality : store.where("specialities", "teacherId", request.get("teacherId"))) {
          JsonObject item = new JsonObject();
          item.addProperty("specialityId", Store.text(speciality, "specialityId"));
          item.addProperty("speciality", Store.text(speciality, "speciality"));
          item.addProperty("specialityIcon", Store.text(speciality, "specialityIcon"));
          item.addProperty("teacherName", Store.text(teacher, "name"));
          item.addProperty("clazzCount", classesOfSpeciality(store, speciality).size());
          list.add(item);
        }
        return list;
      }
    });

    server.route("pptteacher/getclassselections", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject speciality = ownSpeciality(store, request);
        JsonArray list = new JsonArray();
        for (JsonObject clazz : classesOfSpeciality(store, speciality)) {
          JsonObject item = new JsonObject();
          item.addProperty("classId", Store.text(clazz, "classId"));
          item.addProperty("grade", Store.text(clazz, "grade"));
          item.addProperty("clazz", Store.text(clazz, "clazz"));
          list.add(item);
        }
        return list;
      }
    });

    server.route("pptteacher/teacherswitchinglist", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        JsonObject god = teacher(store, request.get("teacherId"));
        if (!god.has("god") || !god.get("god").getAsBoolean()) {
          throw new DutServer.Refused("无权切换教师");
        }
        JsonArray list = new JsonArray();
        for (JsonObject teacher : store.where("teachers", "schoolCode", Store.text(god, "schoolCode"))) {
          StringBuilder names = new StringBuilder();
          for (JsonObject speciality : store.where("specialities", "teacherId", Store.text(teacher, "teacherId"))) {
            names.append(names.length() == 0 ? "" : "、").append(Store.text(speciality, "speciality"));
          }
          JsonObject item = new JsonObject();
          item.addProperty("avatarUrl", Store.text(teacher, "avatarUrl"));
          item.addProperty("name", Store.text(teacher, "name"));
          item.addProperty("school", Store.text(teacher, "school"));
          item.addProperty("schoolCode", Store.text(teacher, "schoolCode"));
          item.addProperty("specialityNames", names.toString());
          item.addProperty("teacherId", Store.text(teacher, "teacherId"));
          item.addProperty("selected", false);
          list.add(item);
        }
        return list;
      }
    });
  }

  static JsonObject student(Store store, String studentId) throws DutServer.Refused {
    return store.existing("students", "studentId", studentId, "学生不存在");
  }

  static JsonObject teacher(Store store, String teacherId) throws DutServer.Refused {
    return store.existing("teachers", "teacherId", teacherId, "教师不存在");
  }

  /** The course (speciality) named in the request, which must be the requesting teacher's. */
  static JsonObject ownSpeciality(Store store, DutServer.Request request) throws DutServer.Refused {
    String teacherId = request.get("teacherId");
    teacher(store, teacherId);
    JsonObject speciality = store.first("specialities", "specialityId", request.get("specialityId"));
    if (speciality == null || !Store.text(speciality, "teacherId").equals(teacherId)) {
      throw new DutServer.Refused("课程不存在");
    }
    return speciality;
  }

  /** The ids of the course's classes in the request: its classId, or all of them when classId is empty. */
  static List<String> classIdsOf(Store store, JsonObject speciality, DutServer.Request request)
      throws DutServer.Refused {
    List<String> classIds = new ArrayList<>();
    for (JsonObject clazz : classesOfSpeciality(store, speciality)) {
      if (request.get("classId").isEmpty() || Store.text(clazz, "classId").equals(request.get("classId"))) {
        classIds.add(Store.text(clazz, "classId"));
      }
    }
    if (classIds.isEmpty()) {
      throw new DutServer.Refused("班级不存在");
    }
    return classIds;
  }

  /** The teaching classes a student belongs to. */
  static List<JsonObject> classesOf(Store store, String studentId) {
    List<JsonObject> classes = new ArrayList<>();
    for (JsonObject clazz : store.rows("classes")) {
      for (JsonElement id : clazz.getAsJsonArray("studentIds")) {
        if (id.getAsString().equals(studentId)) {
          classes.add(clazz);
        }
      }
    }
    return classes;
  }

  /** Whether the teaching belongs to one of the student's teaching classes. */
  static boolean inClassOf(Store store, String studentId, JsonObject teaching) {
    if (teaching == null) {
      return false;
    }
    for (JsonObject clazz : classesOf(store, studentId)) {
      if (Store.text(clazz, "classId").equals(Store.text(teaching, "classId"))) {
        return true;
      }
    }
    return false;
  }

  static List<JsonObject> classesOfSpeciality(Store store, JsonObject speciality) {
    return store.where("classes", "specialityId", Store.text(speciality, "specialityId"));
  }
}
