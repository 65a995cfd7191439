/*
 * Shared constants: request and IAM response keys, the API path prefix, HTTP timeouts, a date
 * pattern, and user-facing messages for errors and Excel export.
 */
package com.drarenor.imp.commons.common;

public interface Constants {

    public final static String CONSTANT_ORG = "org";

    public final static String CONSTANT_APP = "app";

    public final static String CONSTANT_TOKEN = "token";

    public final static String CONSTANT_TENANTSID = "tenantSid";

    public final static String CONSTANT_TENANTNAME = "tenantName";

    public final static String CONSTANT_TENANTID = "tenantId";

    public final static int PREVIEW_SCHEDULE_EXECUTE_COUNT = 5;

    /**
     * 24-hour pattern: HH runs 00-23, lowercase mm is minutes and uppercase MM is months.
     */
    public final static String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Each of the three timeouts is 60 * 1000 = 60000, which is one minute when read as
     * milliseconds.
     */
    public final static int HTTP_CONNECT_TIMEOUT = 60 * 1000;

    public final static int HTTP_CONNECTION_REQUEST_TIMEOUT = 60 * 1000;

    public final static int SOCKET_TIMEOUT = 60 * 1000;

    public final static String UTF_8 = "UTF-8";

    /**
     * The literal word null as text, not a null reference.
     */
    public final static String CONSTANT_NULL = "null";

    public final static String TRACE_ID = "TRACE_ID";

    public final static String IAM_DEFAULT_USER = "系统默认";

    public final static String IAM_RES_KEY_QUERY = "query";

    public final static String IAM_RES_KEY_USERID = "userId";

    public final static String IAM_RES_KEY_USERNAME = "userName";

    public final static String IAM_RES_KEY_RESULT = "result";

    public final static String IAM_RES_KEY_ROLES = "roles";

    public final static String IAM_RES_KEY_TENANTID = "tenantId";

    public final static String IAM_RES_KEY_TENANTSID = "tenantSid";

    public final static String IAM_RES_KEY_TENANTNAME = "tenantName";

    public final static String API_PREFIX = "/api/v1";

    /* 异常信息 */
    public final static String PARAMETER_ERROR = "参数异常";
    /**
     * Together with the line above, these messages mean parameter error, data does not exist,
     * duplicate name, and that the target of the operation has dependencies.
     */
    public final static String DATA_NOT_EXIST = "数据不存在";
    public final static String NAME_DUPLICATES = "名称重复";
    public final static String DEPENDENCY_RELATION = "当前操作目标存在依赖关系";

    /* 导出Excel */
    public final static String EXPORT_EXCEL_TEMPLATE = "指标字典模板";
    /**
     * Both Excel names refer to an indicator dictionary, one for the template and one for the
     * export.
     */
    public final static String EXPORT_EXCEL = "导出指标字典";
}
