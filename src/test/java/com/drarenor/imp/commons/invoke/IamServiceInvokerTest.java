/*
 * Runs IamServiceInvoker inside the TestApplication context against an IamStandIn server. The
 * server is seeded with two users, two roles, an org tree and one tenant. The server is created in
 * the @DynamicPropertySource method, which runs before the context starts, so its host can be
 * registered as iam.api.host; @AfterAll closes it. Each test logs in first and then passes the
 * returned token to the invoker's other look-ups.
 */
package com.drarenor.imp.commons.invoke;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarenor.imp.TestApplication;
import com.drarenor.imp.commons.entity.dto.LoginDto;
import com.drarenor.imp.commons.enums.response.Status;
import com.drarenor.imp.commons.exceptions.BusinessException;
import com.drarenor.imp.commons.model.User;
import com.drarenor.imp.commons.utils.CommonUtil;
import com.drarenor.imp.stubs.IamStandIn;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * IamServiceInvoker as a caller's bean, against the IAM stand-in.
 */
@SpringBootTest(classes = TestApplication.class)
class IamServiceInvokerTest {

    private static IamStandIn iam;

    @Autowired
    private IamServiceInvoker invoker;

    @DynamicPropertySource
    static void iamApi(DynamicPropertyRegistry registry) throws Exception {
        // fastjson parses this text with unquoted keys and single quotes. alice holds superadmin
        // and auditor, and bob holds only auditor. Both are in tenant 7, in orgs 1 and 2, where
        // org 2 is a child of org 1.
        iam = new IamStandIn("test-auth-app", "test-app-id", JSON.parseObject("{users:["
                + "{id:'alice',name:'Alice',password:'pw-a',tenantSid:7,orgSid:1,roles:['superadmin','auditor']},"
                + "{id:'bob',name:'Bob',password:'pw-b',tenantSid:7,orgSid:2,roles:['auditor']}],"
                + "roles:[{id:'superadmin',name:'超级管理员'},{id:'auditor',name:'审计'}],"
                + "orgs:[{sid:1,name:'总部',children:[{sid:2,name:'分部'}]}],tenants:[{sid:7,id:'t7',name:'租户七'}]}"));
        registry.add("iam.api.host", iam::host);
        // auth-app and app-id repeat the two values given to the IamStandIn constructor.
        registry.add("iam.api.auth-app", () -> "test-auth-app");
        registry.add("iam.api.app-id", () -> "test-app-id");
    }

    @AfterAll
    static void stop() {
        iam.close();
    }

    /**
     * Builds a LoginDto and calls iamLogin, which returns the reply carrying name, token and
     * permissionAuth.
     */
    private JSONObject login(String userId, String password) throws Exception {
        LoginDto dto = new LoginDto();
        dto.setUserId(userId);
        dto.setPassword(password);
        return invoker.iamLogin(dto);
    }

    @Test
    void loginRunsTheHandshakeAndReportsSuperadminBeforeLaterRoles() throws Exception {
        JSONObject reply = login("alice", "pw-a");
        assertEquals("Alice", reply.getString("name"));
        assertEquals("superadmin", reply.getJSONObject("permissionAuth").getString("role"));
        // alice, with superadmin listed first, is reported as superadmin; bob, looked up with
        // alice's token, is reported as auditor, his only role.
        assertEquals("auditor", invoker.handlerPermissions(reply.getString("token"), "bob").get("role"));
    }

    @Test
    void wrongPasswordKeepsTheTextBeforeTheComma() {
        // The invoker keeps only the text before the comma in the IAM error, which gives 密码错误。
        // under code 21002.
        BusinessException e = assertThrows(BusinessException.class, () -> login("bob", "nope"));
        assertEquals(21002, e.getCode());
        assertEquals("密码错误。", e.getMessage());
    }

    @Test
    void lookUpsOfEachReplyKind() throws Exception {
        String token = login("bob", "pw-b").getString("token");
        // iamTokenAnalyze returns raw JSON text; bob's tenant reads back as 7.
        assertEquals(7, JSON.parseObject(invoker.iamTokenAnalyze(token)).getIntValue("tenantSid"));
        // getUserInRole returns a JSON array as text; only alice holds superadmin.
        assertEquals("alice", JSON.parseArray(invoker.getUserInRole(token, "superadmin")).getJSONObject(0).getString("id"));
        List<User> users = invoker.getAuthUsers(token);
        // Both users come back as User objects in seed order.
        assertEquals(List.of("alice:Alice", "bob:Bob"), users.stream().map(u -> u.getId() + ":" + u.getName()).collect(Collectors.toList()));
        // userInfoToMap turns the queryUserAllInfo reply into a map from id to name.
        assertEquals(Map.of("alice", "Alice", "bob", "Bob"), CommonUtil.userInfoToMap(invoker.queryUserAllInfo(token)));
    }

    @Test
    void unknownTokenFailsAuthentication() {
        // A token the server never issued is reported as AUTHENTICATION_FAIL.
        BusinessException e = assertThrows(BusinessException.class, () -> invoker.iamUserPermissionInfo("no-such-token"));
        assertEquals(Status.AUTHENTICATION_FAIL.getCode(), e.getCode());
    }
}
