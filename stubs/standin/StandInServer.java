package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server, which cannot be had: a small working replacement on localhost
 * (the JDK's com.sun.net.httpserver). HTTPS serves the server URL that AbstructRequest.request()
 * uses, plain HTTP the AWS URL that requestHttp() uses; the ports come from the same settings
 * ShadowServerProperty hands the app (brandsafer.server.url, brandsafer.aws.url). The TLS key is
 * the JKS keystore named by the system property server.keystore (password changeit).
 * <p>
 * State: the data file (stubs/standin/server-data.json, or the file named by brandsafer.server.data)
 * holds the codes it issued, the retailer accounts, the report form's common codes, the policy, the
 * admin push tokens and the daily limit; reads, stock movements, reports, admin requests and policy
 * agreements are kept in memory. Every answer is computed from the request and that state and
 * carries result{code,msg} with the codes of _RSESULT_CODE (1000 success, 2000 invalid request,
 * 8100-8102 admin states). Start it alone with main(); tests call start() and stop() and read what
 * it recorded through the read methods at the end.
 */
public class StandInServer {
    public static final String DATA = "brandsafer.server.data";
    public static final String KEYSTORE = "server.keystore";
    static final String DATA_FILE = "stubs/standin/server-data.json";
    static final char[] PASSWORD = "changeit".toCharArray();
    static final String POLICY_PATH = "/policy/terms.txt";
    static final String IMAGE_PATH = "/images/";
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One read of a code (certification) or one plain-QR/timeout result (regAppCertResult). */
    public record Read(String code, int certResult, int resultDetail, long dateTime, double latitude, double longitude) {
    }

    /** One stock movement (ioType IN or OUT) of a code by a retailer. */
    public record Movement(String scanId, String userId, String companyCode, String retailerId, String retailerName,
                           String ioType, String scanType, int qty, String tagName, long dateTime) {
    }

    /** One report: the request's JSON fields as sent, and the attached photo (null name, 0 bytes if none). */
    public record Report(Map<String, Object> fields, String photoName, int photoBytes, long dateTime) {
    }

    public record AdminRequest(String pushToken, String name, String companyName, String contact, long dateTime) {
    }

    private final String serverUrl = System.getProperty(ShadowServerProperty.SERVER_URL, "https://localhost:8443");
    private final String awsUrl = System.getProperty(ShadowServerProperty.AWS_URL, "http://localhost:8080");

    private final Map<String, Map<String, Object>> codes = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> retailers = new LinkedHashMap<>();
    private List<Object> adminTokens;
    private Map<String, Object> commonCodes;
    private int policyVersion;
    private String policyTerms;
    private int dailyLimit;

    private final Map<String, List<Read>> reads = new HashMap<>();
    private final List<Read> appCertResults = new ArrayList<>();
    private final Map<String, List<Movement>> movements = new HashMap<>();
    private final List<Report> reports = new ArrayList<>();
    private final List<AdminRequest> adminRequests = new ArrayList<>();
    private final Map<String, Integer> agreements = new LinkedHashMap<>();
    private final List<byte[]> images = new ArrayList<>();

    private HttpsServer https;
    private HttpServer http;
    private ExecutorService executor;

    public static StandInServer start() throws IOException, GeneralSecurityException {
        StandInServer server = new StandInServer();
        server.load(Path.of(System.getProperty(DATA, DATA_FILE)));
        server.listen();
        return server;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start();
        System.out.println("StandInServer: HTTPS " + server.serverUrl + ", HTTP " + server.awsUrl);
        Thread.currentThread().join();
    }

    public void stop() {
        https.stop(0);
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- read methods for tests: copies of what the server recorded ----

    /** The reads of a code, oldest first (certification requests with this sqrData). */
    public synchronized List<Read> reads(String code) {
        return List.copyOf(reads.getOrDefault(code, List.of()));
    }

    /** The plain-QR (901) and timeout (350) results sent to regAppCertResult; code is their data. */
    public synchronized List<Read> appCertResults() {
        return List.copyOf(appCertResults);
    }

    /** The stock movements of a code, oldest first. */
    public synchronized List<Movement> movements(String scanId) {
        return List.copyOf(movements.getOrDefault(scanId, List.of()));
    }

    public synchronized List<Report> reports() {
        return List.copyOf(reports);
    }

    public synchronized List<AdminRequest> adminRequests() {
        return List.copyOf(adminRequests);
    }

    /** Push token to the policy version it agreed to. */
    public synchronized Map<String, Integer> agreements() {
        return Map.copyOf(agreements);
    }

    // ---- set-up ----

    @SuppressWarnings("unchecked")
    private void load(Path file) throws IOException {
        Map<String, Object> data = (Map<String, Object>) Json.parse(Files.readString(file, StandardCharsets.UTF_8));
        for (Object code : (List<Object>) data.get("codes")) {
            codes.put(str((Map<String, Object>) code, "id"), (Map<String, Object>) code);
        }
        for (Object account : (List<Object>) data.get("retailers")) {
            retailers.put(str((Map<String, Object>) account, "id"), (Map<String, Object>) account);
        }
        adminTokens = (List<Object>) data.get("adminPushTokens");
        commonCodes = (Map<String, Object>) data.get("commonCodes");
        Map<String, Object> policy = (Map<String, Object>) data.get("policy");
        policyVersion = num(policy, "version", 1);
        policyTerms = str(policy, "terms");
        dailyLimit = num(data, "dailyLimit", 0);
        Map<String, Object> agreed = (Map<String, Object>) data.getOrDefault("policyAgreements", Map.of());
        for (Map.Entry<String, Object> entry : agreed.entrySet()) {
            agreements.put(entry.getKey(), ((Number) entry.getValue()).intValue());
        }
    }

    private void listen() throws IOException, GeneralSecurityException {
        String keystore = System.getProperty(KEYSTORE);
        if (keystore == null) {
            throw new IllegalStateException("system property " + KEYSTORE + " (JKS keystore for localhost) is not set");
        }
        KeyStore keys = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(Path.of(keystore))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "standin-server");
            thread.setDaemon(true);
            return thread;
        });
        URI server = URI.create(serverUrl);
        https = HttpsServer.create(new InetSocketAddress(server.getHost(), server.getPort()), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.setExecutor(executor);
        https.createContext("/api/cmn/auth", api(this::auth));
        https.createContext("/api/cmn/agreePolicy", api(this::agreePolicy));
        https.createContext("/api/cmn/regAdminApp", api(this::regAdminApp));
        https.createContext("/api/cmn/getCommonCode", api(this::getCommonCode));
        https.createContext("/api/sqr/certification", api(this::certification));
        https.createContext("/api/sqr/regAppCertResult", api(this::regAppCertResult));
        https.createContext("/api/sqr/report", api(this::report));
        https.createContext(POLICY_PATH, exchange ->
                send(exchange, "text/plain;charset=UTF-8", policyTerms.getBytes(StandardCharsets.UTF_8)));
        https.createContext(IMAGE_PATH, this::image);

        URI aws = URI.create(awsUrl);
        http = HttpServer.create(new InetSocketAddress(aws.getHost(), aws.getPort()), 0);
        http.setExecutor(executor);
        http.createContext("/api/login", api(this::login));
        http.createContext("/api/insAppLogisticinout", api(this::logisticInOut));
        http.createContext("/api/selAppLogisticTracking", api(this::logisticTracking));

        https.start();
        http.start();
    }

    // ---- HTTPS: the app's server ----

    private Map<String, Object> auth(Map<String, Object> req, Map<String, byte[]> files) {
        String token = str(req, "pushToken");
        if (token == null || token.isEmpty()) {
            return result(2000, "pushToken is missing.");
        }
        Integer agreed = agreements.get(token);
        Map<String, Object> answer = result(1000, "OK");
        answer.put("adminYN", adminTokens.contains(token) ? "Y" : "N");
        answer.put("limitCnt", dailyLimit);
        answer.put("policyChangeYN", agreed != null && agreed < policyVersion ? "Y" : "N");
        answer.put("policyAgreeYN", agreed != null ? "Y" : "N");
        answer.put("policyUrl", POLICY_PATH);
        return answer;
    }

    private Map<String, Object> agreePolicy(Map<String, Object> req, Map<String, byte[]> files) {
        String token = str(req, "pushToken");
        if (token == null || token.isEmpty()) {
            return result(2000, "pushToken is missing.");
        }
        agreements.put(token, policyVersion);
        return result(1000, "Agreed to the terms, version " + policyVersion + ".");
    }

    private Map<String, Object> regAdminApp(Map<String, Object> req, Map<String, byte[]> files) {
        String token = str(req, "pushToken");
        if (token == null || token.isEmpty()) {
            return result(2000, "pushToken is missing.");
        }
        if (adminTokens.contains(token)) {
            return result(8102, "This device is already registered as an admin app.");
        }
        for (AdminRequest request : adminRequests) {
            if (request.pushToken().equals(token)) {
                return result(8101, "Your request is waiting for approval.");
            }
        }
        adminRequests.add(new AdminRequest(token, str(req, "name"), str(req, "companyName"), str(req, "contact"), now()));
        return result(8100, "Your request for admin registration has been received.");
    }

    private Map<String, Object> getCommonCode(Map<String, Object> req, Map<String, byte[]> files) {
        Map<String, Object> answer = result(1000, "OK");
        answer.putAll(commonCodes);
        return answer;
    }

    private Map<String, Object> certification(Map<String, Object> req, Map<String, byte[]> files) {
        String code = str(req, "sqrData");
        Map<String, Object> issued = code == null ? null : codes.get(code);
        List<Read> history = reads.computeIfAbsent(code, k -> new ArrayList<>());
        long now = now();
        int certResult;
        int detail;
        String msg;
        if (issued == null) {
            certResult = 200;
            detail = 200;
            msg = "This code was never issued: counterfeit.";
        } else if (now >= date(str(issued, "expiryDate")) + 24L * 3600 * 1000) {
            certResult = 400;
            detail = 400;
            msg = "This product expired on " + str(issued, "expiryDate") + ".";
        } else if (history.size() + 1 > num(issued, "readLimit", Integer.MAX_VALUE)) {
            certResult = 700;
            detail = 714;
            msg = "This code has been read " + (history.size() + 1) + " times; its limit is " + num(issued, "readLimit", 0) + ".";
        } else {
            certResult = 100;
            detail = 100;
            msg = "Genuine product.";
        }
        history.add(new Read(code, certResult, detail, now, lat(req), lng(req)));

        Map<String, Object> answer = result(1000, "OK");
        answer.put("certResult", certResult);
        answer.put("certResultDetail", detail);
        answer.put("certMsg", msg);
        answer.put("certImageUrl", storeImage(files));
        if (issued != null) {
            answer.put("manufactureDate", date(str(issued, "manufactureDate")));
            answer.put("certExpiredDate", date(str(issued, "expiryDate")));
            answer.put("companyTagName", str(issued, "tagName"));
            answer.put("companyName", str(issued, "companyName"));
            answer.put("companyRetailerName", str(issued, "retailerName"));
            answer.put("companyUrl", str(issued, "companyUrl"));
            answer.put("certBsqStoreUrl", str(issued, "companyUrl"));
        }
        if (certResult == 700) {
            // newest first: the popup numbers its rows down from the list size
            List<Object> histories = new ArrayList<>();
            for (int i = history.size() - 1; i >= 0; i--) {
                Read read = history.get(i);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("resultDetail", read.resultDetail());
                item.put("dateTime", read.dateTime());
                if (read.latitude() != -1 || read.longitude() != -1) {
                    item.put("gps", gps(read.latitude(), read.longitude()));
                }
                histories.add(item);
            }
            answer.put("histories", histories);
        }
        return answer;
    }

    private Map<String, Object> regAppCertResult(Map<String, Object> req, Map<String, byte[]> files) {
        int detail = num(req, "resultDetail", 0);
        String data = str(req, "data");
        int certResult;
        String msg;
        if (detail == 350) {
            certResult = 300;
            msg = "The code could not be read in time. Please read it again.";
        } else if (detail == 901 && data != null && codes.containsKey(data)) {
            certResult = 200;
            msg = "A plain copy of an issued code, without its secret layer: counterfeit.";
        } else if (detail == 901) {
            certResult = 900;
            msg = "This is a plain QR code, not a BrandSafer code: " + data;
        } else {
            return result(2000, "Unknown resultDetail " + detail + ".");
        }
        appCertResults.add(new Read(data, certResult, detail, now(), lat(req), lng(req)));
        // the app shows result.msg for 900, so it carries the same text as certMsg
        Map<String, Object> answer = result(1000, msg);
        answer.put("certResult", certResult);
        answer.put("certResultDetail", detail);
        answer.put("certMsg", msg);
        answer.put("certImageUrl", storeImage(files));
        return answer;
    }

    private Map<String, Object> report(Map<String, Object> req, Map<String, byte[]> files) {
        String photoName = files.isEmpty() ? null : files.keySet().iterator().next();
        int photoBytes = photoName == null ? 0 : files.get(photoName).length;
        reports.add(new Report(Collections.unmodifiableMap(new LinkedHashMap<>(req)), photoName, photoBytes, now()));
        return result(1000, "Your report No. " + reports.size() + " has been received.");
    }

    // ---- HTTP: the AWS URL (retailer login and stock) ----

    private Map<String, Object> login(Map<String, Object> req, Map<String, byte[]> files) {
        Map<String, Object> account = retailers.get(str(req, "id"));
        if (account == null || !str(account, "password").equals(str(req, "password"))) {
            return result(2000, "The ID or password is incorrect.");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        for (String key : new String[] {"userName", "companyCode", "companyName", "retailerId", "retailerName"}) {
            user.put(key, str(account, key));
        }
        Map<String, Object> answer = result(1000, "OK");
        answer.put("user", user);
        return answer;
    }

    private Map<String, Object> logisticInOut(Map<String, Object> req, Map<String, byte[]> files) {
        Map<String, Object> account = retailers.get(str(req, "userId"));
        String scanId = str(req, "scanId");
        Map<String, Object> code = scanId == null ? null : codes.get(scanId);
        String ioType = str(req, "ioType");
        Map<String, Object> error = checkStock(account, scanId, code);
        if (error != null) {
            return error;
        }
        if (!"IN".equals(ioType) && !"OUT".equals(ioType)) {
            return result(2000, "Unknown ioType " + ioType + ".");
        }
        List<Movement> list = movements.computeIfAbsent(scanId, k -> new ArrayList<>());
        list.add(new Movement(scanId, str(req, "userId"), str(account, "companyCode"), str(account, "retailerId"),
                str(account, "retailerName"), ioType, str(code, "scanType"), num(code, "qty", 1), str(code, "tagName"), now()));
        // the quantity this retailer has moved in (or out) with this code so far
        int ioQty = 0;
        for (Movement movement : list) {
            if (movement.ioType().equals(ioType) && movement.retailerId().equals(str(account, "retailerId"))) {
                ioQty += movement.qty();
            }
        }
        Map<String, Object> inout = new LinkedHashMap<>();
        inout.put("companyCode", str(code, "companyCode"));
        inout.put("ioType", ioType);
        inout.put("scanType", str(code, "scanType"));
        inout.put("tagName", str(code, "tagName"));
        inout.put("ioQty", ioQty);
        Map<String, Object> answer = result(1000, "OK");
        answer.put("logisticinout", inout);
        return answer;
    }

    private Map<String, Object> logisticTracking(Map<String, Object> req, Map<String, byte[]> files) {
        Map<String, Object> account = retailers.get(str(req, "userId"));
        String scanId = str(req, "scanId");
        Map<String, Object> code = scanId == null ? null : codes.get(scanId);
        Map<String, Object> error = checkStock(account, scanId, code);
        if (error != null) {
            return error;
        }
        List<Object> trackingList = new ArrayList<>();
        // the code's creation by its company, then every recorded movement
        trackingList.add(tracking(code, str(code, "companyCode"), "", str(code, "companyName"), "CREATE", "C",
                date(str(code, "manufactureDate"))));
        for (Movement m : movements.getOrDefault(scanId, List.of())) {
            trackingList.add(tracking(code, m.companyCode(), m.retailerId(), m.retailerName(), m.ioType(), "B", m.dateTime()));
        }
        Map<String, Object> answer = result(1000, "OK");
        answer.put("trackingList", trackingList);
        return answer;
    }

    private Map<String, Object> checkStock(Map<String, Object> account, String scanId, Map<String, Object> code) {
        if (account == null) {
            return result(2000, "Unknown user.");
        }
        if (code == null) {
            return result(2000, "This code was never issued: " + scanId);
        }
        if (!str(code, "companyCode").equals(str(account, "companyCode"))) {
            return result(2000, "This code belongs to another company.");
        }
        return null;
    }

    private static Map<String, Object> tracking(Map<String, Object> code, String companyCode, String retailerId,
                                                String retailerName, String procType, String clientType, long time) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("companyCode", companyCode);
        item.put("retailerId", retailerId);
        item.put("retailerName", retailerName);
        item.put("procType", procType);
        item.put("scanId", str(code, "id"));
        item.put("qty", String.valueOf(num(code, "qty", 1)));
        item.put("scanType", str(code, "scanType"));
        item.put("clientType", clientType);
        item.put("dtRegistered", DATE_TIME.format(Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault())));
        item.put("tagCode", str(code, "tagCode"));
        item.put("tagName", str(code, "tagName"));
        return item;
    }

    // ---- plumbing ----

    private interface Api {
        Map<String, Object> answer(Map<String, Object> req, Map<String, byte[]> files);
    }

    /** Reads a JSON or multipart body, answers under the server's lock, writes the JSON answer. */
    @SuppressWarnings("unchecked")
    private HttpHandler api(Api api) {
        return exchange -> {
            Map<String, Object> answer;
            try {
                byte[] body = exchange.getRequestBody().readAllBytes();
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                Map<String, byte[]> files = new LinkedHashMap<>();
                byte[] json = body;
                if (type != null && type.startsWith("multipart/form-data")) {
                    files = multipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
                    json = files.remove("application/json");
                    if (json == null) {
                        throw new IllegalArgumentException("no application/json part");
                    }
                }
                Object req = Json.parse(new String(json, StandardCharsets.UTF_8));
                if (!(req instanceof Map)) {
                    throw new IllegalArgumentException("body is not a JSON object");
                }
                synchronized (this) {
                    answer = api.answer((Map<String, Object>) req, files);
                }
            } catch (IllegalArgumentException e) {
                answer = result(2000, "Invalid request: " + e.getMessage());
            } catch (RuntimeException e) {
                answer = result(3000, "Server error: " + e);
            }
            send(exchange, "application/json;charset=UTF-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
        };
    }

    /** Part name to content, for the body the app writes (see HttpsAsyncTask). */
    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 2 > body.length || (body[pos] == '-' && body[pos + 1] == '-')) {
                break;
            }
            int headersEnd = indexOf(body, headerEnd, pos);
            int end = indexOf(body, next, headersEnd);
            if (headersEnd < 0 || end < 0) {
                throw new IllegalArgumentException("broken multipart body");
            }
            String headers = new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                name += "name=\"".length();
                parts.put(headers.substring(name, headers.indexOf('"', name)),
                        Arrays.copyOfRange(body, headersEnd + headerEnd.length, end));
            }
            pos = end + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        if (from < 0) {
            return -1;
        }
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Keeps the request's first picture (or a small grey PNG when it sent none); returns its URL here. */
    private String storeImage(Map<String, byte[]> files) {
        byte[] image = files.isEmpty() ? null : files.values().iterator().next();
        if (image == null) {
            BufferedImage grey = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 32; y++) {
                for (int x = 0; x < 32; x++) {
                    grey.setRGB(x, y, 0x808080);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(grey, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            image = png.toByteArray();
        }
        images.add(image);
        return serverUrl + IMAGE_PATH + images.size();
    }

    private void image(HttpExchange exchange) throws IOException {
        byte[] image = null;
        synchronized (this) {
            try {
                image = images.get(Integer.parseInt(exchange.getRequestURI().getPath().substring(IMAGE_PATH.length())) - 1);
            } catch (RuntimeException e) {
                // not a number of a stored image
            }
        }
        if (image == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, image[0] == (byte) 0x89 ? "image/png" : "image/jpeg", image);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> result(int code, String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", result);
        return answer;
    }

    private static String str(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }

    private static int num(Map<String, Object> map, String key, int otherwise) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).intValue() : otherwise;
    }

    @SuppressWarnings("unchecked")
    private static double coordinate(Map<String, Object> req, String key) {
        Object gps = req.get("gps");
        Object value = gps instanceof Map ? ((Map<String, Object>) gps).get(key) : null;
        return value instanceof Number ? ((Number) value).doubleValue() : -1;
    }

    private static double lat(Map<String, Object> req) {
        return coordinate(req, "latitude");
    }

    private static double lng(Map<String, Object> req) {
        return coordinate(req, "longitude");
    }

    private static Map<String, Object> gps(double latitude, double longitude) {
        Map<String, Object> gps = new LinkedHashMap<>();
        gps.put("latitude", latitude);
        gps.put("longitude", longitude);
        return gps;
    }

    /** A data file date (yyyy-MM-dd) as ms at its start, in this machine's zone. */
    private static long date(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Real time: Instant is not redirected to Robolectric's clock as System.currentTimeMillis can be. */
    private static long now() {
        return Instant.now().toEpochMilli();
    }
}
