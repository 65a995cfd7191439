/*
 * Starts the full Spring context with request logging switched on and the three approval codes set
 * as properties. It then checks what a calling application observes. A controller call through
 * MockMvc writes its URL, HTTP method, handler, timing and arguments to standard output. A mapper
 * insert is timed in the same output. ApprovalSystemConfig receives the codes.
 * OutputCaptureExtension supplies the CapturedOutput parameter that the first two tests read.
 */
package com.drarenor.imp.commons.aspect;

import com.drarenor.imp.commons.configuration.ApprovalSystemConfig;
import com.drarenor.imp.commons.mapper.IConnectionDataSourceMapper;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

/**
 * The library's aspects and configuration as a caller's Spring context runs them.
 */
@SpringBootTest(properties = {"log-aspect.enabled=true", "approval-system.online-code=ON",
        "approval-system.offline-code=OFF", "approval-system.delete-code=DEL"})
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class CallerWiringTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private IConnectionDataSourceMapper mapper;

    @Autowired
    private ApprovalSystemConfig approval;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void controllerCallIsLoggedTimedAndSeesForwardedIp(CapturedOutput out) throws Exception {
        // The forwarded header lists a client address and then a proxy; the endpoint must answer
        // with the leftmost entry.
        mvc.perform(get("/demo/ip").header("X-Forwarded-For", "203.0.113.7, 10.0.0.1"))
                .andExpect(content().string("203.0.113.7"));
        // 耗时 is the label of the timing line, and a handler with no parameters logs its arguments
        // as an empty [].
        assertThat(out.getOut()).contains("http://localhost/demo/ip", ": GET",
                "com.drarenor.imp.demo.controller.DemoController.ip", "耗时", "DemoController.ip()", "Request Args   : []");
        mvc.perform(get("/demo/echo").param("name", "alice").param("token", "tok-1"));
        // Both query parameters show up in the logged argument list, in the order name then token.
        assertThat(out.getOut()).contains("Request Args   : [alice, tok-1]");
    }

    @Test
    void mapperInsertDataIsTimed(CapturedOutput out) {
        // CREATE OR REPLACE lets a rerun start from an empty table even when an earlier run
        // stopped before the drop at the end.
        jdbc.execute("CREATE OR REPLACE TABLE count_time_t (a INT, b VARCHAR(8))");
        // Each inner list is one row, with its values in the table's column order a, b.
        mapper.insertData("count_time_t", Arrays.asList(Arrays.asList(1, "x"), Arrays.asList(2, "y")));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM count_time_t WHERE b IN ('x', 'y')", Integer.class)).isEqualTo(2);
        assertThat(out.getOut()).contains("耗时", "IConnectionDataSourceMapper.insertData(");
        // The drop runs only if every assertion above passed; the CREATE OR REPLACE at the start
        // covers the case where it did not.
        jdbc.execute("DROP TABLE count_time_t");
    }

    @Test
    void bindsApprovalSystemCodes() {
        // extracting reads the three properties by name, so they must keep the names onlineCode,
        // offlineCode and deleteCode.
        assertThat(approval).extracting("onlineCode", "offlineCode", "deleteCode").containsExactly("ON", "OFF", "DEL");
    }
}
