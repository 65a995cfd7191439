/*
 * Feign fallback factory for HengshiFeign that never returns a fallback. It rethrows a
 * BusinessException unchanged and turns any other failure into a compute-engine connection error.
 */
package com.drarenor.imp.commons.config.hs;

import com.drarenor.imp.commons.enums.response.Status;
import com.drarenor.imp.commons.exceptions.BusinessException;
import com.drarenor.imp.hengshi.hql.extenral.feign.HengshiFeign;

import feign.hystrix.FallbackFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class HengshiFeignFallbackFactory implements FallbackFactory<HengshiFeign> {

    private final static Logger log = LoggerFactory.getLogger(HengshiFeignFallbackFactory.class);

    @Override
    public HengshiFeign create(Throwable throwable) {
        if (throwable instanceof BusinessException) {
            throw (BusinessException) throwable;
        }
        // Only the message is logged, and every failure that is not a business failure then
        // becomes the same connection-error status.
        log.error("HengshiFeignFallbackFactory:{}", throwable.getMessage());
        throw new BusinessException(Status.COMPUTE_ENGINE_CONNECT_ERROR);
    }
}
