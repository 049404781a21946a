/*
 * Creates each model's table on every access from its non-static, non-transient fields, String as
 * TEXT and all else INTEGER, unlike the library, which maps tables from litepal.xml.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for LitePal on android.database.sqlite: a table a model class, with an id and a column a field. */
public class LitePal {
  private static SQLiteDatabase database;

  public static void initialize(Context context) {
    database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
  }

  public static <T> List<T> findAll(Class<T> modelClass) {
    List<T> models = new ArrayList<>();
    try (Cursor cursor = table(modelClass).query(modelClass.getSimpleName(), null, null, null, null, null, "id")) {
      while (cursor.moveToNext()) {
        JsonObject row = new JsonObject();
        for (String column : cursor.getColumnNames()) {
          row.addProperty(column, cursor.getString(cursor.getColumnIndex(column)));
        }
        models.add(new Gson().fromJson(row, modelClass));
      }
    }
    return models;
  }

  public static int deleteAll(Class<?> modelClass, String... conditions) {
    return table(modelClass).delete(modelClass.getSimpleName(), conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
  }

  public static SQLiteDatabase table(Class<?> modelClass) {
    String sql = "CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName() + " (id INTEGER PRIMARY KEY";
    for (Field field : columns(modelClass)) {
      sql += ", " + field.getName() + (field.getType() == String.class ? " TEXT" : " INTEGER");
    }
    database.execSQL(sql + ")");
    return database;
  }

  public static List<Field> columns(Class<?> modelClass) {
    List<Field> fields = new ArrayList<>();
    for (Field field : modelClass.getDeclaredFields()) {
      if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
        field.setAccessible(true);
        fields.add(field);
      }
    }
    return fields;
  }
}
