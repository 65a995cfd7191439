/*
 * Times each method annotated with CountTime in wall-clock milliseconds around proceed, then logs
 * the elapsed time and the method signature in magenta.
 */
package com.drarenor.imp.commons.aspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class TimeAspect {

    private static final Logger log = LoggerFactory.getLogger(TimeAspect.class);

    @Pointcut("@annotation(com.drarenor.imp.commons.annotation.CountTime)")
    public void couTime() {
    }

    @Around("couTime()")
    public Object aroundAdvice(ProceedingJoinPoint proceedingJoinPoint) throws Throwable{

        long start = System.currentTimeMillis();
        Object res=proceedingJoinPoint.proceed();
        // If proceed throws, nothing is logged and the exception passes through unchanged.
        long elapsedMillis = System.currentTimeMillis()-start;
        // The colour reset is appended to the signature argument, not to the pattern.
        log.info("\u001b[0;35m耗时: {} 毫秒, 方法 {} ",elapsedMillis,proceedingJoinPoint.getSignature()+"\u001b[0m");
        return res;
    }

}
