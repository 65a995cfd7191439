/*
 * Holds one UserInfoDto per thread. get creates and stores an empty one on demand, and
 * clearContext removes it so a pooled thread does not carry it into later work.
 */
package com.drarenor.imp.commons.common;

import com.drarenor.imp.commons.entity.dto.UserInfoDto;

public class UserInfoContext {

    private final static ThreadLocal<UserInfoDto> contextHolder = new ThreadLocal<>();

    UserInfoContext() {
    }

    public static void clearContext() {
        contextHolder.remove();
    }

    public static UserInfoDto get() {
        UserInfoDto ctx = contextHolder.get();
        // get never returns null, so a setContext(null) is replaced at the next get.
        if (ctx == null) {
            ctx = createEmptyContext();
            contextHolder.set(ctx);
        }
        return ctx;
    }

    public static void setContext(UserInfoDto context) {
        contextHolder.set(context);
    }

    public static UserInfoDto createEmptyContext() {
        return new UserInfoDto();
    }
}
