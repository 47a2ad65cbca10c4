package stubserver.task;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The download host of task and H5-page apps (GET /apk/PACKAGE.apk): answers a stand-in package,
 * a zip whose one entry names the package asked for; 404 for any other path.
 */
public final class ApkFiles implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (!name.endsWith(".apk") || name.length() <= 4) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bo)) {
            zip.putNextEntry(new ZipEntry("package.txt"));
            zip.write(name.substring(0, name.length() - 4).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        byte[] bytes = bo.toByteArray();
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
