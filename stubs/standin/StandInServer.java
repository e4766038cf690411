/*
 * Stand-in for the servers the app calls, which cannot be reached here: the offer-wall feed
 * (https://admin.appnext.com/offerWallApi.aspx), the install/open tracking
 * (http://www.appvendor.example/applinkhits/index.php) and the images of the offers and of the SM ads
 * stand-in. The JVM reaches it as its HTTP and HTTPS proxy (http.proxyHost/Port, https.proxyHost/Port,
 * set by pom.xml): plain requests come with their whole URL, HTTPS ones as CONNECT, which it answers
 * itself with the certificate prepare.sh made for the feed's host. Other hosts are refused, so nothing
 * leaves this machine. The feed lists the first cnt offers of offers.txt beside this file; each
 * tracking hit is appended to the file that standin.log names (see README).
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class StandInServer implements Runnable {
  static final String FEED_HOST = "admin.appnext.com", APP_HOST = "www.appvendor.example";
  private static StandInServer server;
  private final ServerSocket serverSocket;
  private final SSLSocketFactory tls;
  private final File dir = new File(System.getProperty("standin.dir", "stubs/standin"));
  private final File log = new File(System.getProperty("standin.log", "target/standin-hits.log"));

  /** Starts the server once per JVM, on the proxy port that the JVM's settings name. */
  public static synchronized void start() throws Exception {
    if (server == null) {
      server = new StandInServer(Integer.getInteger("http.proxyPort"));
      Thread thread = new Thread(server, "stand-in server");
      thread.setDaemon(true);
      thread.start();
    }
  }

  StandInServer(int port) throws Exception {
    File keys = new File(new File(System.getProperty("javax.net.ssl.trustStore")).getParentFile(), "standin.p12");
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(keys)) {
      keyStore.load(in, "standin".toCharArray());
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(keyStore, "standin".toCharArray());
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(kmf.getKeyManagers(), null, null);
    tls = context.getSocketFactory();
    serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
  }

  @Override
  public void run() {
    while (true) {
      try {
        Socket socket = serverSocket.accept();
        new Thread(() -> serve(socket)).start();
      } catch (IOException e) {
        return;
      }
    }
  }

  private void serve(Socket socket) {
    try (Socket s = socket) {
      String[] request = readHead(s.getInputStream());
      if (request[0].equals("CONNECT")) {
        String host = request[1].split(":")[0];
        if (!host.equals(FEED_HOST)) {
          reply(s.getOutputStream(), "502 Bad Gateway", "text/plain", new byte[0]);
          return;
        }
        s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        try (SSLSocket secure = (SSLSocket) tls.createSocket(s, host, s.getPort(), true)) {
          secure.setUseClientMode(false);
          answer(host, URI.create(readHead(secure.getInputStream())[1]), secure.getOutputStream());
        }
      } else {
        URI uri = URI.create(request[1]);
        answer(uri.getHost(), uri, s.getOutputStream());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void answer(String host, URI uri, OutputStream out) throws IOException {
    String path = uri.getPath(), query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
    if (host.equals(FEED_HOST) && path.equals("/offerWallApi.aspx")) {
      reply(out, "200 OK", "application/json", feed(Integer.parseInt(param(query, "cnt"))).getBytes(StandardCharsets.UTF_8));
    } else if (host.equals(APP_HOST) && path.equals("/applinkhits/index.php")) {
      synchronized (this) {
        try (FileWriter writer = new FileWriter(log, true)) {
          writer.write(query + "\n");
        }
      }
      reply(out, "200 OK", "text/plain", "200".getBytes(StandardCharsets.ISO_8859_1));
    } else if (host.equals(APP_HOST) && path.endsWith(".png")) {
      reply(out, "200 OK", "image/png", Files.readAllBytes(new File(dir, "image.png").toPath()));
    } else {
      reply(out, "404 Not Found", "text/plain", new byte[0]);
    }
  }

  /** One line of JSON holding the first cnt offers. */
  private String feed(int cnt) throws IOException {
    List<String> offers = Files.readAllLines(new File(dir, "offers.txt").toPath(), StandardCharsets.UTF_8);
    return "{\"apps\":[" + String.join(",", offers.subList(0, Math.min(cnt, offers.size()))) + "]}";
  }

  private static String param(String query, String name) {
    for (String pair : query.split("&")) {
      if (pair.startsWith(name + "=")) {
        return pair.substring(name.length() + 1);
      }
    }
    return null;
  }

  /** Reads the request line and headers; returns the method and the target. */
  private static String[] readHead(InputStream in) throws IOException {
    ByteArrayOutputStream head = new ByteArrayOutputStream();
    int c, last = 0;
    while ((c = in.read()) != -1) {
      head.write(c);
      last = last << 8 | c;
      if (last == 0x0d0a0d0a) {
        return head.toString(StandardCharsets.ISO_8859_1).split(" ", 3);
      }
    }
    throw new IOException("request ended early");
  }

  private static void reply(OutputStream out, String status, String type, byte[] body) throws IOException {
    out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
    out.write(body);
    out.flush();
  }
}
