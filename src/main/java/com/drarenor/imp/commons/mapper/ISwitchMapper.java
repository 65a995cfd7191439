/*
 * Saves, reads and updates switch states from a SwitchDto and lists every switch state of a
 * tenant, beside the BaseMapper CRUD for Switch.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.Switch;
import com.drarenor.imp.commons.entity.dto.SwitchDto;
import com.drarenor.imp.commons.entity.vo.SwitchVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 开关 Mapper 接口
 * </p>
 */
@Mapper
public interface ISwitchMapper extends BaseMapper<Switch> {

    /**
     * MyBatis turns the affected row count into this boolean, which is true when at least one row
     * changed.
     */
    boolean saveSwitchStatus(@Param("dto") SwitchDto dto);

    SwitchVO querySwitchStatus(@Param("dto") SwitchDto dto);

    void updateSwitch(@Param("dto") SwitchDto dto);

    List<SwitchVO> queryAllSwitchStatus(@Param("tenantSid") Long tenantSid);
}
