/*
 * Names the node kinds an HENode can carry. Jackson writes each constant as its lowercase string
 * from getValue, not as its Java name.
 */
package com.drarenor.imp.hengshi.hql;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * HQL节点类型枚举
 * 对应衡石HQL中的不同表达式类型
 */
public enum HEKind {
    FIELD("field"),               // 字段引用
    FUNCTION("function"),         // 函数表达式
    REFERENCE("reference"),       // 节点引用
    CONSTANT("constant"),         // 常量值
    FORMULA("formula"),           // 完整公式表达式
    ARRAY("array"),              // 数组值
    ATTR("attr"),                // 属性值
    PARAM("param"),              // 参数值
    DATASET("dataset");          // 数据集标识

    /**
     * This string is what appears in the serialized JSON, so editing it changes the output format.
     */
    private final String value;

    HEKind(String value) {
        this.value = value;
    }

    /**
     * 获取枚举的实际值(用于JSON序列化)
     */
    @JsonValue
    public String getValue() {
        return value;
    }


}
