/*
 * Unit tests for CalculateExp, which turns infix arithmetic into postfix tokens and validates
 * function expressions. Plain expressions are tokenised by transStr and reordered by midToEnd, or
 * both done at once by splice, where a bracketed field such as [a+b] stays one operand. Function
 * expressions go through checkOutFunctionExp, which returns postfix tokens plus the field and
 * table names, and checkExp turns those tokens back into infix text without spaces. Faults are
 * BusinessException with the function-expression check code, except an unclosed field bracket in
 * splice.
 */
package com.drarenor.imp.commons.utils;

import com.drarenor.imp.commons.entity.vo.FunctionExpDataVo;
import com.drarenor.imp.commons.entity.vo.FunctionExpVo;
import com.drarenor.imp.commons.enums.response.Status;
import com.drarenor.imp.commons.exceptions.BusinessException;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class CalculateExpTest {

    /**
     * Builds a function definition from its code and its argument kind; the tests use the kinds
     * single and multi.
     */
    private static FunctionExpVo func(String code, String args) {
        FunctionExpVo vo = new FunctionExpVo();
        vo.setCode(code);
        vo.setArgs(args);
        return vo;
    }

    @Test
    void convertsInfixToPostfix() {
        CalculateExp ce = new CalculateExp();
        assertThat(ce.transStr("12+3")).containsExactly("12", "+", "3");
        assertThat(ce.midToEnd(ce.transStr("(1-2+3)"))).containsExactly("1", "2", "-", "3", "+");
        // Trace: 4*5 binds before +, so 3 4 5 * + comes first, then 6 -, and the outer 2 * applies
        // last.
        assertThat(CalculateExp.splice("2*(3+4*5-6)")).containsExactly("2", "3", "4", "5", "*", "+", "6", "-", "*");
        assertThat(CalculateExp.splice("([a+b]-[c])/[d]")).containsExactly("a+b", "c", "-", "d", "/");
        assertThat(CalculateExp.getMonValue("[x]*([y]+2)")).isNotNull();
        // A non-terminating quotient is rounded rather than throwing, and isEqualByComparingTo
        // ignores scale, so only the digits must agree.
        assertThat(CalculateExp.simpleCalcBigDecimal(BigDecimal.ONE, new BigDecimal(3), "/")).isEqualByComparingTo("0.3333333333333333333333333333333333");
    }

    @Test
    void rejectsUnbalancedBracketsAndDanglingOperators() {
        // Each case has one round or square bracket without its partner.
        for (String exp : new String[]{"(1+2", "1+2)", "[a]+([b]"}) {
            assertThatThrownBy(() -> CalculateExp.getMonValue(exp)).as(exp)
                    .isInstanceOf(BusinessException.class).hasMessageContaining("缺失一半")
                    .extracting("code").isEqualTo(Status.CHECK_OUT_FUNCTION_EXPRESSION.getCode());
        }
        // A doubled operator is reported by naming that operator inside the marks.
        assertThatThrownBy(() -> CalculateExp.getMonValue("1++2")).hasMessageContaining("【 + 】");
        // An unclosed field bracket fails in splice with a plain IllegalArgumentException, not a
        // BusinessException.
        assertThatThrownBy(() -> CalculateExp.splice("[a+1")).isInstanceOf(IllegalArgumentException.class);
    }

    @Test
    void checksFunctionExpressionAndRebuildsIt() {
        List<FunctionExpVo> funcs = Arrays.asList(func("sum", "single"), func("max", "single"), func("round", "multi"));
        // Tables are taken as the part of a field before ~ if present, else before __, and kept
        // once each in first-seen order, so dim_a appears once although two fields use it.
        String exp = "sum([dim_a__x]) + round([dim_b~1__y], 2) - max([dim_a__z])";
        FunctionExpDataVo data = CalculateExp.checkOutFunctionExp(exp, funcs);

        assertThat(data.getFields()).containsExactly("dim_a__x", "dim_b~1__y", "dim_a__z");
        assertThat(data.getTables()).containsExactly("dim_a", "dim_b");
        // checkExp rebuilds the infix text from the postfix tokens, dropping the spaces of the
        // input.
        assertThat(CalculateExp.checkExp(funcs, data.getRet()))
                .isEqualTo("sum([dim_a__x])+round([dim_b~1__y],2)-max([dim_a__z])");
        // getFields splits a call into the name, both brackets and each field, leaving out the
        // comma.
        assertThat(CalculateExp.getFields(Arrays.asList("sum"), "sum([a],[b])")).containsExactly("sum", "(", "[a]", "[b]", ")");
    }

    @Test
    void plainFieldsAndNumbersAreOperandsOfTheOperators() {
        List<FunctionExpVo> funcs = Arrays.asList(func("sum", "single"), func("round", "multi"));
        // Each expression is written without spaces, so the round trip through postfix must return
        // it unchanged.
        for (String exp : new String[]{"[a]+[b]", "sum([a])*2", "sum([a])+[b]", "round([a],2)*[b]-1"}) {
            assertThat(CalculateExp.checkExp(funcs, CalculateExp.checkOutFunctionExp(exp, funcs).getRet())).as(exp).isEqualTo(exp);
        }
    }

    @Test
    void functionPostfixKeepsOperatorPriorityAndBracketsAndCountsTablesAfterTheCut() {
        List<FunctionExpVo> funcs = Arrays.asList(func("sum", "single"), func("max", "single"));
        // A call stays as its name followed by its field, and * still applies before +.
        assertThat(CalculateExp.checkOutFunctionExp("sum([a])*max([b])+sum([c])", funcs).getRet())
                .containsExactly("sum", "[a]", "max", "[b]", "*", "sum", "[c]", "+");
        assertThat(CalculateExp.checkOutFunctionExp("sum([a])*(max([b])+sum([c]))", funcs).getRet())
                .containsExactly("sum", "[a]", "max", "[b]", "sum", "[c]", "+", "*");
        assertThat(CalculateExp.checkOutFunctionExp("sum([t2~x__b])+max([t2~y__c])", funcs).getTables()).containsExactly("t2");
    }

    @Test
    void rejectsUnknownFunction() {
        assertThatThrownBy(() -> CalculateExp.checkOutFunctionExp("avg([t__a])", Arrays.asList(func("sum", "single"))))
                .isInstanceOf(BusinessException.class).hasMessageContaining("与函数不相关")
                .extracting("code").isEqualTo(Status.CHECK_OUT_FUNCTION_EXPRESSION.getCode());
        // Two function operands with no operator between them fail the check.
        assertThatThrownBy(() -> CalculateExp.checkExp(Arrays.asList(func("sum", "single")), new String[]{"sum", "[a]", "sum", "[b]"}))
                .hasMessageContaining("表达式校验有误");
    }
}
