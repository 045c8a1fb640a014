package com.garvevo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in of the platform's server (tests and the start command; not part of the app).
 *
 * <p>Serves on 127.0.0.1:
 * <ul>
 * <li>POST /ystapp/app.do: the parameters "service", "method" and the method's arguments, either as
 * a form (RegAction; the reply is the answer's JSON text) or as JSON {"param":{...}} (Retrofit's
 * SendBody; the reply is {"data": base64(gzip(utf-8 answer))}). service.method goes to the
 * registered service of that name and its method of that name.</li>
 * <li>/ystresource/app/app.apk: the app's update file (a small stand-in file), whose address
 * versionService.getVersionConfig answers.</li>
 * <li>POST /ystresource/img_upload_json.jsp?dirtype=staff: a multipart image upload; the reply is
 * {"error":0,"url":"/ystresource/upload/..."} with the url last.</li>
 * <li>GET /ystresource/upload/...: a file uploaded there (its bytes, with its image type); an
 * address the data file names (the missing art) answers a small PNG of one plain colour, derived
 * from the address; any other address answers 404.</li>
 * </ul>
 * Answers are {"result":"success", ...} or {"result":"fail","info":"..."}; list rows carry the
 * UPPER_CASE column names the app reads. The data lives in a {@link Store} seeded from one file,
 * stubs/server/data.json (a table per top-level key: an array of rows).
 *
 * <p>Adding a service: write {@code class XxxService extends Service} in this package (it answers
 * as "xxxService"), with one method {@code public JSONObject apiMethod(Request req) throws
 * Exception} per API method the app calls (read {@code req.param(..)}, work on {@code req.store},
 * answer {@code success().put(..)} or {@code fail("...")}), add {@code new XxxService()} to
 * {@link #SERVICES} below, and put its seed rows in data.json.
 */
public class StandInServer {

    /** The services, by name (class XxxService answers "xxxService"). Register new ones here. */
    static final Service[] SERVICES = {
            new VersionService(),
            new AdvertService(),
            new UserService(),
            new SmsService(),
            new PersonInfoService(),
            new AurzService(),
            new ExpUserService(),
            new ExpCouponService(),
            new SignService(),
            new UserMemberService(),
            new AccountService(),
            new ConsultService(),
            new DzService(),
            new ClinicService(),
            new EvaluateService(),
            new GroupConsultationService(),
            new YixinService(),
            new DoctorCircleService(),
            new RewardsService(),
            new RegService(),
            new RegTodayService(),
            new HisService(),
            new RegExpertService(),
            new DepChannelService(),
            new SolrService(),
            new NewsService(),
            new VideoService(),
            new ShopService(),
            new ProductService(),
            new OrderService(),
            new PayService(),
    };

    public static final File DEFAULT_DATA = new File("stubs/server/data.json");

    private final Map<String, Service> services = new HashMap<>();
    private final File dataFile;
    private final HttpServer http;
    private final ExecutorService executor;
    private volatile Store store;

    private StandInServer(int port, File dataFile) throws IOException {
        for (Service service : SERVICES) {
            services.put(service.name(), service);
        }
        this.dataFile = dataFile;
        this.store = Store.load(dataFile);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/ystapp/app.do", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleApp(exchange);
            }
        });
        http.createContext(VersionService.APK_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, VersionService.APK.length);
                exchange.getResponseBody().write(VersionService.APK);
                exchange.close();
            }
        });
        http.createContext("/ystresource/img_upload_json.jsp", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleUpload(exchange);
            }
        });
        http.createContext("/ystresource/upload/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleUploaded(exchange);
            }
        });
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a stand-in on the given port (0: a free one) with the default data file. */
    public static StandInServer start(int port) throws IOException {
        return start(port, DEFAULT_DATA);
    }

    public static StandInServer start(int port, File dataFile) throws IOException {
        return new StandInServer(port, dataFile);
    }

    /** The address to put in MyApplication.serverUrl, e.g. http://127.0.0.1:8686/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** Drops every change: the store is seeded again from the data file. */
    public void reset() throws IOException {
        store = Store.load(dataFile);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Answers service.method with the given parameters, as the JSON text of the answer. */
    public String call(Map<String, String> params) {
        return call(params, "127.0.0.1:" + http.getAddress().getPort());
    }

    /** As {@link #call(Map)}, for a request that reached the stand-in at host (host:port). */
    private String call(Map<String, String> params, String host) {
        String serviceName = params.get("service");
        // solr is called without a method: its queries go to select.
        String methodName = params.containsKey("method") ? params.get("method") : "select";
        Service service = services.get(serviceName);
        Method method = null;
        if (service != null && methodName != null) {
            try {
                method = service.getClass().getMethod(methodName, Request.class);
            } catch (NoSuchMethodException e) {
                method = null;
            }
        }
        if (method == null) {
            System.err.println("stand-in server: no method " + serviceName + "." + methodName);
            return Service.failText("未知的接口: " + serviceName + "." + methodName);
        }
        Store current = store;
        try {
            synchronized (current) {
                RegData.settle(current);
                JSONObject answer = (JSONObject) method.invoke(service, new Request(current, params, host));
                return answer.toString();
            }
        } catch (Exception e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            System.err.println("stand-in server: " + serviceName + "." + methodName + " failed");
            cause.printStackTrace();
            return Service.failText("服务器错误: " + cause);
        }
    }

    private void handleApp(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean json = type != null && type.startsWith("application/json");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            if (json) {
                parseJson(new String(body, StandardCharsets.UTF_8), params);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String answer = call(params, exchange.getRequestHeaders().getFirst("Host"));
            if (json) {
                String data = Base64.getEncoder().encodeToString(gzip(answer.getBytes(StandardCharsets.UTF_8)));
                send(exchange, "application/json", new JSONObject().put("data", data).toString());
            } else {
                send(exchange, "text/plain", answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_INTERNAL_ERROR, -1);
        } finally {
            exchange.close();
        }
    }

    private void handleUpload(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String reply;
            int boundaryAt = type == null ? -1 : type.indexOf("boundary=");
            String[] file = boundaryAt < 0 ? null
                    : fileOfMultipart(body, type.substring(boundaryAt + 9).replace("\"", ""));
            if (file == null) {
                reply = "{\"error\":1,\"message\":\"没有上传文件\"}";
            } else {
                String url;
                Store current = store;
                synchronized (current) {
                    url = current.saveFile(file[0], file[1].getBytes(StandardCharsets.ISO_8859_1));
                }
                reply = "{\"error\":0,\"url\":" + JSONObject.quote(url) + "}";
            }
            send(exchange, "text/html", reply);
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_INTERNAL_ERROR, -1);
        } finally {
            exchange.close();
        }
    }

    /** Answers a file the upload kept at this address, with its image type; a seed picture; else 404. */
    private void handleUploaded(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] file;
            boolean seed;
            Store current = store;
            synchronized (current) {
                file = current.files.get(path);
                seed = file == null && current.pictures.contains(path);
            }
            if (seed) {
                file = plainPng(path.hashCode());
            }
            if (file == null) {
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
                return;
            }
            String name = seed ? ".png" : path.toLowerCase();
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif"
                    : name.endsWith(".webp") ? "image/webp" : name.endsWith(".bmp") ? "image/bmp" : "image/jpeg";
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, file.length == 0 ? -1 : file.length);
            if (file.length > 0) {
                exchange.getResponseBody().write(file);
            }
        } finally {
            exchange.close();
        }
    }

    /** A 32 x 32 PNG of one mid-tone colour taken from the seed (8-bit RGB, rows unfiltered). */
    static byte[] plainPng(int seed) throws IOException {
        int size = 32;
        byte[] pixels = new byte[size * (1 + 3 * size)];
        for (int i = 0; i < pixels.length; i++) {
            int x = i % (1 + 3 * size);
            pixels[i] = (byte) (x == 0 ? 0 : 64 + ((seed >> (8 * ((x - 1) % 3))) & 0x7f));
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        DeflaterOutputStream zip = new DeflaterOutputStream(deflated);
        zip.write(pixels);
        zip.close();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        pngChunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        pngChunk(png, "IDAT", deflated.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typed = ByteBuffer.allocate(4 + data.length).put(type.getBytes(StandardCharsets.US_ASCII)).put(data).array();
        CRC32 crc = new CRC32();
        crc.update(typed);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(typed);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The first part of a multipart body that carries a file: {file name, content as ISO-8859-1}. */
    private static String[] fileOfMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            int nameAt = headers.indexOf("filename=\"");
            if (nameAt < 0) {
                continue;
            }
            String name = headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return new String[]{name, content};
        }
        return null;
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void parseJson(String text, Map<String, String> params) throws Exception {
        JSONObject body = new JSONObject(text);
        JSONObject param = body.optJSONObject("param") != null ? body.optJSONObject("param") : body;
        Iterator<String> keys = param.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = param.get(key);
            if (value != JSONObject.NULL) {
                params.put(key, String.valueOf(value));
            }
        }
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gz = new GZIPOutputStream(out);
        gz.write(data);
        gz.close();
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Runs a stand-in until killed: arguments [port (default 8686)] [data file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        File data = args.length > 1 ? new File(args[1]) : DEFAULT_DATA;
        StandInServer server = start(port, data);
        System.out.println("stand-in server at " + server.url());
    }
}
