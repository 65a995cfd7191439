/*
 * Starts the context without the log-aspect property and checks that no RequestLogAspect bean is
 * registered. It also checks that UserInfoContext hands each thread its own UserInfoDto until
 * clearContext drops it.
 */
package com.drarenor.imp.commons.aspect;

import com.drarenor.imp.commons.common.UserInfoContext;
import com.drarenor.imp.commons.entity.dto.UserInfoDto;

import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Without log-aspect.enabled the caller's context has no request logging; the user context is per
 * thread.
 */
@SpringBootTest
class RequestLogAspectDisabledTest {

    @Autowired
    private ApplicationContext context;

    @Test
    void noAspectBeanWithoutProperty() {
        assertThat(context.getBeansOfType(RequestLogAspect.class)).isEmpty();
    }

    @Test
    void userInfoContextIsPerThreadAndCleared() throws Exception {
        UserInfoDto mine = UserInfoContext.get();
        mine.setIp("1.2.3.4");
        assertThat(UserInfoContext.get()).isSameAs(mine);
        // supplyAsync runs on a pool thread, which gets its own object with no ip and never sees
        // this thread's 1.2.3.4.
        assertThat(CompletableFuture.supplyAsync(() -> UserInfoContext.get().getIp()).get()).isNull();
        UserInfoContext.clearContext();
        // After clearing, get() builds a fresh empty object instead of returning null.
        assertThat(UserInfoContext.get()).isNotSameAs(mine).extracting(UserInfoDto::getIp).isNull();
    }
}
