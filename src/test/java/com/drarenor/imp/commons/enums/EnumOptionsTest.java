/*
 * Walks a list of option enums by reflection. Each getInfo() list is compared, constant by
 * constant, with getValue and getLabel, and the static code and of look-ups are checked against
 * the same constant. Because the methods are found by name with getMethod, every listed enum must
 * declare these exact static signatures, or the test fails with NoSuchMethodException. The closing
 * asserts pin a few known value-to-label pairs, a JSON round trip per HsBasicTypeEnum constant,
 * and the approval enums' own look-ups.
 */
package com.drarenor.imp.commons.enums;

import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.drarenor.imp.commons.enums.approval.ApprovalTypeEnum;
import com.drarenor.imp.commons.enums.approval.MetricApprovalStateEnum;
import com.drarenor.imp.commons.enums.changeLog.MetricOperationEnum;
import com.drarenor.imp.commons.enums.metric.*;
import com.drarenor.imp.commons.enums.metricCardEnum.*;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class EnumOptionsTest {

    /**
     * Calls a static one-argument method; the target passed to invoke is null because no instance
     * is involved.
     */
    private static Object call(Class<?> type, String name, Class<?> arg, Object value) throws Exception {
        return type.getMethod(name, arg).invoke(null, value);
    }

    /** Every option enum: getInfo() lists value/label per constant in order; code(name), of(label) and of(value) find it back; HsBasicTypeEnum's JSON label reads back as its constant. */
    @Test
    void optionListsAndLookUps() throws Exception {
        Class<?>[] enums = {MetricOperationEnum.class, ComputeModeEnum.class, CurrencyTypeEnum.class, DecimalPointEnum.class,
                DelimiterEnum.class, DeriveComputedModeEnum.class, DeriveComputedTypeEnum.class, DimensionDataType.class,
                ExcelExportEnum.class, HsBasicTypeEnum.class, MeasureDefEnum.class, MetricUnitEnum.class,
                MetricUnitUnsignedEnum.class, MetricStateEnum.class, MetricTypeEnum.class, SearchTypeEnum.class,
                SortOrderEnum.class, TabEnum.class};
        for (Class<?> type : enums) {
            Object[] constants = type.getEnumConstants();
            // getInfo() is static too, so it is invoked with a null target.
            List<?> info = (List<?>) type.getMethod("getInfo").invoke(null);
            assertThat(info).as(type.getSimpleName()).hasSameSizeAs(constants);
            Method value = type.getMethod("getValue");
            Method label = type.getMethod("getLabel");
            for (int i = 0; i < constants.length; i++) {
                Object c = constants[i];
                MetricEnumVo<?> vo = (MetricEnumVo<?>) info.get(i);
                assertThat(vo.getValue()).as(c.toString()).isEqualTo(value.invoke(c));
                assertThat(vo.getLabel()).as(c.toString()).isEqualTo(label.invoke(c));
                // ExcelExportEnum is checked only for its option list; its code and of look-ups
                // are skipped.
                if (type == ExcelExportEnum.class) {
                    continue;
                }
                // of is looked up by getValue's exact return type, so an enum whose getValue
                // returns int must declare of(int), not of(Integer).
                Class<?> valueType = value.getReturnType();
                assertThat(call(type, "code", String.class, ((Enum<?>) c).name())).as(c.toString()).isEqualTo(value.invoke(c));
                Object byValue = call(type, "of", valueType, value.invoke(c));
                // of(value) may return either the value or the label, so both are accepted;
                // ComputeModeEnum.of(3) below returns the label 最小值.
                assertThat(byValue).as(c.toString()).isIn(value.invoke(c), label.invoke(c));
                // HsBasicTypeEnum's of(String) maps a value to a label, as of("date") returning 时间
                // shows, so the label round trip cannot hold for it; MetricOperationEnum is also
                // left out of that check.
                if (type != HsBasicTypeEnum.class && type != MetricOperationEnum.class) {
                    assertThat(call(type, "of", String.class, label.invoke(c))).as(c.toString()).isSameAs(c);
                }
            }
            if (type != ExcelExportEnum.class) {
                // An unknown constant name makes code return null rather than throw.
                assertThat(call(type, "code", String.class, "missing")).isNull();
            }
        }
        assertThat(ComputeModeEnum.of(3)).isEqualTo("最小值");
        assertThat(MetricUnitEnum.of(4)).isEqualTo("亿(100,000,000)");
        assertThat(CurrencyTypeEnum.of(3)).isNull();
        assertThat(HsBasicTypeEnum.of("date")).isEqualTo("时间");
        ObjectMapper json = new ObjectMapper();
        // Each constant, written and read back with a default ObjectMapper that has no extra
        // modules or settings, must give the same constant.
        for (HsBasicTypeEnum type : HsBasicTypeEnum.values()) {
            assertThat(json.readValue(json.writeValueAsString(type), HsBasicTypeEnum.class)).isSameAs(type);
        }
        assertThat(ExcelExportEnum.getLabel("metricId")).isEqualTo("指标ID");
        assertThat(MetricStateEnum.getLabel(2)).isEqualTo("已下线");
        assertThat(MetricTypeEnum.getLabel(3)).isEqualTo("复合指标");
        // The approval enums use capitalised look-up names; 8 resolves to APPROVAL_COMPLETED and
        // is not in progress, while 2 is in progress.
        assertThat(MetricApprovalStateEnum.ByCode(8)).isEqualTo(MetricApprovalStateEnum.APPROVAL_COMPLETED);
        assertThat(MetricApprovalStateEnum.IsInProgress(2)).isTrue();
        assertThat(MetricApprovalStateEnum.IsInProgress(8)).isFalse();
        assertThat(ApprovalTypeEnum.ByValue("delete")).isEqualTo(ApprovalTypeEnum.DELETE);
    }
}
