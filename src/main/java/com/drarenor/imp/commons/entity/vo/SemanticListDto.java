/*
 * Bundles model views with model datasources; both lists stay null until set.
 */
package com.drarenor.imp.commons.entity.vo;

import com.drarenor.imp.commons.entity.ModelDatasource;

import java.util.List;

import lombok.Data;

@Data
public class SemanticListDto {
    private List<ModelVo> modelVos;
    private List<ModelDatasource> modelDatasources;
}
