// Stand-in for the SDK's servers (update/notice, login, pay route, order and role report), which can't
// be had here. It serves on 127.0.0.1; the JVM's http.proxyHost/http.proxyPort point the app's URLs at it,
// and https.proxyHost/https.proxyPort its https URLs, which are tunnelled to a TLS server whose certificate,
// made by the JDK's keytool, only clientSocketFactory() trusts. Login is taken over TLS alone.
// Requests and replies are encrypted as HttpUtil does, and each answer is computed from the request.
package sdkserver;

import com.google.gson.Gson;
import com.ralredex.abstractsdk.bean.Scpw;
import com.ralredex.abstractsdk.bean.Sim;
import com.ralredex.abstractsdk.bean.Slm;
import com.ralredex.abstractsdk.bean.Spm;
import com.ralredex.abstractsdk.util.HttpUtil;
import com.ralredex.update.CipherUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SdkServer {
    private static final char[] STORE_PASSWORD = "sdkserver".toCharArray();
    private static KeyStore keyStore;
    private final HttpServer server;
    private final HttpsServer tlsServer;
    private final ServerSocket tunnel;
    private final boolean h5Pay;
    private final Map<String, JSONObject> received = new ConcurrentHashMap<String, JSONObject>();
    private final Map<String, String> userIds = new HashMap<String, String>();
    private long orders;
    private String latestVersion;
    private int updateType;
    private String updateUrl = "";
    private int noticeType;
    private String noticeUrl = "";

    /** Starts serving at once; with h5Pay the pay route answers the H5 page. */
    public SdkServer(boolean h5Pay) throws Exception {
        this.h5Pay = h5Pay;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext(true)));
        tlsServer.createContext("/", this::handle);
        tlsServer.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(this::acceptTunnels);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The port that takes CONNECT, for https.proxyPort. */
    public int getTunnelPort() {
        return tunnel.getLocalPort();
    }

    /** Sockets that trust this server's certificate and no other. */
    public static SSLSocketFactory clientSocketFactory() throws Exception {
        return sslContext(false).getSocketFactory();
    }

    public void stop() {
        server.stop(0);
        tlsServer.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
    }

    private static synchronized SSLContext sslContext(boolean serverSide) throws Exception {
        if (keyStore == null) {
            File file = File.createTempFile("sdkserver", ".p12");
            file.delete();
            file.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "sdkserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=login.platform.example",
                    "-ext", "SAN=dns:login.platform.example,dns:pay.api.gamesdk.example",
                    "-storetype", "PKCS12", "-keystore", file.getPath(),
                    "-storepass", new String(STORE_PASSWORD)).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, STORE_PASSWORD);
            }
            keyStore = store;
        }
        SSLContext context = SSLContext.getInstance("TLS");
        if (serverSide) {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, STORE_PASSWORD);
            context.init(keys.getKeyManagers(), null, null);
        } else {
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keyStore);
            context.init(null, trust.getTrustManagers(), null);
        }
        return context;
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "sdkserver");
        thread.setDaemon(true);
        thread.start();
    }

    /** Answers each CONNECT, whatever host it names, with a pipe to the TLS server. */
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                final Socket client = tunnel.accept();
                daemon(() -> {
                    try {
                        InputStream in = client.getInputStream();
                        // A real HTTP proxy opens a connection to the host and port named in the
                        // CONNECT line; here that line and the headers after it are only read
                        // through to the blank line that ends them, and every tunnel goes to the
                        // local TLS server, with the 200 reply sent before that connection is
                        // opened.
                        for (int c, matched = 0; matched < 4 && (c = in.read()) != -1; ) {
                            matched = c == "\r\n\r\n".charAt(matched) ? matched + 1 : (c == '\r' ? 1 : 0);
                        }
                        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                        final Socket target = new Socket("127.0.0.1", tlsServer.getAddress().getPort());
                        daemon(() -> pipe(target, client));
                        pipe(client, target);
                    } catch (IOException e) {
                        close(client);
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /** A request whose version is not latestVersion is answered with this update. */
    public void setUpdate(String latestVersion, int type, String url) {
        this.latestVersion = latestVersion;
        this.updateType = type;
        this.updateUrl = url;
    }

    public void setNotice(int type, String url) {
        this.noticeType = type;
        this.noticeUrl = url;
    }

    /** The last request sent to this path, decrypted, or null. */
    public JSONObject received(String path) {
        return received.get(path);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        try {
            JSONObject request = new JSONObject(CipherUtil.decrypt(body.substring("key=".length()), HttpUtil.IV, HttpUtil.PS));
            received.put(path, request);
            Object reply = reply(path, request, exchange instanceof HttpsExchange);
            if (reply == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] out = CipherUtil.encrypt(new Gson().toJson(reply), HttpUtil.IV, HttpUtil.PS).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        } catch (Exception e) {
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    private Object reply(String path, JSONObject request, boolean tls) {
        switch (path) {
            case "/api/Other/update_notice.html":
                return updateNotice(request);
            case "/api/Mber/login.html":
                return tls ? login(request) : null;
            case "/api/Order/select_payment.html":
                Scpw route = new Scpw();
                route.setResult(h5Pay ? 2 : 1);
                return route;
            case "/api/Order/createOrder.html":
                return createOrder(request);
            case "/api/Mber/get_roleinfo.html":
                return Collections.singletonMap("result", 1);
            default:
                return null;
        }
    }

    private Sim updateNotice(JSONObject request) {
        Sim.Update update = new Sim.Update();
        if (!request.optString("version").equals(latestVersion)) {
            update.setUpdate_type(updateType);
            update.setUpdate_url(updateUrl);
        }
        Sim.Notice notice = new Sim.Notice();
        notice.setNotice_type(noticeType);
        notice.setNotice_url(noticeUrl);
        Sim.Info info = new Sim.Info();
        info.setUpdate(update);
        info.setNotice(notice);
        Sim sim = new Sim();
        sim.setResult(1);
        sim.setInfo(info);
        return sim;
    }

    private Slm login(JSONObject request) {
        Slm slm = new Slm();
        String channelUserId = request.optString("channelUserID");
        if (channelUserId.isEmpty()) {
            slm.setError("channelUserID为空");
            return slm;
        }
        String userId = userIds.get(channelUserId);
        if (userId == null) {
            userId = String.valueOf(10000 + userIds.size());
            userIds.put(channelUserId, userId);
        }
        Slm.LoginInfo info = new Slm.LoginInfo();
        info.setName(request.optString("channelUserName"));
        info.setUserid(userId);
        info.setOpenid("op" + userId);
        info.setToken(UUID.randomUUID().toString());
        slm.setResult(1);
        slm.setInfo(info);
        return slm;
    }

    private Spm createOrder(JSONObject request) {
        Spm spm = new Spm();
        int money = request.optInt("money");
        if (request.optString("userID").isEmpty() || money <= 0) {
            spm.setError("订单参数错误");
            return spm;
        }
        Spm.Pm order = new Spm.Pm();
        order.setOrderID("KW" + System.currentTimeMillis() + (++orders));
        order.setMoney(money);
        order.setProductName(request.optString("productName"));
        order.setProductBody(request.optString("productBody"));
        order.setRoleID(request.optString("roleID"));
        order.setRoleName(request.optString("roleName"));
        order.setServerID(request.optString("serverID"));
        order.setServerName(request.optString("serverName"));
        spm.setResult(1);
        spm.setInfo(order);
        return spm;
    }
}
