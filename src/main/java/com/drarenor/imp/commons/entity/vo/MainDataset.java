package com.drarenor.imp.commons.entity.vo;

import lombok.Data;

import java.util.List;

/**
 * 输出主数据集
 */
@Data
public class MainDataset {

    /**
     * 主数据集ID
     */
    private Integer mainDatasetId;

    /**
     * main数据集
     */
    private List<DatasetOutput> datasets;
}
