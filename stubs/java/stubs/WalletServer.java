/*
 * Stand-in for the app's wallet server. The real server cannot be had, so this small in-memory
 * server answers the app's Retrofit calls (GetDataService: form POSTs to /apis/<path>) with the
 * JSON the reply models expect, computed from the request and from the state seeded by
 * stubs/wallet-data.json. Messages the real server would send by SMS are printed and kept in
 * the public `sms` list instead. JDK HttpServer and Gson only; one request at a time.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class WalletServer {

    /** Every SMS the stand-in "sent", as "SMS to <mobile>: <text>", oldest first. */
    public final List<String> sms = Collections.synchronizedList(new ArrayList<>());

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
    private static final String EMAIL = "[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}";
    private static final String ALNUM = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

    /** Paths answered without a user_id. */
    private static final Set<String> OPEN = Set.of("login", "verify_otp", "get_providers", "get_circle");
    /** Paths whose reply model reads "error" as an Integer. */
    private static final Set<String> NUMERIC_ERROR = Set.of("send_money", "request_money");
    private static final Set<String> PATHS = Set.of("login", "verify_otp", "get_providers", "top_retailer",
            "change_pin", "change_status", "reset_password", "distributer_list", "retailer_list", "bank_info",
            "fund_received", "get_profile", "user_info", "add_retailer", "update_profile", "get_services",
            "commission_slabs", "fetch_bill", "get_circle", "recharge_plans", "recharge", "dth_recharge",
            "recharge_history", "provider_details", "get_commission", "dth_info", "user_list", "search_user",
            "send_money", "request_money", "get_bank", "day_book", "dispute_report", "book_complaint",
            "transaction_history", "ledger_report", "fund_transfer_report", "fund_request_report");
    /** Profile fields a user may change through update_profile. */
    private static final String[] PROFILE_FIELDS = {"name", "email", "user_address", "district", "state", "dob",
            "company_name", "company_type", "gst_no", "pancard", "adhaar_card"};
    /** Fields add_retailer stores on the user it creates or updates. */
    private static final String[] RETAILER_FIELDS = {"name", "mobile", "email", "mobile_1", "company_name",
            "company_type", "dob", "user_address", "district", "state", "pincode", "gst_no", "pancard",
            "adhaar_card", "balance_low_alert"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Path dataFile;
    private final HttpServer server;

    // State: seeded from the data file, then changed by requests.
    private JsonObject seed;
    private Map<String, Map<String, Object>> users;
    private List<JsonObject> bills;
    private final Map<String, String> pendingOtp = new HashMap<>();
    private final List<Recharge> recharges = new ArrayList<>();
    private final List<Transfer> transfers = new ArrayList<>();
    private final List<FundRequest> requests = new ArrayList<>();
    private final List<Dispute> disputes = new ArrayList<>();
    private final List<Entry> ledger = new ArrayList<>();
    private int nextWallet, nextTransfer, nextRequest;

    private static final class Recharge {
        String id, date, number, providerId, providerName, service, circle, opid, userId, ip, remark, detail;
        String status = "Success", disputed = "No";
        BigDecimal amount, total, commission, cost, oldBalance, newBalance;
    }

    private static final class Transfer {
        String id, date, fromId, toId, mode, ref, comment;
        BigDecimal amount, fromOld, fromNew, toOld, toNew;
    }

    private static final class FundRequest {
        String id, date, userId, mode, bank, ref, comment, status;
        BigDecimal amount;
    }

    private static final class Dispute {
        String walletId, date, status, updateDate, remark;
    }

    private static final class Entry {
        String id, userId, date, detail, remark;
        BigDecimal amount, debit, credit, balance;
    }

    /** A refusal: answered as error "1" with this message. */
    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message, null, false, false);
        }
    }

    private WalletServer(Path dataFile, int port) throws IOException {
        this.dataFile = dataFile;
        load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    // ------------------------------------------------------------------ public API

    /** Loads the seed (system property wallet.data, else stubs/wallet-data.json), binds 127.0.0.1:port (0 = any free) and serves. */
    public static WalletServer start(int port) throws IOException {
        WalletServer s = new WalletServer(findDataFile(), port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Throws away everything recorded (transactions, pending OTPs, the sms list) and reloads the data file. */
    public synchronized void reset() throws IOException {
        load();
    }

    /** The user's wallet balance with 2 decimals, or null for an unknown user. */
    public synchronized String balance(String userId) {
        Map<String, Object> u = users.get(userId);
        return u == null ? null : money((BigDecimal) u.get("balance"));
    }

    /** A copy of the user's record (password, pin, status, ...; balance as a 2-decimal string), or null. */
    public synchronized Map<String, Object> user(String userId) {
        Map<String, Object> u = users.get(userId);
        if (u == null) return null;
        Map<String, Object> copy = new LinkedHashMap<>(u);
        copy.put("balance", money((BigDecimal) u.get("balance")));
        return copy;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        WalletServer s = start(port);
        System.out.println("Wallet stand-in listening on http://127.0.0.1:" + s.port() + "/apis/");
    }

    // ------------------------------------------------------------------ seed

    static Path findDataFile() throws IOException {
        String prop = System.getProperty("wallet.data");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        for (String candidate : new String[]{"stubs/wallet-data.json", "wallet-data.json"}) {
            Path p = Paths.get(candidate);
            if (Files.isRegularFile(p)) return p;
        }
        throw new IOException("wallet-data.json not found: run from the project folder or set -Dwallet.data=<path>");
    }

    private void load() throws IOException {
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(r, JsonObject.class);
        }
        users = new LinkedHashMap<>();
        for (JsonObject o : list("users")) {
            Map<String, Object> u = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                u.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            }
            u.put("balance", new BigDecimal(str(o, "balance").isEmpty() ? "0" : str(o, "balance")).setScale(2, RoundingMode.HALF_UP));
            users.put(str(o, "user_id"), u);
        }
        bills = list("electricity_bills");
        for (JsonObject b : bills) b.addProperty("paid", false);
        pendingOtp.clear();
        recharges.clear();
        transfers.clear();
        requests.clear();
        disputes.clear();
        ledger.clear();
        sms.clear();
        nextWallet = 1001;
        nextTransfer = 1001;
        nextRequest = 1001;
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) if (str(o, field).equals(value)) return o;
        return null;
    }

    private JsonObject operator(String id) {
        return id == null || id.isEmpty() ? null : find("operators", "provider_id", id);
    }

    private String serviceName(JsonObject op) {
        JsonObject s = find("services", "service_id", str(op, "service_id"));
        return s == null ? "" : str(s, "name");
    }

    // ------------------------------------------------------------------ HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            // The raw target, not getPath(): a target like "//apis/login" (the app's base URL has
            // a doubled slash) would otherwise be read as an authority followed by "/login".
            String target = ex.getRequestURI().getScheme() != null ? ex.getRequestURI().getRawPath()
                    : ex.getRequestURI().toString().replaceFirst("[?#].*", "");
            String path = target.replaceAll("/{2,}", "/");
            String name = path.startsWith("/apis/") ? path.substring(6).replaceAll("/$", "") : null;
            if (name == null || !PATHS.contains(name)) {
                if (path.startsWith("/logo/")) send(ex, 404, null);
                else send(ex, 404, fail("Not found: " + path));
                return;
            }
            send(ex, 200, answer(name, form(ex), ex));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, fail("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The form fields of the body (and of the query string), values trimmed except password. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        parse(body, f);
        parse(ex.getRequestURI().getRawQuery(), f);
        return f;
    }

    private static void parse(String s, Map<String, String> f) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            f.putIfAbsent(k, k.equals("password") ? v : v.trim());
        }
    }

    private JsonObject answer(String name, Map<String, String> f, HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) host = "127.0.0.1:" + port();
        String ip = ex.getRemoteAddress() == null ? "" : ex.getRemoteAddress().getAddress().getHostAddress();
        JsonObject r;
        try {
            Map<String, Object> u = null;
            if (!OPEN.contains(name)) {
                u = users.get(get(f, "user_id"));
                if (u == null) throw new Refusal("Invalid user");
            }
            r = route(name, u, f, host, ip);
        } catch (Refusal x) {
            r = fail(x.getMessage());
        }
        if (NUMERIC_ERROR.contains(name)) r.addProperty("error", Integer.parseInt(r.get("error").getAsString()));
        return r;
    }

    private JsonObject route(String name, Map<String, Object> u, Map<String, String> f, String host, String ip) {
        switch (name) {
            case "login": return login(f);
            case "verify_otp": return verifyOtp(f);
            case "user_info": return userInfo(u);
            case "get_profile": return getProfile(u);
            case "update_profile": return updateProfile(u, f);
            case "change_pin": return changePin(u, f);
            case "bank_info":
            case "get_bank": return banks(u, host);
            case "get_services": return services();
            case "commission_slabs": return commissionSlabs(f);
            case "get_providers": return providers(f, host);
            case "get_circle": return circles();
            case "provider_details": return providerDetails(f);
            case "recharge_plans": return plans(f);
            case "get_commission": return commission(f, host);
            case "recharge":
                return recharge(u, get(f, "operator_id"), get(f, "amount"), get(f, "mobile"), get(f, "circle"),
                        get(f, "remark"), get(f, "pin"), host, ip);
            case "dth_recharge":
                return recharge(u, get(f, "operator_id"), get(f, "amount"), get(f, "customer_id"), "", "",
                        get(f, "pin"), host, ip);
            case "recharge_history": return rechargeHistory(u, f, host);
            case "dth_info": return dthInfo(f);
            case "fetch_bill": return fetchBill(f);
            case "user_list": return userList(u);
            case "search_user": return searchUser(u, f);
            case "send_money": return sendMoney(u, f);
            case "request_money": return requestMoney(u, f);
            case "fund_received": return fundReceived(u, f);
            case "fund_transfer_report": return fundTransferReport(u, f);
            case "fund_request_report": return fundRequestReport(u, f);
            case "transaction_history": return transactionHistory(u, f, host);
            case "book_complaint": return bookComplaint(u, f);
            case "dispute_report": return disputeReport(u, f);
            case "day_book": return dayBook(u, f);
            case "ledger_report": return ledgerReport(u, f);
            case "top_retailer": return topRetailer(u, f);
            case "retailer_list":
            case "distributer_list": return childList(u, f);
            case "change_status": return changeStatus(u, f);
            case "reset_password": return resetPassword(u, f);
            case "add_retailer": return addRetailer(u, f);
            default: throw new IllegalStateException(name);
        }
    }

    // ------------------------------------------------------------------ login and profile

    private JsonObject login(Map<String, String> f) {
        Map<String, Object> u = byLogin(get(f, "user_name"));
        if (u == null || !s(u, "password").equals(f.getOrDefault("password", ""))) {
            throw new Refusal("Invalid user name or password");
        }
        if ("0".equals(s(u, "status"))) throw new Refusal("Your account is blocked");
        if ("Yes".equalsIgnoreCase(s(u, "otp_enabled"))) {
            String code = String.valueOf(100000 + random.nextInt(900000));
            pendingOtp.put(s(u, "user_id"), code);
            sendSms(s(u, "mobile"), code + " is your one-time login code. Do not share it with anyone.");
            JsonObject r = ok("OTP sent to your registered mobile");
            r.addProperty("otp_enabled", "Yes");
            return r;
        }
        JsonObject r = ok("Login successful");
        r.addProperty("otp_enabled", "No");
        loginFields(r, u);
        return r;
    }

    private JsonObject verifyOtp(Map<String, String> f) {
        Map<String, Object> u = byLogin(get(f, "user_name"));
        String code = u == null ? null : pendingOtp.get(s(u, "user_id"));
        if (code == null || !code.equals(get(f, "otp"))) throw new Refusal("Incorrect OTP");
        pendingOtp.remove(s(u, "user_id"));
        if ("0".equals(s(u, "status"))) throw new Refusal("Your account is blocked");
        JsonObject r = ok("Login successful");
        loginFields(r, u);
        return r;
    }

    private Map<String, Object> byLogin(String login) {
        if (login.isEmpty()) return null;
        for (Map<String, Object> u : users.values()) {
            if (s(u, "user_name").equalsIgnoreCase(login) || s(u, "mobile").equals(login)) return u;
        }
        return null;
    }

    private static void loginFields(JsonObject r, Map<String, Object> u) {
        r.addProperty("user_id", s(u, "user_id"));
        r.addProperty("user_type", s(u, "user_type"));
        r.addProperty("name", s(u, "name"));
        r.addProperty("pin", s(u, "pin"));
    }

    private JsonObject userInfo(Map<String, Object> u) {
        JsonObject r = ok("Success");
        r.addProperty("name", s(u, "name"));
        r.addProperty("balance", money(bal(u)));
        return r;
    }

    private JsonObject getProfile(Map<String, Object> u) {
        JsonObject p = new JsonObject();
        for (String k : new String[]{"name", "email", "mobile", "user_address", "district", "state", "dob",
                "company_name", "company_type", "gst_no", "pancard", "adhaar_card", "profile_pic"}) {
            p.addProperty(k, s(u, k));
        }
        JsonObject r = ok("Success");
        r.add("user", p);
        return r;
    }

    private JsonObject updateProfile(Map<String, Object> u, Map<String, String> f) {
        if (get(f, "name").isEmpty()) throw new Refusal("Name required");
        if (!get(f, "email").matches(EMAIL)) throw new Refusal("Enter valid email");
        String mobile = get(f, "mobile");
        if (!mobile.isEmpty()) checkMobile(mobile, s(u, "user_id"));
        for (String k : PROFILE_FIELDS) if (f.containsKey(k)) u.put(k, get(f, k));
        if (!mobile.isEmpty()) u.put("mobile", mobile);
        return ok("Profile updated successfully");
    }

    private JsonObject changePin(Map<String, Object> u, Map<String, String> f) {
        if (!s(u, "pin").equals(get(f, "old_pin"))) throw new Refusal("Old PIN does not match");
        if (!get(f, "new_pin").matches("\\d{4}")) throw new Refusal("PIN must be 4 digits");
        u.put("pin", get(f, "new_pin"));
        return ok("PIN changed successfully");
    }

    private JsonObject banks(Map<String, Object> u, String host) {
        JsonArray a = new JsonArray();
        for (JsonObject b : list("banks")) {
            if (!str(b, "user_id").equals(s(u, "user_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("bank_name", str(b, "bank_name"));
            o.addProperty("account_no", str(b, "account_no"));
            o.addProperty("account_holder_name", str(b, "account_holder_name"));
            o.addProperty("bank_logo", host + "/logo/" + str(b, "logo") + ".png");
            a.add(o);
        }
        JsonObject r = ok(a.size() == 0 ? "No bank account found" : "Success");
        r.add("bank_details", a);
        return r;
    }

    // ------------------------------------------------------------------ catalogue

    private JsonObject services() {
        JsonArray a = new JsonArray();
        for (JsonObject s : list("services")) {
            JsonObject o = new JsonObject();
            o.addProperty("service_id", str(s, "service_id"));
            o.addProperty("name", str(s, "name"));
            a.add(o);
        }
        JsonObject r = ok("Success");
        r.add("services", a);
        return r;
    }

    private JsonObject commissionSlabs(Map<String, String> f) {
        JsonObject service = find("services", "service_id", get(f, "service_id"));
        if (service == null) throw new Refusal("Service not found");
        JsonArray a = new JsonArray();
        for (JsonObject op : list("operators")) {
            if (!str(op, "service_id").equals(str(service, "service_id"))) continue;
            JsonObject rule = find("commission_rules", "provider_id", str(op, "provider_id"));
            if (rule == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("service", str(service, "name"));
            o.addProperty("operator_name", str(op, "name"));
            o.addProperty("operator_code", str(op, "operator_code"));
            o.addProperty("is_active", str(rule, "is_active"));
            o.addProperty("ret_commission_type", str(rule, "ret_commission_type"));
            o.addProperty("ret_commission", str(rule, "commission"));
            o.addProperty("ret_tds", str(rule, "tds"));
            o.addProperty("ret_gst", str(rule, "gst"));
            o.addProperty("hsn_sac_code", str(rule, "hsn_sac_code"));
            o.addProperty("billing_model", str(rule, "billing_model"));
            o.addProperty("recharge_min", str(rule, "recharge_min"));
            o.addProperty("recharge_max", str(rule, "recharge_max"));
            a.add(o);
        }
        JsonObject r = ok("Success");
        r.add("slabs", a);
        return r;
    }

    private JsonObject providers(Map<String, String> f, String host) {
        String type = get(f, "type"), state = get(f, "state");
        JsonArray a = new JsonArray();
        for (JsonObject op : list("operators")) {
            String opState = str(op, "state");
            boolean match = (!type.isEmpty() && type.equals(str(op, "type")))
                    || (!opState.isEmpty() && (opState.equalsIgnoreCase(type) || opState.equalsIgnoreCase(state)));
            if (!match) continue;
            JsonObject o = new JsonObject();
            o.addProperty("provider_id", str(op, "provider_id"));
            o.addProperty("name", str(op, "name"));
            o.addProperty("logo", "http://" + host + "/logo/" + str(op, "provider_id") + ".png");
            a.add(o);
        }
        if (a.size() == 0) throw new Refusal("No operator found");
        JsonObject r = ok("Success");
        r.add("providers", a);
        return r;
    }

    private JsonObject circles() {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("circles")) {
            JsonObject o = new JsonObject();
            o.addProperty("circle_name", e.getAsString());
            a.add(o);
        }
        JsonObject r = ok("Success");
        r.add("circle_name", a);
        return r;
    }

    private JsonObject providerDetails(Map<String, String> f) {
        String number = get(f, "mobile");
        JsonObject best = null;
        for (JsonObject s : list("number_series")) {
            String prefix = str(s, "prefix");
            if (!prefix.isEmpty() && number.startsWith(prefix)
                    && (best == null || prefix.length() > str(best, "prefix").length())) best = s;
        }
        JsonObject op = best == null ? null : operator(str(best, "provider_id"));
        if (op == null) throw new Refusal("Operator not found for this number");
        JsonObject r = ok("Success");
        r.addProperty("provider", str(op, "name"));
        return r;
    }

    private JsonObject plans(Map<String, String> f) {
        JsonObject op = operator(get(f, "operator_id"));
        if (op == null) throw new Refusal("Please select operator");
        JsonArray a = new JsonArray();
        for (JsonObject p : list("plans")) {
            if (!str(p, "provider_id").equals(str(op, "provider_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("price", str(p, "price"));
            o.addProperty("offer_details", str(p, "offer_details"));
            a.add(o);
        }
        JsonObject r = ok(a.size() == 0 ? "No plans available" : "Success");
        r.add("data", a);
        return r;
    }

    private JsonObject commission(Map<String, String> f, String host) {
        JsonObject op = operator(get(f, "operator_id"));
        JsonObject rule = op == null ? null : find("commission_rules", "provider_id", str(op, "provider_id"));
        if (rule == null) throw new Refusal("Please select operator");
        JsonObject r = ok("Success");
        r.addProperty("commission", str(rule, "commission"));
        r.addProperty("gst", str(rule, "gst"));
        r.addProperty("tds", str(rule, "tds"));
        r.addProperty("ret_per_flat", str(rule, "ret_per_flat"));
        r.addProperty("ret_commission_type", str(rule, "ret_commission_type"));
        r.addProperty("provider_logo", host + "/logo/" + str(op, "provider_id") + ".png");
        return r;
    }

    // ------------------------------------------------------------------ recharges and bills

    private JsonObject recharge(Map<String, Object> u, String operatorId, String amountText, String number,
                                String circle, String remark, String pin, String host, String ip) {
        JsonObject op = operator(operatorId);
        if (op == null) throw new Refusal("Please select operator");
        BigDecimal amount = amount(amountText);
        if (!s(u, "pin").equals(pin)) throw new Refusal("Invalid PIN");
        boolean electricity = "4".equals(str(op, "type"));
        JsonObject bill = electricity ? dueBill(operatorId, number) : null;
        if (electricity && bill == null) throw new Refusal("No due bill for this account");

        // The price exactly as the screens' calculatePrice computes it, in double, then truncated.
        JsonObject rule = find("commission_rules", "provider_id", operatorId);
        double a = amount.doubleValue();
        Double commissionAmount = 0.0, tdsAmount = 0.0, gstAmount = 0.0, amountToBePaid = a, earned = 0.0;
        BigDecimal total = amount;
        if (rule != null && str(rule, "ret_commission_type").equalsIgnoreCase("Commission")) {
            Double v = Double.valueOf(str(rule, "commission"));
            commissionAmount = str(rule, "ret_per_flat").equalsIgnoreCase("Percentage") ? v / 100 * a : v;
            if (str(rule, "tds").equalsIgnoreCase("Yes")) tdsAmount = 0.05 * commissionAmount;
            if (str(rule, "gst").equalsIgnoreCase("Yes")) gstAmount = 0.18 * commissionAmount;
            amountToBePaid = a - commissionAmount + tdsAmount + gstAmount;
            earned = commissionAmount - tdsAmount - gstAmount;
        } else if (rule != null && str(rule, "ret_commission_type").equalsIgnoreCase("Surcharge")) {
            Double v = Double.valueOf(str(rule, "commission"));
            commissionAmount = str(rule, "ret_per_flat").equalsIgnoreCase("Percentage") ? v / 100 * a : v;
            Double totalAmount = a + commissionAmount;
            if (str(rule, "tds").equalsIgnoreCase("Yes")) tdsAmount = 0.05 * commissionAmount;
            if (str(rule, "gst").equalsIgnoreCase("Yes")) gstAmount = 0.18 * commissionAmount;
            amountToBePaid = totalAmount + tdsAmount + gstAmount;
            total = new BigDecimal(totalAmount);
        }
        BigDecimal cost = new BigDecimal(amountToBePaid).setScale(2, RoundingMode.DOWN);
        if (bal(u).compareTo(cost) < 0) throw new Refusal("Insufficient balance");

        Recharge r = new Recharge();
        r.id = "W" + nextWallet++;
        r.date = now();
        r.number = number;
        r.providerId = str(op, "provider_id");
        r.providerName = str(op, "name");
        r.service = serviceName(op);
        r.circle = circle.isEmpty() ? str(op, "state") : circle;
        r.opid = "OP" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + r.id.substring(1);
        r.userId = s(u, "user_id");
        r.ip = ip;
        r.remark = remark;
        r.amount = amount;
        r.total = total.setScale(2, RoundingMode.HALF_UP);
        r.commission = new BigDecimal(earned).setScale(2, RoundingMode.DOWN);
        r.cost = cost;
        r.oldBalance = bal(u);
        r.newBalance = r.oldBalance.subtract(cost);
        r.detail = electricity ? "Electricity bill of account " + number + " (" + r.providerName + ")"
                : r.service + " recharge of " + number + " (" + r.providerName + ")";
        u.put("balance", r.newBalance);
        recharges.add(r);
        addLedger(r.id, u, r.detail, remark, r.total, cost, BigDecimal.ZERO);
        if (bill != null && amount.compareTo(new BigDecimal(str(bill, "amount"))) >= 0) bill.addProperty("paid", true);

        JsonObject reply = ok(electricity ? "Bill paid successfully" : "Recharge successful");
        reply.addProperty("opid_id", r.opid);
        reply.addProperty("status", r.status);
        return reply;
    }

    private JsonObject dueBill(String operatorId, String accountNo) {
        for (JsonObject b : bills) {
            if (str(b, "provider_id").equals(operatorId) && str(b, "account_no").equals(accountNo)
                    && !b.get("paid").getAsBoolean()) return b;
        }
        return null;
    }

    private JsonObject rechargeHistory(Map<String, Object> u, Map<String, String> f, String host) {
        JsonArray a = new JsonArray();
        for (int i = recharges.size() - 1; i >= 0 && a.size() < 5; i--) {
            Recharge r = recharges.get(i);
            if (!r.userId.equals(s(u, "user_id")) || !r.service.equalsIgnoreCase(get(f, "type"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("mobile_number", r.number);
            o.addProperty("provider_name", r.providerName);
            o.addProperty("provider_image", "http://" + host + "/logo/" + r.providerId + ".png");
            o.addProperty("total_amount", money(r.total));
            o.addProperty("status", r.status);
            a.add(o);
        }
        JsonObject r = ok(a.size() == 0 ? "No recharge found" : "Success");
        r.add("all_history", a);
        return r;
    }

    private JsonObject dthInfo(Map<String, String> f) {
        String operatorId = get(f, "operator_id");
        for (JsonObject c : list("dth_customers")) {
            if (!str(c, "customer_id").equals(get(f, "customer_id"))) continue;
            if (!operatorId.isEmpty() && !str(c, "provider_id").equals(operatorId)) continue;
            JsonObject d = new JsonObject();
            for (String k : new String[]{"customerName", "customerStatus", "monthlyRecharge", "rechargedueDate"}) {
                d.addProperty(k, str(c, k));
            }
            JsonObject r = ok("Success");
            r.add("customerdetails", d);
            return r;
        }
        throw new Refusal("Customer not found");
    }

    private JsonObject fetchBill(Map<String, String> f) {
        JsonObject b = dueBill(get(f, "operator_id"), get(f, "account_no"));
        if (b == null) throw new Refusal("No due bill for this account");
        String amount = money(new BigDecimal(str(b, "amount")));
        JsonObject r = ok("Bill of " + str(b, "customer_name") + ": Rs " + amount + ", due " + str(b, "due_date"));
        r.addProperty("amount", amount);
        return r;
    }

    // ------------------------------------------------------------------ money between users

    private JsonObject userList(Map<String, Object> u) {
        List<Map<String, Object>> people = new ArrayList<>(children(u));
        Map<String, Object> parent = users.get(s(u, "parent_id"));
        if (parent != null) people.add(parent);
        JsonArray a = new JsonArray();
        for (Map<String, Object> p : people) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"user_id", "name", "user_name", "company_name", "mobile"}) o.addProperty(k, s(p, k));
            a.add(o);
        }
        JsonObject r = ok(a.size() == 0 ? "No user found" : "Success");
        r.add("user_list", a);
        return r;
    }

    private JsonObject searchUser(Map<String, Object> u, Map<String, String> f) {
        JsonArray a = new JsonArray();
        for (Map<String, Object> p : users.values()) {
            if (p == u || !"1".equals(s(p, "status")) || !s(p, "mobile").contains(get(f, "search"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("mobile", s(p, "mobile"));
            o.addProperty("name", s(p, "name"));
            a.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("error", "0");
        r.add("user_list", a);
        return r;
    }

    private JsonObject sendMoney(Map<String, Object> u, Map<String, String> f) {
        Map<String, Object> to = null;
        for (Map<String, Object> p : users.values()) {
            if (p != u && "1".equals(s(p, "status")) && s(p, "mobile").equals(get(f, "mobile"))) to = p;
        }
        if (to == null) throw new Refusal("Invalid mobile number");
        BigDecimal amount = amount(get(f, "amount"));
        if (bal(u).compareTo(amount) < 0) throw new Refusal("Insufficient balance");
        Transfer t = new Transfer();
        t.id = "FT" + nextTransfer++;
        t.date = now();
        t.fromId = s(u, "user_id");
        t.toId = s(to, "user_id");
        t.mode = get(f, "payment_mode");
        t.ref = get(f, "ref_number");
        t.comment = get(f, "remark");
        t.amount = amount;
        t.fromOld = bal(u);
        t.fromNew = t.fromOld.subtract(amount);
        t.toOld = bal(to);
        t.toNew = t.toOld.add(amount);
        u.put("balance", t.fromNew);
        to.put("balance", t.toNew);
        transfers.add(t);
        addLedger(t.id, u, "Fund transferred to " + label(to), t.comment, amount, amount, BigDecimal.ZERO);
        addLedger(t.id, to, "Fund received from " + label(u), t.comment, amount, BigDecimal.ZERO, amount);
        return ok("Fund transferred successfully");
    }

    private JsonObject requestMoney(Map<String, Object> u, Map<String, String> f) {
        BigDecimal amount = amount(get(f, "amount"));
        FundRequest q = new FundRequest();
        q.id = "FR" + nextRequest++;
        q.date = now();
        q.userId = s(u, "user_id");
        q.mode = get(f, "payment_mode");
        q.bank = get(f, "bank");
        q.ref = get(f, "ref_number");
        q.comment = "";
        q.status = "Pending";
        q.amount = amount;
        requests.add(q);
        return ok("Request submitted successfully");
    }

    /** A list reply: the rows under key, "No record found" when there are none. */
    private static JsonObject rows(String key, JsonArray a) {
        JsonObject r = ok(a.size() == 0 ? "No record found" : "Success");
        r.add(key, a);
        return r;
    }

    private JsonObject fundReceived(Map<String, Object> u, Map<String, String> f) {
        LocalDate[] range = range(f);
        JsonArray a = new JsonArray();
        for (int i = transfers.size() - 1; i >= 0; i--) {
            Transfer t = transfers.get(i);
            if (!t.toId.equals(s(u, "user_id")) || !within(t.date, range) || !t.ref.contains(get(f, "ref_number"))) continue;
            JsonObject o = transferItem(t);
            o.addProperty("user_old_balance", money(t.toOld));
            o.addProperty("user_new_balance", money(t.toNew));
            a.add(o);
        }
        return rows("all_transactions", a);
    }

    private JsonObject fundTransferReport(Map<String, Object> u, Map<String, String> f) {
        LocalDate[] range = range(f);
        String search = get(f, "search").toLowerCase(Locale.ROOT);
        JsonArray a = new JsonArray();
        for (int i = transfers.size() - 1; i >= 0; i--) {
            Transfer t = transfers.get(i);
            if (!t.fromId.equals(s(u, "user_id")) || !within(t.date, range)) continue;
            Map<String, Object> to = users.get(t.toId);
            if (!search.isEmpty() && !(s(to, "mobile") + "|" + s(to, "user_name") + "|" + s(to, "name") + "|" + t.ref)
                    .toLowerCase(Locale.ROOT).contains(search)) continue;
            JsonObject o = transferItem(t);
            o.addProperty("user_old_balance", money(t.fromOld));
            o.addProperty("user_new_balance", money(t.fromNew));
            for (String k : new String[]{"name", "user_name", "mobile", "company_name"}) o.addProperty(k, s(to, k));
            a.add(o);
        }
        return rows("fund_transfered", a);
    }

    private static JsonObject transferItem(Transfer t) {
        JsonObject o = new JsonObject();
        o.addProperty("api_number", t.id);
        o.addProperty("transaction_date", t.date);
        o.addProperty("amount", money(t.amount));
        o.addProperty("transaction_type", t.mode);
        o.addProperty("ref_number", t.ref);
        o.addProperty("comment", t.comment);
        return o;
    }

    private JsonObject fundRequestReport(Map<String, Object> u, Map<String, String> f) {
        LocalDate[] range = range(f);
        String status = get(f, "status"), search = get(f, "search").toLowerCase(Locale.ROOT);
        JsonArray a = new JsonArray();
        for (int i = requests.size() - 1; i >= 0; i--) {
            FundRequest q = requests.get(i);
            if (!q.userId.equals(s(u, "user_id")) || !within(q.date, range)) continue;
            if (!status.isEmpty() && !q.status.equalsIgnoreCase(status)) continue;
            if (!search.isEmpty() && !(q.id + "|" + q.ref + "|" + q.bank).toLowerCase(Locale.ROOT).contains(search)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("transaction_number", q.id);
            o.addProperty("transaction_date", q.date);
            o.addProperty("transaction_type", q.mode);
            o.addProperty("amount", money(q.amount));
            o.addProperty("bank_details", q.bank);
            o.addProperty("ref_number", q.ref);
            o.addProperty("comment", q.comment);
            o.addProperty("status", q.status);
            a.add(o);
        }
        return rows("fund_request", a);
    }

    // ------------------------------------------------------------------ reports

    /** Recharges made by the user or by one of its direct children. */
    private boolean inScope(Map<String, Object> u, Recharge r) {
        Map<String, Object> maker = users.get(r.userId);
        return r.userId.equals(s(u, "user_id")) || (maker != null && s(maker, "parent_id").equals(s(u, "user_id")));
    }

    private JsonObject transactionHistory(Map<String, Object> u, Map<String, String> f, String host) {
        LocalDate[] range = range(f);
        String status = get(f, "status"), service = get(f, "service_type"), search = get(f, "search");
        JsonArray a = new JsonArray();
        for (int i = recharges.size() - 1; i >= 0; i--) {
            Recharge r = recharges.get(i);
            if (!inScope(u, r) || !within(r.date, range)) continue;
            if (!status.isEmpty() && !r.status.equalsIgnoreCase(status)) continue;
            if (!service.isEmpty() && !r.service.equalsIgnoreCase(service)) continue;
            if (!r.number.contains(search)) continue;
            Map<String, Object> maker = users.get(r.userId);
            boolean retailer = "Retailer".equalsIgnoreCase(s(maker, "user_type"));
            Map<String, Object> parent = users.get(s(maker, "parent_id"));
            JsonObject o = new JsonObject();
            o.addProperty("wallet_id", r.id);
            o.addProperty("transaction_date", r.date);
            o.addProperty("mobile_number", r.number);
            o.addProperty("provider_name", r.providerName);
            o.addProperty("provider_image", "http://" + host + "/logo/" + r.providerId + ".png");
            o.addProperty("amount", money(r.amount));
            o.addProperty("total_amount", money(r.total));
            o.addProperty("opid", r.opid);
            o.addProperty("status", r.status);
            o.addProperty("disputed", r.disputed);
            o.addProperty("retailer", retailer ? s(maker, "user_name") : "");
            o.addProperty("retailer_name", retailer ? s(maker, "name") : "");
            o.addProperty("distributor_name", retailer ? (parent == null ? "" : s(parent, "name")) : s(maker, "name"));
            o.addProperty("user_old_balance", money(r.oldBalance));
            o.addProperty("user_new_balance", money(r.newBalance));
            a.add(o);
        }
        return rows("all_history", a);
    }

    private JsonObject bookComplaint(Map<String, Object> u, Map<String, String> f) {
        Recharge r = null;
        for (Recharge x : recharges) if (x.id.equals(get(f, "wallet_id"))) r = x;
        if (r == null || !inScope(u, r) || !"Success".equals(r.status) || !"No".equals(r.disputed)) {
            throw new Refusal("Complaint not allowed for this transaction");
        }
        r.disputed = "Yes";
        Dispute d = new Dispute();
        d.walletId = r.id;
        d.date = now();
        d.status = "Pending";
        d.updateDate = "";
        d.remark = "";
        disputes.add(d);
        return ok("Complaint booked successfully");
    }

    private JsonObject disputeReport(Map<String, Object> u, Map<String, String> f) {
        LocalDate[] range = range(f);
        String status = get(f, "status");
        JsonArray a = new JsonArray();
        for (int i = disputes.size() - 1; i >= 0; i--) {
            Dispute d = disputes.get(i);
            Recharge r = null;
            for (Recharge x : recharges) if (x.id.equals(d.walletId)) r = x;
            if (r == null || !inScope(u, r) || !within(d.date, range)) continue;
            if (!status.isEmpty() && !d.status.equalsIgnoreCase(status)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("status", d.status);
            o.addProperty("dispute_date", d.date);
            o.addProperty("transaction_date", r.date);
            o.addProperty("wallet_id", r.id);
            o.addProperty("provider_name", r.providerName);
            o.addProperty("recharge_date_time", r.date);
            o.addProperty("mobile_number", r.number);
            o.addProperty("provider_type", r.service);
            o.addProperty("opid", r.opid);
            o.addProperty("amount", money(r.amount));
            o.addProperty("update_date", d.updateDate);
            o.addProperty("remark", d.remark);
            o.addProperty("total_amount", money(r.total));
            o.addProperty("user_old_balance", money(r.oldBalance));
            o.addProperty("user_new_balance", money(r.newBalance));
            o.addProperty("number", r.number);
            o.addProperty("transaction_details", r.detail);
            o.addProperty("transaction_type", "Debit");
            o.addProperty("circle_name", r.circle);
            o.addProperty("ref_number", r.opid);
            o.addProperty("recharge_path", "App");
            o.addProperty("ip_address", r.ip);
            o.addProperty("disputed", r.disputed);
            a.add(o);
        }
        return rows("all_dispute", a);
    }

    private JsonObject dayBook(Map<String, Object> u, Map<String, String> f) {
        LocalDate[] range = range(f);
        JsonArray a = new JsonArray();
        for (JsonObject service : list("services")) {
            String name = str(service, "name");
            int hits = 0, ok = 0, failed = 0, pending = 0;
            BigDecimal total = BigDecimal.ZERO, okSum = BigDecimal.ZERO, failedSum = BigDecimal.ZERO,
                    pendingSum = BigDecimal.ZERO, commission = BigDecimal.ZERO;
            for (Recharge r : recharges) {
                if (!r.userId.equals(s(u, "user_id")) || !r.service.equals(name) || !within(r.date, range)) continue;
                hits++;
                total = total.add(r.amount);
                if ("Success".equals(r.status)) {
                    ok++;
                    okSum = okSum.add(r.amount);
                    commission = commission.add(r.commission);
                } else if ("Failed".equals(r.status)) {
                    failed++;
                    failedSum = failedSum.add(r.amount);
                } else {
                    pending++;
                    pendingSum = pendingSum.add(r.amount);
                }
            }
            if (hits == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("sno", String.valueOf(a.size() + 1));
            o.addProperty("service_name", name);
            o.addProperty("total_hits", String.valueOf(hits));
            o.addProperty("total_amount", money(total));
            o.addProperty("successful_hit", String.valueOf(ok));
            o.addProperty("successful_amount", money(okSum));
            o.addProperty("failed_hit", String.valueOf(failed));
            o.addProperty("failed_amount", money(failedSum));
            o.addProperty("pending_hit", String.valueOf(pending));
            o.addProperty("pending_amount", money(pendingSum));
            o.addProperty("commission", money(commission));
            a.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("data", a);
        JsonObject r = ok(a.size() == 0 ? "No record found" : "Success");
        r.add("daybook_report", data);
        return r;
    }

    private JsonObject ledgerReport(Map<String, Object> u, Map<String, String> f) {
        LocalDate[] range = range(f);
        String type = get(f, "trans_type");
        JsonArray a = new JsonArray();
        for (Entry e : ledger) {
            if (!e.userId.equals(s(u, "user_id")) || !within(e.date, range)) continue;
            if (type.equalsIgnoreCase("Credit") && e.credit.signum() == 0) continue;
            if (type.equalsIgnoreCase("Debit") && e.debit.signum() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("tnx_id", e.id);
            o.addProperty("request_date", e.date);
            o.addProperty("actual_amount", money(e.amount));
            o.addProperty("transaction_detail", e.detail);
            o.addProperty("remark", e.remark);
            o.addProperty("debit", money(e.debit));
            o.addProperty("credit", money(e.credit));
            o.addProperty("current_balance", money(e.balance));
            a.add(o);
        }
        return rows("ledger_report", a);
    }

    private JsonObject topRetailer(Map<String, Object> u, Map<String, String> f) {
        YearMonth month = month(get(f, "month"));
        List<JsonObject> rows = new ArrayList<>();
        List<BigDecimal> totals = new ArrayList<>();
        for (Map<String, Object> c : children(u)) {
            BigDecimal recharge = BigDecimal.ZERO, utility = BigDecimal.ZERO;
            int rechargeCount = 0, utilityCount = 0;
            for (Recharge r : recharges) {
                if (!r.userId.equals(s(c, "user_id")) || !YearMonth.from(LocalDate.parse(r.date.substring(0, 10))).equals(month)) continue;
                if ("Electricity".equals(r.service)) {
                    utility = utility.add(r.amount);
                    utilityCount++;
                } else {
                    recharge = recharge.add(r.amount);
                    rechargeCount++;
                }
            }
            if (rechargeCount + utilityCount == 0) continue;
            BigDecimal total = recharge.add(utility);
            JsonObject o = new JsonObject();
            o.addProperty("user_details", s(c, "name") + " (" + s(c, "user_name") + ")");
            o.addProperty("recahrge", money(recharge));
            o.addProperty("recahrge_tt", String.valueOf(rechargeCount));
            o.addProperty("utility", money(utility));
            o.addProperty("utility_tt", String.valueOf(utilityCount));
            for (String k : new String[]{"financial", "travel", "gift_card", "egovernance", "subscription", "ticket_booking"}) {
                o.addProperty(k, "0.00");
                o.addProperty(k + "_tt", "0");
            }
            o.addProperty("total", money(total));
            int at = 0;
            while (at < totals.size() && totals.get(at).compareTo(total) >= 0) at++;
            rows.add(at, o);
            totals.add(at, total);
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return rows("result_data", a);
    }

    /** "December-2026" (also "Dec-2026" or "12-2026"). */
    private static YearMonth month(String text) {
        int dash = text.lastIndexOf('-');
        try {
            String name = text.substring(0, dash).trim();
            int year = Integer.parseInt(text.substring(dash + 1).trim());
            for (Month m : Month.values()) {
                if (m.getDisplayName(TextStyle.FULL, Locale.ENGLISH).equalsIgnoreCase(name)
                        || m.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).equalsIgnoreCase(name)
                        || name.matches("0?" + m.getValue())) {
                    return YearMonth.of(year, m);
                }
            }
        } catch (RuntimeException ignored) {
            // falls through to the refusal
        }
        throw new Refusal("Invalid month");
    }

    // ------------------------------------------------------------------ distributor tools

    private List<Map<String, Object>> children(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : users.values()) if (s(p, "parent_id").equals(s(u, "user_id"))) out.add(p);
        return out;
    }

    private Map<String, Object> child(Map<String, Object> u, String id) {
        Map<String, Object> c = users.get(id);
        if (c == null || !s(c, "parent_id").equals(s(u, "user_id"))) throw new Refusal("Invalid retailer");
        return c;
    }

    private JsonObject childList(Map<String, Object> u, Map<String, String> f) {
        String search = get(f, "search").toLowerCase(Locale.ROOT);
        JsonArray a = new JsonArray();
        for (Map<String, Object> c : children(u)) {
            if (!search.isEmpty() && !s(c, "mobile").toLowerCase(Locale.ROOT).contains(search)
                    && !s(c, "user_name").toLowerCase(Locale.ROOT).contains(search)
                    && !s(c, "name").toLowerCase(Locale.ROOT).contains(search)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"user_id", "user_name", "name", "mobile", "mobile_1", "email", "company_name",
                    "company_type", "dob", "user_address", "district", "state", "pincode", "gst_no", "pancard",
                    "adhaar_card", "balance_low_alert", "kyc_id", "otp_enabled", "status", "creation_date"}) {
                o.addProperty(k, s(c, k));
            }
            o.addProperty("current_balance", money(bal(c)));
            a.add(o);
        }
        return rows("user_list", a);
    }

    private JsonObject changeStatus(Map<String, Object> u, Map<String, String> f) {
        Map<String, Object> c = child(u, get(f, "retailer_id"));
        String block = get(f, "block");
        if (!block.equals("0") && !block.equals("1")) throw new Refusal("Invalid status");
        c.put("status", block.equals("1") ? "0" : "1");
        return ok("Status updated successfully");
    }

    private JsonObject resetPassword(Map<String, Object> u, Map<String, String> f) {
        Map<String, Object> c = child(u, get(f, "retailer_id"));
        String type = get(f, "type");
        if (type.equalsIgnoreCase("pin")) {
            String pin = newPin();
            c.put("pin", pin);
            sendSms(s(c, "mobile"), "Your new wallet PIN is " + pin + ".");
            return ok("New PIN sent to the registered mobile");
        }
        if (!type.isEmpty() && !type.equalsIgnoreCase("password")) throw new Refusal("Invalid reset type");
        String password = newPassword();
        c.put("password", password);
        sendSms(s(c, "mobile"), "Your new wallet password is " + password + ".");
        return ok("New password sent to the registered mobile");
    }

    private JsonObject addRetailer(Map<String, Object> u, Map<String, String> f) {
        String retailerId = get(f, "retailer_id");
        Map<String, Object> target = retailerId.isEmpty() ? null : child(u, retailerId);
        if (target == null && "Retailer".equalsIgnoreCase(s(u, "user_type"))) {
            throw new Refusal("Only distributors can add users");
        }
        if (get(f, "name").isEmpty()) throw new Refusal("Name required");
        checkMobile(get(f, "mobile"), target == null ? null : s(target, "user_id"));
        if (!get(f, "email").isEmpty() && !get(f, "email").matches(EMAIL)) throw new Refusal("Enter valid email");

        boolean created = target == null;
        if (created) {
            String type = "Master Distributor".equalsIgnoreCase(s(u, "user_type")) ? "Distributor" : "Retailer";
            target = new LinkedHashMap<>();
            target.put("user_id", nextUserId(type));
            target.put("user_name", nextUserCode(type.equals("Distributor") ? "DT" : "RT"));
            target.put("password", newPassword());
            target.put("pin", newPin());
            target.put("user_type", type);
            target.put("parent_id", s(u, "user_id"));
            target.put("balance", new BigDecimal("0.00"));
            target.put("status", "1");
            target.put("otp_enabled", "No");
            target.put("kyc_id", "0");
            target.put("creation_date", LocalDate.now().toString());
            target.put("profile_pic", "");
        }
        for (String k : RETAILER_FIELDS) if (created || f.containsKey(k)) target.put(k, get(f, k));
        String status = get(f, "status"), otp = get(f, "otp_enabled");
        if (!status.isEmpty()) target.put("status", status.equals("0") ? "0" : "1");
        if (!otp.isEmpty()) target.put("otp_enabled", otp.equalsIgnoreCase("Yes") ? "Yes" : "No");
        if (!created) return ok("Retailer updated successfully");

        users.put(s(target, "user_id"), target);
        sendSms(s(target, "mobile"), "Welcome to the wallet. User name: " + s(target, "user_name")
                + ", password: " + s(target, "password") + ", PIN: " + s(target, "pin") + ".");
        return ok("Retailer added successfully");
    }

    private void checkMobile(String mobile, String ownerId) {
        if (!mobile.matches("\\d{10}")) throw new Refusal("Enter a valid 10 digit mobile number");
        for (Map<String, Object> p : users.values()) {
            if (s(p, "mobile").equals(mobile) && !s(p, "user_id").equals(ownerId)) {
                throw new Refusal("Mobile number already registered");
            }
        }
    }

    private String nextUserId(String type) {
        int max = type.equals("Distributor") ? 200 : 100;
        for (Map<String, Object> p : users.values()) {
            if (s(p, "user_type").equals(type) && s(p, "user_id").matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(s(p, "user_id")));
            }
        }
        int id = max + 1;
        while (users.containsKey(String.valueOf(id))) id++;
        return String.valueOf(id);
    }

    private String nextUserCode(String prefix) {
        int max = prefix.equals("DT") ? 2000 : 1000;
        for (Map<String, Object> p : users.values()) {
            String code = s(p, "user_name");
            if (code.startsWith(prefix) && code.substring(prefix.length()).matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(code.substring(prefix.length())));
            }
        }
        return prefix + (max + 1);
    }

    private String newPassword() {
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 8; i++) b.append(ALNUM.charAt(random.nextInt(ALNUM.length())));
            String p = b.toString();
            if (p.matches(".*[A-Za-z].*") && p.matches(".*\\d.*")) return p;
        }
    }

    private String newPin() {
        return String.format("%04d", random.nextInt(10000));
    }

    // ------------------------------------------------------------------ helpers

    private void sendSms(String mobile, String text) {
        String line = "SMS to " + mobile + ": " + text;
        System.out.println(line);
        sms.add(line);
    }

    private void addLedger(String id, Map<String, Object> u, String detail, String remark, BigDecimal amount,
                           BigDecimal debit, BigDecimal credit) {
        Entry e = new Entry();
        e.id = id;
        e.userId = s(u, "user_id");
        e.date = now();
        e.detail = detail;
        e.remark = remark == null ? "" : remark;
        e.amount = amount;
        e.debit = debit;
        e.credit = credit;
        e.balance = bal(u);
        ledger.add(e);
    }

    private static String label(Map<String, Object> u) {
        return s(u, "name") + " (" + s(u, "user_name") + ")";
    }

    private static JsonObject ok(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("error", "0");
        r.addProperty("error_msg", message);
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("error", "1");
        r.addProperty("error_msg", message);
        return r;
    }

    private static String get(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v;
    }

    private static String s(Map<String, Object> u, String key) {
        Object v = u == null ? null : u.get(key);
        return v == null ? "" : v.toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static BigDecimal bal(Map<String, Object> u) {
        return (BigDecimal) u.get("balance");
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A positive amount with at most 2 decimals. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text.trim());
            if (a.signum() > 0 && a.stripTrailingZeros().scale() <= 2) return a.setScale(2, RoundingMode.UNNECESSARY);
        } catch (RuntimeException ignored) {
            // falls through to the refusal
        }
        throw new Refusal("Enter a valid amount");
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    /** from_date and to_date as yyyy-MM-dd or yyyy/MM/dd; empty means no bound. */
    private static LocalDate[] range(Map<String, String> f) {
        return new LocalDate[]{day(get(f, "from_date")), day(get(f, "to_date"))};
    }

    private static LocalDate day(String text) {
        if (text.isEmpty()) return null;
        try {
            return LocalDate.parse(text.replace('/', '-'), DAY);
        } catch (RuntimeException e) {
            throw new Refusal("Invalid date: " + text);
        }
    }

    private static boolean within(String stamp, LocalDate[] range) {
        LocalDate d = LocalDate.parse(stamp.substring(0, 10));
        return (range[0] == null || !d.isBefore(range[0])) && (range[1] == null || !d.isAfter(range[1]));
    }
}
