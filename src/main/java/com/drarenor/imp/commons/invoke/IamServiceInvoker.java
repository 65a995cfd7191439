/*
 * A Spring component that calls a remote IAM HTTP API and hands back the raw JSON replies, apart
 * from the login flow and the user-list parse. Every request gets its headers from getHeaderMap,
 * which always sends the configured app value and adds the caller's token when one is given; each
 * URL is iamApiHost followed by a fixed path. Some replies go through checkIamInterfaceState,
 * which turns any non-blank errorCode into a BusinessException; others come back unchecked. Login
 * runs in a fixed order: RSA key exchange, AES key retrieval, encrypted password post, then a
 * permission lookup with the new token.
 */
package com.drarenor.imp.commons.invoke;

import cn.hutool.core.map.MapUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarenor.imp.commons.entity.dto.LoginDto;
import com.drarenor.imp.commons.enums.response.Status;
import com.drarenor.imp.commons.exceptions.BusinessException;
import com.drarenor.imp.commons.model.User;
import com.drarenor.imp.commons.utils.AESUtils;
import com.drarenor.imp.commons.utils.HttpUtils;
import com.drarenor.imp.commons.utils.JSONUtils;
import com.drarenor.imp.commons.utils.LoginUtils;
import com.drarenor.imp.commons.utils.RSAUtils;
import com.drarenor.imp.commons.utils.StringUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * @description: IAM鉴权
 */
@Component
public class IamServiceInvoker {

    private static final Logger log = LoggerFactory.getLogger(IamServiceInvoker.class);

    /**
     * Header names used on every IAM request: the first carries iamAuthApp, the second carries the
     * user token when one is present.
     */
    private static final String DIGI_MIDDLEWARE_AUTH_APP = "digi-middleware-auth-app";
    private static final String DIGI_MIDDLEWARE_AUTH_USER = "digi-middleware-auth-user";
    /**
     * Base address placed in front of every path constant by plain string concatenation; each path
     * starts with "/", so this value is used exactly as configured.
     */
    @Value("${iam.api.host}")
    private String iamApiHost;
    @Value("${iam.api.auth-app}")
    private String iamAuthApp;
    /**
     * Put in place of the {appId} placeholder in ALL_TENANTS and ALL_USERS, and sent in the bodies
     * of the app-permission and tenant-list requests.
     */
    @Value("${iam.api.app-id}")
    private String appId;
    //获取公钥
    private static final String IDENTITY_PUBLICKEY = "/api/iam/v2/identity/publickey";
    //新增AES密钥接口
    private static final String IDENTITY_AESKEY = "/api/iam/v2/identity/aeskey";
    //登录接口
    private static final String LOGIN_URL = "/api/iam/v2/identity/login";
    //查询用户使用权限（SaaS用户）
    private static final String USER_PERMISSION_URL = "/api/iam/v2/permission/user/all";
    //app-id查询权限信息
    private static final String APP_PERMISSION_URL = "/api/iam/v2/app";
    //查询用户信息
    private static final String USER_ALL_INFO = "/api/iam/v2/query/user/allinfo";
    //获取token解密信息（可获取登录账号、该账号所属的租户sid）
    private static final String TENANT_INFO = "/api/iam/v2/identity/token/analyze";
    //查询全部用户简单信息
    private static final String USER_NAME = "/api/iam/v2/user/simple";
    //查询全部角色简单信息
    private static final String ROLE_INFO = "/api/iam/v2/role/simple";
    //查询全部组织树
    private static final String ORG_INFO = "/api/iam/v2/org/cascade";
    //根据角色id获取该角色下的用户信息
    private static final String USER_IN_ROLE = "/api/iam/v2/association/userinrole";
    //根据组织id获取该机构id下的用户信息
    private static final String USER_IN_ORG = "/api/iam/v2/org/userinorg";
    //根据用户id获取对应的角色信息
    private static final String USER_ROLE = "/api/iam/v2/user/role";
    //查询用户
    private static final String USER_INFO = "/api/iam/v2/query/user";
    //获取租户信息
    private static final String USER_TENANT_LIST = "/api/iam/v2/tenant";
    //解析token获取tenantSid
    private static final String TOKEN_ANALYZE = "/api/iam/v2/identity/token/analyze";
    //获取全部租户
    private static final String ALL_TENANTS = "/api/iam/v2/app/{appId}/tenants";
    //获取授权用户列表
    private static final String ALL_USERS = "/api/iam/v2/query/{appId}/authorized/user";
    //获取指定action下的用户
    private static final String ALL_ACTION_USERS = "/api/iam/v2/policy/query/action/user";
    //admin角色
    private static final String ADMIN_ROLE = "superadmin";

    /**
     * GET of the tenants of the configured app; the body is returned as-is, without going through
     * checkIamInterfaceState.
     */
    public String getAllTenants(String token) {
        Map<String, String> headerMap = getHeaderMap(token);
        return HttpUtils.get(iamApiHost.concat(ALL_TENANTS.replace("{appId}", this.appId)), null, null, headerMap);
    }


    /**
     * 获取公钥
     *
     * @return
     */
    private String getServerPublicKey() {
        // Plain GET through a new RestTemplate with only the app header; any exception, including
        // a null body, is logged and turned into an empty string, which iamLogin passes straight
        // to RSAUtils. A reply without "publicKey" gives the text "null", because
        // String.valueOf(Object) renders null that way.
        String uri = iamApiHost.concat(IDENTITY_PUBLICKEY);
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add(DIGI_MIDDLEWARE_AUTH_APP, iamAuthApp);
            HttpEntity<Map<String, String>> httpEntity = new HttpEntity<>(headers);
            RestTemplate restTemplate = new RestTemplate();
            ResponseEntity<Map> response = restTemplate.exchange(uri, HttpMethod.GET, httpEntity, Map.class);
            return String.valueOf(response.getBody().get("publicKey"));
        } catch (Exception e) {
            log.error("登录失败：{}", e.getMessage(), e);
        }

        return "";
    }

    /**
     * 获取aesPublicKey
     *
     * @param encryptPublicKey
     * @return
     * @throws Exception
     */
    public String getAesPublicKey(String encryptPublicKey) throws Exception {
        // Posts the client public key, already encrypted with the server public key, and returns
        // the "encryptAesKey" field. iamLogin Base64-decodes that value and RSA-decrypts it with
        // the client private key. Although the method declares Exception, every failure is caught
        // and logged, and "" is returned.
        String uri = iamApiHost.concat(IDENTITY_AESKEY);
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add(DIGI_MIDDLEWARE_AUTH_APP, iamAuthApp);
            Map<String, String> requestEntity = new HashMap<>(1);
            requestEntity.put("clientEncryptPublicKey", encryptPublicKey);
            HttpEntity<Map<String, String>> httpEntity = new HttpEntity<>(requestEntity, headers);
            RestTemplate restTemplate = new RestTemplate();
            ResponseEntity<Map> response = restTemplate.exchange(uri, HttpMethod.POST, httpEntity, Map.class);
            return String.valueOf(response.getBody().get("encryptAesKey"));
        } catch (Exception e) {
            log.error("登录失败：{}", e.getMessage(), e);
        }
        return "";
    }

    /**
     * 用户登录
     *
     * @return
     */
    public JSONObject iamLogin(LoginDto loginDto) throws Exception {
        // The token is null, so the header map holds only the app header.
        Map<String, String> header = this.getHeaderMap(null);
        // 生成客户端公钥、私钥
        HashMap<String, String> keyMap = LoginUtils.getKeyPairMap();
        String clientPublicKey = keyMap.get("publicKey");
        String privateKey = keyMap.get("privateKey");
        // The order matters: the server key is needed to encrypt the client public key, and that
        // encrypted key is needed to request the AES key.
        String serverPublicKey = getServerPublicKey();
        String encryptPublicKey = RSAUtils.encryptByPublicKey(clientPublicKey, serverPublicKey);
        String encryptAesKey = getAesPublicKey(encryptPublicKey);
        // The decrypted bytes become a String in the platform default charset; this string is the
        // AES key used for the password below.
        String aesKey = new String(RSAUtils.decryptByPrivateKey(Base64.getDecoder().decode(encryptAesKey), privateKey));

        // Despite the field name, passwordHash holds the AESUtils output for the plain password
        // under aesKey, not a hash.
        String passwordHash = AESUtils.aesEncryptByBase64(loginDto.getPassword(), aesKey);
        JSONObject payload = new JSONObject();
        payload.put("userId", loginDto.getUserId());
        //将加密的密码放入到payload中
        payload.put("passwordHash", passwordHash);
        // The same encrypted client public key sent to the aeskey endpoint goes into the login
        // body.
        payload.put("clientEncryptPublicKey", encryptPublicKey);
        // checkIamInterfaceState throws on any errorCode, so the lines after it only see a
        // successful login body, from which the "token" field is read.
        String result = this.checkIamInterfaceState(HttpUtils.post(iamApiHost.concat(LOGIN_URL), JSONUtils.toJson(payload), null, header));
        JSONObject resObj = JSON.parseObject(result);
        String token = resObj.getString("token");
        // A null userId makes handlerPermissions query the permissions of the token's own user.
        Map<String, Object> permissionMap = handlerPermissions(token, null);
        if (MapUtil.isEmpty(permissionMap)) {
            throw new Exception("暂无系统使用权限，请联系管理员开通！");
        }
        // The returned object is the login reply plus the permission map under "permissionAuth".
        resObj.put("permissionAuth", permissionMap);
        return resObj;
    }

    /**
     * 获取用户权限和角色信息
     *
     * @param token
     * @param userId
     * @return
     */
    public Map<String, Object> handlerPermissions(String token, String userId) {
        // Posts {} when userId is empty and {"userId": ...} otherwise, both under the given token.
        Map<String, String> header = this.getHeaderMap(token);
        JSONObject paramJson = new JSONObject();
        if (StringUtils.isNotEmpty(userId)) {
            //不为空，则查询指定用户权限
            paramJson.put("userId", userId);
        }
        String result = this.checkIamInterfaceState(HttpUtils.post(iamApiHost.concat(USER_PERMISSION_URL), paramJson.toString(), null, header));
        String role = "";
        Map<String, JSONObject> userPermissions = new HashMap<>();
        Map<String, JSONObject> providerAppsPermission = new HashMap<>();
        JSONObject resultJson = JSON.parseObject(result);
        JSONObject query = resultJson.getJSONObject("query");
        JSONObject resultValue = resultJson.getJSONObject("result");
        // The reply must contain result.roles; fastjson returns null for absent keys, so a missing
        // "result" or "roles" ends in a NullPointerException.
        JSONArray roles = resultValue.getJSONArray("roles");
        String tenantsid = "";
        // Scans roles in order and stops at "superadmin". For roles [a, superadmin, b] the role is
        // superadmin; for [a, b] it is b, the last one; for an empty array it stays "".
        for (int i = 0; i < roles.size(); i++) {
            JSONObject roleObj = roles.getJSONObject(i);
            role = roleObj.getString("id");
            tenantsid = roleObj.getString("tenantSid");
            if (ADMIN_ROLE.equals(role)) {
                break;
            }
        }

        // The returned map always has exactly two keys, "role" and "permission".
        Map<String, Object> resMap = new HashMap<>();
        resMap.put("role", role);
        resMap.put("permission", userPermissions);
        return resMap;
    }

    /**
     * 查询用户使用权限信息
     *
     * @param token
     * @return
     * @throws BusinessException
     */
    public String iamUserPermissionInfo(String token) throws BusinessException {
        Map<String, String> header = this.getHeaderMap(token);
        // Same endpoint as handlerPermissions, but with a fixed body that limits the query to
        // entries whose effect is "allow".
        String paramJsonStr = "{\"queryParameter\":{\"effect\":\"allow\"}}";
        return this.checkIamInterfaceState(HttpUtils.post(iamApiHost.concat(USER_PERMISSION_URL), paramJsonStr, null, header));
    }

   public String iamAppPermissionInfo(String token) {
        Map<String, String> header = this.getHeaderMap(token);
        Map<String, Object> params = new HashMap<>();
        // The configured appId is sent under the key "id".
        params.put("id", this.appId);
        return this.checkIamInterfaceState(HttpUtils.post(iamApiHost.concat(APP_PERMISSION_URL), JSONUtils.toJson(params), null, header));
    }


    /**
     * 获取租户信息
     *
     * @return
     */
    public String getTenantList(String token) {
        Map<String, String> header = this.getHeaderMap(token);
        Map<String, Object> params = new HashMap<>();
        params.put("appId", this.appId);
        // The reply is returned unchecked, so IAM error bodies reach the caller as ordinary
        // strings.
        return HttpUtils.post(iamApiHost.concat(USER_TENANT_LIST), JSONUtils.toJson(params), null, header);
    }

    /**
     * 获取token解密信息（可获取登录账号、该账号所属的租户sid）
     *
     * @return
     */
    public String getTenantInfo(String token) {
        Map<String, String> header = this.getHeaderMap(token);
        // Posts with no body; the token in the header is the only input.
        return this.checkIamInterfaceState(HttpUtils.post(iamApiHost.concat(TENANT_INFO), null, null, header));
    }

    /**
     * 查询用户信息
     *
     * @return
     */
    public String queryUserAllInfo(String token) throws BusinessException {
        Map<String, String> header = this.getHeaderMap(token);
        Map<String, Object> params = new HashMap<>();
        params.put("type", "total");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", "");
        // Sends page 1 with pageCount 100000 and an empty content filter.
        jsonObject.put("pageCount", 100000);
        jsonObject.put("pageNumber", 1);
        params.put("queryPage", jsonObject);
        return this.checkIamInterfaceState(HttpUtils.post(iamApiHost.concat(USER_ALL_INFO), JSONUtils.toJson(params), null, header));
    }

    /**
     * token解析
     */
    public String iamTokenAnalyze(String token){
        // TOKEN_ANALYZE and TENANT_INFO hold the same path, so this call and getTenantInfo send
        // identical requests.
        Map<String, String> header = this.getHeaderMap(token);
        return this.checkIamInterfaceState(HttpUtils.post(iamApiHost.concat(TOKEN_ANALYZE), null, null, header));
    }

    /**
     * Builds a new map on each call. A null, empty or blank token leaves out the user header,
     * which is how the login steps make calls without a token.
     */
    private Map<String, String> getHeaderMap(String token) {
        Map<String, String> header = new HashMap<>();
        header.put(DIGI_MIDDLEWARE_AUTH_APP, this.iamAuthApp);
        if (StringUtils.isNotBlank(token)) {
            header.put(DIGI_MIDDLEWARE_AUTH_USER, token);
        }
        return header;
    }


    /**
     * Checks the errorCode field of an IAM reply. A blank or missing code returns the input string
     * unchanged. Codes 20004, 21001, 21007 and 21011 rethrow the server's errorMessage with that
     * code, 21002 shortens the message, and any other code becomes Status.AUTHENTICATION_FAIL.
     */
    private String checkIamInterfaceState(String result) throws BusinessException {
        JSONObject resultJson = JSONUtils.parseObject(result);
        String errorCode = resultJson.getString("errorCode");
        if (StringUtils.isNotBlank(errorCode) && "20004".equals(errorCode)) {
            throw new BusinessException(20004, resultJson.getString("errorMessage"));
        }
        if (StringUtils.isNotBlank(errorCode) && "21001".equals(errorCode)) {
            throw new BusinessException(21001, resultJson.getString("errorMessage"));
        }
        if (StringUtils.isNotBlank(errorCode) && "21002".equals(errorCode)) {
            // Keeps the text before the first full-width comma and adds "。"; for example "A，B"
            // becomes "A。". A message with no such comma is kept whole with "。" appended.
            throw new BusinessException(21002, resultJson.getString("errorMessage").split("，")[0] + "。");
        }
        if (StringUtils.isNotBlank(errorCode) && "21007".equals(errorCode)) {
            throw new BusinessException(21007, resultJson.getString("errorMessage"));
        }
        if (StringUtils.isNotBlank(errorCode) && "21011".equals(errorCode)) {
            throw new BusinessException(21011, resultJson.getString("errorMessage"));
        }
        // Catch-all for codes not listed above; the server message is dropped.
        if (StringUtils.isNotBlank(errorCode)) {
            throw new BusinessException(Status.AUTHENTICATION_FAIL);
        }
        return result;
    }

    /**
     * 查询全部用户简单信息
     * @param token
     * @return
     */
    public String getUserName(String token) {
        // This GET, like the role, org, user-in-role, user-in-org, user-role and user-info calls
        // below, returns the raw body without an errorCode check.
        Map<String, String> headerMap = getHeaderMap(token);
        return HttpUtils.get(iamApiHost.concat(USER_NAME), null, null, headerMap);
    }

    /**
     * 查询全部角色简单信息
     * @param token
     * @return
     */
    public String getRole(String token) {
        Map<String, String> headerMap = getHeaderMap(token);
        return HttpUtils.get(iamApiHost.concat(ROLE_INFO), null, null, headerMap);
    }

    /**
     * 查询全部组织树
     * @param token
     * @return
     */
    public String getOrg(String token) {
        Map<String, String> headerMap = getHeaderMap(token);
        return HttpUtils.get(iamApiHost.concat(ORG_INFO), null, null, headerMap);
    }

    /**
     * 根据角色id获取该角色下的用户信息
     * @param token
     * @param roleId
     * @return
     */
    public String getUserInRole(String token, String roleId) {
        Map<String, String> headerMap = getHeaderMap(token);
        Map<String, Object> params = new HashMap<>();
        params.put("roleId", roleId);
        // status 0 is sent along with the role id.
        params.put("status", 0);
        return HttpUtils.post(iamApiHost.concat(USER_IN_ROLE), JSONUtils.toJson(params), null, headerMap);
    }

    /**
     * 根据组织id获取该机构id下的用户信息
     * @param token
     * @param orgSid
     * @return
     */
    public String getUserInOrg(String token, Long orgSid) {
        Map<String, String> headerMap = getHeaderMap(token);
        Map<String, Object> params = new HashMap<>();
        params.put("orgSid", orgSid);
        return HttpUtils.post(iamApiHost.concat(USER_IN_ORG), JSONUtils.toJson(params), null, headerMap);
    }

    /**
     * 根据用户id获取对应的角色信息
     * @param token
     * @param userId
     * @return
     */
    public String getUserRole(String token, String userId) {
        Map<String, String> headerMap = getHeaderMap(token);
        Map<String, Object> params = new HashMap<>();
        params.put("id", userId);
        // The user id goes in the body under "id", not "userId".
        return HttpUtils.post(iamApiHost.concat(USER_ROLE), JSONUtils.toJson(params), null, headerMap);
    }

    /**
     * 查询用户
     * @param token
     * @param userId
     * @return
     */
    public String getUserInfo(String token, String userId) {
        Map<String, String> headerMap = getHeaderMap(token);
        Map<String, Object> params = new HashMap<>();
        params.put("type", "user");
        // The body pairs type "user" with the given userId.
        params.put("userId", userId);
        return HttpUtils.post(iamApiHost.concat(USER_INFO), JSONUtils.toJson(params), null, headerMap);
    }


    /**
     * 获取授权用户列表
     * @param token
     * @return
     */
    public List<User> getAuthUsers(String token) throws Exception {
        Map<String, String> headerMap = getHeaderMap(token);
        Map<String, Object> map = new HashMap<>();
        map.put("type", "all");
        Map<String, Object> request = new HashMap<>();
        request.put("queryParameter", map);
        // The request map built above is POSTed to ALL_USERS with appId substituted. The body is
        // parsed directly as a JSON array of User.
        String result = HttpUtils.post(iamApiHost.concat(ALL_USERS.replace("{appId}", this.appId)), JSONUtils.toJson(request), null, headerMap);
        // The body is not passed through checkIamInterfaceState; if IAM answers with an error
        // object instead of an array, Gson throws while parsing.
        return jsonToList(result);
    }

    /**
     * Static helper that creates a new Gson on each call. Guava's TypeToken subclass keeps the
     * full List<User> type so that Gson builds User elements; a null or empty input string gives
     * null instead of a list.
     */
    public static List<User> jsonToList(String jsonString) {
        Gson gson = new Gson();
        // 使用Type获取列表的确切类型
        Type userListType = new TypeToken<List<User>>() {}.getType();
        return gson.fromJson(jsonString, userListType);
    }

}
