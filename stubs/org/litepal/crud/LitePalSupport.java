package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

import org.litepal.LitePal;

/** Stand-in for LitePal's model base: save() inserts a row of the model's fields, or updates its row once saved. */
public class LitePalSupport {
  private transient long baseObjId;

  public boolean save() {
    ContentValues values = new ContentValues();
    for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(this).getAsJsonObject().entrySet()) {
      values.put(field.getKey(), field.getValue().getAsString());
    }
    SQLiteDatabase database = LitePal.table(getClass());
    String table = getClass().getSimpleName();
    if (baseObjId == 0) {
      baseObjId = database.insert(table, null, values);
    } else {
      database.update(table, values, "id = ?", new String[] {String.valueOf(baseObjId)});
    }
    return baseObjId != -1;
  }
}
