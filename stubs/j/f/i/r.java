package j.f.i;

import android.net.Uri;

import com.google.gson.Gson;
import com.rxjava.rxlife.h_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

/** Stand-in for RxHttp (shrunk names): a GET off the main thread; the setting "host.NAME" sends host NAME's requests to another origin. */
public class r {
  private String url;

  public static r n(String url) {
    r request = new r();
    String origin = System.getProperty("host." + Uri.parse(url).getHost());
    request.url = origin == null ? url : url.replaceFirst("^\\w+://[^/?]+", origin);
    return request;
  }

  public r h(String key, Object value) {
    url = Uri.parse(url).buildUpon().appendQueryParameter(key, String.valueOf(value)).toString();
    return this;
  }

  public <T> Call<T> b(Class<T> cls) {
    return new Call<>(() -> {
      try (InputStream in = open()) {
        return new Gson().fromJson(new InputStreamReader(in, "UTF-8"), cls);
      }
    });
  }

  public Call<String> c(String path) {
    return new Call<>(() -> {
      try (InputStream in = open()) {
        Files.copy(in, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
      }
      return path;
    });
  }

  private InputStream open() throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    if (connection.getResponseCode() != 200) {
      throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
    }
    return connection.getInputStream();
  }

  public interface Consumer<T> {
    void accept(T t) throws Exception;
  }

  public static class Call<T> {
    private final Callable<T> work;
    private h_2 scope;

    Call(Callable<T> work) {
      this.work = work;
    }

    public Call<T> g(h_2 scope) {
      this.scope = scope;
      return this;
    }

    /** A failure, or one that onNext throws, goes to onError. */
    public void a(Consumer<T> onNext, java.util.function.Consumer<Throwable> onError) {
      new Thread(() -> {
        try {
          T value = work.call();
          scope.post(() -> {
            try {
              onNext.accept(value);
            } catch (Exception e) {
              onError.accept(e);
            }
          });
        } catch (Exception e) {
          scope.post(() -> onError.accept(e));
        }
      }).start();
    }
  }
}
