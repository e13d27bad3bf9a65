// Backend stand-in: the HTTP front of the stand-in server (JDK HttpServer on 127.0.0.1) that answers HttpBusinessIm's routes.
package stubs.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.imageio.ImageIO;

/**
 * Starts the stand-in on a port of 127.0.0.1. API paths are /shop/... and /ymeixin/... (the same handler for the rest
 * of the path); GET /img/..., /download/... and /h5/... serve images, the upgrade file and web pages.
 */
public class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.api = new Api();
    }

    /** port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        final StubServer server = new StubServer(http, pool);
        http.setExecutor(pool);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server at " + server.baseUrl());
    }

    // ---- for tests only: nothing in the HTTP surface reaches these ----

    /** Marks an unpaid order paid, as the payment provider's notice would. */
    public void markPaid(long orderId) {
        api.markPaid(orderId);
    }

    /** Marks a paid order used at the clinic (it then waits for its review). */
    public void markUsed(long orderId) {
        api.markUsed(orderId);
    }

    /** The last SMS code sent to this phone (also printed to the log), or null. */
    public String smsCode(String phone) {
        return api.smsCode(phone);
    }

    /** The text of the captcha image handed out last, or null. */
    public String lastCaptcha() {
        return api.lastCaptcha;
    }

    /** Replaces the seeded current and minimum app version. */
    public void setVersion(String current, String minimum) {
        api.setVersion(current, minimum);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/shop/") || path.startsWith("/ymeixin/")) {
                Object out = api.call(path.substring(path.indexOf('/', 1) + 1), ex.getRequestHeaders(), body);
                if (out instanceof byte[]) {
                    send(ex, 200, "image/png", (byte[]) out);
                } else {
                    sendJson(ex, (JsonElement) out);
                }
            } else if (path.startsWith("/img/")) {
                byte[] img = api.image(path.substring(5));
                send(ex, 200, "image/png", img != null ? img : placeholder(path));
            } else if (path.startsWith("/download/")) {
                send(ex, 200, "application/vnd.android.package-archive", upgradeFile());
            } else if (path.startsWith("/h5/")) {
                send(ex, 200, "text/html; charset=utf-8", api.webPage(path.substring(4)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void sendJson(HttpExchange ex, JsonElement out) throws IOException {
        String json = out.toString().replace("{base}", baseUrl());
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The captcha picture: the text in a noisy 100x40 image. */
    static byte[] captchaImage(String text) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Random rnd = new Random();
        g.setColor(new Color(240, 236, 228));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 8; i++) {
            g.setColor(new Color(rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(200)));
            g.drawLine(rnd.nextInt(100), rnd.nextInt(40), rnd.nextInt(100), rnd.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(rnd.nextInt(120), rnd.nextInt(120), rnd.nextInt(120)));
            g.drawString(String.valueOf(text.charAt(i)), 8 + i * 22, 28 + rnd.nextInt(6));
        }
        g.dispose();
        return png(img);
    }

    /** A plain colour tile for a seeded picture, its colour taken from the name. */
    private static byte[] placeholder(String name) {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x808080 | (name.hashCode() & 0x7f7f7f)));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        return png(img);
    }

    /** The upgrade package served at the seeded upgradeUrl: a small file of a fixed size. */
    private static byte[] upgradeFile() {
        byte[] bytes = new byte[64 * 1024];
        byte[] head = "PK stand-in upgrade package\n".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, bytes, 0, head.length);
        return bytes;
    }
}
