// Part of the backend stand-in (see DutServer): accounts (login, register, password), the background reports
// (exceptions, operation logs, device info, exam operations, online state) and the server time.
package com.norbetro.dut.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class AccountRoutes {

  private AccountRoutes() {
  }

  static void register(final DutServer server) {
    final Store store = server.store;

    server.route("exceptioncatch", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) {
        store.add("exceptions", fromParams(request));
        return null;
      }
    });
    server.route("logcatch", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) {
        store.add("operateLogs", fromParams(request));
        return null;
      }
    });
    server.route("account/saveequipmentinfos", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) {
        store.add("equipments", fromParams(request));
        return null;
      }
    });
    server.route("account/saveexamcommitoperate", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) {
        store.add("examOperates", fromParams(request));
        return null;
      }
    });
    server.route("pptteaching/savestuonlinestateinmemory", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) {
        JsonObject state = store.first("onlineStates", "studentId", request.get("studentId"));
        if (state == null) {
          state = store.add("onlineStates", new JsonObject());
        }
        for (Map.Entry<String, String> param : request.params.entrySet()) {
          state.addProperty(param.getKey(), param.getValue());
        }
        return null;
      }
    });
    server.route("pptteaching/getservertime", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) {
        // In the form the app falls back to when it has no server time: "yyyy-MM-dd HH:mm:ss".
        return TeachingRoutes.format(System.currentTimeMillis());
      }
    });

    server.route("account/login", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String account = request.get("account");
        JsonObject student = store.first("students", "studentNo", account);
        JsonObject teacher = store.first("teachers", "account", account);
        JsonObject user = student != null ? student : teacher;
        if (user == null || !Store.text(user, "password").equals(request.get("password"))) {
          throw new DutServer.Refused("账号或密码错误");
        }
        JsonObject data = new JsonObject();
        if (student != null) {
          JsonObject info = studentInfo(store, student);
          data.addProperty("userId", Store.text(info, "studentId"));
          data.addProperty("name", Store.text(info, "name"));
          data.addProperty("account", Store.text(info, "studentNo"));
          data.addProperty("className", Store.text(info, "className"));
          data.addProperty("avatarUrl", Store.text(info, "avatarUrl"));
          data.addProperty("phone", Store.text(info, "phone"));
          data.addProperty("school", Store.text(info, "school"));
          boolean visitor = "游客".equals(Store.text(student, "studentType"));
          data.addProperty("userType", visitor ? "2" : "0");
          data.addProperty("studentType", Store.text(student, "studentType"));
          data.addProperty("teachingId", Store.text(info, "teachingId"));
          data.addProperty("schoolCode", Store.text(info, "schoolCode"));
          data.addProperty("isHaveFace", Store.text(info, "isHaveFace"));
          data.addProperty("isGod", "");
        } else {
          data.addProperty("userId", Store.text(teacher, "teacherId"));
          data.addProperty("name", Store.text(teacher, "name"));
          data.addProperty("account", Store.text(teacher, "account"));
          data.addProperty("className", "");
          data.addProperty("avatarUrl", Store.text(teacher, "avatarUrl"));
          data.addProperty("phone", "");
          data.addProperty("school", Store.text(teacher, "school"));
          data.addProperty("userType", "1");
          data.addProperty("studentType", "");
          data.addProperty("teachingId", "");
          data.addProperty("schoolCode", Store.text(teacher, "schoolCode"));
          data.addProperty("isHaveFace", "1");
          data.addProperty("isGod", teacher.has("god") && teacher.get("god").getAsBoolean() ? "god" : "");
        }
        return data;
      }
    });
    server.route("account/register", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String account = request.get("account");
        if (store.first("students", "studentNo", account) != null) {
          throw new DutServer.Refused("该学号已注册");
        }
        JsonObject student = new JsonObject();
        student.addProperty("studentId", store.newId());
        student.addProperty("studentNo", account);
        student.addProperty("password", request.get("password"));
        student.addProperty("name", request.get("name"));
        student.addProperty("className", "");
        student.addProperty("classId", "");
        student.addProperty("phone", "");
        String schoolCode = request.get("schoolCode");
        student.addProperty("schoolCode", schoolCode.isEmpty()
            ? Store.text(store.rows("schools").get(0), "schoolCode") : schoolCode);
        student.addProperty("studentType", "正常");
        student.addProperty("avatarUrl", "");
        student.addProperty("isHaveFace", "0");
        student.addProperty("teachingId", "");
        store.add("students", student);
        return studentInfo(store, student);
      }
    });
    server.route("account/resetpassword", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws DutServer.Refused {
        String userId = request.get("userId");
        // userType as the login answers it: "0" a student, "2" a visitor (a student too), "1" a teacher
        String userType = request.get("userType");
        JsonObject user = "0".equals(userType) || "2".equals(userType)
            ? store.first("students", "studentId", userId) : store.first("teachers", "teacherId", userId);
        if (user == null) {
          throw new DutServer.Refused("用户不存在");
        }
        if (!Store.text(user, "password").equals(request.get("oldPassword"))) {
          throw new DutServer.Refused("原密码错误");
        }
        user.addProperty("password", request.get("newPassword"));
        return null;
      }
    });
  }

  /** What the app reads of a student: RegisterResp.DataBean. */
  static JsonObject studentInfo(Store store, JsonObject student) {
    JsonObject data = new JsonObject();
    data.addProperty("studentId", Store.text(student, "studentId"));
    data.addProperty("name", Store.text(student, "name"));
    data.addProperty("studentNo", Store.text(student, "studentNo"));
    data.addProperty("className", Store.text(student, "className"));
    data.addProperty("avatarUrl", Store.text(student, "avatarUrl"));
    data.addProperty("phone", Store.text(student, "phone"));
    JsonObject school = store.first("schools", "schoolCode", Store.text(student, "schoolCode"));
    data.addProperty("school", school == null ? "" : Store.text(school, "name"));
    data.addProperty("teachingId", Store.text(student, "teachingId"));
    data.addProperty("schoolCode", Store.text(student, "schoolCode"));
    data.addProperty("isHaveFace", Store.text(student, "isHaveFace"));
    return data;
  }

  private static JsonObject fromParams(DutServer.Request request) {
    JsonObject row = new JsonObject();
    for (Map.Entry<String, String> param : request.params.entrySet()) {
      row.addProperty(param.getKey(), param.getValue());
    }
    return row;
  }
}
