/*
 * Holds the partition and order lists of a window function. Instances come only from Builder, and
 * Jackson omits whichever list is null. The builder mutates one HEWindow that it owns, and build()
 * returns that same object each time, so setter calls made after build() also change windows
 * already returned.
 */
package com.drarenor.imp.hengshi.hql;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Arrays;
import java.util.List;

/**
 * 窗口函数的窗口定义
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HEWindow {
    private List<HENode> partition; // 分区字段
    private List<HENode> order;     // 排序字段

    /**
     * 私有构造器，确保只能通过Builder创建实例
     */
    private HEWindow() {
    }

    /**
     * 创建Builder实例
     *
     * @return HEWindow.Builder实例
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * HEWindow的Builder类
     */
    public static class Builder {
        /**
         * One window per builder instance; it is created eagerly, so build() on an untouched
         * builder yields a window with both lists null.
         */
        private HEWindow window = new HEWindow();

        /**
         * 设置分区字段（可变参数版本）
         *
         * @param partition 可变数量的分区字段节点
         * @return Builder实例，支持链式调用
         */
        public Builder partition(HENode... partition) {
            window.partition = Arrays.asList(partition);
            return this;
        }

        /**
         * 设置分区字段（List版本）
         *
         * @param partition 分区字段列表
         * @return Builder实例，支持链式调用
         */
        public Builder partition(List<HENode> partition) {
            // Stores the caller's list as given, without copying, so later changes to that list
            // show through; passing null clears the partition.
            window.partition = partition;
            return this;
        }

        /**
         * 设置排序字段（可变参数版本）
         *
         * @param order 可变数量的排序字段节点
         * @return Builder实例，支持链式调用
         */
        public Builder order(HENode... order) {
            window.order = Arrays.asList(order);
            return this;
        }

        /**
         * 设置排序字段（List版本）
         *
         * @param order 排序字段列表
         * @return Builder实例，支持链式调用
         */
        public Builder order(List<HENode> order) {
            // Like partition(List), this keeps the caller's reference, and null leaves order unset
            // so Jackson omits it.
            window.order = order;
            return this;
        }

        /**
         * 构建HEWindow实例
         *
         * @return 配置完成的HEWindow实例
         */
        public HEWindow build() {
            return window;
        }
    }

    /**
     * There are no setters, so these getters are how Jackson reads the fields for serialization.
     */
    public List<HENode> getPartition() {
        return partition;
    }

    public List<HENode> getOrder() {
        return order;
    }
}
