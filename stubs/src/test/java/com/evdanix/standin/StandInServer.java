/*
 * Serves static files over HTTPS from a folder named after the request's Host header (port
 * removed), using index.html for a directory and a fixed 404 page for anything missing or outside
 * that folder. /search answers with the stored search.html, keeping only the posts whose title
 * contains the query. start loads the PKCS12 key into a Conscrypt TLS context before binding.
 * startForTests first writes five single-colour PNGs into the site tree, then serves it on port
 * 443.
 */
package com.evdanix.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Locale;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.conscrypt.Conscrypt;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Stand-in for the app's https sites (www.blog.example, www.site.example, www.reader-site.example,
 * www.articles.example), which can't be reached here: serves ROOT/<Host header>/<path> (index.html for a directory),
 * and /search?q=WORDS, which answers ROOT/<host>/search.html keeping only the div.post-outer posts whose .post-title
 * contains WORDS (case-insensitive).
 * Its TLS key is -Dstandin.keystore (PKCS12, password -Dstandin.storepass, default "changeit").
 */
public final class StandInServer {
  private static final byte[] NOT_FOUND = "<html><body><h1>404 Not Found</h1></body></html>\n".getBytes(StandardCharsets.UTF_8);

  private StandInServer() {}

  public static HttpsServer start(Path root, int port) throws Exception {
    char[] pass = System.getProperty("standin.storepass", "changeit").toCharArray();
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("standin.keystore")))) {
      ks.load(in, pass);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, pass);
    // Conscrypt, not the JDK's SunJSSE: once Robolectric has made Conscrypt security provider #1,
    // SunJSSE's first handshake fails (NamedGroup.<clinit>: "unhandled field class ECFieldF2m").
    SSLContext tls = SSLContext.getInstance("TLS", Conscrypt.newProvider());
    tls.init(kmf.getKeyManagers(), null, null);
    HttpsServer server = HttpsServer.create(new InetSocketAddress(System.getProperty("standin.ip", "127.0.0.1"), port), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(tls));
    server.createContext("/", ex -> {
      try (ex) { handle(root, ex); } catch (RuntimeException | IOException e) { e.printStackTrace(); }
    });
    server.start();
    return server;
  }

  private static void handle(Path root, HttpExchange ex) throws IOException {
    String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
    Path site = root.resolve(host).normalize();
    String path = ex.getRequestURI().getPath();
    byte[] body;
    int status = 200;
    String type = "text/html; charset=utf-8";
    if (path.equals("/search")) {
      String q = query(ex.getRequestURI().getRawQuery(), "q").toLowerCase(Locale.ROOT);
      Path all = site.resolve("search.html");
      if (Files.isRegularFile(all)) {
        Document page = Jsoup.parse(all.toFile(), "UTF-8");
        for (Element post : page.select("div.post-outer")) {
          if (!post.select(".post-title").text().toLowerCase(Locale.ROOT).contains(q)) post.remove();
        }
        body = page.outerHtml().getBytes(StandardCharsets.UTF_8);
      } else {
        status = 404;
        body = NOT_FOUND;
      }
    } else {
      Path file = site.resolve(path.substring(1)).normalize();
      if (Files.isDirectory(file)) file = file.resolve("index.html");
      if (file.startsWith(site) && Files.isRegularFile(file)) {
        body = Files.readAllBytes(file);
        String probed = Files.probeContentType(file);
        if (!file.toString().endsWith(".html") && probed != null) type = probed;
      } else {
        status = 404;
        body = NOT_FOUND;
      }
    }
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length);
    try (OutputStream out = ex.getResponseBody()) { out.write(body); }
  }

  private static String query(String raw, String name) {
    if (raw != null) {
      for (String pair : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        if (kv[0].equals(name)) return URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8);
      }
    }
    return "";
  }

  /** For tests: serves the classpath's /site on -Dstandin.ip (127.0.0.1):443, after drawing its images (no binary is committed). */
  public static HttpsServer startForTests() throws Exception {
    Path site = Paths.get(StandInServer.class.getResource("/site").toURI());
    String[] names = {"red", "green", "blue", "orange", "purple"};   // 40x30 opaque pictures, one colour each
    int[] colours = {0xFF0000, 0x00A000, 0x0000FF, 0xFF8000, 0x800080};
    for (int i = 0; i < names.length; i++) {
      BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
      for (int y = 0; y < 30; y++) for (int x = 0; x < 40; x++) img.setRGB(x, y, colours[i]);
      Path png = site.resolve("www.blog.example/img/" + names[i] + ".png");
      Files.createDirectories(png.getParent());
      ImageIO.write(img, "png", png.toFile());
    }
    return start(site, 443);
  }

  /** Stand-alone: java -Dstandin.keystore=target/standin/server.p12 -cp target/test-classes:CONSCRYPT_JAR
   *  com.evdanix.standin.StandInServer target/test-classes/site [PORT] */
  public static void main(String[] args) throws Exception {
    start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 443);
    System.out.println("stand-in serving " + args[0]);
  }
}
