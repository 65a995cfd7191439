/*
 * Points to a field inside a dataset by its name and the dataset's numeric id.
 */
package com.drarenor.imp.hengshi.hql;

import lombok.Data;

/**
 * 衡石字段标识（衡石标准），以JSON存于指标定义中
 */
@Data
public class HsSchema {
    private String fieldName; // 字段名
    private Integer datasetId; // 数据集id
}
