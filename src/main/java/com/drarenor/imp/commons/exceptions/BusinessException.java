/*
 * Unchecked exception that carries a numeric code beside its message. Every constructor ends in
 * the code-and-message one.
 */
package com.drarenor.imp.commons.exceptions;

import com.drarenor.imp.commons.enums.response.Status;

import lombok.Getter;

/**
 * 业务异常，携带错误码与错误信息
 */
@Getter
public class BusinessException extends RuntimeException {

    /**
     * 错误码
     */
    private final int code;

    public BusinessException(Status status) {
        this(status.getCode(), status.getMsg());
    }

    /**
     * Keeps the status code but uses the given message in place of the status text.
     */
    public BusinessException(Status status, String message) {
        this(status.getCode(), message);
    }

    public BusinessException(int code, String message) {
        super(message);
        this.code = code;
    }

    public BusinessException(String message) {
        // With no status given, the code is that of INTERNAL_SERVER_ERROR_ARGS.
        this(Status.INTERNAL_SERVER_ERROR_ARGS.getCode(), message);
    }
}
