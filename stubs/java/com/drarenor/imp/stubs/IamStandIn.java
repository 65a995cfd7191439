/*
 * Calls only succeed in order: the public key, then the aeskey call, which keeps an AES key per
 * client key string, then login, which decrypts the password with that key and issues a UUID
 * token; every other path needs that token in the user header, and any error reply, 404 and 500
 * included, is sent with status 401.
 */
package com.drarenor.imp.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * A plain stand-in for the IAM sign-in server used by the tests. It is not IAM: on a free port of
 * 127.0.0.1 it serves only the paths that IamServiceInvoker calls, checks the
 * digi-middleware-auth-app and digi-middleware-auth-user headers, runs the key handshake with real
 * RSA and AES under a key pair of its own, and answers from the data a test hands it: "users"
 * (id, name, password, tenantSid, orgSid, roles as role ids), "roles", "orgs" and "tenants".
 * Errors come back as {"errorCode", "errorMessage"}: 21002 for a wrong password, 20001 for an
 * unknown token or app.
 */
public class IamStandIn implements AutoCloseable {

    private static final String API = "/api/iam/v2";
    private static final Base64.Encoder B64 = Base64.getEncoder();
    private static final Base64.Decoder UNB64 = Base64.getDecoder();

    private final String authApp;
    private final String appId;
    private final JSONObject data;
    private final KeyPair keyPair;
    private final HttpServer server;
    /** The handler runs on the server's one dispatcher thread, so plain maps suffice. */
    private final Map<String, byte[]> aesKeys = new HashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();

    public IamStandIn(String authApp, String appId, JSONObject data) throws Exception {
        this.authApp = authApp;
        this.appId = appId;
        this.data = data;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(API, this::handle);
        server.start();
    }

    /** The value for iam.api.host. */
    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String call = exchange.getRequestMethod() + " "
                    + exchange.getRequestURI().getPath().substring(API.length()).replace("/" + appId + "/", "/{appId}/");
            reply = answer(call, exchange, body.isEmpty() ? new JSONObject() : JSON.parseObject(body));
        } catch (Exception e) {
            reply = error("500", e.toString());
        }
        boolean failed = reply instanceof JSONObject && ((JSONObject) reply).containsKey("errorCode");
        byte[] bytes = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(failed ? 401 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String call, HttpExchange exchange, JSONObject body) throws Exception {
        if (!authApp.equals(exchange.getRequestHeaders().getFirst("digi-middleware-auth-app"))) {
            return error("20001", "应用授权无效");
        }
        switch (call) {
            case "GET /identity/publickey":
                return new JSONObject().fluentPut("publicKey", B64.encodeToString(keyPair.getPublic().getEncoded()));
            case "POST /identity/aeskey":
                return aesKey(body.getString("clientEncryptPublicKey"));
            case "POST /identity/login":
                return login(body);
            default:
        }
        JSONObject me = tokens.get(exchange.getRequestHeaders().getFirst("digi-middleware-auth-user"));
        if (me == null) {
            return error("20001", "token无效");
        }
        switch (call) {
            case "POST /permission/user/all":
                JSONObject who = body.containsKey("userId") ? user(body.getString("userId")) : me;
                JSONArray roles = new JSONArray();
                who.getJSONArray("roles").forEach(id -> roles.add(new JSONObject().fluentPut("id", id).fluentPut("tenantSid", who.get("tenantSid"))));
                return new JSONObject().fluentPut("query", body).fluentPut("result", new JSONObject().fluentPut("roles", roles));
            case "POST /app":
                return new JSONObject().fluentPut("id", body.get("id")).fluentPut("roles", data.get("roles"));
            case "POST /identity/token/analyze":
                return view(me).fluentPut("tenantSid", me.get("tenantSid"));
            case "POST /query/user/allinfo":
                JSONArray infos = new JSONArray();
                users(u -> true).forEach(u -> infos.add(new JSONObject().fluentPut("user", u)));
                return new JSONObject().fluentPut("userBasicInformation", infos);
            case "POST /tenant":
            case "GET /app/{appId}/tenants":
                return data.get("tenants");
            case "GET /user/simple":
            case "POST /query/{appId}/authorized/user":
                return users(u -> true);
            case "GET /role/simple":
                return data.get("roles");
            case "GET /org/cascade":
                return data.get("orgs");
            case "POST /association/userinrole":
                return users(u -> u.getJSONArray("roles").contains(body.getString("roleId")));
            case "POST /org/userinorg":
                return users(u -> Objects.equals(u.getLong("orgSid"), body.getLong("orgSid")));
            case "POST /user/role":
                JSONArray ids = user(body.getString("id")).getJSONArray("roles");
                return new JSONArray(data.getJSONArray("roles").stream()
                        .filter(r -> ids.contains(((JSONObject) r).getString("id"))).collect(Collectors.toList()));
            case "POST /query/user":
                return view(user(body.getString("userId")));
            default:
                return error("404", "no such path: " + call);
        }
    }

    /** Reads the client's public key, keeps a fresh AES key for it and returns that key under it. */
    private JSONObject aesKey(String clientEncryptPublicKey) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        byte[] encrypted = UNB64.decode(clientEncryptPublicKey);
        ByteArrayOutputStream clientKey = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += 256) {
            clientKey.writeBytes(rsa.doFinal(encrypted, offset, Math.min(256, encrypted.length - offset)));
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        byte[] aesKey = generator.generateKey().getEncoded();
        aesKeys.put(clientEncryptPublicKey, aesKey);
        rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(UNB64.decode(clientKey.toByteArray()))));
        return new JSONObject().fluentPut("encryptAesKey", B64.encodeToString(rsa.doFinal(B64.encode(aesKey))));
    }

    private JSONObject login(JSONObject body) throws Exception {
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKeys.get(body.getString("clientEncryptPublicKey")), "AES"));
        String password = new String(aes.doFinal(UNB64.decode(body.getString("passwordHash"))), StandardCharsets.UTF_8);
        String userId = body.getString("userId");
        JSONObject user = user(userId);
        if (user == null || !password.equals(user.getString("password"))) {
            return error("21002", "密码错误，还剩" + (3 - failures.merge(userId, 1, Integer::sum)) + "次");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return view(user).fluentPut("token", token);
    }

    private JSONObject user(String id) {
        return (JSONObject) data.getJSONArray("users").stream()
                .filter(u -> id.equals(((JSONObject) u).getString("id"))).findFirst().orElse(null);
    }

    /** The given users that match, as id and name only. */
    private JSONArray users(Predicate<JSONObject> filter) {
        JSONArray users = new JSONArray();
        data.getJSONArray("users").forEach(u -> {
            if (filter.test((JSONObject) u)) {
                users.add(view((JSONObject) u));
            }
        });
        return users;
    }

    private static JSONObject view(JSONObject user) {
        return new JSONObject().fluentPut("id", user.get("id")).fluentPut("name", user.get("name"));
    }

    private static JSONObject error(String code, String message) {
        return new JSONObject().fluentPut("errorCode", code).fluentPut("errorMessage", message);
    }
}
