/*
 * Stand-in for the outside servers the app talks to: the law providers' mirrors (law lists and law
 * archives) and the app's API server (categories and trending laws of a provider). A small HTTP
 * server on 127.0.0.1 (JDK com.sun.net.httpserver, plain Java 17) that serves everything from a
 * data folder (stubs/lawserver/data):
 *   GET/HEAD /mirror/<id>/laws.json          <id>/laws.json, "{mirror}" replaced by this server's
 *                                             mirror URL (http://127.0.0.1:<port>/mirror/<id>)
 *   GET/HEAD /mirror/<id>/<schema>/<abbr>/<abbr>.zip
 *                                             a zip built from the files of folder <id>/<abbr>
 *                                             (<abbr>.min.json and images), <schema> as in laws.json
 *   GET/HEAD /api/v1/lawproviders/<id>/categories, .../trending
 *                                             <id>/categories.json, <id>/trending.json
 * HEAD answers the Content-Length without a body; what the folder lacks is a 404; request headers
 * are not read. Run alone: java stubs/lawserver/LawServer.java [port] [data folder]
 */
package lawserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class LawServer {

    public static final int DEFAULT_PORT = 8765;

    private static final Pattern SCHEMA_VERSION = Pattern.compile("\"SchemaVersion\"\\s*:\\s*\"([^\"]*)\"");

    private final HttpServer server;
    private final File dataDir;

    private LawServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts on the port; while another run on this machine holds it, waits up to two minutes for it. */
    public static LawServer start(int port, File dataDir) throws IOException {
        HttpServer server = null;
        for (long end = System.currentTimeMillis() + 120_000; server == null; ) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                try { Thread.sleep(250); } catch (InterruptedException i) { throw new IOException(i); }
            }
        }
        LawServer lawServer = new LawServer(server, dataDir);
        server.createContext("/", lawServer::handle);
        server.start();
        return lawServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String[] p = exchange.getRequestURI().getPath().split("/");
            byte[] body = null;
            String type = "application/json";
            if (p.length == 4 && p[1].equals("mirror") && p[3].equals("laws.json")) {
                body = lawList(p[2]);
            } else if (p.length == 6 && p[1].equals("mirror") && p[5].equals(p[4] + ".zip")) {
                byte[] list = read(new File(dataDir, p[2] + "/laws.json"));
                Matcher m = SCHEMA_VERSION.matcher(list == null ? "" : new String(list, StandardCharsets.UTF_8));
                body = m.find() && m.group(1).equals(p[3]) ? zip(new File(dataDir, p[2] + "/" + p[4]), p[4]) : null;
                type = "application/zip";
            } else if (p.length == 6 && p[1].equals("api") && p[2].equals("v1") && p[3].equals("lawproviders")
                    && (p[5].equals("categories") || p[5].equals("trending"))) {
                body = read(new File(dataDir, p[4] + "/" + p[5] + ".json"));
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            if (exchange.getRequestMethod().equals("HEAD")) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
                exchange.sendResponseHeaders(200, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
    }

    private byte[] lawList(String providerId) throws IOException {
        byte[] list = read(new File(dataDir, providerId + "/laws.json"));
        if (list == null) {
            return null;
        }
        String mirror = "http://127.0.0.1:" + getPort() + "/mirror/" + providerId;
        return new String(list, StandardCharsets.UTF_8).replace("{mirror}", mirror).getBytes(StandardCharsets.UTF_8);
    }

    /** The law folder's files at the zip's root; null when the folder has no <abbr>.min.json. */
    private static byte[] zip(File lawDir, String abbreviation) throws IOException {
        if (!new File(lawDir, abbreviation + ".min.json").isFile()) {
            return null;
        }
        File[] files = lawDir.listFiles(File::isFile);
        Arrays.sort(files);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : files) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static byte[] read(File file) throws IOException {
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/lawserver/data");
        start(port, dataDir);
        System.out.println("Law server on http://127.0.0.1:" + port + "/ serving " + dataDir.getAbsolutePath());
    }
}
