/*
 * Catalogues the statuses the application reports in responses. Each constant pairs a numeric code
 * with an English message, a Simplified Chinese message and an ErrorShowType. Callers pick a
 * constant and read it through getCode, getMsg and getErrorShowType. getMsg chooses the language
 * on every call from the locale that Spring's LocaleContextHolder holds for the current thread, so
 * one constant can yield different text in two concurrent requests. Codes are grouped by feature
 * in blocks such as directories from 10010, tags from 10020, dimensions from 10030, measures from
 * 10061 and metric market from 10401. The general statuses at the end use HTTP-style codes from
 * 200 to 504.
 */
package com.drarenor.imp.commons.enums.response;

import java.util.Locale;

import org.springframework.context.i18n.LocaleContextHolder;

/**
 * Each constant passes its code, English text, Chinese text and show type, in that order. The
 * Javadoc above a constant repeats the Chinese wording, but the text that is returned comes only
 * from the constructor arguments, so changing a message means editing the arguments, not the
 * Javadoc. PARAM_ERROR and INTERNAL_SERVER_ERROR_ARGS contain a {0} placeholder in both languages.
 * getMsg returns that placeholder unfilled, so filling in the detail is the caller's job.
 */
public enum Status {
    /**
     * 查询目录信息失败。
     */
    QUERY_DIRECTORY_ERROR(10010, "query Directory info fail.", "查询目录信息失败。", ErrorShowType.error),
    /**
     * 创建目录失败。
     */
    CREATE_DIRECTORY_ERROR(10011, "create Directory fail.", "创建目录失败。", ErrorShowType.error),
    /**
     * 更新目录信息失败。
     */
    UPDATE_DIRECTORY_ERROR(10012, "update Directory fail.", "更新目录失败。", ErrorShowType.error),
    /**
     * 删除目录信息失败。
     */
    DELETE_DIRECTORY_ERROR(10013, "delete Directory fail.", "删除目录失败。", ErrorShowType.error),
    /**
     * 加入指标目录失败。
     */
    ADD_DIRECTORY_ERROR(10014, "add in metric directory fail.", "加入指标目录失败。", ErrorShowType.error),
    /**
     * 更新目录排序失败。
     */
    UPDATE_DIRECTORY_SORT_ERROR(10015, "update directory sequence fail.", "更新目录排序失败。", ErrorShowType.error),



    /**
     * 查询指标卡列表失败。
     */
    QUERY_METRIC_CARD_LIST(10020, "query metric card fail.", "查询指标卡列表失败。", ErrorShowType.error),
    /**
     * 查询指标所有人失败。
     */
    QUERY_METRIC_OWNER(10021, "query metric owner.", "查询指标所有人失败。", ErrorShowType.error),
    /**
     * 查询指标数量失败。
     */
    QUERY_METRIC_NUMBER(10022, "query metric number.", "查询指标数量失败。", ErrorShowType.error),
    /**
     * 查询指标标签列表失败。
     */
    QUERY_TAG_LIST(10023, "query metric tag list.", "查询指标标签列表失败。", ErrorShowType.error),
    /**
     * 创建指标标签失败。
     */
    CREATE_TAG_ERROR(10024, "create metric tag fail.", "创建指标标签失败。", ErrorShowType.error),
    /**
     * 更新指标标签失败。
     */
    UPDATE_TAG_ERROR(10025, "update metric tag fail.", "更新指标标签失败。", ErrorShowType.error),
    /**
     * 删除指标标签失败。
     */
    DELETE_TAG_ERROR(10026, "delete metric tag fail.", "删除指标标签失败。", ErrorShowType.error),



    /**
     * 获取用户信息失败！
     */
    GET_USERINFO_ERROR(10030, "get user info fail.", "获取用户信息失败！", ErrorShowType.error),
    /**
     * 保存维度信息错误！
     */
    SAVE_DIMENSION_ERROR(10031, "save dimension error", "保存维度信息错误！", ErrorShowType.error),
    /**
     * 请选择两个以上的字段进行关联！
     */
    SAVE_DIMENSION_INFO_ERROR(100311, "save dimension error", "请选择两个以上的字段进行关联！", ErrorShowType.error),
    /**
     * 公共维度，选择的数据源字段的数据类型需一致！
     */
    SAVE_DIMENSION_DATATYPE_ERROR(100312, "save dimension error", "公共维度，选择的数据源字段的数据类型需一致！", ErrorShowType.error),
    /**
     * 查询维度信息错误！
     */
    QUERY_DIMENSION_ERROR(10032, "query dimension error", "查询维度信息错误！", ErrorShowType.error),
    /**
     * 更新维度信息错误！
     */
    UPDATE_DIMENSION_ERROR(10033, "update dimension error", "更新维度信息错误！", ErrorShowType.error),
    /**
     * 删除维度信息错误！
     */
    DELETE_DIMENSION_ERROR(10034, "delete dimension error", "删除维度信息错误！", ErrorShowType.error),
    /**
     * 查询维度名字错误！
     */
    QUERY_DIMENSION_NAME_ERROR(10035, "query dimension name error", "查询维度名字错误！", ErrorShowType.error),
    /**
     * 公共维度名重复，请重新输入！
     */
    QUERY_DIMENSION_NAME_REPETITION_ERROR(100351, "query dimension name error", "公共维度名重复，请重新输入！", ErrorShowType.error),
    /**
     * 获取模型信息错误！
     */
    GET_MODEL_INFO_ERROR(10036, "get model info error", "获取模型信息错误！", ErrorShowType.error),
    /**
     * 获取模型和表信息错误！
     */
    GET_MODEL_AND_TABLE_ERROR(10037, "get model and table error", "获取模型和表信息错误！", ErrorShowType.error),
    /**
     * 查询模型下拉选择错误！
     */
    QUERY_DIMENSION_SELECT_INFO_ERROR(10038, "query dimension select info error", "查询模型下拉选择错误！", ErrorShowType.error),
    /**
     * 数据源未启用！
     */
    QUERY_DATA_SOURCE_ERROR(10039, "query data source error", "数据源未启用！", ErrorShowType.error),

    /**
     * 保存失败：该维度已存在！
     */
    SAVE_DIMENSION_NAME_ERROR(100340, "save dimension error", "保存失败：该维度已存在！", ErrorShowType.error),
    /**
     * 数据源连接测试失败。
     */
    CONNECTION_DATASOURCE_ERROR(10042, "data source link test fail.", "数据源连接测试失败。", ErrorShowType.error),
    /**
     * 参数为空
     */
    PARAMETER_IS_NULL(10043, "parameter is null", "参数为空",  ErrorShowType.error),
    /**
     * 连接模型中心失败,请检查
     */
    MODEL_CENTER_LINK_ERROR(10044, "model center link fail, please check!", "连接模型中心失败,请检查", ErrorShowType.error),
    /**
     * 模型中心连接失败
     */
    CONNECTION_MODEL_ERROR(10045, "Failed to connect the model center.", "模型中心连接失败。", ErrorShowType.error),
    /**
     * 查询文件数据失败。
     */
    QUERY_FILE_DATA_ERROR(10046, "Query file data", "查询文件数据失败。", ErrorShowType.error),
    /**该租户无模型中心权限
     */
    SEMANTIC_LINK_FAIL(10047,"Data source test connection failed: The current tenant does not have access to the model center or the model data is empty!","当前租户/用户无云栈模型中心权限或模型数据为空！", ErrorShowType.error),

    /** 数据同步中
     *
     */
    DATA_SYNCHRONIZATION(10048, "Data synchronization!","数据同步中！",ErrorShowType.error),

    /** 模型数据为空
     *
     */
    SEMANTIC_DATA_EMPTY(10048, "The model data is empty!", "模型数据为空！", ErrorShowType.error),
    /**
     * eg.文件数据至少需要一行，请重新上传！
     */
    DATA_COL_EMPTY(10049, "file data is empty!", "至少需要一行数据，请重新上传！", ErrorShowType.error),
    /**
     * 文件不能为空
     */
    FILE_NOT_EMPTY(10050, "The file cannot be empty", "文件不能为空", ErrorShowType.error),
    /**
     * 文件类型有误
     */
    FILE_FORMAT_ERROR(10051, "File format error", "文件类型有误，请上传.xls,.xlsx,.csv格式。",ErrorShowType.error),
    /**
     * 文件超出限制大小，请重新上传
     */
    FILE_EXCEEDED_LIMIT(10052, "file exceeded limit, Please re-upload!", "文件超出限制大小，请重新上传",ErrorShowType.error),
    /**
     * 开关状态保存或更新失败
     */
    SWITCH_SAVE_FAIL(10053,"Failed to save or update the switch status", "开关状态保存或更新失败",ErrorShowType.error),
    /**
     * 查询开关状态失败
     */
    QUERY_SWITCH_FAIL(10054, "Description Failed to query the switch status", "查询开关状态失败",ErrorShowType.error),
    /**
     * 没有查询到数据库表
     */
    TABLE_EMPTY(10055, "No table was queried!", "没有查询到数据库表", ErrorShowType.error),


    /**
     * 查询度量信息错误。
     */
    QUERY_MEASURE_ERROR(10061, "query measure error", "查询度量信息错误", ErrorShowType.error),
    /**
     * 保存度量信息错误。
     */
    UPDATE_MEASURE_ERROR(10062, "update measure error", "保存度量信息错误", ErrorShowType.error),
    /**
     * 新增度量信息错误。
     */
    SAVE_MEASURE_ERROR(10063, "save measure error", "新增度量信息错误", ErrorShowType.error),

    /**
     * 表头行不能存在为空字段
     */
    FILE_HEADER_MISSING(10070, "file header exist empty field!", "表头行不能存在为空字段。", ErrorShowType.error),
    /**
     * 数据列格式有误，请检查
     */
    FILE_DATA_TYPE_ERROR(10071, "file data type error!", "数据列格式有误，请检查。", ErrorShowType.error),
    /**
     * 建表失败，请检查数据库连接。
     */
    CREATE_TABLE_ERROR(10072, "create table error!", "建表失败，请检查数据库连接。", ErrorShowType.error),
    /**
     * 数据转换错误。
     */
    DATA_FORMAT_ERROR(10073, "create table error!", "数据转换错误。", ErrorShowType.error),
    /**
     * 指标字典模板导出失败。
     */
    EXPORT_METRIC_TEMPLATE_EXCEL_ERROR(10074, "export excel template error!", "指标字典模板导出失败。", ErrorShowType.error),
    /**
     * 指标字典模板导出失败。
     */
    EXPORT_METRIC_EXCEL_ERROR(10075, "export metric excel data error!", "指标字典模板导出失败。", ErrorShowType.error),



    /**
     * 查询指标变更日志失败。
     */
    QUERY_METRIC_CHANGE_LOGS(10080, "query metric change logs!", "查询指标变更日志失败。", ErrorShowType.error),
    /**
     * 上下线状态修改失败。
     */
    UPDATE_METRIC_STATUS(10081, "update metric status error!", "上下线状态修改失败。", ErrorShowType.error),
    /**
     * 变更指标所有人失败。
     */
    UPDATE_METRIC_OWNER_ERROR(10082, "update metric owner error!", "变更指标所有人失败。", ErrorShowType.error),
    /**
     * 查询指标发布版本信息失败。
     */
    QUERY_METRIC_RELEASES_VERSION(10083, "query metric releases version error!", "查询指标发布版本信息失败。",ErrorShowType.error),
    /**
     * 查询指标发布版本号失败。
     */
    QUERY_METRIC_RELEASES_VERSION_CODE(10084, "query metric releases version code error!", "查询指标发布版本号失败。",ErrorShowType.error),
    /**
     * 查询指标基本定义失败。
     */
    QUERY_METRIC_BASIC_DEFINITION(10085, "query metric basic definition error!", "查询指标基本定义失败。",ErrorShowType.error),
    /**
     * 查询指标计算逻辑失败。
     */
    QUERY_COMPUTATIONAL_LOGIC_ERROR(10086, "query metric basic definition error!", "查询指标计算逻辑失败。",ErrorShowType.error),
    /**
     * 查询指标快照失败。
     */
    QUERY_METRIC_SNAPSHOT_ERROR(10087, "query metric snapshot error!", "查询指标快照信息失败。",ErrorShowType.error),
    /**
     * 删除指标信息失败。
     */
    DELETE_METRIC_BASIC_ERROR(10088, "query metric snapshot error!", "删除指标信息失败。",ErrorShowType.error),
    /**
     * 函数表达式校验失败。
     */
    CHECK_OUT_FUNCTION_EXPRESSION(10090, "check out function expression error!", "函数表达式校验失败。",ErrorShowType.error),
    /**
     * 查询函数表达式失败。
     */
    QUERY_FUNCTION_EXPRESSION_ERROR(10091, "query function expression error!", "查询函数表达式失败。",ErrorShowType.error),
    /**
     * 复合指标表达式校验异常。
     */
    CHECK_DERIVATIVE_CALCULATION_EXPRESSION(10095, "check derivative calculation expression error!", "复合指标表达式校验异常。",ErrorShowType.error),
    /**
     * 查询指标详情失败。
     */
    QUERY_METRIC_DETAIL(10096, "query metric info error!", "查询指标详情失败。",ErrorShowType.error),
    /**
     * 保存指标基础定义错误。
     */
    SAVE_METRIC_BASIC_DEFINITION_ERROR(10101, "save metric basic definition error", "保存指标基础定义错误",ErrorShowType.error),
    /**
     * 查询指标名字错误。
     */
    QUERY_METRIC_NAME_ERROR(10102, "query metric name error", "查询指标名字错误",ErrorShowType.error),
    /**
     * 查询指标自定义id错误。
     */
    QUERY_METRIC_CODE_ERROR(10103, "query metric code error", "查询指标自定义id错误",ErrorShowType.error),
    /**
     * 查询指标自定义id重复
     */
    METRIC_CODE_REPETITION_ERROR(10104, "metric code repetition error", "查询指标自定义id重复",ErrorShowType.error),
    /**
     * 查询名字重复
     */
    METRIC_NAME_REPETITION_ERROR(10105, "metric name repetition error", "查询名字重复",ErrorShowType.error),

    /**
     * 指标名字或指标id重复
     */
    METRIC_NAME_OR_CODE_REPETITION_ERROR(10106, "metric name or metric code repetition error", "指标名字或指标id重复",ErrorShowType.error),
    /**
     * 获取数据源失败
     */
    QUERY_DATA_TABLE_ERROR(10107, "query data table error", "获取数据源失败",ErrorShowType.error),
    /**
     * 获取数据源维度失败
     */
    QUERY_DATA_DIMENSION_ERROR(10108, "query data dimension error", "获取数据源维度失败", ErrorShowType.error),
    /**
     * 获取数据筛选值失败
     */
    QUERY_DATA_FILTRATE_ERROR(10109, "query data filtrate error", "获取数据筛选值失败",ErrorShowType.error),
    /**
     * 获取数据库类型
     */
    QUERY_DATA_TYPE_ERROR(10110, "query data dbType error", "获取数据库类型",ErrorShowType.error),
    /**
     * 获取指标错误。
     */
    QUERY_METRIC_ERROR(10111, "query metric error", "获取指标错误",ErrorShowType.error),
    /**
     * 查询共有维度错误。
     */
    QUERY_Dimension_ERROR(10112, "query dimension error", "查询共有维度错误",ErrorShowType.error),
    /**
     * 保存指标调度信息错误。
     */
    SAVE_METRIC_DISPATCH_INFO_ERROR(10113, "save metric dispatch info error", "保存指标调度信息错误",ErrorShowType.error),
    /**
     * 保存指标发布信息错误。
     */
    SAVE_METRIC_PUBLISH_INFO_ERROR(10114, "save metric publish info error", "保存指标发布信息错误",ErrorShowType.error),
    /**
     * 保存指标状态信息错误。
     */
    SAVE_METRIC_STATUS_ERROR(10115, "save metric status info error", "保存指标状态信息错误",ErrorShowType.error),
    /**
     * 发布指标API错误。
     */
    RELEASE_METRIC_ERROR(10116, "release metric error", "发布指标API错误",ErrorShowType.error),






    /**
     * 指标试算出错，请重新试算。
     */
    METRIC_TRY_CALCULATION_ERROR(10201, "metric try to calculate error!", "系统出错~请重新试算！",ErrorShowType.error),
    /**
     * 指标详情计算结果查询失败。
     */
    METRIC_DETAILS_CALCULATION_ERROR(10202, "metric details calculate error!", "指标详情计算结果查询失败！",ErrorShowType.error),



    /**
     * 创建工作流错误。
     */
    CREATE_WORK_FLOW_ERROR(10301, "create work flow error!", "创建工作流失败！", ErrorShowType.error),
    /**
     * 数据中台接口响应错误。
     */
    DATACENTER_RESPONSE_ERROR(10302, "datacenter response error!", "数据中台接口响应错错误！", ErrorShowType.error),



    /**
     * 查询指标集市列表失败。
     */
    QUERY_METRIC_MARKET_LIST(10401, "query metric market fail.", "查询指标集市列表失败。", ErrorShowType.error),
    /**
     * 查询所有指标列表失败。
     */
    QUERY_ALL_METRIC_LIST(10402, "query all metric fail.", "查询所有指标列表失败。", ErrorShowType.error),
    /**
     * 查询指标集市详情失败。
     */
    QUERY_METRIC_MARKET_DETAIL(10403, "query metric market detail fail.", "查询指标集市详情失败。", ErrorShowType.error),
    /**
     * 获取token失败。
     */
    GET_TOKEN_ERROR(10404, "get token error.", "获取token失败。", ErrorShowType.error),
    /**
     * 获取指标api失败。
     */
    GET_METRIC_API_ERROR(10404, "get metric api fail.", "获取指标api失败。", ErrorShowType.error),
    /**
     * 查询通用api列表失败。
     */
    QUERY_GENERAL_API_LIST(10405, "query general api fail.", "查询通用api列表失败。", ErrorShowType.error),





    /**
     * 查询密钥信息列表失败。
     */
    QUERY_KEY_INFO_LIST(10501, "query key info list fail.", "查询密钥信息列表失败。", ErrorShowType.error),
    /**
     * 创建密钥信息失败。
     */
    CREATE_KEY_INFO_ERROR(10502, "create key info fail.", "创建密钥信息失败。", ErrorShowType.error),
    /**
     * 删除密钥信息失败。
     */
    DELETE_KEY_INFO_ERROR(10503, "delete key info fail.", "删除密钥信息失败。", ErrorShowType.error),
    /**
     * 修改密钥信息失败。
     */
    UPDATE_KEY_INFO_ERROR(10504, "update key info fail.", "更新密钥信息失败。", ErrorShowType.error),
    /**
     * 查询密钥信息详情失败。
     */
    QUERY_KEY_INFO_DETAIL(10505, "query key info detail fail.", "查询密钥信息详情失败。", ErrorShowType.error),
    /**
     * 生成密钥code失败。
     */
    GENERATE_KEY_CODE_FAIL(10506, "generate key code fail.", "生成密钥code失败。", ErrorShowType.error),
    /**
     * 获取密钥code失败。
     */
    GET_KEY_CODE_FAIL(10507, "GET key code fail.", "获取密钥code失败。", ErrorShowType.error),
    /**
     * 查询密钥日志列表失败。
     */
    QUERY_KEY_LOG_LIST(10508, "query key log list fail.", "查询密钥日志列表失败。", ErrorShowType.error),






    /**
     * 对外查询指标数据失败。
     */
    PUBLIC_QUERY_METRIC_DATA(10601, "public query metric data fail.", "对外查询指标数据失败。", ErrorShowType.error),




    /**
     * 创建血缘关系失败。
     */
    LINEAGE_RELATIONSHIP_SAVE(10602, "lineage relationship save interface fail.", "创建血缘关系失败。", ErrorShowType.error),
    /**
     * 创建血缘关系失败。
     */
    LINEAGE_RELATIONSHIP_BATCH_SAVE(10603, "lineage relationship batch save interface fail.", "创建血缘关系失败。", ErrorShowType.error),
    /**
     * 根据指标id删除血缘失败。
     */
    DELETE_BY_METRIC_ID(10604, "delete by metric id interface fail.", "根据指标id删除血缘失败。", ErrorShowType.error),
    /**
     * 检查是否有下级血缘失败。
     */
    CHECK_LINEAGE_SON_RELATIONSHIP(10605, "check lineage son relationship interface fail.", "检查是否有下级血缘失败。", ErrorShowType.error),
    /**
     * 更新血缘关系状态为上线失败。
     */
    UPDATE_LINEAGE_RELATIONSHIP_STATUS(10606, "update lineage relationship status interface fail.", "更新血缘关系状态为上线失败。", ErrorShowType.error),






    /**
     * 计算引擎连接失败。
     */
    COMPUTE_ENGINE_CONNECT_ERROR(10701, "compute engine connect error.", "计算引擎连接失败。", ErrorShowType.error),
    /**
     * 计算引擎调用失败。
     */
    COMPUTE_ENGINE_INVOKE_ERROR(10702, "compute engine invoke error.", "计算引擎调用失败。", ErrorShowType.error),

    /**
     * 查询衡石数据包接口失败
     */
    HENGSHI_FOLDERS_DATA(10801, "query hengshi folders interface fail.", "查询衡石数据包接口失败。", ErrorShowType.error),

    /**
     * 查询衡石数据集接口失败
     */
    HENGSHI_DATASET_DATA(10801, "query hengshi folders interface fail.", "查询衡石数据集接口失败。", ErrorShowType.error),

    /**
     * 查询衡石数据维度接口失败
     */
    HENGSHI_DIMS_DATA(10801, "query hengshi folders interface fail.", "查询衡石数据维度接口失败。", ErrorShowType.error),

    /**
     * 转SHA256失败。
     */
    SHA256_ERROR(50, "str to SHA256 error.", "转SHA256失败。", ErrorShowType.error),

    /**
     * This constant has no Javadoc. Like SHA256_ERROR just above it, it uses a two-digit code (50
     * and 51) outside the five-digit feature blocks. So the size of a code does not tell you which
     * feature group a constant belongs to. The general HTTP-style statuses start on the following
     * lines.
     */
    QUERY_ENUM_CONFIG_ERROR(51, "query enum config info.", "查询枚举配置信息失败。", ErrorShowType.error),
    //通用
    /**
     * 成功
     */
    SUCCESS(200, "success", "成功", ErrorShowType.success),
    /**
     * 参数异常: {0}
     */
    PARAM_ERROR(400, "param error: {0}", "参数异常: {0}", ErrorShowType.error),
    /**
     * 权限认证失败。
     */
    AUTHENTICATION_FAIL(401, "authentication fail.", "权限认证失败。", ErrorShowType.error),
    /**
     * 当前操作没有权限。
     */
    FORBID(403, "The server refused the request.", "当前操作没有权限。", ErrorShowType.error),
    /**
     * 服务器找不到请求网页。
     */
    NOT_FOUND(404, "The server cannot find the requested webpage.", "服务器找不到请求网页。", ErrorShowType.error),
    /**
     * 服务端异常: {0}
     */
    INTERNAL_SERVER_ERROR_ARGS(500, "Internal Server Error: {0}", "服务端异常: {0}"),
    /**
     * 无法识别请求方法。
     */
    UNABLE_TO_RECOGNIZE(501, "Unable to recognize request method.", "无法识别请求方法。", ErrorShowType.error),
    /**
     * 网关错误。
     */
    BAD_GATEWAY(502, "Bad Gateway.", "网关错误。", ErrorShowType.error),
    /**
     * 服务器目前无法使用。
     */
    SERVICE_UNAVAILABLE(503, "Service unavailable.", "服务器目前无法使用。", ErrorShowType.error),
    /**
     * 网关超时。
     */
    GATEWAY_TIMEOUT(504, "Gateway Timeout.", "网关超时。", ErrorShowType.error);

    /**
     * Numeric status that getCode returns unchanged. It is set explicitly and is not derived from
     * declaration order, so reordering or inserting constants never changes a code. Six-digit
     * values extend a nearby five-digit one. For example, 100311 and 100312 follow 10031
     * (SAVE_DIMENSION_ERROR) and reuse its English text "save dimension error", and only their
     * Chinese text states the narrower cause.
     */
    private final int code;
    /**
     * English text, returned by getMsg whenever the current locale's language is anything other
     * than Chinese. For example, a thread whose locale is en_US, fr_FR or de_DE gets this string.
     * When no locale has been set for the thread, LocaleContextHolder falls back to its default
     * locale, and that default's language then decides between this text and the Chinese one.
     */
    private final String enMsg;
    /**
     * Simplified Chinese text, returned when the current locale's language is zh. Only the
     * language part is compared, so zh_CN, zh_TW and zh_HK all receive this text, even though the
     * field holds simplified characters.
     */
    private final String zhMsg;
    /**
     * Display category handed back by getErrorShowType. In the constants shown, only SUCCESS uses
     * ErrorShowType.success. Every other constant ends up with ErrorShowType.error, either passed
     * explicitly or supplied by the three-argument constructor. All four fields are final and
     * assigned exactly once in whichever constructor a constant calls.
     */
    private final ErrorShowType errorShowType;

    /**
     * Full constructor used by almost every constant. It stores the four arguments as given, with
     * no validation. A null message would only show up later, when getMsg returns it to a caller.
     */
    Status(int code, String enMsg, String zhMsg, ErrorShowType errorShowType){
        this.code = code;
        this.enMsg = enMsg;
        this.zhMsg = zhMsg;
        this.errorShowType = errorShowType;
    }

    /**
     * Shorter constructor for constants that omit the show type. Among the constants shown, only
     * INTERNAL_SERVER_ERROR_ARGS uses it. It fixes errorShowType to ErrorShowType.error, so that
     * constant behaves exactly as if error had been passed to the four-argument constructor.
     */
    Status(int code, String enMsg, String zhMsg){
        this.code = code;
        this.enMsg = enMsg;
        this.zhMsg = zhMsg;
        this.errorShowType = ErrorShowType.error;
    }

    /**
     * Returns the stored code. Unlike getMsg, the result never depends on the thread's locale, so
     * it stays the same for every request.
     */
    public int getCode() {
        return code;
    }

    /**
     * Resolves the message language at call time rather than storing a chosen text. Because the
     * locale is read from LocaleContextHolder, the answer follows whatever locale Spring has bound
     * to the calling thread for the current request. Calling this from another thread, such as an
     * executor without the copied context, uses that thread's locale or the default instead.
     */
    public String getMsg() {
        // Locale.SIMPLIFIED_CHINESE.getLanguage() is "zh", so this compares the current language
        // against "zh" and ignores the country. Tracing two cases: a locale of zh_CN gives
        // "zh".equals("zh"), which is true, so zhMsg is returned; a locale of en_US gives
        // "zh".equals("en"), which is false, so control falls through to enMsg.
        if(Locale.SIMPLIFIED_CHINESE.getLanguage().equals(LocaleContextHolder.getLocale().getLanguage())){
            return zhMsg;
        }
        // Reached for every language other than Chinese, which makes English the fallback for all
        // of them. There is no third language, so for example a Japanese locale also receives
        // enMsg.
        return enMsg;
    }

    /**
     * Returns the stored display category unchanged. It does not depend on the locale, so SUCCESS
     * yields ErrorShowType.success for every request, and every other constant shown yields
     * ErrorShowType.error.
     */
    public ErrorShowType getErrorShowType() {
        return errorShowType;
    }
}
