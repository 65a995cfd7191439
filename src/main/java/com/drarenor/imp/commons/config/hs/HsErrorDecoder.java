package com.drarenor.imp.commons.config.hs;

import com.drarenor.imp.commons.enums.response.Status;
import com.drarenor.imp.commons.exceptions.BusinessException;

import feign.Response;
import feign.Util;
import feign.codec.ErrorDecoder;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HsErrorDecoder implements ErrorDecoder {

    private final static Logger log = LoggerFactory.getLogger(HsErrorDecoder.class);

    @Override
    public Exception decode(String methodKey, Response response) {
        log.info("调用自定义Feign解码器");
        String bodyString = null;
        try {
            // The body stream can be read once; later reads on the same response get nothing. A
            // response without a body gives a null message.
            bodyString = response.body() == null ? null : Util.toString(response.body().asReader(Util.UTF_8));
        } catch (IOException e) {
            // An unreadable body is rethrown unchecked rather than returned as a business error.
            throw new RuntimeException(e);
        }
        log.error("HsErrorDecoder: {}", response);
        log.error("HsErrorDecoder: {}", response.body());
        return new BusinessException(Status.COMPUTE_ENGINE_INVOKE_ERROR, bodyString);
    }
}
