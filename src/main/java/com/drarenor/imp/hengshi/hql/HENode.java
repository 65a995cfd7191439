/*
 * Tree node for HQL expressions. Function nodes hold child nodes in args and filter, while leaves
 * hold a field, a constant or a reference. The nested Builder fills one instance and returns it
 * from build, so a builder should produce only one node. Null fields are left out of the JSON, so
 * only the parts that were set are sent.
 */
package com.drarenor.imp.hengshi.hql;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Arrays;
import java.util.List;

import lombok.Data;

/**
 * 衡石HQL表达式节点
 * 序列化时省略为null的字段
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HENode {
    private String uid;          // 节点唯一标识，供reference引用
    private HEKind kind;         // 节点类型
    private Object op;           // 字段名、函数名、常量值或公式
    private List<HENode> args;   // 函数参数
    private HEType type;         // 常量类型
    /**
     * Object, so it accepts the Integer ids from HsSchema as they are.
     */
    private Object dataset;      // 数据集id
    private Direction direction; // 排序方向
    private HEWindow window;     // 窗口定义
    /**
     * Stored by reference, like the List form of args.
     */
    private List<HENode> filter; // 聚合函数的过滤条件

    /**
     * 创建Builder实例
     */
    public static Builder builder() {
        // Each call gives a fresh builder and therefore a fresh node.
        return new Builder();
    }

    /**
     * HENode的Builder类
     */
    public static class Builder {
        /**
         * Like HEWindow.Builder, each call changes this one node and build returns it.
         */
        private final HENode node = new HENode();

        public Builder uid(String uid) {
            node.uid = uid;
            return this;
        }

        public Builder kind(HEKind kind) {
            node.kind = kind;
            return this;
        }

        public Builder op(Object op) {
            node.op = op;
            return this;
        }

        /**
         * The list is stored by reference, so callers may add to getArgs() after build.
         */
        public Builder args(List<HENode> args) {
            node.args = args;
            return this;
        }

        /**
         * The varargs form wraps the array with Arrays.asList, which is fixed-size, so adding to
         * getArgs() after build throws, unlike the List overload.
         */
        public Builder args(HENode... args) {
            node.args = Arrays.asList(args);
            return this;
        }

        public Builder type(HEType type) {
            node.type = type;
            return this;
        }

        public Builder dataset(Object dataset) {
            node.dataset = dataset;
            return this;
        }

        public Builder direction(Direction direction) {
            node.direction = direction;
            return this;
        }

        public Builder window(HEWindow window) {
            node.window = window;
            return this;
        }

        public Builder filter(List<HENode> filter) {
            node.filter = filter;
            return this;
        }

        /**
         * Returns the same instance every time, so calling setters after build changes a node that
         * was already handed out.
         */
        public HENode build() {
            return node;
        }
    }
}
