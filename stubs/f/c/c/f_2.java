package f.c.c;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Stand-in for the shrunk JSON reader: hands on to Gson; null for a missing or unparseable text. */
public class f_2 {
  public <T> T i(String json, Class<T> cls) {
    try {
      return new Gson().fromJson(json, cls);
    } catch (JsonParseException e) {
      return null;
    }
  }
}
