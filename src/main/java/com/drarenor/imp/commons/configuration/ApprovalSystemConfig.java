package com.drarenor.imp.commons.configuration;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * @Description 审核中状态配置类
 */
@ConfigurationProperties(prefix = "approval-system")
@Component
@Data
public class ApprovalSystemConfig {
    /** 上线审核中 */
    private String onlineCode;

    /** 下线审核中 */
    private String offlineCode;

    /** 删除审核中 */
    private String deleteCode;
}
