/*
 * Stand-in for the backend servers the app calls (program WebService, cloud, warehouse, MongoDB
 * search, CRM, saas, the sdk's update/pay/SMS server, the printer server, OSS, web pages): one
 * small server on this machine. The code's host names reach it through -Djdk.net.hosts.file
 * (stubs/hosts); https ports use the self-signed certificate stubs/standin.p12, which the run's
 * trust store (stubs/standin-trust.p12) accepts. Each host is answered by a Service that keeps
 * what the app posts and computes its answers from that.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** One request, as a service sees it. */
    public static final class Request {
        public String method, host, path, query, body;
        public byte[] raw;   // the body as sent
        public int port;
        public final Map<String, String> params = new LinkedHashMap<>();   // query + form fields
        public final Map<String, String> headers = new LinkedHashMap<>();
    }

    /** One answer. */
    public static final class Answer {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Answer json(String json) {
            return new Answer(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Answer text(int status, String text) {
            return new Answer(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Service {
        Answer handle(Request request) throws Exception;
    }

    private static final Map<String, Service> services = new ConcurrentHashMap<>();   // "host:port" -> service
    private static final Map<Integer, Object> servers = new ConcurrentHashMap<>();

    private StandInServer() {
    }

    /** Starts every host the app calls (each service registers its hosts and ports here). */
    public static synchronized void startAll() throws IOException {
        // program servers: WebService, cloud, warehouse, MongoDB search, CRM
        serve("webservice.example", 8101, true, new ProgramWebService());
        ProgramApiService.register();
        // saas, sdk (update, pay, SMS, crash log, download) and printer servers
        serve("saas.example", 80, false, new SaasService());
        SdkService sdk = new SdkService();
        for (String host : new String[]{"api.sdk.example", "pay.sdk.example", "sms.sdk.example", "download.sdk.example"}) {
            serve(host, 8443, true, sdk);
        }
        serve("printer-api.example", 443, true, new PrinterService());
        OssService oss = new OssService();
        serve("wlerpt0.oss-cn-hangzhou.aliyuncs.com", 443, true, oss);   // the saas bucket (printer templates, R.string.saas_oss_bucket, the component backup) and the seed companies' OSSBucket
    }

    /** Runs the stand-in alone (README start command), until killed. */
    public static void main(String[] args) throws Exception {
        startAll();
        System.out.println("stand-in server on " + servers.keySet());
        Thread.currentThread().join();
    }

    /** Answers host:port with service, binding the port (http or https) the first time. */
    public static synchronized void serve(String host, int port, boolean https, Service service) throws IOException {
        services.put(host + ":" + port, service);
        if (servers.containsKey(port)) {
            return;
        }
        // a copy of this class from another class loader (another Robolectric sandbox, a plain
        // JUnit test) already holds the port: its server now answers with this copy's services
        Object held = System.getProperties().get("standin.server." + port);
        if (held instanceof HttpServer) {
            ((HttpServer) held).removeContext("/");
            ((HttpServer) held).createContext("/", StandInServer::dispatch);
            servers.put(port, held);
            return;
        }
        HttpServer server;
        if (https) {
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            server = s;
        } else {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        }
        server.createContext("/", StandInServer::dispatch);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-" + port);
            t.setDaemon(true);
            return t;
        }));
        server.start();
        servers.put(port, server);
        System.getProperties().put("standin.server." + port, server);
    }

    private static SSLContext sslContext() throws IOException {
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(System.getProperty("standin.keystore", "stubs/standin.p12")))) {
                ks.load(in, "standin".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, "standin".toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static void dispatch(HttpExchange ex) throws IOException {
        Answer answer;
        try {
            Request r = new Request();
            r.method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = host == null ? "" : host.replaceAll(":\\d+$", "");
            r.port = ex.getLocalAddress().getPort();
            r.path = ex.getRequestURI().getPath();
            r.query = ex.getRequestURI().getRawQuery();
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
                r.headers.put(h.getKey().toLowerCase(), h.getValue().isEmpty() ? "" : h.getValue().get(0));
            }
            r.raw = readAll(ex.getRequestBody());
            r.body = new String(r.raw, StandardCharsets.UTF_8);
            parseForm(r.query, r.params);
            String type = r.headers.get("content-type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(r.body, r.params);
            }
            Service service = services.get(r.host + ":" + r.port);
            answer = service == null ? Answer.text(404, "no service for " + r.host + ":" + r.port) : service.handle(r);
        } catch (Exception e) {
            answer = Answer.text(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", answer.contentType);
        ex.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer.body);
        }
    }

    static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException e) {   // a bare '%' (e.g. in unencoded JSON): kept as sent
                into.put(k, v);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
