/*
 * Turns the text of a composite metric's computed expression into an HENode tree that serves as
 * the chart's base axis. After whitespace is stripped, a recursive-descent parser splits the text
 * at top-level operators: + and - bind loosest, then * and /. What remains are primaries:
 * bracketed references, parenthesised sub-expressions or numbers. A reference [id] is looked up
 * through the injected manager and copied under a fresh uid, so one referenced metric can appear
 * several times in a tree.
 */
package com.drarenor.imp.hengshi.hql.factory.impl;

import com.drarenor.imp.commons.entity.vo.MetricInfoVo;
import com.drarenor.imp.commons.enums.metricCardEnum.MetricTypeEnum;
import com.drarenor.imp.hengshi.hql.HEKind;
import com.drarenor.imp.hengshi.hql.HENode;
import com.drarenor.imp.hengshi.hql.factory.CharDataFacContext;
import com.drarenor.imp.hengshi.hql.factory.ChartDataDefinitionBuildFactory;
import com.drarenor.imp.hengshi.hql.factory.ChartDataDefinitionBuildFactoryManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ComplexHqlParamBuildFactory extends ChartDataDefinitionBuildFactory {

    /**
     * Resolves the numeric ids inside [id] references to nodes that are already built.
     */
    @Autowired
    private ChartDataDefinitionBuildFactoryManager manager;

    @Override
    public HENode createBaseAxes(CharDataFacContext context) {
        return convert(context.getMetricInfo().getComputedExpression());
    }


    @Override
    public boolean supports(MetricInfoVo metricInfo) {
        // Chosen for metrics whose type value equals the composite constant.
        return metricInfo.getMetricType()==MetricTypeEnum.composite.getValue();
    }

    /**
     * Shared by every convert on this bean, concurrent or nested, so no two nodes get the same
     * number.
     */
    private final AtomicInteger uidCounter = new AtomicInteger();

    /**
     * For example, "[1] + 2*3" becomes "[1]+2*3" and then +(copy of node 1, *(2, 3)); operator
     * nodes list the left operand first and the right operand second.
     */
    public HENode convert(String expression) {
        String normalized = normalizeExpression(expression);
        return parseExpression(normalized, 0, normalized.length());
    }

    private String normalizeExpression(String expression) {
        // 移除所有空白字符
        return expression.replaceAll("\\s+", "").trim();
    }

    private HENode parseExpression(String expression, int start, int end) {
        // 递归下降解析表达式
        return parseAddSub(expression, start, end);
    }

    /**
     * Scanning right to left and splitting at the last top-level + or - makes these operators
     * left-associative: "a-b-c" becomes (a-b)-c. A sign at the start or after another operator
     * belongs to the number that follows, as in "-1+[a]" or "[a]*-1".
     */
    private HENode parseAddSub(String expression, int start, int end) {
        int parenCount = 0;
        // 从后向前扫描
        for (int i = end - 1; i >= start; i--) {
            char c = expression.charAt(i);

            // Scanning right to left, a closing parenthesis raises the depth and an opening one
            // lowers it, so only operators met at depth 0 lie outside every parenthesis.
            if (c == ')') parenCount++;
            else if (c == '(') parenCount--;
            else if (parenCount == 0 && (c == '+' || c == '-') && i > start && "+-*/".indexOf(expression.charAt(i - 1)) < 0) {
                // 递归解析左右部分
                HENode left = parseAddSub(expression, start, i);
                // The right part holds no further top-level + or - apart from leading signs, so
                // this call falls through to parseMulDiv.
                HENode right = parseAddSub(expression, i + 1, end);

                HENode newNode = createFunctionNode(String.valueOf(c));
                newNode.getArgs().add(left);
                newNode.getArgs().add(right);
                return newNode;
            }
        }
        return parseMulDiv(expression, start, end);
    }

    /**
     * Splits at the last top-level * or /, so "8/4/2" becomes (8/4)/2. The right side holds no
     * top-level operator and goes straight to parsePrimary, which reads a signed number such as -1
     * as a constant.
     */
    private HENode parseMulDiv(String expression, int start, int end) {
        int parenCount = 0;
        for (int i = end - 1; i >= start; i--) {
            char c = expression.charAt(i);
            if (c == ')') parenCount++;
            else if (c == '(') parenCount--;
            else if (parenCount == 0 && (c == '*' || c == '/')) {
                HENode left = parseMulDiv(expression, start, i);
                HENode right = parsePrimary(expression, i + 1, end);

                HENode newNode = createFunctionNode(String.valueOf(c));
                newNode.getArgs().add(left);
                newNode.getArgs().add(right);
                return newNode;
            }
        }
        return parsePrimary(expression, start, end);
    }

    private HENode parsePrimary(String expression, int start, int end) {
        String token = expression.substring(start, end).trim();

        // 处理参考节点 [id]
        if (token.startsWith("[") && token.endsWith("]")) {
            String nodeId = token.substring(1, token.length() - 1);
            // Long.valueOf throws NumberFormatException for a non-numeric id such as [x]; this
            // call is outside the try below, so that error is not turned into Invalid token.
            HENode referenced = manager.getNode(Long.valueOf(nodeId));
            if (referenced != null) {
                return createReferenceNode(referenced);
            } else {
                throw new RuntimeException("Referenced node not found: " + nodeId);
            }
        }

        // 处理括号表达式
        if (token.startsWith("(") && token.endsWith(")")) {
            // 检查括号是否完全包围整个表达式
            int parenCount = 0;
            // Detects text that starts and ends with parentheses but is not a single pair, such as
            // (1)(2): the depth returns to 0 before the last character, so the token falls through
            // to number parsing and fails there.
            boolean balanced = true;
            for (int i = 0; i < token.length(); i++) {
                char c = token.charAt(i);
                if (c == '(') parenCount++;
                else if (c == ')') parenCount--;
                // 如果在中间就平衡了括号，说明不是完整的括号对
                if (parenCount == 0 && i < token.length() - 1) {
                    balanced = false;
                    break;
                }
            }

            if (balanced) {
                // 递归解析括号内的子表达式
                return parseExpression(token.substring(1, token.length() - 1), 0, token.length() - 2);
            }
        }

        // 常量处理
        try {
            // Double.parseDouble accepts a leading sign, which is how the -1 in [a]*-1 becomes a
            // constant.
            double value = Double.parseDouble(token);
            return createConstantNode(value);
        } catch (NumberFormatException e) {
            throw new RuntimeException("Invalid token: '" + token + "'");
        }
    }

    /**
     * The args list starts empty and mutable so the parse methods can append the left operand and
     * then the right one.
     */
    private HENode createFunctionNode(String op) {
        return HENode.builder()
                .uid(generateUid())
                .kind(HEKind.FUNCTION)
                .op(op)
                .args(new ArrayList<>())
                .build();
    }

    private HENode createConstantNode(double value) {
        HENode.Builder builder = HENode.builder()
                .uid(generateUid())
                .kind(HEKind.CONSTANT);
        // 处理整数常量显示
        if (value == Math.floor(value) && !Double.isInfinite(value)) {
            // Whole values are stored as long, so 3.0 is emitted as 3 while 2.5 stays a double;
            // infinities and NaN fail the test and stay double.
            builder.op((long) value);
        } else {
            builder.op(value);
        }
        return builder.args(new ArrayList<>()).build();
    }

    /**
     * Copies kind, op and args of the referenced node under a new uid. The args list is a new
     * list, but its elements are shared with the original; a node without args (a custom formula)
     * gets none.
     */
    private HENode createReferenceNode(HENode original) {
        return HENode.builder()
                .uid(generateUid())
                .kind(original.getKind())
                .op(original.getOp())
                .args(original.getArgs() == null ? null : new ArrayList<>(original.getArgs()))
                .build();
    }

    private String generateUid() {
        // Millisecond time in hex plus a counter. Uniqueness comes from the counter.
        return "u_" + Long.toHexString(System.currentTimeMillis()) + "_" + uidCounter.getAndIncrement();
    }


}
