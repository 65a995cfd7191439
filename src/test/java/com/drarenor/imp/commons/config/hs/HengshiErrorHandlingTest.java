/*
 * Checks how failed remote calls become BusinessException. HsErrorDecoder wraps an error
 * response's body. HengshiFeignFallbackFactory rethrows a business error unchanged and turns any
 * other cause into the connect-error status. Status messages are looked up from the locale held in
 * LocaleContextHolder.
 */
package com.drarenor.imp.commons.config.hs;

import com.drarenor.imp.commons.enums.response.Status;
import com.drarenor.imp.commons.exceptions.BusinessException;

import feign.Request;
import feign.Response;

import java.net.ConnectException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.i18n.LocaleContextHolder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class HengshiErrorHandlingTest {

    /**
     * The locale is held per thread, so resetting it after each test keeps one test's locale out
     * of the next.
     */
    @AfterEach
    void resetLocale() {
        LocaleContextHolder.resetLocaleContext();
    }

    @Test
    void decoderTurnsErrorBodyIntoInvokeError() {
        Request request = Request.create(Request.HttpMethod.POST, "http://hs/api", Collections.emptyMap(),
                Request.Body.empty(), null);
        // A 500 response whose JSON body must end up, unchanged, as the exception message.
        Response response = Response.builder().status(500).request(request).headers(Collections.emptyMap())
                .body("{\"msg\":\"dataset missing\"}", StandardCharsets.UTF_8).build();

        Exception e = new HsErrorDecoder().decode("HengshiFeign#query()", response);

        assertThat(e).isInstanceOf(BusinessException.class).hasMessage("{\"msg\":\"dataset missing\"}");
        assertThat(((BusinessException) e).getCode()).isEqualTo(Status.COMPUTE_ENGINE_INVOKE_ERROR.getCode());
    }

    @Test
    void fallbackRethrowsBusinessErrorsAndMapsOthersToConnectError() {
        HengshiFeignFallbackFactory factory = new HengshiFeignFallbackFactory();
        BusinessException invokeError = new BusinessException(Status.COMPUTE_ENGINE_INVOKE_ERROR, "body");
        // create throws instead of returning a fallback, so the caller receives the decoder's
        // exception object itself.
        assertThatThrownBy(() -> factory.create(invokeError)).isSameAs(invokeError);

        // With English set, the connect error carries the English text.
        LocaleContextHolder.setLocale(Locale.ENGLISH);
        assertThatThrownBy(() -> factory.create(new ConnectException("refused")))
                .isInstanceOf(BusinessException.class).hasMessage("compute engine connect error.")
                .extracting("code").isEqualTo(10701);
    }

    @Test
    void messageFollowsLocaleLanguage() {
        // The message is picked by language, not country: TRADITIONAL_CHINESE yields the Chinese
        // text, and US yields the same English text as ENGLISH.
        LocaleContextHolder.setLocale(Locale.TRADITIONAL_CHINESE);
        assertThat(Status.COMPUTE_ENGINE_CONNECT_ERROR.getMsg()).isEqualTo("计算引擎连接失败。");
        LocaleContextHolder.setLocale(Locale.US);
        assertThat(Status.COMPUTE_ENGINE_CONNECT_ERROR.getMsg()).isEqualTo("compute engine connect error.");
    }
}
