/*
 * Runs each chart factory against metric rows stored through the mapper and compares the Jackson
 * tree of the produced options with an expected tree. Every test follows the same path:
 * storeBaseMetrics inserts a sum metric and a custom-formula metric, chart loads a metric back,
 * checks that the factory accepts it, fills a CharDataFacContext and serialises the result, and
 * noUid strips the generated uids so that trees can be compared with equals. Composite and derived
 * metrics refer to the two base rows by id, so those rows must be inserted before each test body.
 */
package com.drarenor.imp.hengshi.hql.factory;

import com.drarenor.imp.commons.entity.MetricDefinition;
import com.drarenor.imp.commons.entity.vo.MetricInfoVo;
import com.drarenor.imp.commons.mapper.IMetricDefinitionMapper;
import com.drarenor.imp.hengshi.hql.HsSchema;
import com.drarenor.imp.hengshi.hql.factory.impl.AggHqlParamBuildFactory;
import com.drarenor.imp.hengshi.hql.factory.impl.ComplexHqlParamBuildFactory;
import com.drarenor.imp.hengshi.hql.factory.impl.QoQHqlParamBuildFactory;
import com.drarenor.imp.hengshi.hql.factory.impl.YoYHqlParamBuildFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * HQL chart queries of stored metrics (ids 9401xx, rolled back after each test). Expected trees
 * are written with ' for " and compared without their random uids.
 */
@SpringBootTest
@Transactional
class ChartDataFactoryTest {

    /**
     * Both ids are inserted before every test and are referenced inside the composite and derived
     * metrics below.
     */
    private static final long SUM = 940101L, CUSTOM = 940102L;

    /**
     * The field node that hs("order_date") becomes, the time dimension of every metric built by
     * metric.
     */
    private static final String DATE = "{'kind':'field','op':'order_date','dataset':7}";

    /**
     * Today truncated to its month, the anchor of the period filters.
     */
    private static final String TODAY_MONTH = "{'kind':'function','op':'trunc_month','args':[{'kind':'function','op':'today'}]}";

    @Autowired
    private IMetricDefinitionMapper mapper;

    @Autowired
    private ChartDataDefinitionBuildFactoryManager manager;

    @Autowired
    private AggHqlParamBuildFactory agg;

    @Autowired
    private ComplexHqlParamBuildFactory complex;

    @Autowired
    private YoYHqlParamBuildFactory yoy;

    @Autowired
    private ObjectMapper json;

    @BeforeEach
    void storeBaseMetrics() {
        MetricDefinition sum = metric(SUM, 1);
        // computedType 0 with the computed column amount makes the factory emit sum(amount), as
        // the first test expects.
        sum.setComputedType(0);
        // Month granularity is why the time-dimension axis is wrapped in trunc_month.
        sum.setTimeDimensionGranularity("month");
        // A type 0 filter is a value list on region and turns into an in node; a type 1 filter is
        // a min/max range on qty and turns into >= and <= joined by and.
        sum.setFiltrates("[{\"filtrateType\":0,\"filtrateColumnHs\":[" + hs("region") + "],\"filtrateValue\":[\"east\",\"west\"]},"
                + "{\"filtrateType\":1,\"filtrateColumnHs\":[" + hs("qty") + "],\"minValue\":\"1\",\"maxValue\":\"9\"}]");
        mapper.insert(sum);
        MetricDefinition custom = metric(CUSTOM, 1);
        // computedType 6 with a bracketed expression turns into a formula node whose brackets
        // become braces, as the composite test shows.
        custom.setComputedType(6);
        custom.setComputedFunction("[amount]/[qty]");
        mapper.insert(custom);
    }

    @Test
    void sumMetricIsGroupedByMonthOfItsTimeDimensionAndFiltered() throws Exception {
        // Dimensions are given, so chart also sets limit 100 and appId 5.
        JsonNode options = chart(agg, SUM, dim("order_date"), dim("region"));

        // Axes come out in order: each dimension wrapped in group, the time one truncated to month
        // because of the metric's granularity, then the metric's own aggregate last.
        assertThat(noUid(options.get("axes"))).isEqualTo(tree("[{'kind':'function','op':'group','dataset':7,'args':[{'kind':'function','op':'trunc_month','dataset':7,'args':[" + DATE + "]}]},"
                + "{'kind':'function','op':'group','dataset':7,'args':[{'kind':'field','op':'region','dataset':7}]},"
                + "{'kind':'function','op':'sum','dataset':7,'args':[{'kind':'field','op':'amount','dataset':7}]}]"));
        // The uid is generated, so only its u_ prefix is stable.
        assertThat(options.at("/axes/2/uid").asText()).startsWith("u_");
        String qty = "{'kind':'field','op':'qty','dataset':7}";
        // Both filters are joined under one and node carrying the dataset; the range filter is
        // itself an and of its two bounds, whose nodes carry no dataset, and the bounds stay
        // strings as stored.
        assertThat(noUid(options.get("where"))).isEqualTo(tree("[{'kind':'function','op':'and','dataset':7,'args':["
                + "{'kind':'function','op':'in','dataset':7,'args':[{'kind':'field','op':'region','dataset':7},{'kind':'constant','op':['east','west']}]},"
                + "{'kind':'function','op':'and','dataset':7,'args':[{'kind':'function','op':'>=','args':[" + qty + ",{'kind':'constant','op':'1'}]},"
                + "{'kind':'function','op':'<=','args':[" + qty + ",{'kind':'constant','op':'9'}]}]}]}]"));
        // Compared without noUid, because the expected reference node has no uid field to strip.
        assertThat(options.get("sort")).isEqualTo(tree("[{'kind':'reference','op':'','direction':'asc'}]"));
        assertThat(options.get("limit").asInt()).isEqualTo(100);
        // appId 5 and limit 100 come from the context that chart filled in, not from the metric.
        assertThat(options.get("appId").asLong()).isEqualTo(5L);
    }

    @Test
    void filterWithoutColumnsIsSkippedAndTheNextGivesTheDatasetAndAnInPerColumn() throws Exception {
        MetricInfoVo info = new MetricInfoVo();
        // The first filter has no columns and must yield nothing; the second names two columns in
        // different datasets with one value list.
        info.setFiltrates("[{\"filtrateType\":0,\"filtrateColumnHs\":[]},{\"filtrateType\":0,\"filtrateColumnHs\":"
                + "[{\"fieldName\":\"region\",\"datasetId\":8},{\"fieldName\":\"area\",\"datasetId\":9}],\"filtrateValue\":[\"east\"]}]");
        info.setTimeDimensionHs(hs("order_date"));
        info.setTimeGranularity(3);
        CharDataFacContext context = new CharDataFacContext();
        context.setMetricInfo(info);
        // A sum metric is set as derive source; the same context also feeds the whole
        // createChartData of the QoQ factory below.
        context.setDeriveSourceMetricInfo(metric(SUM, 1));
        context.getDeriveSourceMetricInfo().setComputedType(0);
        // The and node takes dataset 8 of the first column, while each in node keeps the dataset
        // of its own column.
        JsonNode where = tree("[{'kind':'function','op':'and','dataset':8,'args':["
                + "{'kind':'function','op':'in','dataset':8,'args':[{'kind':'field','op':'region','dataset':8},{'kind':'constant','op':['east']}]},"
                + "{'kind':'function','op':'in','dataset':9,'args':[{'kind':'field','op':'area','dataset':9},{'kind':'constant','op':['east']}]}]}]");

        // The agg, complex and QoQ factories must give the same where clause; QoQ is built with
        // new, outside Spring, and read from its full chart output.
        assertThat(noUid(json.valueToTree(agg.createWhere(context)))).isEqualTo(where);
        assertThat(noUid(json.valueToTree(complex.createWhere(context)))).isEqualTo(where);
        assertThat(noUid(json.valueToTree(new QoQHqlParamBuildFactory().createChartData(context)).at("/options/where"))).isEqualTo(where);
    }

    @Test
    void compositeReferencesStoredMetricsIncludingCustomFormula() throws Exception {
        MetricDefinition composite = metric(940103L, 3);
        // Bracketed numbers are metric ids; CUSTOM appears twice and expands to the same formula
        // node both times.
        composite.setComputedExpression("([" + SUM + "] - [" + CUSTOM + "]) / [" + CUSTOM + "]");
        mapper.insert(composite);

        // No dimensions are passed, so chart sets no limit.
        JsonNode options = chart(complex, 940103L);

        String formula = "{'kind':'formula','op':'{amount}/{qty}'}";
        // Each id is replaced by its stored metric's node, SUM by sum(amount) with its dataset and
        // CUSTOM by its formula with brackets turned into braces; the parentheses put the
        // subtraction inside the division.
        assertThat(noUid(options.get("axes"))).isEqualTo(tree("[{'kind':'function','op':'/','args':[{'kind':'function','op':'-','args':["
                + "{'kind':'function','op':'sum','args':[{'kind':'field','op':'amount','dataset':7}]}," + formula + "]}," + formula + "]}]"));
        // With no dimensions and no filters, sort and where are still written, only empty.
        assertThat(options.get("sort")).isEmpty();
        assertThat(options.get("where")).isEmpty();
        // An unset limit is left out of the JSON altogether.
        assertThat(options.has("limit")).isFalse();
        // convert parses a bare expression: a minus at the start or after an operator binds to its
        // number as a negative constant, * binds tighter than +, and constants carry an empty args
        // list; -1+[SUM]*-2 becomes +(-1, *(sum(amount), -2)).
        assertThat(noUid(json.readTree(json.writeValueAsString(complex.convert("-1+[" + SUM + "]*-2"))))).isEqualTo(tree("{'kind':'function','op':'+','args':["
                + "{'kind':'constant','op':-1,'args':[]},{'kind':'function','op':'*','args':[{'kind':'function','op':'sum','args':["
                + "{'kind':'field','op':'amount','dataset':7}]},{'kind':'constant','op':-2,'args':[]}]}]}"));
    }

    @Test
    void yearOverYearComparesCurrentWithPreviousPeriod() throws Exception {
        // Type 2 with SUM as derive source is a derived metric; deriveComputedType 1 with
        // timeGranularity 2 gives the month-based year-over-year comparison that the expected
        // filters below show.
        MetricDefinition growth = metric(940104L, 2);
        growth.setDeriveSource(SUM);
        growth.setDeriveComputedType(1);
        growth.setTimeGranularity(2);
        mapper.insert(growth);

        // Only the first axis is checked: a growth_rate node whose two args are the current and
        // the previous period of the source metric.
        JsonNode axis = chart(yoy, 940104L).at("/axes/0");

        assertThat(axis.get("op").asText()).isEqualTo("growth_rate");
        assertThat(axis.get("dataset").asInt()).isEqualTo(7);
        String month = "{'kind':'function','op':'trunc_month','args':[" + DATE + "]}";
        // The current period keeps rows whose order_date month equals this month.
        assertThat(noUid(axis.at("/args/0/filter"))).isEqualTo(tree("[{'kind':'function','op':'=','args':[" + month + "," + TODAY_MONTH + "]}]"));
        // The previous period compares with this month moved back one year and truncated to its
        // month again.
        assertThat(noUid(axis.at("/args/1/filter"))).isEqualTo(tree("[{'kind':'function','op':'=','args':[" + month + ",{'kind':'function','op':'trunc_month','args':["
                + "{'kind':'function','op':'add_years','args':[" + TODAY_MONTH + ",{'kind':'constant','op':-1}]}]}]}]"));
        // Each period arg is the source metric's own aggregate, sum, carrying its filter.
        assertThat(axis.at("/args/1/op").asText()).isEqualTo("sum");
        // Asked by id alone, the manager resolves the metric to the same growth_rate node.
        assertThat(manager.getNode(940104L).getOp()).isEqualTo("growth_rate");
    }

    @Test
    void unknownMetricAndInvalidTokenFail() {
        // An id with no stored row gives null from the manager, not an exception.
        assertThat(manager.getNode(940199L)).isNull();
        MetricDefinition missing = metric(940105L, 3);
        // SUM resolves, but the second id has no row, so building the chart fails on it.
        missing.setComputedExpression("[" + SUM + "]+[940199]");
        mapper.insert(missing);
        MetricDefinition invalid = metric(940106L, 3);
        // x is neither a bracketed id nor a number, so the expression is rejected with the message
        // checked below.
        invalid.setComputedExpression("[" + SUM + "]*x");
        mapper.insert(invalid);

        // Both metrics insert without complaint; the failure comes only when the chart is built,
        // and the message names the offending id or token.
        assertThatThrownBy(() -> chart(complex, 940105L)).hasMessage("Referenced node not found: 940199");
        assertThatThrownBy(() -> chart(complex, 940106L)).hasMessage("Invalid token: 'x'");
    }

    /**
     * Loads the metric as a caller does and returns the options of its chart query as written by
     * Jackson; limit 100 and appId 5 when any dimension is given.
     */
    private JsonNode chart(ChartDataDefinitionBuildFactory factory, long metricId, HsSchema... dimensions) throws Exception {
        MetricInfoVo info = mapper.selectMetricInfoByMetricId(metricId);
        // Guards that each test pairs the metric with a factory that accepts it.
        assertThat(factory.supports(info)).isTrue();
        CharDataFacContext context = new CharDataFacContext();
        context.setMetricInfo(info);
        // Derived metrics also need their source row, loaded by selectByMetricId.
        if (info.getDeriveSource() != null) {
            context.setDeriveSourceMetricInfo(mapper.selectByMetricId(info.getDeriveSource()));
        }
        if (dimensions.length > 0) {
            context.setDimensions(Arrays.asList(dimensions));
            context.setLimit(100);
            context.setAppId(5L);
        }
        // Writing and reading back gives the tree exactly as the factory output serialises, then
        // only options is kept.
        return json.readTree(json.writeValueAsString(factory.createChartData(context))).get("options");
    }

    private JsonNode noUid(JsonNode node) {
        // Works on a deep copy so the caller's tree is left untouched.
        JsonNode copy = node.deepCopy();
        // findParents collects every object at any depth that has a uid field, so nested nodes
        // lose theirs too.
        copy.findParents("uid").forEach(parent -> ((ObjectNode) parent).remove("uid"));
        return copy;
    }

    private JsonNode tree(String singleQuoted) throws Exception {
        // Every single quote becomes a double quote, so expected strings cannot hold an apostrophe
        // inside a value.
        return json.readTree(singleQuoted.replace('\'', '"'));
    }

    private static MetricDefinition metric(long metricId, int metricType) {
        MetricDefinition metric = new MetricDefinition();
        metric.setMetricId(metricId);
        metric.setMetricType(metricType);
        // Every metric gets amount as its computed column and order_date as its time dimension,
        // both in dataset 7.
        metric.setComputedColumnHs(hs("amount"));
        metric.setTimeDimensionHs(hs("order_date"));
        return metric;
    }

    private static String hs(String fieldName) {
        // JSON text of a column reference in dataset 7, the form the metric's string columns hold.
        return "{\"fieldName\":\"" + fieldName + "\",\"datasetId\":7}";
    }

    private static HsSchema dim(String fieldName) {
        // The same column as an HsSchema object, used as a chart dimension.
        HsSchema schema = new HsSchema();
        schema.setFieldName(fieldName);
        schema.setDatasetId(7);
        return schema;
    }
}
