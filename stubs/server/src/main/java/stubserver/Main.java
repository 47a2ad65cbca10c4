package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * The stand-in backends, on loopback, one port: the app API under /api/, the task API under
 * /task/, the news API under /news/ and the weather API under /weather/. The app is pointed at
 * them by the system properties daniao.api.server, daniao.task.server, daniao.news.server and
 * daniao.weather.server (see urls()).
 */
public final class Main {
    private final HttpServer server;

    private Main(HttpServer server) {
        this.server = server;
    }

    /** Starts every backend on 127.0.0.1:port (0 picks a free port), each with its seeded state. */
    public static Main start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Each backend registers its context here.
        stubserver.app.AppApi app = stubserver.app.AppApi.seeded(server);
        server.createContext("/api/", app);
        // the task API's users are the app API's (same ids); their apprentices are the app users they invited
        server.createContext("/task/", new stubserver.task.TaskBackend(app::invitees));
        server.createContext("/news/", new stubserver.news.NewsBackend(stubserver.news.NewsBackend.loadSeed()));
        server.createContext("/weather/", new stubserver.news.WeatherBackend(stubserver.news.NewsBackend.loadSeed()));
        server.start();
        return new Main(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The -D settings that point the app at these backends. */
    public String urls() {
        String base = "http://127.0.0.1:" + port();
        return "-Ddaniao.api.server=" + base + "/api/ -Ddaniao.task.server=" + base + "/task"
                + " -Ddaniao.news.server=" + base + "/news -Ddaniao.weather.server=" + base + "/weather";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Main main = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in servers on port " + main.port() + ": " + main.urls());
    }
}
