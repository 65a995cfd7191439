/*
 * Runs around every public method in any controller package under com.drarenor.imp. It stores the
 * client IP in the per-thread user context, then logs in blue the request URL, the HTTP method,
 * the target method, the remote address and the arguments before letting the call proceed. The
 * bean exists only when log-aspect.enabled is true, and order 1 places it ahead of aspects with
 * higher order values.
 */
package com.drarenor.imp.commons.aspect;

import com.drarenor.imp.commons.common.UserInfoContext;
import com.drarenor.imp.commons.utils.IpUtil;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
@Order(1)
@Component
@ConditionalOnProperty(
        prefix = "log-aspect",
        name = "enabled",
        havingValue = "true"
)
public class RequestLogAspect {

    private static final Logger log = LoggerFactory.getLogger(RequestLogAspect.class);


    /*
        配置全部类型切点
     */
    @Around("execution(public * com.drarenor.imp.*.controller..*(..))")
    public Object execute(ProceedingJoinPoint pjp) throws Throwable {
        // Requires a bound servlet request; outside a web request thread the attributes are null.
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = attributes.getRequest();
        // Stores the resolved IP on this thread's UserInfoDto, created on first access, so later
        // code in the same request can read it. The IP logged below is the raw remote address
        // instead.
        UserInfoContext.get().setIp(IpUtil.getIpAddr(request));
        log.info("\u001B[0;34m========================================== Start ==========================================\u001B[0m");
        // 打印请求 url
        log.info("\u001B[0;34mURL            : {}\u001B[0m", request.getRequestURL().toString());
        // 打印 Http method
        log.info("\u001B[0;34mHTTP Method    : {}\u001B[0m", request.getMethod());
        // 打印调用 controller 的全路径以及执行方法
        log.info("\u001B[0;34mClass Method   : {}.{}\u001B[0m", pjp.getSignature().getDeclaringTypeName(), pjp.getSignature().getName());
        // 打印请求的 IP
        log.info("\u001B[0;34mIP             : {}\u001B[0m", request.getRemoteAddr());
        // 打印请求入参
        log.info("\u001B[0;34mRequest Args   : {}\u001B[0m", Arrays.toString(pjp.getArgs()));
        log.info("\u001B[0;34m=========================================== End ===========================================\u001B[0m");
        // Logging finishes before proceed, so a failing controller call still leaves its request
        // logged.
        return pjp.proceed();
    }
}
