// Part of the backend stand-in (see DutServer): the in-memory store, loaded from seed.json. Each table is a JSON
// array of objects; saves change it, and later reads show the change.
package com.norbetro.dut.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Store {

  private final JsonObject db;
  private int lastId = 90000;

  Store(JsonObject db) {
    this.db = db;
  }

  /** The table's rows; an absent table is created empty. */
  public JsonArray table(String name) {
    if (!db.has(name)) {
      db.add(name, new JsonArray());
    }
    return db.getAsJsonArray(name);
  }

  public List<JsonObject> rows(String table) {
    List<JsonObject> rows = new ArrayList<>();
    for (JsonElement element : table(table)) {
      rows.add(element.getAsJsonObject());
    }
    return rows;
  }

  /** Rows whose field, read as text, equals the value. */
  public List<JsonObject> where(String table, String field, String value) {
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject row : rows(table)) {
      if (value.equals(text(row, field))) {
        rows.add(row);
      }
    }
    return rows;
  }

  public JsonObject first(String table, String field, String value) {
    List<JsonObject> rows = where(table, field, value);
    return rows.isEmpty() ? null : rows.get(0);
  }

  /** The first row whose field equals the value; a request for an unknown one is refused with this message. */
  public JsonObject existing(String table, String field, String value, String refusal) throws DutServer.Refused {
    JsonObject row = first(table, field, value);
    if (row == null) {
      throw new DutServer.Refused(refusal);
    }
    return row;
  }

  public JsonObject add(String table, JsonObject row) {
    table(table).add(row);
    return row;
  }

  public String newId() {
    return String.valueOf(++lastId);
  }

  public static String text(JsonObject row, String field) {
    JsonElement value = row.get(field);
    return value == null || value.isJsonNull() ? "" : value.getAsString();
  }
}
