/*
 * Static factories that each set a kind and an op on an HENode builder, plus at most one extra
 * slot such as dataset, type, args, window, filter or direction. The op slot holds a value that
 * depends on the kind: a field name, a constant value, a function name, raw formula text, a uid, a
 * value list, an attribute name or a parameter name.
 */
package com.drarenor.imp.hengshi.hql;

import java.util.Arrays;
import java.util.List;

/**
 * HQL构建器，提供语义化的方法来构建HQL表达式
 */
public class HQLBuilder {

    /**
     * The dataset is passed through as an Object with no checks; the example passes plain
     * integers.
     */
    public static HENode field(String fieldName, Object dataset) {
        return HENode.builder()
                .kind(HEKind.FIELD)
                .op(fieldName)
                .dataset(dataset)
                .build();
    }

    public static HENode constant(Object value) {
        return constant(value, null);
    }

    public static HENode constant(Object value, HEType type) {
        HENode.Builder builder = HENode.builder()
                .kind(HEKind.CONSTANT)
                .op(value);

        // With a null type the builder's type is left untouched, so constant(value) and
        // constant(value, null) give the same node.
        if (type != null) {
            builder.type(type);
        }

        return builder.build();
    }

    public static HENode function(String functionName, HENode... args) {

        return HENode.builder()
                .kind(HEKind.FUNCTION)
                .op(functionName)
                .args(args)
                .build();
    }

    public static HENode formula(String expression) {
        return HENode.builder()
                .kind(HEKind.FORMULA)
                .op(expression)
                .build();
    }

    /**
     * Takes exactly one argument, which is wrapped into a one-element list.
     */
    public static HENode windowFunction(String functionName, HENode arg,
                                        List<HENode> partitionBy, List<HENode> orderBy) {

        HEWindow window = null;
        // A window is built only when at least one list is non-empty. For example, partitionBy
        // [location] with orderBy null gives a window with partition [location] and order null.
        // Two empty lists, or two nulls, leave window null.
        if ((partitionBy != null && !partitionBy.isEmpty()) ||
                (orderBy != null && !orderBy.isEmpty())) {
            window = HEWindow.builder()
                    .partition(partitionBy)
                    .order(orderBy)
                    .build();
        }

        return HENode.builder()
                .kind(HEKind.FUNCTION)
                .op(functionName)
                .args(Arrays.asList(arg))
                .window(window)
                .build();
    }

    /**
     * The filter list is passed as given, so a null filter reaches the builder unchanged; the
     * single argument is wrapped in a one-element list.
     */
    public static HENode filteredFunction(String functionName, HENode arg,
                                          List<HENode> filter) {

        return HENode.builder()
                .kind(HEKind.FUNCTION)
                .op(functionName)
                .args(Arrays.asList(arg))
                .filter(filter)
                .build();
    }

    public static HENode reference(String uid, Direction direction) {
        return HENode.builder()
                .kind(HEKind.REFERENCE)
                .op(uid)
                .direction(direction)
                .build();
    }

    public static HENode array(List<Object> values) {
        return HENode.builder()
                .kind(HEKind.ARRAY)
                .op(values)
                .build();
    }

    public static HENode attr(String attributeName) {
        return HENode.builder()
                .kind(HEKind.ATTR)
                .op(attributeName)
                .build();
    }

    public static HENode param(String parameterName) {
        return HENode.builder()
                .kind(HEKind.PARAM)
                .op(parameterName)
                .build();
    }
}
