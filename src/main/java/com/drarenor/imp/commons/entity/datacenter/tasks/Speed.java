/*
 * Holds the number of parallel channels for a sync task.
 */
package com.drarenor.imp.commons.entity.datacenter.tasks;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 同步速度：并发通道数
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Speed {

    /**
     * The no-arg constructor gives 1; the all-args constructor stores whatever it is passed, null
     * included.
     */
    private Integer channel = 1;
}
