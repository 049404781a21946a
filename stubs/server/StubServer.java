package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the download service and the OSS bucket, over a folder: ?goodsId=N gives the address of goods/N.*,
 * DIR/?prefix=P lists DIR's keys that begin with P, and any other path is a file.
 */
public class StubServer {
  public static HttpServer start(File folder, int port) throws IOException {
    Path root = folder.toPath();
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", exchange -> {
      String query = String.valueOf(exchange.getRequestURI().getQuery());
      Path path = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
      String body = null;
      if (query.startsWith("goodsId=")) {
        File[] files = root.resolve("goods").toFile().listFiles((dir, name) -> name.startsWith(query.substring(8) + "."));
        body = files == null || files.length == 0 ? null : "{\"data\":{\"downAddr\":\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/goods/" + files[0].getName() + "\"}}";
      } else if (query.startsWith("prefix=")) {
        try (Stream<Path> files = Files.walk(path)) {
          body = files.filter(Files::isRegularFile).map(file -> path.relativize(file).toString())
              .filter(key -> key.startsWith(query.substring(7))).sorted()
              .map(key -> "<Contents><Key>" + key + "</Key></Contents>").collect(Collectors.joining("", "<ListBucketResult>", "</ListBucketResult>"));
        }
      } else if (path.startsWith(root) && Files.isRegularFile(path)) {
        exchange.sendResponseHeaders(200, Files.size(path));
        Files.copy(path, exchange.getResponseBody());
      }
      if (body != null || exchange.getResponseCode() == -1) {
        byte[] bytes = String.valueOf(body).getBytes("UTF-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
      }
      exchange.close();
    });
    server.start();
    return server;
  }
}
