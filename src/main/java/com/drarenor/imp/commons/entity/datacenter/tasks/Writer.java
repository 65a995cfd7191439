/*
 * Describes the writing side of a sync task: a plugin name and its parameter object.
 */
package com.drarenor.imp.commons.entity.datacenter.tasks;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 写入端：插件名与参数
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Writer {

    private String name;

    private WriterParameter parameter;
}
