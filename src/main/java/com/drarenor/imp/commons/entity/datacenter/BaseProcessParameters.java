/*
 * Plain holder for one global workflow parameter, with both a no-arg and an all-field constructor.
 */
package com.drarenor.imp.commons.entity.datacenter;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 工作流全局参数：参数名、方向、类型、值
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BaseProcessParameters {

    /**
     * The all-args constructor takes prop, direct, type and value, in that order.
     */
    private String prop;

    private String direct;

    private String type;

    private String value;
}
