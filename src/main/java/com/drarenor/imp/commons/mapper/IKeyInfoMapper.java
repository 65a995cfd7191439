/*
 * MyBatis mapper for key-metric configuration. BaseMapper gives CRUD on KeyInfo, and three queries
 * list configurations from a KeyInfoDto, fetch key codes for one metric, user and tenant, and list
 * a tenant's maintained metrics for selection.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.KeyInfo;
import com.drarenor.imp.commons.entity.dto.KeyInfoDto;
import com.drarenor.imp.commons.entity.vo.KeyInfoSelectVo;
import com.drarenor.imp.commons.entity.vo.KeyInfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 关键指标配置
 */
@Mapper
public interface IKeyInfoMapper extends BaseMapper<KeyInfo> {

    /**
     * 查询关键指标配置列表接口
     * @param dto
     * @return
     */
    List<KeyInfoVo> queryKeyInfoList(@Param("dto") KeyInfoDto dto);

    /**
     * Metric, user and tenant are separately named parameters. The result is a list, so more than
     * one matching configuration row comes back without error.
     */
    List<KeyInfoVo> getKeyCodeByMetricId(@Param("metricId")Long metricId,@Param("userId")String userId,@Param("tenantSid")Long tenantSid);

    /**
     * 关键指标配置回显所有已维护指标清单
     * @param tenantSid
     * @return
     */
    List<KeyInfoSelectVo> getAllMetricForKeyInfo(@Param("tenantSid")Long tenantSid);


}
