/*
 * Integration tests that run each case in a Spring Boot context inside a transaction, which Spring
 * rolls back after each test by default, so rows inserted through the mapper beans are seen by the
 * selects in the same test and nowhere else. One test covers metric tasks and dispatches looked
 * up, and partly updated, by metric id. The other covers scheduled task info, task instances and
 * task results. Ids are left null on insert and read back from the entity afterwards, which the
 * selectById checks rely on.
 */
package com.drarenor.imp.commons.mapper;

import com.drarenor.imp.commons.entity.MetricDispatch;
import com.drarenor.imp.commons.entity.MetricTask;
import com.drarenor.imp.commons.entity.MetricTaskResult;
import com.drarenor.imp.commons.entity.taskinstance.TaskInfo;
import com.drarenor.imp.commons.entity.taskinstance.TaskInstance;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * A metric's calculation task, its dispatch, the scheduled tasks, their instances and results.
 */
@SpringBootTest
@Transactional
class MetricTaskMapperTest {

    @Autowired
    private IMetricTaskMapper taskMapper;

    @Autowired
    private IMetricDispatchMapper dispatchMapper;

    @Autowired
    private ITaskInfoMapper taskInfoMapper;

    @Autowired
    private IMetricTaskResultMapper resultMapper;

    @Autowired
    private ITaskInstanceMapper instanceMapper;

    @Test
    void tasksAndDispatchesAreFoundAndUpdatedByMetric() {
        // The two tasks differ only in metric id and their three ids, so the select for 100 can be
        // checked against exactly 7, 8 and 9.
        taskMapper.insert(new MetricTask(null, 100L, 7, 8, 9, 0));
        taskMapper.insert(new MetricTask(null, 101L, 17, 18, 19, 0));
        dispatchMapper.insert(new MetricDispatch(null, 100L, "0 0 1 * * ?", 0, 1L));
        dispatchMapper.insert(new MetricDispatch(null, 101L, "0 0 2 * * ?", 0, 1L));
        // Updates by metric id rather than by primary key; the checks below show the null cron
        // formula is written as null, the dispatch type becomes 1, and metric 101 keeps its
        // values.
        dispatchMapper.updateByMetricId(new MetricDispatch(null, 100L, null, 1, 1L));

        assertThat(taskMapper.selectByMetricId(100L)).extracting(MetricTask::getProcessDefinitionId,
                MetricTask::getScheduleId, MetricTask::getCalculateTaskId).containsExactly(7, 8, 9);
        // An unknown metric gives null rather than an empty result, because this lookup returns a
        // single task.
        assertThat(taskMapper.selectByMetricId(999L)).isNull();
        // The dispatch lookup returns a list filtered by metric id and a second key, and every
        // dispatch inserted above carries 1 as that key.
        assertThat(dispatchMapper.selectByMetricId(100L, 1L)).extracting(MetricDispatch::getCronFormula,
                MetricDispatch::getDispatchType).containsExactly(tuple(null, 1));
        assertThat(dispatchMapper.selectByMetricId(101L, 1L)).extracting(MetricDispatch::getCronFormula)
                .containsExactly("0 0 2 * * ?");
        // Same metric with a different second key matches nothing, so that key is part of the
        // filter.
        assertThat(dispatchMapper.selectByMetricId(100L, 2L)).isEmpty();
    }

    @Test
    void scheduleTakesRunningTimeDispatchedTasksAndInstancesAndResultsAreStored() {
        // Of the three rows, only metric 100 has dispatch type 0 together with status 1; 101
        // differs in dispatch type and 102 in status, which is how selectForTaskSchedule is shown
        // to pick exactly one row.
        taskInfoMapper.insert(taskInfo(100L, 1, 0, 1));
        taskInfoMapper.insert(taskInfo(101L, 2, 2, 1));
        taskInfoMapper.insert(taskInfo(102L, 3, 0, 2));

        // taskInfo never sets the initiator, so the asserted value is supplied during insert or by
        // a column default.
        assertThat(taskInfoMapper.selectByMetricId(101L)).extracting(TaskInfo::getTaskId, TaskInfo::getTaskInitiator,
                TaskInfo::getTaskCreateTime).containsExactly(2, "指标平台", "2024-05-01 08:00:00");
        assertThat(taskInfoMapper.selectByMetricId(999L)).isNull();
        assertThat(taskInfoMapper.selectForTaskSchedule()).extracting(TaskInfo::getMetricId).containsExactly(100L);

        TaskInstance instance = new TaskInstance();
        instance.setTaskId(1);
        instance.setMetricId(100L);
        instance.setStartTime("2024-05-01 09:00:00");
        // insert writes the generated id back into instance, and selectById then uses it.
        instanceMapper.insert(instance);
        assertThat(instanceMapper.selectById(instance.getId())).extracting(TaskInstance::getMetricId,
                TaskInstance::getStartTime).containsExactly(100L, "2024-05-01 09:00:00");
        MetricTaskResult result = new MetricTaskResult();
        result.setMetricId(100L);
        result.setMetricData("42.5");
        // Dimensions are stored as a JSON string and must come back unchanged.
        result.setDimensions("{\"region\":\"east\"}");
        resultMapper.insert(result);
        assertThat(resultMapper.selectById(result.getId())).extracting(MetricTaskResult::getMetricData,
                MetricTaskResult::getDimensions).containsExactly("42.5", "{\"region\":\"east\"}");
    }

    /**
     * The creation time is fixed so the test can compare it as an exact string.
     */
    private static TaskInfo taskInfo(Long metricId, int taskId, int dispatchType, int taskStatus) {
        TaskInfo task = new TaskInfo();
        task.setMetricId(metricId);
        task.setTaskId(taskId);
        task.setDispatchType(dispatchType);
        task.setTaskStatus(taskStatus);
        task.setTaskCreateTime("2024-05-01 08:00:00");
        return task;
    }
}
